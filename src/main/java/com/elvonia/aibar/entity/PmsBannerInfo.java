/*
 * Keeps one banner entry as four string properties: the picture link, the main body content, a
 * content type and a linked id.
 */
package com.elvonia.aibar.entity;

public class PmsBannerInfo {
    /* 主体图片链接 */
    private String picture;
    /* 商品或卡券列表 */
    private String mainBody;
    /* 主体类型 跳转规则 大于960-H5链接, 960-1560展示商品 , 1560-2160 展示卡券 */
    private String contentType;
    /* 商品/卡券id  */
    private String linkid;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMainBody() {
        return mainBody;
    }

    public void setMainBody(String mainBody) {
        this.mainBody = mainBody;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * contentType is kept as text, so callers applying the ranges noted on the field must parse it
     * to a number first.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }
}
