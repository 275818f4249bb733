package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Callbacks for a failed connection and for an authorization with its allowed scopes.
 */
public interface ConnectionListener {
  void onConnectionFailed(ConnectionResult connectionResult);
  void onAuthorized(com.google.android.gms.common.internal.sztu4e28zt_2 client,
      Set<Scope> allowedScopes);
}
