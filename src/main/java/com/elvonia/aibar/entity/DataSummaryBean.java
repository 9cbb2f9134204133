package com.elvonia.aibar.entity;

import java.util.List;

public class DataSummaryBean {
    private List<PageViewVoListBean> pageViewVoList;
    private int retCode;
    private String retMessage;

    public List<PageViewVoListBean> getPageViewVoList() {
        return pageViewVoList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class PageViewVoListBean {
    }
}
