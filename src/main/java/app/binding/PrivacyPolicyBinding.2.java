package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.hs.crystal.PrivacyPolicyActivity;

/**
 * Policy screen with a back button, scrolling content and title.
 */
public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    public final ImageView back;

    public final NestedScrollView scrollView;

    public final TextView title;
    public final TextView  content;

    /**
     * Null until setHandler is used, because the constructor does not assign it.
     */
    public PrivacyPolicyActivity.PolicyClickHandler mHandler;

    public PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , NestedScrollView scrollView
        , TextView title
        , TextView content


        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back=back;
        this.scrollView=scrollView;
            this.title = title;
        this.content = content;
    }

    /**
     * The only way to supply the click handler.
     */
    public abstract void setHandler(PrivacyPolicyActivity.PolicyClickHandler handler);

}
