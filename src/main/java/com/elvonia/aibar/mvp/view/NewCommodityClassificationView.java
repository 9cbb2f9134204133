/*
 * A successful save delivers an EmptyBean, and failures arrive as an error message String.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EmptyBean;

/**
 * 新建商品分类
 */
public interface NewCommodityClassificationView extends IBaseView {
    void showErrorMsg(String errorMsg);

    void saveCommodityClassificationSuccess(EmptyBean emptyBean);
}
