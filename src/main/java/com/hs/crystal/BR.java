package com.hs.crystal;

/**
 * Ids of the layouts' binding variables, as the binding classes pass them to
 * notifyPropertyChanged; 0 means every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int settings = 2;

  public static final int handler = 3;

  public static final int stateInfo = 3;
}
