/*
 * Wraps a reply whose data field is a list of DiverCarInfo.
 */
package com.velneria.activity.main.home;

import java.util.List;

public class DiverCarInfoListData {

    public List<DiverCarInfo> data;
}
