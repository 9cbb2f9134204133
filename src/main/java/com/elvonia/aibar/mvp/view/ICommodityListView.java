/*
 * Both showList and showMoreList take a MarchandisBean list, told apart by method rather than by a
 * flag, plus an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MarchandisBean;

import java.util.List;

public interface ICommodityListView extends IBaseView{
    void showList(List<MarchandisBean> mMQList);

    void showListErro(Object message);

    void showMoreList(List<MarchandisBean> mMQList);
}
