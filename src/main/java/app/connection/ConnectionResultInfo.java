/*
 * Immutable pairing of a non-null ConnectionResult with an integer error code, readable as public
 * final fields or through getters.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

import androidx.core.util.Preconditions;

public final class ConnectionResultInfo {

  public final ConnectionResult connectionResult;
  public final int errorCode;

  public ConnectionResultInfo(ConnectionResult connectionResult,
      int errorCode) {
    // Rejects null here, so getConnectionResult never returns null.
    Preconditions.checkNotNull(connectionResult);
    this.connectionResult = connectionResult;
    this.errorCode = errorCode;
  }

  public final ConnectionResult getConnectionResult() {
    return connectionResult;
  }

  public final int getErrorCode() {
    return errorCode;
  }
}
