/*
 * Holds the views of a native ad layout whose root is a NativeAdView, so other code can fill them
 * with ad content. mapBindings places each view in a slot by id, and the second constructor casts
 * those slots into the base class fields. No data is bound, so the dirty flag only records that a
 * pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

/**
 * This binding maps six ad views and binds no variables, so its update pass only clears the dirty
 * flag.
 */
public class NativeAdBindingImpl extends NativeAdBinding {

    /**
     * Maps a view id to its slot in the bindings array. Each slot number here must agree with the
     * index cast for that view in the second constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adMedia, 1);
        sViewsWithIds.put(R.id.adIcon, 2);
        sViewsWithIds.put(R.id.adTitle, 3);
        sViewsWithIds.put(R.id.adTip, 4);
        sViewsWithIds.put(R.id.adContent, 5);
        sViewsWithIds.put(R.id.adClick, 6);
    }
    /**
     * Starts with every bit set, so a pass counts as pending. It is read and written only while
     * holding this instance's lock.
     */
    public long mDirtyFlags = -1L;

    public NativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public NativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout root, is cast to NativeAdView, so the root element must be one.
        // Arguments follow the base constructor's order, not slot order, so slot 6 (R.id.adClick)
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            );
        // The root's layout tag is only needed while mapping, so it is cleared. setRootTag then
        // ties the root view to this binding.
        this.adView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x1 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is changed under the lock, and the rebind is requested after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever requests a rebind.
        return false;
    }
}
