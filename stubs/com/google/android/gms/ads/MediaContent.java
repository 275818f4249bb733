// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** The main media of a native ad: the stand-in's is one still image, no video. */
public class MediaContent {
    private final Drawable mainImage;
    private final VideoController videoController = new VideoController();

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Always false in this stub, whereas the SDK reports whether the ad really has video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
