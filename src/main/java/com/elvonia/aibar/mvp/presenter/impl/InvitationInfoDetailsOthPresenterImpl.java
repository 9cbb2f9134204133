/*
 * Sends the invitation status update through InvitationInfoOthModelImpl instead of the parent's
 * model. The answer is still read by the parent's updateInvitationInfoStatusAnswer, so success,
 * errors, loading and the single tracked request behave exactly as for updateInvitationInfoStatus.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.mvp.model.impl.InvitationInfoDetailsOthModelImpl;
import com.elvonia.aibar.mvp.view.InvitationInfoDetailsView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;

/**
 * 邀约详情（围餐）: InvitationInfoDetailsPresenterImpl's answer, asked of the cooperating-restaurant
 * action.
 */
public class InvitationInfoDetailsOthPresenterImpl extends InvitationInfoDetailsPresenterImpl {
    /**
     * Only this subclass's request uses it; the inherited updateInvitationInfoStatus still goes to
     * the parent's own model.
     */
    private final InvitationInfoDetailsOthModelImpl othModel = InvitationInfoDetailsOthModelImpl.getInstance();

    public InvitationInfoDetailsOthPresenterImpl(InvitationInfoDetailsView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider, context);
    }

    public void updateInvitationInfoStatusOth(HashMap<String, Object> map) {
        othModel.updateInvitationInfoStatusOth(map, mLifecycleProvider, updateInvitationInfoStatusAnswer());
    }
}
