package app.connection;

/**
 * The client a finished call reports to ({@link BaseCallback#complete}).
 */
public interface ApiClient {
}
