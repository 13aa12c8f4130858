/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.selrorex.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "uk.unlimited.vpn_force.permission.C2D_MESSAGE";
  }
}
