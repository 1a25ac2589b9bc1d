/*
 * Exposes the app's JPUSH_MESSAGE permission name as a compile-time constant.
 */
package com.nornevel.meterial;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.nornevel.meterial.permission.JPUSH_MESSAGE";

    }
}
