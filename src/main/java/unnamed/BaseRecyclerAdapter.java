/*
 * Adapter base that keeps its own list of rows and leaves holder creation and the three bind steps
 * to subclasses. setItems replaces the whole list and redraws every row, and getItemCount and
 * onBindViewHolder both read that same list, so a bound position always indexes it. The context is
 * taken from the parent a row is created in.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of items: rows are inflated from getLayoutId with the parent's
 * context, and each bind runs bindHolderWithView, bindHolder and onBindHolderWithView in turn.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items = new ArrayList<>();
    /**
     * Null until onCreateViewHolder first runs, so getContext returns null if it is called
     * earlier.
     */
    private Context context;

    public abstract int getLayoutId();

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(View itemView);

    protected abstract void bindHolderWithView(RecyclerView.ViewHolder holder, View view, T item);

    protected abstract void bindHolder(RecyclerView.ViewHolder holder, T item, int position);

    protected abstract void onBindHolderWithView(RecyclerView.ViewHolder holder, View view, T item);

    protected Context getContext() {
        return context;
    }

    public void setItems(List<T> newItems) {
        // The rows are copied, so later changes to the caller's list do not reach the adapter; a
        // null list throws from addAll after the old rows are already cleared.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return onCreateViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        bindHolderWithView(holder, holder.itemView, item);
        bindHolder(holder, item, position);
        onBindHolderWithView(holder, holder.itemView, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
