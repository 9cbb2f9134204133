/*
 * Declares four data callbacks, taking a MineInfoBean, a ZFBInfoBean, a ZFBInfoSubCallBean and a
 * SubmitCallBean after binding, plus one callErro that receives an error object of no fixed type.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.ZFBInfoBean;
import com.elvonia.aibar.entity.ZFBInfoSubCallBean;

//零钱提现 -设置-支付宝绑定页面
public interface IZFBbdCardInfoView extends IBaseView {
    //我的 信息
    void showInfo(MineInfoBean mineInfoBean);
    //提现信息 回显
    void getZFBInfo(ZFBInfoBean zFBInfoBean);
    //提现信息 账户信息回显
    void getZFBInfoSub(ZFBInfoSubCallBean zFBInfoSubCallBeans);

    void callSuccessZFB(SubmitCallBean submitCallBean);
    void callErro(Object errorMsg);
}
