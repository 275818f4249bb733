package app.callback;

/**
 * Provides instances of a type.
 */
public interface Provider<T> {

  /**
   * Returns the provided instance.
   */
  T get();
}
