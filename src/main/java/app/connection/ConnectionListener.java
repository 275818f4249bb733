/*
 * Receives the outcome of a connection: either a failed ConnectionResult or an account accessor
 * with its allowed scopes.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionListener {
  void onConnectionFailed(ConnectionResult connectionResult);
  void onAuthorized(IAccountAccessor accountAccessor, Set<Scope> allowedScopes);
}
