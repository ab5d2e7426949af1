/*
 * Declares one permission-name constant, JPUSH_MESSAGE, under the app's package namespace.
 */
package com.pridezo.worker;

public final class Manifest {
    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.pridezo.worker.permission.JPUSH_MESSAGE";
    }
}
