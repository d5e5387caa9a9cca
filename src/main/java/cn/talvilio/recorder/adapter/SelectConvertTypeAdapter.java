/*
 * ListView adapter for a list of strings that highlights the row at clickPosition with another
 * text color and a visible icon. Row views are reused through convertView, with a ViewHolder
 * stored in the view's tag. setClickPosition changes the highlighted row and redraws the list.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvilio.recorder.R;

import java.util.ArrayList;
import java.util.List;

public class SelectConvertTypeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The empty default is replaced in the constructor by the caller's list, which may be null;
     * getCount then returns 0.
     */
    private List<String> reportList = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * -1 matches no row, so nothing starts highlighted.
     */
    public int clickPosition = -1;

    public SelectConvertTypeAdapter(Context context, List<String> reportList) {
        this.reportList = reportList;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        return reportList == null ? 0 : reportList.size();
    }

    @Override
    public Object getItem(int position) {
        return reportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated and tagged with a fresh holder; a reused view gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_convert, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.reportTxt.setText(reportList.get(position));
        if (clickPosition == position) {//当前position与点击的position相等时，设置不同的文字颜色并显示图标
            holder.reportTxt.setTextColor(mContext.getColor(R.color.vip_btn_checked));
            holder.vipImg.setVisibility(View.VISIBLE);
        } else {
            // The else branch hides the icon and restores the default color, so a reused view does
            // not keep an old highlight.
            holder.vipImg.setVisibility(View.GONE);
            holder.reportTxt.setTextColor(mContext.getColor(R.color.txt_default));
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView reportTxt;
        private ImageView vipImg;

        public ViewHolder(View itemView) {
            reportTxt = itemView.findViewById(R.id.tv_engine_name);
            vipImg = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * 暴露接口，改变当前position的值
     *
     * @param position
     */
    public void setClickPosition(int position) {
        // Stores the position and redraws the list so that only that row is highlighted.
        this.clickPosition = position;
        notifyDataSetChanged();
    }
}
