/*
 * Same query contract shape as DataSummaryTypeView, carrying a DataSummaryBean instead.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DataSummaryBean;

public interface DataSummaryView extends IBaseView {
    void querySuccess(DataSummaryBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(DataSummaryBean bean);
}
