/*
 * Holds the name of the app's custom JPush message permission as a constant.
 */
package com.ixvonor.niubai.ui;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixvonor.niubai.ui.permission.JPUSH_MESSAGE";
  }
}
