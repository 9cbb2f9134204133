/*
 * Holds counters and incomes: equipment totals as strings, TODAYNUM, YESDAYNUM and NUM as ints,
 * and todayIncome, yestdayIncome and Income as strings. The accessors only store and return
 * values. Nothing derives one figure from another, so NUM and Income are not sums of the daily
 * values unless a caller sets them that way.
 */
package com.elvonia.aibar.entity;

public class StatisticsBean {

    /**
     * The equipment counts are strings, so callers must parse them before doing any arithmetic.
     */
    private String usedEquip;
    private String totalEquip;
    private String outEquip;

    public int getTODAYNUM() {
        return TODAYNUM;
    }

    public void setTODAYNUM(int TODAYNUM) {
        this.TODAYNUM = TODAYNUM;
    }

    public int getYESDAYNUM() {
        return YESDAYNUM;
    }

    public void setYESDAYNUM(int YESDAYNUM) {
        this.YESDAYNUM = YESDAYNUM;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getYestdayIncome() {
        return yestdayIncome;
    }

    public void setYestdayIncome(String yestdayIncome) {
        this.yestdayIncome = yestdayIncome;
    }

    /**
     * The int counters default to 0 and the income strings to null when unset, so a 0 count may
     * mean "never set".
     */
    private int TODAYNUM;
    private int YESDAYNUM;
    private String todayIncome;
    private String yestdayIncome;


    private String Income;
    private int NUM;

    public String getUsedEquip() {
        return usedEquip;
    }

    public void setUsedEquip(String usedEquip) {
        this.usedEquip = usedEquip;
    }

    public String getTotalEquip() {
        return totalEquip;
    }

    public void setTotalEquip(String totalEquip) {
        this.totalEquip = totalEquip;
    }

    public String getOutEquip() {
        return outEquip;
    }

    public void setOutEquip(String outEquip) {
        this.outEquip = outEquip;
    }

    public String getIncome() {
        return Income;
    }

    public void setIncome(String Income) {
        this.Income = Income;
    }

    public int getNUM() {
        return NUM;
    }

    public void setNUM(int NUM) {
        this.NUM = NUM;
    }
}
