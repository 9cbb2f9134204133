/*
 * The success and error callbacks both receive a PerformanceOverviewBean, so the bean reaches the
 * view either way; showInfoErro takes an untyped object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PerformanceOverviewBean;

public interface PerformanceOverviewView extends IBaseView {
    void showAddPlatform(PerformanceOverviewBean performanceOverviewBean);
    void erroAddPlatform(PerformanceOverviewBean performanceOverviewBean);
    void showInfoErro(Object errorMsg);
}
