/*
 * Holder for label filter results: a list of vehicle type labels, a list of service company
 * entries and a flag named isLarge2Hour. The outer fields have getters only, and inside Label only
 * selected can be changed, through setSelected, while StewardCom is filled once by its
 * constructor.
 */
package com.zenmeno.instago.rentCar.selectCar;

import java.util.List;

public class LabelBean {

    private List<Label> vehicleTypeList;

    private boolean isLarge2Hour;

    private List<StewardCom> stewardComList;

    /**
     * The getter shares the name isLarge2Hour with its field and returns false unless the field
     * was filled.
     */
    public boolean isLarge2Hour() {
        return isLarge2Hour;
    }

    public List<StewardCom> getStewardComList() {
        return stewardComList;
    }

    public List<Label> getVehicleTypeList() {
        return vehicleTypeList;
    }

    public static class Label {

        private String name;
        private String vehType;
        private String lowestDayRent;
        private int vehicleCount;
        /**
         * The only mutable field of Label; it starts false and changes only through setSelected.
         */
        private boolean selected;


        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getVehType() {
            return vehType;
        }

        public String getLowestDayRent() {
            return lowestDayRent;
        }

        public int getVehicleCount() {
            return vehicleCount;
        }


    }

    public static class StewardCom {

        private String stewardComName;
        private String stewardComId;

        /**
         * Takes the id first and the name second, the reverse of the field declaration order, so
         * the arguments must not be swapped.
         */
        public StewardCom(String stewardComId, String stewardComName) {
            this.stewardComId = stewardComId;
            this.stewardComName = stewardComName;
        }

        public String getStewardComId() {
            return stewardComId;
        }

        public String getStewardComName() {
            return stewardComName;
        }
    }

}
