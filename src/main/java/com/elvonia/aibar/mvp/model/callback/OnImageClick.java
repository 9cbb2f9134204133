package com.elvonia.aibar.mvp.model.callback;

/**
 * Told how many items are checked after a check mark in a list changes.
 */
public interface OnImageClick {

    void changeNum(int num);
}
