package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.VisitHotelRecordBean;

/**
 * Today's hotel visits. Same method names as CardTypeView, told apart by the bean type.
 */
public interface VisitRecordView extends IBaseView {
    void showAddPlatform(VisitHotelRecordBean bean);

    void erroAddPlatform(VisitHotelRecordBean bean);
}
