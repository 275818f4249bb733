// Stand-in for play-services-base's com.google.android.gms.common.api.Scope (not served):
// app.connection only names the type.
package com.google.android.gms.common.api;

/** An authorization scope. */
public final class Scope {
}
