package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an image, a recycler list and a title, all set once at construction.
 */
public abstract class ListBinding extends ViewDataBinding {
    public final ImageView empty;
    public final RecyclerView list;
    public final TextView title;

    public ListBinding(Object component, View contentView, int bindingId, ImageView empty, RecyclerView list, TextView title) {
        super(component, contentView, bindingId);
        this.empty = empty;
        this.list = list;
        this.title = title;
    }
}
