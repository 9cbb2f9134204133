package com.elvonia.aibar.mvp.model.callback;

import android.os.Bundle;

/**
 * Told of each lifecycle step of the BaseActivity it is set on.
 */
public interface LifeCycleListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
