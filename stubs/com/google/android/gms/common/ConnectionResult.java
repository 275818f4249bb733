// Stand-in for play-services-base's com.google.android.gms.common.ConnectionResult (not served):
// app.connection only names the type.
package com.google.android.gms.common;

/** The result of a connection attempt. */
public final class ConnectionResult {
}
