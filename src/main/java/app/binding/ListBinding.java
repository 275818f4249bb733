/*
 * Keeps final references to a back image, a RecyclerView named chooseList and a title text. A
 * subclass must pass them in the constructor order back, chooseList, title.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final ImageView back;
    public final RecyclerView chooseList;
    public final TextView title;

    public ListBinding(Object component, View contentView, int bindingId, ImageView back, RecyclerView chooseList, TextView title) {
        super(component, contentView, bindingId);
        this.back = back;
        this.chooseList = chooseList;
        this.title = title;
    }
}
