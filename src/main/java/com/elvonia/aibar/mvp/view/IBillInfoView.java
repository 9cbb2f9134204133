/*
 * Delivers one MineBanlenceInfoBean, or an error passed as an Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MineBanlenceInfoBean;

public interface IBillInfoView extends IBaseView{
    void showInfo(MineBanlenceInfoBean info);

    void showInfoErro(Object message);
}
