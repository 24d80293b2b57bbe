/*
 * Groups a list of TypeInfo entries under one parentType string.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

public class VehicleLabelsInfo {
    public String parentType;
    public List<TypeInfo> typeList;
}
