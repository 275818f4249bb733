/*
 * Holds the views of a native ad layout: text and icon views, a MediaView, and the NativeAdView
 * container from the Google Mobile Ads library. The constructor passes the binding values to
 * ViewDataBinding and stores each view by position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {

    public final TextView adClick;
    public final TextView adContent;
    public final ImageView adIcon;
    public final MediaView adMedia;
    public final TextView adTip;
    public final TextView adTitle;
    public final NativeAdView adView;

    /**
     * Four of the parameters are TextView, so only their order decides which view lands in
     * adClick, adContent, adTip or adTitle.
     */
    public NativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adClick, TextView adContent, ImageView adIcon, MediaView adMedia, TextView adTip, TextView adTitle, NativeAdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adClick = adClick;
        this.adContent = adContent;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adTip = adTip;
        this.adTitle = adTitle;
        this.adView = adView;
    }
}
