/*
 * Contract for presenters that run a parameterised load and cancel it.
 */
package com.elvonia.aibar.mvp.presenter;

import java.util.HashMap;

public interface DefaultPresenter {

    void load(HashMap<String, Object> params);

    void cancleLoad();
}
