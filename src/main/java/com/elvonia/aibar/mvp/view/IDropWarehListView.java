/*
 * Delivers a PmsCommodityReturn list or an Object error, and separately a SubmitCallBean through
 * callSuccess.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsCommodityReturn;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface IDropWarehListView extends IBaseView{
    void showList(List<PmsCommodityReturn> returnCommodityList);

    void showListErro(Object message);

    void callSuccess(SubmitCallBean comBean);
}
