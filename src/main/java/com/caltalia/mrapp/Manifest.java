/*
 * Holds the cloud-to-device message permission name as a string constant.
 */
package com.caltalia.mrapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.caltalia.mrapp.permission.C2D_MESSAGE";
    }
}
