// Stand-in for GroupRecyclerAdapter (com.githang.groundrecycleradapter, not served): a RecyclerView adapter over
// groups, each shown as its group row followed by its child rows; a tap on a child row is reported with its group
// and child position.
package com.githang.groundrecycleradapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_GROUP = 0, TYPE_CHILD = 1;
    private final List<G> groups;
    private OnChildClickListener onChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    protected abstract int getChildCount(G group);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /** {group position, child position}; the child position is -1 for a group row. */
    private int[] locate(int position) {
        for (int g = 0; g < groups.size(); g++) {
            int children = getChildCount(groups.get(g));
            if (position <= children) return new int[]{g, position - 1};
            position -= children + 1;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) count += 1 + getChildCount(group);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) return onCreateGroupViewHolder(parent);
        CVH holder = onCreateChildViewHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onChildClickListener == null || position == RecyclerView.NO_POSITION) return;
            int[] at = locate(position);
            onChildClickListener.onChildClick(v, at[0], at[1]);
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) onBindGroupViewHolder((GVH) holder, at[0]);
        else onBindChildViewHolder((CVH) holder, at[0], at[1]);
    }
}
