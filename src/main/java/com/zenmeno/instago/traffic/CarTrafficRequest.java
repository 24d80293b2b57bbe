package com.zenmeno.instago.traffic;

/**
 * Query of a car's violations: plate number, engine number and frame (VIN) number.
 */
public class CarTrafficRequest {
    private String carNumber;
    private String carEngine;
    private String carVin;

    public CarTrafficRequest(String carNumber, String carEngine, String carVin) {
        this.carNumber = carNumber;
        this.carEngine = carEngine;
        this.carVin = carVin;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarEngine() {
        return carEngine;
    }

    public String getCarVin() {
        return carVin;
    }
}
