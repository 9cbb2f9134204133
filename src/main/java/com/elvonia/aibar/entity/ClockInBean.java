package com.elvonia.aibar.entity;

/**
 * A today's-visit entry, the same record VisitHotelRecordBean lists as TodayHotelMessageBean.
 */
public class ClockInBean extends VisitHotelRecordBean.TodayHotelMessageBean {
}
