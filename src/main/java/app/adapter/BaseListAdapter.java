/*
 * Base RecyclerView adapter that inflates each row as a data-binding layout and hands the binding
 * plus the item to a subclass. onCreateViewHolder inflates the layout from getLayoutId and keeps
 * only its root view. onBindViewHolder recovers the binding from that root and passes it, cast to
 * B, to bindItem.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {
    public Context context;
    public List<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // items is null until the first setItems, so the list shows no rows before then.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<T> items) {
        if (this.items == null)
            this.items = new ArrayList<>();
        // Copies the caller's list into the adapter's own list, so later edits to the argument are
        // not seen; a null argument makes addAll throw.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
        return new ViewHolder(dataBinding.getRoot());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The layout from getLayoutId must produce a binding of type B, or this unchecked cast
        // fails inside bindItem.
        bindItem((B) binding, items.get(position), position);
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindItem(B itemBinding, T item, int position);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
