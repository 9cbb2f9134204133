/*
 * Sends the group-dining store requests through BusinessInfoOthModelImpl but reuses the parent's
 * answer observers, so retCode handling, loading and request tracking stay identical. The
 * inherited cooperation and updateInvitationInfoStatus still use the parent's model.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.mvp.model.impl.BusinessInfoOthModelImpl;
import com.elvonia.aibar.mvp.view.BusinessInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;

/**
 * 商家信息（围餐）: BusinessInfoPresenterImpl's answers, asked of the cooperating-restaurant actions.
 */
public class BusinessInfoOthPresenterImpl extends BusinessInfoPresenterImpl {
    /**
     * Set after the super constructor returns; that constructor sends no request, so this is ready
     * before any call.
     */
    private final BusinessInfoOthModelImpl othModel = BusinessInfoOthModelImpl.getInstance();

    public BusinessInfoOthPresenterImpl(BusinessInfoView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider, context);
    }

    @Override
    public void getStoreDetail(HashMap<String, Object> map) {
        // Replaces the parent's request; the result still goes through the parent's store-detail
        // handling.
        othModel.getStoreDetail(map, mLifecycleProvider, getStoreDetailAnswer());
    }

    /**
     * 邀约商户
     */
    public void cooperationOth(HashMap<String, Object> map) {
        othModel.cooperationOth(map, mLifecycleProvider, cooperationAnswer());
    }

    /**
     * 解除合作
     */
    public void updateInvitationInfoStatusOth(HashMap<String, Object> map) {
        othModel.updateInvitationInfoStatusOth(map, mLifecycleProvider, updateInvitationInfoStatusAnswer());
    }
}
