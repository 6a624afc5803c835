/*
 * Holds this package's C2D_MESSAGE permission name as a constant.
 */
package vys.com.packadventista20;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "vys.com.packadventista20.permission.C2D_MESSAGE";
    }
}
