/*
 * Holds a single public car type string with no behavior.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

/**
 * 车型
 */
public class CarModel {
    public String carType;
}
