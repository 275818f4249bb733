package app.callback;

/**
 * Represents any object from which we can subscribe to {@link Listener} callbacks.
 */
public interface Subscribable<T> {

  /**
   * Interface with callback for being informed of events by the publisher.
   */
  interface Listener<T> {
    /** Called with a provider of the value. */
    void onValueProvided(Provider<T> provider);
  }

  /**
   * Registers a listener.
   */
  void subscribe(Listener<T> listener);
}
