// Stand-in for ZzSecondaryLinkage's me.zhouzhuo.zzsecondarylinkage.adapter.RightMenuBaseListAdapter (not served):
// the right list's rows, made from getLayoutId() with one holder each; setList swaps the content.
package me.zhouzhuo.zzsecondarylinkage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import me.zhouzhuo.zzsecondarylinkage.viewholder.BaseListViewHolder;

public abstract class RightMenuBaseListAdapter<T extends BaseListViewHolder, K> extends BaseAdapter {
    protected Context context;
    protected List<K> list;

    public RightMenuBaseListAdapter(Context context, List<K> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getLayoutId();

    public abstract T getViewHolder();

    public abstract void bindView(T holder, View view);

    public abstract void bindData(T holder, int position);

    public void setList(List<K> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public K getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = getViewHolder();
            bindView(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (T) convertView.getTag();
        }
        bindData(holder, position);
        return convertView;
    }
}
