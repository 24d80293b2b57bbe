package com.zenmeno.instago.traffic;

/**
 * Query of one violation by its id.
 */
public class CarTrafficDetailRequest {
    private String violationSole;

    public CarTrafficDetailRequest(String violationSole) {
        this.violationSole = violationSole;
    }

    public String getViolationSole() {
        return violationSole;
    }
}
