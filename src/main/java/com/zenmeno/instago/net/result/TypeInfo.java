package com.zenmeno.instago.net.result;

/**
 * Public fields with no accessors. Both are null until assigned.
 */
public class TypeInfo {
    public String typeCode;
    public String typeName;
}
