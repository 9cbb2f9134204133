/*
 * The store list, agent info and an extra PmsAgent list each arrive through their own callback;
 * showListErro takes an untyped error and showlayout takes an int state.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsAgent;
import com.elvonia.aibar.entity.RWAgentInfoBean;
import com.elvonia.aibar.entity.RwarningStoreListBeans;

import java.util.List;

public interface IRwarningListView extends IBaseView {
    void showRwarningStoreList(RwarningStoreListBeans rwarningStoreListBeans);
    void showListInfo(RWAgentInfoBean agentInfoBean);
    void showMoreList(List<PmsAgent> rWStoreBeans);

    void showListErro(Object errorMsg);

    void showlayout(int state);
}
