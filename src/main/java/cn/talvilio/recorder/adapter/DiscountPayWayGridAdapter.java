/*
 * Feeds a grid of pay-way options from a VipPriceInfo list. Each cell shows the entry's name and a
 * marker image. The chosen cell is kept in clickPosition: setClickPosition stores it and asks the
 * grid to redraw, and getView then colours the name and swaps the marker on that cell while
 * resetting all other cells. Cells are reused through a ViewHolder kept as the view's tag.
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
import cn.talvilio.recorder.entity.VipPriceInfo;

import java.util.List;

public class DiscountPayWayGridAdapter extends BaseAdapter {

    private List<VipPriceInfo.DataBean.PayWaysBean> mDataList;

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts at -1, which matches no position, so no cell looks selected until setClickPosition is
     * called.
     */
    public int clickPosition = -1;//标记被选中的项



    public DiscountPayWayGridAdapter(Context context, List<VipPriceInfo.DataBean.PayWaysBean> data) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = data;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid draws no cells instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 每个Item久加载显示
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and tagged only when the grid offers no recycled view. A recycled
        // view already carries its holder in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_gridview_discount, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VipPriceInfo.DataBean.PayWaysBean entity = mDataList.get(position);
        holder.payWayNameTextView.setText(entity.getName());

        // Colour and background are set in both branches because a recycled cell may still show
        // the state of the position it drew before.
        if (clickPosition == position) {
            holder.payWayNameTextView.setTextColor(mContext.getResources().getColor(R.color.vip_type_btn_outer));
            holder.payWayNamePic.setBackgroundResource(R.drawable.discount_select);
        } else {
            holder.payWayNameTextView.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
            holder.payWayNamePic.setBackgroundResource(R.drawable.discount_default);
        }

        return convertView;
    }

    /**
     * 记录被点击的位置并刷新列表
     *
     * @param position 第几个Item
     */
    public void setClickPosition(int position) {
        clickPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView payWayNameTextView;//名称
        private ImageView payWayNamePic;//图片

        public ViewHolder(View convertView) {
            payWayNameTextView = convertView.findViewById(R.id.vip_pay_type_name_tv);
            payWayNamePic= convertView.findViewById(R.id.discount_pic);
        }
    }
}
