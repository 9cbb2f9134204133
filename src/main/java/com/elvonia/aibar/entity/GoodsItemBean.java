package com.elvonia.aibar.entity;

/**
 * A commodity row of KeepBean.PmsCommodityListBean plus the merchants' pricing state.
 */
public class GoodsItemBean extends KeepBean.PmsCommodityListBean {
    private String merchantIsPrice;
    private String unPriceCount;

    public String getMerchantIsPrice() {
        return merchantIsPrice;
    }

    public String getUnPriceCount() {
        return unPriceCount;
    }
}
