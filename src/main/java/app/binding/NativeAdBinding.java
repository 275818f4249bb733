package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the views of a native ad layout, including its MediaView and the enclosing NativeAdView.
 * All are fixed at construction in parameter order.
 */
public abstract class NativeAdBinding extends ViewDataBinding {

    public final TextView adClick;
    public final TextView adContent;
    public final ImageView adIcon;
    public final MediaView adMedia;
    public final TextView adTip;
    public final TextView adTitle;
    public final NativeAdView adView;

    public NativeAdBinding(Object TSC_obj, View file46, int fileLayouts, TextView file47, TextView file48, ImageView file49, MediaView file50, TextView file51, TextView file52, NativeAdView file53) {
        super(TSC_obj, file46, fileLayouts);
        this.adClick = file47;
        this.adContent = file48;
        this.adIcon = file49;
        this.adMedia = file50;
        this.adTip = file51;
        this.adTitle = file52;
        this.adView = file53;
    }
}
