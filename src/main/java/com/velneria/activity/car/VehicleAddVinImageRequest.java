/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.velneria.activity.car;

public class VehicleAddVinImageRequest{

}
