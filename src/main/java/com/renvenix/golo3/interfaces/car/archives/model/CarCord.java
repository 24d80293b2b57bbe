/*
 * Keeps one vehicle record as string fields with getters and setters, where identity is
 * mine_car_id alone. equals and hashCode use only that id, and isLodingData builds on equals to
 * decide whether another record needs a reload. clearShopInfo empties the shop pair, and the
 * nested EngineType holds an id and name with a fixed fallback instance.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import java.io.Serializable;

/**
 * 车辆档案
 */
public class CarCord implements Serializable {
    /**
     * Sole basis of equals and hashCode. Changing it while the record sits in a hash set or serves
     * as a map key makes it unreachable there.
     */
    private String mine_car_id;
    /**
     * Compared by isLodingData when two records are the same car.
     */
    private String serial_no;
    private String old_serial_no;
    private String mine_car_plate_num;
    private String is_default;
    private String belong;
    private String logo_url;
    private String car_brand_vin;
    private String car_engine_num;
    private String car_series_name;
    private String car_type_id;
    private String shop_id;
    private String shop_name;

    public String getMine_car_id() {
        return mine_car_id;
    }

    public void setMine_car_id(String mine_car_id) {
        this.mine_car_id = mine_car_id;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getOld_serial_no() {
        return old_serial_no;
    }

    public void setOld_serial_no(String old_serial_no) {
        this.old_serial_no = old_serial_no;
    }

    public String getMine_car_plate_num() {
        return mine_car_plate_num;
    }

    public void setMine_car_plate_num(String mine_car_plate_num) {
        this.mine_car_plate_num = mine_car_plate_num;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getCar_brand_vin() {
        return car_brand_vin;
    }

    public void setCar_brand_vin(String car_brand_vin) {
        this.car_brand_vin = car_brand_vin;
    }

    public String getCar_engine_num() {
        return car_engine_num;
    }

    public void setCar_engine_num(String car_engine_num) {
        this.car_engine_num = car_engine_num;
    }

    public String getCar_series_name() {
        return car_series_name;
    }

    public void setCar_series_name(String car_series_name) {
        this.car_series_name = car_series_name;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * 清除车辆关联的门店
     */
    public void clearShopInfo() {
        // Both shop fields are cleared together; the rest of the record stays as it was.
        shop_id = null;
        shop_name = null;
    }

    /**
     * 换成另一辆车或设备序列号变化时需要重新加载数据
     */
    public boolean isLodingData(CarCord another) {
        // A null or different car always needs a reload.
        if (another == null || !equals(another)) {
            return true;
        }
        // For the same car, a reload is needed only if the serial numbers differ, compared
        // null-safely. For example, A vs B gives true, null vs A gives true, and null vs null
        // gives false.
        return serial_no == null ? another.serial_no != null : !serial_no.equals(another.serial_no);
    }

    /**
     * 同一辆车: mine_car_id 相同
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarCord)) {
            return false;
        }
        String id = ((CarCord) o).mine_car_id;
        // Two records with null ids count as equal.
        return mine_car_id == null ? id == null : mine_car_id.equals(id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals treating null ids as equal.
        return mine_car_id == null ? 0 : mine_car_id.hashCode();
    }

    /**
     * 发动机类型
     */
    public static class EngineType implements Serializable {
        private int id;
        private String name;

        /**
         * Leaves id at 0 and name at null.
         */
        public EngineType() {
        }

        public EngineType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 未取得列表时的默认类型: 汽油
         */
        public static EngineType getDefault() {
            // Returns a new object on each call, so changing it never affects later defaults.
            return new EngineType(1, "汽油");
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
