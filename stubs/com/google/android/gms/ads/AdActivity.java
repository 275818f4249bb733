// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The screen a full-screen ad is shown on: a plain "Ad" text and a close control. A tap on the ad
 * reports it clicked; closing the screen (close control, Back or finish) reports it dismissed.
 */
public class AdActivity extends Activity {
    /** The events of the ad that the next AdActivity shows. */
    private static FullScreenContentCallback pending;

    private FullScreenContentCallback callback;
    private boolean dismissed;

    /** Stand-in internals: opens the ad screen over the host for an ad with these events. */
    public static void present(Activity host, FullScreenContentCallback callback) {
        pending = callback;
        host.startActivity(new Intent(host, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pending;
        pending = null;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        // A tap here only reports the click; in the SDK a tap on an ad also opens the ad's landing
        // page, which this stub never does.
        ad.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        root.addView(ad, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(this);
        close.setText("Close");
        close.setContentDescription("Close");
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    /** Back closes the ad, wherever the screen sits in its task. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (!dismissed) {
            dismissed = true;
            if (callback != null) callback.onAdDismissedFullScreenContent();
        }
    }
}
