// Stand-in for GroupRecyclerAdapter's com.githang.groundrecycleradapter.GroupItemDecoration (not served): draws
// the group divider under each group row and the child divider under each child row.
package com.githang.groundrecycleradapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final GroupRecyclerAdapter<?, ?, ?> adapter;
    private Drawable groupDivider, childDivider;

    public GroupItemDecoration(GroupRecyclerAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setGroupDivider(Drawable divider) {
        groupDivider = divider;
    }

    public void setChildDivider(Drawable divider) {
        childDivider = divider;
    }

    private Drawable dividerOf(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) return null;
        return adapter.getItemViewType(position) == GroupRecyclerAdapter.TYPE_GROUP ? groupDivider : childDivider;
    }

    private static int heightOf(Drawable divider) {
        return divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, heightOf(dividerOf(view, parent)));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = dividerOf(child, parent);
            if (divider == null) continue;
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + heightOf(divider));
            divider.draw(c);
        }
    }
}
