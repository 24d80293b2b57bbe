package com.zenmeno.instago.rentCar.selectCar;

import java.util.List;

/**
 * Suggestion-list response: an existence flag and the vehicle rows that SuggestAdapter shows.
 */
public class SuggestBean {
    public boolean isExistVehicle;
    public List<SuggestInfo> vehicleList;
}
