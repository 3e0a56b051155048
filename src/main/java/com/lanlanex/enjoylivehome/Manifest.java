/*
 * Declares the package's custom permission name as a string constant.
 */
package com.lanlanex.enjoylivehome;

public final class Manifest {
  public static final class permission {
    public static final String enjoylivehome="getui.permission.GetuiService.com.lanlanex.enjoylivehome";
  }
}
