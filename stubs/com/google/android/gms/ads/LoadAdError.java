// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

/** The error an ad load answers with. */
public class LoadAdError extends AdError {
    /**
     * Carries only a message here, without the SDK's error code and domain.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
