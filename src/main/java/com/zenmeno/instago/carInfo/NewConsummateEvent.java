package com.zenmeno.instago.carInfo;

/**
 * Event asking the car info wizard to move to a page: "1" licence, "2" insurance, "3" photos,
 * "4" escrow agreement.
 */
public class NewConsummateEvent {
    private String who;

    public NewConsummateEvent(String who) {
        this.who = who;
    }

    public String getWho() {
        return who;
    }
}
