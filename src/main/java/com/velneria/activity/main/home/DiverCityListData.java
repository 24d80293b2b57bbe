/*
 * Wraps a reply whose data field is a list of DiverCityInfo.
 */
package com.velneria.activity.main.home;

import java.util.List;

public class DiverCityListData {

    public List<DiverCityInfo> data;
}
