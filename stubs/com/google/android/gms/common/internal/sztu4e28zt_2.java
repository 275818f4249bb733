// Stand-in for a renamed play-services-base internal type (not served), kept under the name
// app.connection.ConnectionListener uses: the client handed over with the authorized scopes.
package com.google.android.gms.common.internal;

public interface sztu4e28zt_2 {
}
