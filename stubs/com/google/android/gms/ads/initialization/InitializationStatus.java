// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads.initialization;

/** Result of {@code MobileAds.initialize}; the stand-in has no mediation adapters to report. */
public class InitializationStatus {
}
