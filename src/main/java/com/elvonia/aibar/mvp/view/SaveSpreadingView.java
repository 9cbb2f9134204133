package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

/**
 * Save-spreading outcome: saveRep on success, showView with the failed reply.
 */
public interface SaveSpreadingView extends IBaseView {
    void saveRep(SubmitCallBean bean);

    void showView(SubmitCallBean bean);
}
