/*
 * Shared base that every other interface shown extends, declaring four calls that take at most one
 * String each.
 */
package com.elvonia.aibar.mvp.view;

public interface IBaseView {
    void showLoading();

    void closeLoading();

    void showToast(String tip);

    void closeAPP(String tip);
}
