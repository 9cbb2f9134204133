/*
 * Declares three private String fields with no accessors or constructors.
 */
package com.elvonia.aibar.entity;

public class GoodsBean {
    private String checkedId;             //商品ID
    private String checkedCommodityName;  //商品名称
    private String checkedCommNum;        //格子上商品数量
}
