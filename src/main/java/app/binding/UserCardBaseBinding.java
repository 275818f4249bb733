/*
 * Base binding that stores five final views, two images and then three texts, in the constructor
 * order bgImg, cancel, copy, userId, userIdNum. A subclass must supply them in that order; the
 * three text views share a type, so a swap still compiles.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserCardBaseBinding extends ViewDataBinding {
    public final ImageView bgImg;
    public final ImageView cancel;
    public final TextView copy;
    public final TextView userId;
    public final TextView userIdNum;

    public UserCardBaseBinding(Object component, View contentView, int bindingId, ImageView bgImg, ImageView cancel, TextView copy, TextView userId, TextView userIdNum) {
        super(component, contentView, bindingId);
        this.bgImg = bgImg;
        this.cancel = cancel;
        this.copy = copy;
        this.userId = userId;
        this.userIdNum = userIdNum;
    }
}
