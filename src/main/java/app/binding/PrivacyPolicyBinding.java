/*
 * Wires the back and goIt views of a policy screen to two callbacks on a handler object supplied
 * through setHandler. Setting the handler marks a dirty bit and asks for a rebind. executeBindings
 * then snapshots and clears the bits, and when the handler bit or the full-rebind bit is set it
 * rewires both click listeners. The two listener objects are created once, cached in fields and
 * retargeted on each pass instead of being replaced.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.hs.crystal.PrivacyPolicyActivity;

/**
 * Binds the policy layout: back and goIt get click listeners that forward to the handler
 * variable.
 */
public class PrivacyPolicyBinding extends ViewDataBinding {
    public final ImageView back;

    public final NestedScrollView content;

    public final TextView goIt;
    public final TextView  title;

    /**
     * Read only in executeBindings; while it is null, neither view has a click listener.
     */
    public PrivacyPolicyActivity.PolicyClickHandler mHandler;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hotpot.crystal.R.id.title, 3);
        sViewsWithIds.put(com.hotpot.crystal.R.id.content, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public PrivacyPolicyBinding.AgreeClickListener mAgreeClickListener;
    /**
     * Each of the two listener caches starts null and is filled on the first pass that sees a
     * non-null handler; later passes reuse it.
     */
    public PrivacyPolicyBinding.DeclineClickListener mDeclineClickListener;

    public PrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 5 slots: index 0 is the root, 1–2 are the tagged back and goIt views, and 3–4 come from
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }
    public PrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // These casts assume the layout holds these view types in these slots; a mismatch throws
        // ClassCastException during construction.
        this.back = (android.widget.ImageView) bindings[1];
        this.content = (androidx.core.widget.NestedScrollView) bindings[4];
        this.goIt = (android.widget.TextView) bindings[2];
        this.title = (android.widget.TextView) bindings[3];
        this.back.setTag(null);
        this.goIt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit, so the first executeBindings runs the listener branch even
        // before any handler is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public void setHandler(com.hs.crystal.PrivacyPolicyActivity.PolicyClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is reported to observers of this binding, and the rebind request that
        // follows makes the new listeners take effect.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setHandler that lands during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hs.crystal.PrivacyPolicyActivity.PolicyClickHandler Handler = this.mHandler;
        PrivacyPolicyBinding.AgreeClickListener agreeClickListenerValue = null;
        PrivacyPolicyBinding.DeclineClickListener declineClickListenerValue = null;

        // Mask 0x3 covers the handler bit and the full-rebind bit. After setHandler alone the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both values stay null, and the calls below then remove any
                // listeners that were set earlier.
                if (Handler != null) {
                    agreeClickListenerValue = (((mAgreeClickListener == null) ? (mAgreeClickListener = new PrivacyPolicyBinding.AgreeClickListener()) : mAgreeClickListener).withHandler(Handler));
                    declineClickListenerValue = (((mDeclineClickListener == null) ? (mDeclineClickListener = new PrivacyPolicyBinding.DeclineClickListener()) : mDeclineClickListener).withHandler(Handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(declineClickListenerValue);
            // A tap on goIt goes to onAgreeClick.
            this.goIt.setOnClickListener(agreeClickListenerValue);
        }
    }
    public static class AgreeClickListener implements android.view.View.OnClickListener{
        public com.hs.crystal.PrivacyPolicyActivity.PolicyClickHandler handler;
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onAgreeClick(arg0);
        }
        public AgreeClickListener withHandler(com.hs.crystal.PrivacyPolicyActivity.PolicyClickHandler handler) {
            this.handler = handler;
            // Returning null for a null handler means the view gets no listener at all, rather
            // than one whose onClick would call through null.
            return handler == null ? null : this;
        }
    }
    public static class DeclineClickListener implements android.view.View.OnClickListener{
        public com.hs.crystal.PrivacyPolicyActivity.PolicyClickHandler handler;
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onDeclineClick(arg0);
        }
        public DeclineClickListener withHandler(com.hs.crystal.PrivacyPolicyActivity.PolicyClickHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
    }
    // dirty flag bits: 0x1 handler, 0x2 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
