/*
 * Carries several counts and a wallet string as a Serializable object, so it can be passed where
 * Java serialization is used. One constructor fills only the first two counts, and the other also
 * fills countAll and wallet. countNotUse is set only through its setter.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;

/**
 * There is no no-argument constructor, so every creation must supply at least unCheckCount and
 * willOverTimeCount.
 */
public class CheckCountResponse implements Serializable {

    public int getCountNotUse() {
        return countNotUse;
    }

    public void setCountNotUse(int countNotUse) {
        this.countNotUse = countNotUse;
    }

    private int unCheckCount;
    private int willOverTimeCount;
    private int countAll;
    private String wallet;
    private int countNotUse;

    /**
     * Leaves countAll and countNotUse at 0 and wallet null.
     */
    public CheckCountResponse(int unCheckCount, int willOverTimeCount ){
        this.unCheckCount = unCheckCount;
        this.willOverTimeCount = willOverTimeCount;
    }

    /**
     * countNotUse still starts at 0 here until setCountNotUse is called.
     */
    public CheckCountResponse(int unCheckCount, int willOverTimeCount,int countAll,String wallet ){
        this.unCheckCount = unCheckCount;
        this.willOverTimeCount = willOverTimeCount;
        this.countAll = countAll;
        this.wallet = wallet;
    }

    public int getUnCheckCount() {
        return unCheckCount;
    }

    public void setUnCheckCount(int unCheckCount) {
        this.unCheckCount = unCheckCount;
    }

    public int getWillOverTimeCount() {
        return willOverTimeCount;
    }

    public void setWillOverTimeCount(int willOverTimeCount) {
        this.willOverTimeCount = willOverTimeCount;
    }

    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
