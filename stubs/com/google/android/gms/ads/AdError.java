// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

/** An error of a load or a show, with its message. */
public class AdError {
    private final String message;

    /**
     * The SDK's AdError also carries a code and a domain; this stub keeps only the message.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
