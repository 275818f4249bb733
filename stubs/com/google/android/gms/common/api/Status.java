// Stand-in for play-services-base's com.google.android.gms.common.api.Status (not served):
// the members app.connection calls.
package com.google.android.gms.common.api;

/** The outcome of a call: a status code and its message. */
public final class Status {
    private final int statusCode;
    private final String statusMessage;

    /**
     * No getters here, so the code and message cannot be read back, unlike the library's Status.
     */
    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

}
