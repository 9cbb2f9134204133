// Working replacement of mtsortbutton's IDynamicSore (fj.mtsortbutton.lib), written for this project.
package fj.mtsortbutton.lib.Interface;

import android.view.View;

import java.util.List;

/** Fills one page of a DynamicSoreView: its inflated view, its index and the items on it. */
public interface IDynamicSore {
    void setGridView(View view, int type, List data);
}
