// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

/** What one impression earned: currency, how precise the value is, and the value in micros. */
public class AdValue {
    /** Precision of a value the stand-in works out itself (no bidding data behind it). */
    static final int PRECISION_ESTIMATED = 1;

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    /** The stand-in's rate: what one impression earns, in micros of a US dollar. */
    static final long IMPRESSION_MICROS = 1000L;

    /** Stand-in internals: the paid value of one impression. */
    public static AdValue forImpression() {
        // Every impression earns the same fixed 1000 micros (a tenth of a US cent) in this stub,
        // whereas in the SDK the value comes from the ad network.
        return new AdValue(PRECISION_ESTIMATED, "USD", IMPRESSION_MICROS);
    }
}
