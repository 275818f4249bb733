/*
 * Holds one drawable resource identifier, which the static initializer assigns once.
 */
package androidx.appcompat.resources;

public final class R$drawable {
  public static final int abc_vector_test;
  
  static {
    abc_vector_test = 2131230833;
  }
  
  private R$drawable() {}
}
