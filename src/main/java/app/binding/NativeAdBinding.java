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

    public final TextView labelA;
    public final TextView labelB;
    public final ImageView iconView;
    public final MediaView mediaView;
    public final TextView labelC;
    public final TextView labelD;
    public final NativeAdView adView;

    public NativeAdBinding(Object TSC_obj, View file46, int fileLayouts, TextView file47, TextView file48, ImageView file49, MediaView file50, TextView file51, TextView file52, NativeAdView file53) {
        super(TSC_obj, file46, fileLayouts);
        this.labelA = file47;
        this.labelB = file48;
        this.iconView = file49;
        this.mediaView = file50;
        this.labelC = file51;
        this.labelD = file52;
        this.adView = file53;
    }
}
