/*
 * Holds the app's C2D_MESSAGE permission name as a public string constant.
 */
package com.selletia.group.tehreekelabaik;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.selletia.group.tehreekelabaik.permission.C2D_MESSAGE";
    }
}
