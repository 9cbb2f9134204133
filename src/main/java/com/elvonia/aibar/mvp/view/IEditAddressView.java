/*
 * Loads an AddressDetailBean into the view, and reports a SubmitCallBean on success or an Object
 * error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AddressDetailBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IEditAddressView extends IBaseView{
    void addressInfo(AddressDetailBean detailBean);

    void callSuccess(SubmitCallBean comBean);

    void callErro(Object message);
}
