// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

/** Told what an impression earned. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
