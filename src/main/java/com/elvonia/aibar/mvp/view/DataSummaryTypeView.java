/*
 * Query contract: querySuccess and erroAddPlatform both carry a DataSummaryTypeBean, and
 * showInfoErro takes any message object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DataSummaryTypeBean;

public interface DataSummaryTypeView extends IBaseView {
    void querySuccess(DataSummaryTypeBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(DataSummaryTypeBean bean);
}
