// Stand-in for play-services-base's com.google.android.gms.common.internal.IAccountAccessor (not
// served): app.connection.ConnectionListener only names the type.
package com.google.android.gms.common.internal;

public interface IAccountAccessor {
}
