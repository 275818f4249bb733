// Stand-in for the Facebook SDK's com.facebook.internal.FeatureManager (not served): the members
// app.util.BillingChecker calls.
package com.facebook.internal;

/**
 * Answers whether an SDK feature is on. No Facebook app settings are ever fetched here, so each
 * feature stays at its default, and the in-app-purchase logging feature defaults to off.
 */
public final class FeatureManager {
    private FeatureManager() {
    }

    public enum Feature {
        IapLoggingLib2(false);

        final boolean defaultEnabled;

        Feature(boolean defaultEnabled) {
            this.defaultEnabled = defaultEnabled;
        }
    }

    public static boolean isEnabled(Feature feature) {
        return feature.defaultEnabled;
    }
}
