/*
 * Serializable data holder: a list of groups, each with one areaNames string; both levels
 * implement Serializable, so the whole list can travel in an Intent or Bundle.
 */
package com.velneria.presenter.index;

import java.io.Serializable;
import java.util.List;

/**
 * 可租车的城市（按省份分组）
 * areaNames : 深圳市,广州市
 */
public class AreaListForVehicleBean implements Serializable {

    private List<AreaListBean> areaList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public static class AreaListBean implements Serializable {
        private String areaNames;

        public String getAreaNames() {
            return areaNames;
        }
    }
}
