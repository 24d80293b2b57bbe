/*
 * Holds three lists of code and name pairs, one for power types, one for fuel types and one for
 * seat types; each list is null until its setter runs.
 */
package com.zenmeno.instago.car;

import java.util.List;

/**
 * The car type dictionaries: power types, fuel grades and seat counts, each a code with its
 * display name.
 */
public class CarTypeInfoBean {
    /**
     * Getters return the stored list itself, so changes made through them alter this bean.
     */
    private List<PowerType> vehiclePowerType;
    private List<FuelType> vehicleFuelType;
    private List<SeatType> vehicleSeatType;

    public List<PowerType> getVehiclePowerType() {
        return vehiclePowerType;
    }

    public void setVehiclePowerType(List<PowerType> vehiclePowerType) {
        this.vehiclePowerType = vehiclePowerType;
    }

    public List<FuelType> getVehicleFuelType() {
        return vehicleFuelType;
    }

    public void setVehicleFuelType(List<FuelType> vehicleFuelType) {
        this.vehicleFuelType = vehicleFuelType;
    }

    public List<SeatType> getVehicleSeatType() {
        return vehicleSeatType;
    }

    public void setVehicleSeatType(List<SeatType> vehicleSeatType) {
        this.vehicleSeatType = vehicleSeatType;
    }

    /**
     * Shared code and name pair; the three subclasses below add no fields and differ only in type,
     * so the three lists cannot be mixed up at compile time.
     */
    public static class Item {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PowerType extends Item {
    }

    public static class FuelType extends Item {
    }

    public static class SeatType extends Item {
    }
}
