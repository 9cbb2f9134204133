package com.elvonia.aibar.entity;

/**
 * A commodity row: the record KeepBean.PmsCommodityListBean already holds.
 */
public class MarchandisBean extends KeepBean.PmsCommodityListBean {
}
