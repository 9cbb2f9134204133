/*
 * Summarises a stock shortage for one agent: missing commodity and equipment counts, the number of
 * affected equipment, a shortage rate, the agent name and a head portrait.
 */
package com.elvonia.aibar.entity;

public class RWoutStockNumBean {
   /*缺品数量 商品*/
   private int commNum;
    /*缺品数量 设备*/
    private int equipNum;
    /* 缺货设备数量*/
    private int equipmentCount;
    /*缺货率*/
    private int outStockRate;
    /* 代理名字*/
    private String agentName;
   /*头像*/
    private String headPorTrait;

    public int getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(int equipNum) {
        this.equipNum = equipNum;
    }

    public int getCommNum() {
        return commNum;
    }

    public void setCommNum(int commNum) {
        this.commNum = commNum;
    }

    public int getEquipmentCount() {
        return equipmentCount;
    }

    public void setEquipmentCount(int equipmentCount) {
        this.equipmentCount = equipmentCount;
    }

    public int getOutStockRate() {
        return outStockRate;
    }

    /**
     * The rate is an int, so whoever sets it must round or scale any fractional rate; a value like
     * 12.5 cannot be stored.
     */
    public void setOutStockRate(int outStockRate) {
        this.outStockRate = outStockRate;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getHeadPorTrait() {
        return headPorTrait;
    }

    /**
     * The property name keeps the capital T, so bean mapping by name does not match the
     * headPortrait property used in PmsAgentRole.
     */
    public void setHeadPorTrait(String headPorTrait) {
        this.headPorTrait = headPorTrait;
    }
}
