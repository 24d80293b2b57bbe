/*
 * Orders brand entries by their letters string, with "@" first, "#" last and the rest compared
 * lexicographically; for example "B" against "#" returns -1. Null letters throw.
 */
package com.zenmeno.instago.rentCar;

import java.util.Comparator;

public class PinyinComparator implements Comparator<VehicleBrandModel.DataBean> {

    public int compare(VehicleBrandModel.DataBean o1, VehicleBrandModel.DataBean o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@") || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
