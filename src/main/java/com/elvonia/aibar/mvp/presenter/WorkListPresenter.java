/*
 * Contract for loading the work list from a parameter map, and for cancelling.
 */
package com.elvonia.aibar.mvp.presenter;

import java.util.HashMap;

public interface WorkListPresenter {

    void loadWorkList(HashMap<String, Object> params);
    void cancleLoad();
}
