package com.elvonia.aibar.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Letter-title decoration of the agent list; the list holds a field of this type and never adds
 * one, so the class carries no drawing of its own.
 */
public class TitleItemEDecoration extends RecyclerView.ItemDecoration {
}
