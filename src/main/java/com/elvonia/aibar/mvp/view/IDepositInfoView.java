/*
 * Three success calls, each with its own type: SubmitBean, Submit2Bean and AlipayServiceBean. No
 * failure call is declared beyond IBaseView's.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AlipayServiceBean;
import com.elvonia.aibar.entity.Submit2Bean;
import com.elvonia.aibar.entity.SubmitBean;

public interface IDepositInfoView extends IBaseView{

    void getSuccess(SubmitBean result);

    void getSuccess2(Submit2Bean result);

    void getAlipaySuccess(AlipayServiceBean result);
}
