// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** SDK entry point: start-up and the request configuration every later request uses. */
public class MobileAds {

    /**
     * Stand-in only: how long an ad load takes before it answers on the main looper (0 = at the
     * next turn of the looper). A real network load takes some time; tests lengthen it.
     */
    public static long loadLatencyMillis = 0L;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Starts the SDK; the listener hears back on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context is ignored and nothing is started in this stub: completion is simply posted
        // to the main looper, whereas the SDK first sets itself and its mediation adapters up.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(new InitializationStatus());
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Stand-in internals: answers a load after {@link #loadLatencyMillis} on the main looper. */
    public static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, loadLatencyMillis);
    }

    /** Stand-in internals: the error a load gets for an empty ad unit id. */
    public static LoadAdError invalidUnitError() {
        return new LoadAdError("Invalid request: empty ad unit id");
    }
}
