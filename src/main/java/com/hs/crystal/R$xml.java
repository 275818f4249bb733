/*
 * Holds IDs of two XML resources; backup_rules is 0x7F140000, entry 0.
 */
package com.hs.crystal;

public final class R$xml {
  public static final int backup_rules = 2132017152;

  public static final int data_extraction_rules = 2132017153;

  private R$xml() {}
}
