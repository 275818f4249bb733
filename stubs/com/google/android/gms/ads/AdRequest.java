// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

/** One ad request; the app builds it with no targeting. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * This stub's builder offers no targeting, keywords or extras, unlike the SDK's.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
