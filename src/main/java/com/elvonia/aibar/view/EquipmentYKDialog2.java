package com.elvonia.aibar.view;

import android.content.Context;

/**
 * The equipment confirmation dialog of EquipmentCKDialog2 under the name these screens use.
 */
public class EquipmentYKDialog2 extends EquipmentCKDialog2 {
    public EquipmentYKDialog2(Context context) {
        super(context);
    }
}
