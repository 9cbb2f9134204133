/*
 * Routes both invitation queries through InvitationInfoOthModelImpl but reuses the parent's answer
 * factories. The sent and received lists are therefore parsed, shown and tracked exactly as in
 * InvitationInfoPresenterImpl. Both methods call the same getInvitationInfoOth; only the map and
 * the chosen answer differ.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.mvp.model.impl.InvitationInfoOthModelImpl;
import com.elvonia.aibar.mvp.view.InvitationInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;

/**
 * 邀约信息（围餐）: InvitationInfoPresenterImpl's answers, asked of the cooperating-restaurant action.
 */
public class InvitationInfoOthPresenterImpl extends InvitationInfoPresenterImpl {
    private final InvitationInfoOthModelImpl othModel = InvitationInfoOthModelImpl.getInstance();

    public InvitationInfoOthPresenterImpl(InvitationInfoView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider, context);
    }

    /**
     * 己方发起
     */
    public void getInvitationFromInfoOth(HashMap<String, Object> map) {
        // Same model call as getInvitationToInfoOth; the From answer decides that the body is read
        // as InvitationFromInfoBeans.
        othModel.getInvitationInfoOth(map, mLifecycleProvider, getInvitationFromInfoAnswer());
    }

    /**
     * 对方发起
     */
    public void getInvitationToInfoOth(HashMap<String, Object> map) {
        othModel.getInvitationInfoOth(map, mLifecycleProvider, getInvitationToInfoAnswer());
    }
}
