/*
 * Screen contract that receives an AroundFiveHundredBusinessBeans result or an error message
 * string.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AroundFiveHundredBusinessBeans;

public interface AroundFiveHundredBusinessView  extends IBaseView {
    void showAroundFiveHundredBusiness(AroundFiveHundredBusinessBeans bean);

    void showErrorMsg(String msg);
}
