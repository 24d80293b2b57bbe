/*
 * Wraps a list of VehrentInfoMoneyData entries in the field named dates. The getter returns that
 * same list reference.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

public class VehrentInfoMoneyDatas {
    private List<VehrentInfoMoneyData> dates;

    public List<VehrentInfoMoneyData> getDates() {
        return dates;
    }

    public void setDates(List<VehrentInfoMoneyData> dates) {
        this.dates = dates;
    }
}
