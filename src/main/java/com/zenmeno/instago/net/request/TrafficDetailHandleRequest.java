/*
 * Names one violation by its unique code and, optionally, how it is to be handled.
 */
package com.zenmeno.instago.net.request;

public class TrafficDetailHandleRequest {

    /**唯一码*/
    private String violationSole;
    /**处理方式*/
    private String handleState;

    public TrafficDetailHandleRequest(String violationSole, String handleState) {
        this.violationSole = violationSole;
        this.handleState = handleState;
    }
    /**
     * Leaves handleState null, for requests that only identify the violation.
     */
    public TrafficDetailHandleRequest(String violationSole) {
        this.violationSole = violationSole;
    }

    /**
     * Only violationSole has accessors; handleState can be set only through the two-argument
     * constructor.
     */
    public String getViolationSole() {
        return violationSole;
    }

    public void setViolationSole(String violationSole) {
        this.violationSole = violationSole;
    }
}
