/*
 * Holds five car descriptors as strings: plate number, VIN, type, displacement and gearbox. All
 * five are set together in the constructor and each can be replaced through its own setter. Being
 * Serializable lets an instance travel as a Bundle or Intent extra.
 */
package com.zenmeno.instago.carInfo;

import java.io.Serializable;

public class CreateCarInfo implements Serializable {
    private String carNumber;
    private String carVin;
    private String carType;
    private String carDisplacement;
    private String carGearbox;

    /**
     * Stores the values as given, with no checks, so nulls are kept.
     */
    public CreateCarInfo(String carNumber, String carVin, String carType, String carDisplacement, String carGearbox) {
        this.carNumber = carNumber;
        this.carVin = carVin;
        this.carType = carType;
        this.carDisplacement = carDisplacement;
        this.carGearbox = carGearbox;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarDisplacement() {
        return carDisplacement;
    }

    public void setCarDisplacement(String carDisplacement) {
        this.carDisplacement = carDisplacement;
    }

    public String getCarGearbox() {
        return carGearbox;
    }

    public void setCarGearbox(String carGearbox) {
        this.carGearbox = carGearbox;
    }

}
