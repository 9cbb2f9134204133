/*
 * Single-callback contract that receives the evaluation list bean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EvaluateListBeans;

public interface EvaluateManageListView extends IBaseView {
    void showEvaluateManageList(EvaluateListBeans bean);
}
