/*
 * Carries visit statistics with a result code and message: a total size, today's count, task and
 * completed figures, an equipment number and a list of visit records. Counts are ints, while
 * taskSets, completeSets and equipNumber are Strings, so the caller parses those before any
 * arithmetic.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClockStatisticsInfoBean {
    /**
     * retCode : 1
     * retMessage : Success
     * totalSize : 1
     * todayHotelCount : 1
     * taskSets : 21.5
     * completeSets : 16.5
     * equipNumber : 12
     * visitRecord : [{"hotelId":"5","shopName":"计算机中心","address":"123","beforeAddress":"","createTime":123},{"hotelId":"4","shopName":"按时发","address":"123","beforeAddress":"","createTime":123},{"hotelId":"3","shopName":"发生","address":"123","beforeAddress":"","createTime":123},{"hotelId":"2","shopName":"地方","address":"123","beforeAddress":"","createTime":123},{"hotelId":"1","shopName":"士大夫","address":"123","beforeAddress":"","createTime":123}]
     */

    private int totalSize;
    /**
     * totalSize and todayHotelCount are independent of visitRecord's length; the sample gives
     * totalSize 1 beside five records, so the list size is not the total.
     */
    private int todayHotelCount;
    /**
     * Kept as text because values can be fractional, such as 21.5 and 16.5 in the sample; after
     * Double.parseDouble, 16.5 / 21.5 is about 0.767, roughly 77 percent done if a ratio is
     * wanted.
     */
    private String taskSets;
    private String completeSets;
    private String equipNumber;
    private int retCode;
    private String retMessage;
    private List<VisitRecordBean> visitRecord;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTodayHotelCount() {
        return todayHotelCount;
    }

    public void setTodayHotelCount(int todayHotelCount) {
        this.todayHotelCount = todayHotelCount;
    }

    public String getTaskSets() {
        return taskSets;
    }

    public void setTaskSets(String taskSets) {
        this.taskSets = taskSets;
    }

    public String getCompleteSets() {
        return completeSets;
    }

    public void setCompleteSets(String completeSets) {
        this.completeSets = completeSets;
    }

    public String getEquipNumber() {
        return equipNumber;
    }

    public void setEquipNumber(String equipNumber) {
        this.equipNumber = equipNumber;
    }

    public List<VisitRecordBean> getVisitRecord() {
        return visitRecord;
    }

    public void setVisitRecord(List<VisitRecordBean> visitRecord) {
        this.visitRecord = visitRecord;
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


}
