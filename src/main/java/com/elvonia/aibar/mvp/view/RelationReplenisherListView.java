/*
 * The view gets ReplenisherListBeans and a relation success callback with no arguments, and errors
 * arrive as a message String.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReplenisherListBeans;

public interface RelationReplenisherListView extends IBaseView {
    void showRelationReplenisher(ReplenisherListBeans replenisherListBeans);

    void relationSuccess();

    void showErrorMsg(String errorMsg);
}
