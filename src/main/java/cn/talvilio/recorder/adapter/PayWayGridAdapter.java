/*
 * Feeds a grid of payment methods from a PayWayEntity list. Each cell shows the method's name, an
 * icon loaded by Glide from its image string, and a selection marker. The chosen position is kept
 * in clickPosition: setClickPosition stores it and redraws, and getView styles only that cell as
 * checked. Cells are reused through a ViewHolder kept as the view's tag.
 */
package cn.talvilio.recorder.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.entity.PayWayEntity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Desc:支付方式GridView适配器
 */
public class PayWayGridAdapter extends BaseAdapter {

    private List<PayWayEntity> mDataList;

    private LayoutInflater mInflater;
    private Activity mContext;

    public int clickPosition = -1;//标记被选中的项


    public PayWayGridAdapter(Activity context, List<PayWayEntity> data) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = data;

    }

    @Override
    public int getCount() {
        // data must be non-null, because size() is called on it without a check.
        return mDataList.size();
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
        // A new cell is inflated and tagged only when the grid offers no recycled view. Otherwise
        // the holder comes back from the view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_vip_page_payway_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayWayEntity entity = mDataList.get(position);
        holder.payWayNameTxt.setText(entity.getName());
        String img = entity.getImage();
        // No load starts for a null or empty image string.
        if (!TextUtils.isEmpty(img)) {
            // Glide.with rejects a destroyed activity, so the icon load is skipped once the
            // activity has been destroyed.
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).load(img).into(holder.payWayPic);
            }

        }

        // Marker and text colour are set in both branches because a recycled cell may still carry
        // the other state.
        if (clickPosition == position) {
            holder.payWayStatusPic.setBackgroundResource(R.drawable.pay_type_select);
            holder.payWayNameTxt.setTextColor(mContext.getResources().getColor(R.color.vip_txt_checked));
        } else {
            holder.payWayStatusPic.setBackgroundResource(R.drawable.pay_type_default);
            holder.payWayNameTxt.setTextColor(mContext.getResources().getColor(R.color.vip_txt_default));
        }


        return convertView;
    }

    /**
     * 记录被点击的位置并刷新列表
     *
     * @param position 第几个Item
     */
    public void setClickPosition(int position) {
        // getView reads clickPosition on every draw, so this refresh is what makes the new choice
        // appear.
        clickPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView payWayNameTxt;//支付名称
        private ImageView payWayStatusPic;//选择框图标
        //图标
        private ImageView payWayPic;

        public ViewHolder(View convertView) {
            payWayNameTxt = convertView.findViewById(R.id.vip_pay_type_name_tv);
            payWayPic = convertView.findViewById(R.id.vip_pay_type_pic);
            payWayStatusPic = convertView.findViewById(R.id.pay_type_status);
        }
    }
}
