/*
 * Reports an outcome as a SubmitCallBean on success or as an Exception on failure.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

public interface ICommodityPriceView extends IBaseView{
    void callFailed(Exception e);

    void callSucceed(SubmitCallBean comBean);
}
