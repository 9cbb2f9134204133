/*
 * Holds an equipment number and two booleans, checked and show, which start false and change only
 * through their setters. Nothing links the flags, so setting checked leaves show as it was.
 */
package com.elvonia.aibar.entity;

public class EquipItemBean {
    private String equipNumb;
    private boolean checked;
    private boolean show;

    public String getEquipNumb() {
        return equipNumb;
    }

    public void setEquipNumb(String equipNumb) {
        this.equipNumb = equipNumb;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
