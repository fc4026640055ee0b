package com.meltavan.smartcharger.entities;

/**
 * One sample of a battery's history: the report type (3 voltage, 4 current, 5 temperature,
 * 6 charge), the battery's row number, the time in seconds and the value.
 */
public class BatteryDataBean {
    private int dataType;
    private int rowId;
    private int time;
    private int value;

    public BatteryDataBean(int dataType, int rowId, int time, int value) {
        this.dataType = dataType;
        this.rowId = rowId;
        this.time = time;
        this.value = value;
    }

    public int getDataType() {
        return dataType;
    }

    public int getRowId() {
        return rowId;
    }

    public int getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "BatteryDataBean{type=" + dataType + ", row=" + rowId + ", time=" + time + ", value=" + value + "}";
    }
}
