/*
 * showList and showMoreList both take TeamListBean.InfoBean rows, and showListErro receives errors
 * as a plain Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.TeamListBean;

import java.util.List;

/**
 *团队管理 - 列表
 */
public interface ITeamListView extends IBaseView {
    void showList(List<TeamListBean.InfoBean> infoBeans);
    void showMoreList(List<TeamListBean.InfoBean> infoBeans);
    void showListErro(Object errorMsg);
}
