/*
 * Holds one charger channel's readings as plain ints, keyed by a channel number: battery type, U,
 * I, temp and Second, each with a getter and setter and no validation or unit conversion.
 */
package com.meltavan.smartcharger.entities;

public class BatteryInfoEntity {
    private int channelNumber;  //通道
    private int batteryType;    //电池类型
    private int U;              //电压
    private int I;              //电流
    private int temp;           //温度
    private int Second;         //时间

    /**
     * Channel-only constructor; every other field stays 0 until a setter or the full constructor
     * fills it.
     */
    public BatteryInfoEntity(int channelNumber){
        this.channelNumber = channelNumber;
    }

    public BatteryInfoEntity(int channelNumber, int batteryType, int u, int i, int temp, int second) {
        this.channelNumber = channelNumber;
        this.batteryType = batteryType;
        U = u;
        I = i;
        this.temp = temp;
        Second = second;


    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public int getU() {
        return U;
    }

    public void setU(int u) {
        U = u;
    }

    public int getI() {
        return I;
    }

    public void setI(int i) {
        I = i;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getSecond() {
        return Second;
    }

    public void setSecond(int second) {
        Second = second;
    }
}
