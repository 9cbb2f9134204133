/*
 * Ten callbacks carrying a HomeCommodityBean, a GetResultBean, and SubmitCallBean results to
 * openCommodity and saveRep. Three methods take a ReplenishmentCommodityBean. There is also an
 * Object error, an int-typed dialog and a bare showView.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.GetResultBean;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IHomeCommodityView extends IBaseView{
    void showCommodity(HomeCommodityBean commodityBean);

    void openCommodity(SubmitCallBean comBean);

    void showInfoErro(Object message);

    void getOnLine(GetResultBean getResultBean);

    void replenishmentSuccess(ReplenishmentCommodityBean commodityBean);

    void resultSuccess(ReplenishmentCommodityBean commodityBean);

    /**
     * The int type travels beside the message, and no values for it are declared here.
     */
    void showDialog(int type,String message);

    void showSuccess(ReplenishmentCommodityBean commodityBean);

    /**
     * The parameter is named getResultBean but its type is SubmitCallBean, not GetResultBean.
     */
    void saveRep(SubmitCallBean getResultBean);

    void showView();

}
