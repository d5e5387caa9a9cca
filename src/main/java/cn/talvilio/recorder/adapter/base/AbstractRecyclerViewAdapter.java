/*
 * Base RecyclerView adapter that owns its item list and wires row click and long-click listeners.
 * Every mutator here changes the list and then calls notifyDataSetChanged, so the whole list is
 * rebound instead of animating single changes. Subclasses create and bind their own holders and
 * must call this onBindViewHolder for the click wiring to run.
 */
package cn.talvilio.recorder.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView 适配器基类封装
 */
public abstract class AbstractRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>();

    protected Context context;


    protected OnItemViewClickListener onItemViewClickListener;
    protected OnItemLongViewClickListener onItemLongViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public void setOnItemLongViewClickListener(OnItemLongViewClickListener onItemViewClickListener) {
        this.onItemLongViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(View view, int postion);
    }


    public interface OnItemLongViewClickListener {
        void onViewClick(View view, int postion);
    }

    protected AbstractRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 清空列表
     */
    public void removeAll() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1.
     */
    public T getItem(int postion) {
        return items.get(postion);
    }

    /**
     * Copies the given elements into the owned list, so later changes to the caller's list do not
     * show here.
     */
    public void setData(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void insert(int position, List<T> item) {
        items.addAll(position, item);
        notifyDataSetChanged();
    }

    public void remove(int postion) {
        if (items.remove(postion) != null) {
            notifyDataSetChanged();
        }
    }

    public void remove(T item) {
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).equals(item)) {
                remove(i);
                // Undoes the loop's ++i, because the element after a removed one shifts into index
                // i; with [a,b,b], removing b checks index 1 twice and leaves [a].
                --i;
            }
        }
    }

    public void replace(int postion, T item) {
        // Replaces every element equal to the one at position, not only that slot: with [a,b,a],
        // replace(0,c) gives [c,b,c].
        Collections.replaceAll(items, getItem(postion), item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the owned list itself; edits made through it are not followed by a notify here.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.itemView == null) {
            return;
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    // Passes the position captured at bind time; the mutators in this class rebind
                    // all rows, which refreshes it.
                    onItemViewClickListener.onViewClick(holder.itemView, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongViewClickListener != null) {
                    onItemLongViewClickListener.onViewClick(holder.itemView, position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

}
