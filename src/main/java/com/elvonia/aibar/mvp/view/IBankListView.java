/*
 * Both showList and showMoreList take a BankInfoBean list, told apart by method rather than by a
 * flag, plus an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BankInfoBean;

import java.util.List;

public interface IBankListView extends IBaseView{
    void showList(List<BankInfoBean> mBList);

    void showListErro(Object message);

    void showMoreList(List<BankInfoBean> mBList);

}
