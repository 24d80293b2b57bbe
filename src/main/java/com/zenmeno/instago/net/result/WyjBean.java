/*
 * Holds three int state fields and two float totals, each exposed through a getter and setter pair
 * that does no checks. Fields that are never set keep the Java defaults of 0 and 0.0f.
 */
package com.zenmeno.instago.net.result;

public class WyjBean {

    private int isBuyPackage;
    private int wyjTotalState;
    private int allTotalState;
    /**
     * The totals are floats, so a decimal amount such as 0.1 is stored only approximately and may
     * show rounding when it is summed or printed.
     */
    private float wyjTotal;
    private float enjoyTotal;

    public int getIsBuyPackage() {
        return isBuyPackage;
    }

    public void setIsBuyPackage(int isBuyPackage) {
        this.isBuyPackage = isBuyPackage;
    }

    public int getWyjTotalState() {
        return wyjTotalState;
    }

    public void setWyjTotalState(int wyjTotalState) {
        this.wyjTotalState = wyjTotalState;
    }

    public int getAllTotalState() {
        return allTotalState;
    }

    public void setAllTotalState(int allTotalState) {
        this.allTotalState = allTotalState;
    }

    public float getWyjTotal() {
        return wyjTotal;
    }

    public void setWyjTotal(float wyjTotal) {
        this.wyjTotal = wyjTotal;
    }

    public float getEnjoyTotal() {
        return enjoyTotal;
    }

    public void setEnjoyTotal(float enjoyTotal) {
        this.enjoyTotal = enjoyTotal;
    }
}
