/*
 * Holds the name of the app's own payment broadcast permission.
 */
package com.belsarel.Gunmaster;

public final class Manifest {
    public static final class permission {
        public static final String PAYMENT_BROADCAST_PERMISSION="com.belsarel.Gunmaster.PAYMENT_BROADCAST_PERMISSION";
    }
}
