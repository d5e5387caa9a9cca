// Stand-in for ZzSecondaryLinkage (me.zhouzhuo.zzsecondarylinkage, not served): the layout zz_secondary_linkage
// with a menu list on the left and a content list on the right inside a ZzRefreshLayout; clicks on either list are
// passed on with their position (the left click is where the caller switches the right list's content).
package me.zhouzhuo.zzsecondarylinkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import me.zhouzhuo.zzsecondarylinkage.adapter.LeftMenuBaseListAdapter;
import me.zhouzhuo.zzsecondarylinkage.adapter.RightMenuBaseListAdapter;
import me.zhouzhuo.zzsecondarylinkage.model.ILinkage;
import me.zhouzhuo.zzsecondarylinkage.widget.ZzRefreshLayout;

public class ZzSecondaryLinkage extends LinearLayout {
    private final ListView leftList, rightList;
    private final ZzRefreshLayout refreshLayout;
    private LeftMenuBaseListAdapter<?, ?> leftAdapter;
    private ILinkage.OnItemClickListener onItemClickListener;

    public ZzSecondaryLinkage(Context context) {
        this(context, null);
    }

    public ZzSecondaryLinkage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zz_secondary_linkage, this, true);
        leftList = findViewById(R.id.left_lv);
        rightList = findViewById(R.id.right_lv);
        refreshLayout = findViewById(R.id.refresh_layout);
        rightList.setEmptyView(findViewById(R.id.custom_no_data_view));
        leftList.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) onItemClickListener.onLeftClick(view, position);
            if (leftAdapter != null) leftAdapter.notifyDataSetChanged();
        });
        rightList.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) onItemClickListener.onRightClick(view, position);
        });
    }

    public void setLeftMenuAdapter(LeftMenuBaseListAdapter<?, ?> adapter) {
        leftAdapter = adapter;
        leftList.setAdapter(adapter);
    }

    public void setRightContentAdapter(RightMenuBaseListAdapter<?, ?> adapter) {
        rightList.setAdapter(adapter);
    }

    public void setOnItemClickListener(ILinkage.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnRefreshListener(ILinkage.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }
}
