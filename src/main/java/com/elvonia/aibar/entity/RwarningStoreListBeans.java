/*
 * Answer with store entries in pmsAgentStoreInfoList, a pid string, three int figures
 * (outStockRate, selectStockOutCommodity and stockOutEquipmentCount), and retCode with retMessage.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RwarningStoreListBeans {
    /**
     * outStockRate is an int, so it holds no fractional part. Like the two other int counts, it
     * reads 0 when unset.
     */
    private int outStockRate;
    private String pid;
    private List<PmsAgentStoreInfoListBean> pmsAgentStoreInfoList;
    private int retCode;
    private String retMessage;
    private int selectStockOutCommodity;
    private int stockOutEquipmentCount;

    public int getOutStockRate() {
        return outStockRate;
    }

    public String getPid() {
        return pid;
    }

    public List<PmsAgentStoreInfoListBean> getPmsAgentStoreInfoList() {
        return pmsAgentStoreInfoList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public int getSelectStockOutCommodity() {
        return selectStockOutCommodity;
    }

    public int getStockOutEquipmentCount() {
        return stockOutEquipmentCount;
    }

    /**
     * One store entry: address, headPortrait, storeId and storeName, all read-only strings.
     */
    public static class PmsAgentStoreInfoListBean {
        private String address;
        private String headPortrait;
        private String storeId;
        private String storeName;

        public String getAddress() {
            return address;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
