/*
 * Carries an agent search result: a list of PmsAgent entries, a return code and message, stock-out
 * figures as ints, a warehouse id and a boolean flag. Each accessor reads or writes its field
 * directly.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RWAgentInfoBean {
    private boolean isFlag;
     /* 检索到的结果 */
    private List<PmsAgent> pmsAgentInfo;
    /*返回*/
    private int retCode;

    /* 错误返回的结果 */
    private String retMessage;

    /* 缺货的程度 */
     private int outStockRate;

    /*实际缺货的数量 */
    private int selectStockOutCommodity;

    /*缺品设备*/
    private int StockOutEquipmentCount;

    /*仓库的id */
    private String pid;

    /**
     * The accessor pair isFlag and setFlag gives a JavaBeans property named flag, not isFlag,
     * which matters to any tool that maps properties by name.
     */
    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public int getStockOutEquipmentCount() {
        return StockOutEquipmentCount;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * needs no this prefix; the getter exposes the property as stockOutEquipmentCount.
     */
    public void setStockOutEquipmentCount(int stockOutEquipmentCount) {
        StockOutEquipmentCount = stockOutEquipmentCount;
    }

    public int getSelectStockOutCommodity() {
        return selectStockOutCommodity;
    }

    public void setSelectStockOutCommodity(int selectStockOutCommodity) {
        this.selectStockOutCommodity = selectStockOutCommodity;
    }

    public int getOutStockRate() {
        return outStockRate;
    }

    public void setOutStockRate(int outStockRate) {
        this.outStockRate = outStockRate;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<PmsAgent> getPmsAgentInfo() {
        return pmsAgentInfo;
    }

    public void setPmsAgentInfo(List<PmsAgent> pmsAgentInfo) {
        this.pmsAgentInfo = pmsAgentInfo;
    }
}
