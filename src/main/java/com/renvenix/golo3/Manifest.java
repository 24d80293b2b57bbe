/*
 * Exposes one custom permission name as a constant under a nested class.
 */
package com.renvenix.golo3;

public final class Manifest {

    public final static class permission {

        public static final String JPUSH_MESSAGE = "com.talritix.carsharing.permission.JPUSH_MESSAGE";
    }
}
