/*
 * Classification detail screen contract: shows the detail bean, reports errors as strings, and
 * receives an EmptyBean once saving the classification succeeds.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClassificationDetailBeans;
import com.elvonia.aibar.entity.EmptyBean;

public interface CommodityClassificationDetailView extends IBaseView {
    void showCommodityClassificationDetail(ClassificationDetailBeans bean);

    void showErrorMsg(String msg);

    void saveCommodityClassificationSuccess(EmptyBean bean);
}
