package app.connection;

/**
 * A call that a {@link BaseCallback} runs its task on.
 */
public interface ApiCall<T> {
}
