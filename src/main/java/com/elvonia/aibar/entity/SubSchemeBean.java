/*
 * Holds one scheme entry made of id, door_number, quantity and commodity_id, all as strings.
 */
package com.elvonia.aibar.entity;

public class SubSchemeBean {
    private String id;
    private String door_number;
    private String quantity;
    private String commodity_id;

    /**
     * Fills all four fields in one step, in the order id, door_number, quantity, commodity_id.
     * Swapping two string arguments still compiles but stores each value in the other's field.
     */
    public SubSchemeBean(String id, String door_number, String quantity, String commodity_id) {
        this.id = id;
        this.door_number = door_number;
        this.quantity = quantity;
        this.commodity_id = commodity_id;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public SubSchemeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoor_number() {
        return door_number;
    }

    public void setDoor_number(String door_number) {
        this.door_number = door_number;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }
}
