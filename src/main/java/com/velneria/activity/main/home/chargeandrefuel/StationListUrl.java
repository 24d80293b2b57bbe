package com.velneria.activity.main.home.chargeandrefuel;

/**
 * Charging-station page to open and the sequence number appended to its user agent.
 */
public class StationListUrl {

    private String url;
    private String seq;

    public String getUrl() {
        return url;
    }

    public String getSeq() {
        return seq;
    }
}
