/*
 * The view receives RWcommodityDetailsBean rows, and a submit outcome arrives either as a
 * SubmitCallBean or as an error object of no fixed type.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RWcommodityDetailsBean;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

/**
 *  补货
 */

public interface IRWStatictisView extends IBaseView {
    void commInfo(List<RWcommodityDetailsBean> rWcommodityDetailsBeans);

    void callSuccess(SubmitCallBean submitCallBean);

    void callErro(Object errorMsg);
}
