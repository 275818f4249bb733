// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which
// is not served here.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates or takes a layout and returns its binding, found through the app's generated
 * androidx.databinding.DataBinderMapperImpl from the root view's "layout/..._0" tag.
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** Sets the activity's content to the layout and returns the layout's binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bindToAddedView(null, contentView, layoutId);
    }

    /**
     * Inflates the layout and returns its binding; with attachToParent the new view is the last
     * child of parent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            return (T) bindToAddedView(null, parent, layoutId);
        }
        return (T) sMapper.getDataBinder(null, view, layoutId);
    }

    /**
     * The binding of an inflated binding layout's root: the existing one, or a new one from the
     * root's tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }

    /** The binding whose root this view is, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    private static ViewDataBinding bindToAddedView(DataBindingComponent component, ViewGroup parent, int layoutId) {
        // This stub always binds only the last child of parent. The library's bindToAddedViews
        // counts the children the layout added, and when it added more than one, binds them all
        // through the View[] getDataBinder.
        View added = parent.getChildAt(parent.getChildCount() - 1);
        return sMapper.getDataBinder(component, added, layoutId);
    }
}
