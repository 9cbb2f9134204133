/*
 * Holds an id and a model name as read-only strings with no setters.
 */
package com.elvonia.aibar.entity;

public class EquipModelBean {
    private String id;
    private String modelName;

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }
}
