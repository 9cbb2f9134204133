package com.elvonia.aibar.entity;

public class ClockInBean {
    private String createTime;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }
}
