/*
 * Feeds a RecyclerView from one list of RecodeFile entries that mixes recordings and feed-ad rows,
 * and picks each row's layout from the entry's item type. Recording rows show name, duration, size
 * and format. They show either a transfer button or a selection box, depending on the mode set by
 * setMode. The transfer icon is chosen from stored preferences, login state and VIP status. Row
 * and transfer taps go to OnRecyclerItemClickListener, delete taps go to DeletedItemListener, and
 * edit taps open a rename dialog whose success callback removes the row at the position saved when
 * edit was tapped. setData replaces the whole list and redraws every row.
 */
package cn.talvilio.recorder.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.engine.callback.FileSaveCallback;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.we.swipe.helper.WeSwipeHelper;

import com.bumptech.glide.Glide;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ITEM类型一：普通的数据视图
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * ITEM类型二：信息流广告的视图
     */
    private static final int ITEM_VIEW_TYPE_FLOW_AD = 3;
    /**
     * The Activity used to inflate rows and load drawables, and passed to preferences, VIP checks,
     * Glide and the rename dialog.
     */
    private Activity context;
    /**
     * Created once in the constructor and never replaced; setData copies the caller's entries into
     * it instead of keeping the caller's list.
     */
    private List<RecodeFile> mList = null;
    private OnRecyclerItemClickListener mOnItemClickListene;

    public int clickPosition = -1;
    /**
     * The inShowBatch value for normal mode; any other value turns on batch mode with selection
     * boxes.
     */
    private int VISIBLE = 0;
    /**
     * The getIsSelect value for an unselected entry; any other value draws the checked background.
     */
    private int ISCHOOSE = 0;
    /**
     * Scratch value that each batch-mode bind overwrites, so it only holds the last bound row's
     * selection.
     */
    private int isSelect;


    public PersonListAdapter(Activity context) {
        this.context = context;
        mList = new ArrayList<>();
    }

    /**
     * Starts at 0, which equals VISIBLE, so rows begin in normal mode until setMode passes another
     * value.
     */
    private int inShowBatch = 0;

    /**
     * 设置回调监听
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListene = listener;
    }

///////////////////////////////////////////////////////////////////////////
// 删除项
///////////////////////////////////////////////////////////////////////////
    public interface DeletedItemListener {
        /**
         * Gets the entry's id, its position at tap time and the entry itself; the adapter removes
         * nothing here, so the listener must update the list, for example through
         * removeDataByPosition.
         */
        void deleted(Long recodeID,int position, RecodeFile recodeFile);
    }

    DeletedItemListener delectedItemListener;

    public void setDelectedItemListener(DeletedItemListener listener) {
        this.delectedItemListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType maps item type 3 to the ad type; every other entry gets the recording
        // layout.
        if (viewType == ITEM_VIEW_TYPE_FLOW_AD) {
            return new FlowAdViewHolder(LayoutInflater.from(context).inflate(R.layout.flow_ad_native, parent, false));
        } else {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.person_list_item, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {// 绑定普通的ITEM
            NormalHolder viewHolder = (NormalHolder) holder;
            final RecodeFile dataBean = mList.get(holder.getAdapterPosition());
            String displayname = dataBean.getDisplayName();
            // A null or empty display name falls back to the file name.
            if (TextUtils.isEmpty(displayname)) {
                displayname = dataBean.getName();
            }
            viewHolder.title.setText(displayname);
            viewHolder.duration.setText(dataBean.getDuration());
            viewHolder.size.setText(dataBean.getSize());
            viewHolder.format.setText(dataBean.getFormat());
            // A whole-row tap reports flag 0, and reads the position when tapped so that moves
            // after binding are reflected; with no listener set the tap is ignored.
            viewHolder.normalItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListene != null)
                        mOnItemClickListene.onItemClick(holder.getAdapterPosition(), mList,dataBean,0);
                }
            });
            // In normal mode the selection box is hidden and transfer is shown; in batch mode it
            // is the other way round, and the box background shows the entry's selection (1 gives
            // checked, 0 gives unchecked).
            if (inShowBatch == VISIBLE) {
                ((NormalHolder) holder).mCheckBox.setVisibility(View.GONE);
                ((NormalHolder) holder).transfer.setVisibility(View.VISIBLE);
            } else {
                ((NormalHolder) holder).mCheckBox.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).transfer.setVisibility(View.GONE);
                isSelect = dataBean.getIsSelect();
                if (isSelect != ISCHOOSE) {
                    ((NormalHolder) holder).mCheckBox.setBackground(context.getDrawable(R.drawable.item_checked));
                } else {
                    ((NormalHolder) holder).mCheckBox.setBackground(context.getDrawable(R.drawable.item_uncheck));
                }
            }
            ((NormalHolder) holder).freeTry.setVisibility(View.GONE);
            // freeTry has just been hidden because holders are reused; only isShowFreeTry can show
            // it again. An entry that is already transferred gets the done icon and a disabled
            // button, and skips all VIP checks.
            if (dataBean.getIsTransferred()) {
                ((NormalHolder) holder).transfer.setImageResource(R.mipmap.recode_person_transfered);
                ((NormalHolder) holder).transfer.setEnabled(false);
            } else {
                ((NormalHolder) holder).transfer.setEnabled(true);
                // When the stored show-VIP flag is 1, the icon depends on login and VIP state; any
                // other value gives the plain transfer icon.
                if(1 ==SharedPreferencesUtil.getInstance().getIsShowVip(context)) {
                    // Becomes 1 only when the stored free-convert flag is 1 and the entry is
                    // inner; otherwise it stays 0.
                    int isShowFreeConvertText = 0;
                    if (1 == SharedPreferencesUtil.getInstance().getIsShowFreeConvertText(context)) {
                        if (dataBean.getIsInner()) {
                            isShowFreeConvertText = 1;
                        }
                    }
                    // An empty session id is treated like an invalid VIP: both go through
                    // isShowFreeTry.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(context))) {
                        isShowFreeTry(((NormalHolder) holder), isShowFreeConvertText);
                    } else {
                        // getVipInfo is called on every bind before vipIsValid is read.
                        VipIsValidUtil.getInstance(context).getVipInfo();
                        if (VipIsValidUtil.getInstance(context).vipIsValid()) {
                            ((NormalHolder) holder).transfer.setImageResource(R.mipmap.recode_person_transfer);
                        } else {
                            isShowFreeTry(((NormalHolder) holder), isShowFreeConvertText);
                        }
                    }
                }else{
                    ((NormalHolder) holder).transfer.setImageResource(R.mipmap.recode_person_transfer);
                }
            }
            ((NormalHolder) holder).transfer.setOnClickListener(new View.OnClickListener() {
                // A transfer tap reports flag 1; taps on a transferred entry do not arrive because
                // that button is disabled.
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListene != null)
                        mOnItemClickListene.onItemClick(holder.getAdapterPosition(), mList,dataBean,1);
                }
            });
            ((NormalHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time; NO_POSITION, which a row being removed
                    // reports, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (delectedItemListener != null && pos != RecyclerView.NO_POSITION)
                        delectedItemListener.deleted(mList.get(pos).getId(), pos,mList.get(pos));
                }
            });
            ((NormalHolder) holder).edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved for fileSaveCallback, so a successful rename removes this row; the
                    // field holds only the latest edit tap.
                    renamePosition = holder.getAdapterPosition();
                    if (renamePosition == RecyclerView.NO_POSITION) return;
                 TipsUtil.getInstance().updateName(context,mList.get(holder.getAdapterPosition()),fileSaveCallback);
                }
            });
        } else if (holder instanceof FlowAdViewHolder) {
            //信息流广告的view
            BaseAdNativeExpressView nativeAdExpressView = mList.get(holder.getAdapterPosition()).getFeedAd();
            FlowAdViewHolder viewHolder = (FlowAdViewHolder) holder;
            // An ad entry with no ad view leaves the container as it was inflated or last used.
            if (nativeAdExpressView == null) {
                return;
            }
            nativeAdExpressView.renderAD(viewHolder.flowAdContainer);
        }
    }

    /**
     * Written by the edit tap handler and read by saveSuccess.
     */
    private int renamePosition;
    /**
     * Only saveSuccess acts; the other callbacks are left empty.
     */
    private FileSaveCallback fileSaveCallback = new FileSaveCallback() {
        @Override
        public void recodeSuccess(RecodeFile file) {

        }

        @Override
        public void cancel() {

        }

        @Override
        public void saveFileName(String name) {

        }

        @Override
        public void saveSuccess() {
            // Drops the renamed row from this list, then posts a sticky event with code 10101
            // through EveBusUtil.
            removeDataByPosition(renamePosition);
            EveBusUtil.sendStickyEvent(new Eve<>(10101));
        }
    };

    /**
     * Example: flag 1 with a free-try chance shows the animated badge and the plain transfer icon;
     * flag 1 with no chance, or flag 0, shows the VIP transfer icon.
     */
    private void isShowFreeTry(NormalHolder holder,int isShowFreeConvertText) {
        boolean isFreeTryChance =  SharedPreferencesUtil.getInstance().getIsFreeTryChance(context);
        if(isShowFreeConvertText==1 ) {
            if(isFreeTryChance) {
                holder.freeTry.setVisibility(View.VISIBLE);
                // Glide loads the drawable resource as an animated GIF into the badge view.
                Glide.with(context).asGif().load(R.drawable.free_try ).into(holder.freeTry);
                holder.transfer.setImageResource(R.mipmap.recode_person_transfer);
            }else{
                ((NormalHolder) holder).transfer.setImageResource(R.mipmap.recode_person_transfer_vip);
            }
        }else{
            ((NormalHolder) holder).transfer.setImageResource(R.mipmap.recode_person_transfer_vip);
        }

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 125 dp at density 2.0 gives
        // 250.5, which becomes 250; at 2.75 it gives 344.25, which becomes 344.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 3 has the same value as ITEM_VIEW_TYPE_FLOW_AD.
        if (3 == mList.get(position).getItemType()) {
            return ITEM_VIEW_TYPE_FLOW_AD;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }


    /**
     * 删除对应位置的item
     *
     * @param position 要移除的item，从0开始。
     */
    public void removeDataByPosition(int position) {
        // Out-of-range positions, including -1 and NO_POSITION, leave the list unchanged.
        if (position >= mList.size() || position < 0) {
            return;
        }
        mList.remove(position);
        notifyItemRemoved(position);
        // Notifies a range change starting at the removed index, so the rows after it are rebound.
        notifyItemRangeChanged(position, mList.size() >= 0 ? mList.size() - 1 : mList.size());
    }

    public void remove(RecodeFile recodeFile) {
        // Each pass that still finds recodeFile removes its first equals match and notifies that
        // index; nothing changes when it is absent.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.contains(recodeFile)) {
                int position = mList.indexOf(recodeFile);
                mList.remove(recodeFile);
                notifyItemRemoved(position);
            }
        }
    }

    public void setClickPosition(int position) {
        this.clickPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 初始化数据
     *
     * @param list 数据
     */
    public void setData(List<RecodeFile> list) {
        // The list is cleared even when the input is null or empty, so such input empties the
        // adapter; every call redraws all rows.
        if (mList != null) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();

    }

    class FlowAdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flowAdContainer;

        FlowAdViewHolder(@NonNull View itemView) {
            super(itemView);
            flowAdContainer = itemView.findViewById(R.id.fl_flow_ad_container);
        }
    }


    /**
     * Swipe support for WeSwipeHelper: slideItem is the view that moves, and the swipe width is
     * 125 dp in pixels.
     */
    class NormalHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        private LinearLayout normalItem;
        private TextView title;
        private ImageView img;
        private ImageView transfer;
        private ImageView freeTry;
        private TextView duration;
        private TextView size;
        private TextView format;
        private RelativeLayout slideItem;
        private TextView edit;
        private TextView delete;
        private FrameLayout mCheckBox;
        private TextView batchNo;


        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            normalItem = itemView.findViewById(R.id.normal_item_ll);
            title = itemView.findViewById(R.id.person_list_item_title);
            img = itemView.findViewById(R.id.person_list_item_img);
            transfer = itemView.findViewById(R.id.person_list_item_transfer);
            freeTry = itemView.findViewById(R.id.person_list_item_transfer_try);
            size = itemView.findViewById(R.id.person_list_item_size);
            duration = itemView.findViewById(R.id.person_list_item_duration);
            format = itemView.findViewById(R.id.person_list_item_format);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            edit = itemView.findViewById(R.id.person_edit);
            delete = itemView.findViewById(R.id.person_delete);
            mCheckBox = itemView.findViewById(R.id.batch_deal_bg);
            batchNo = itemView.findViewById(R.id.batch_deal_no);
        }

        @Override
        public float getSwipeWidth() {
            return dip2px(context, 125);
        }

        @Override
        public View onScreenView() {
            return slideItem;
        }

        @Override
        public View needSwipeLayout() {
            return slideItem;
        }


    }

    public interface OnRecyclerItemClickListener {
        /**
         * ischeck is 0 for a whole-row tap and 1 for a transfer tap.
         */
        void onItemClick(int postion, List<RecodeFile> mList, RecodeFile dataBean, int ischeck);
    }

    /**
     * 0 selects normal mode and any other value selects batch mode; every row is redrawn so the
     * new mode appears at once.
     */
    public void setMode(int inShowBatch) {
        this.inShowBatch = inShowBatch;
        notifyDataSetChanged();
    }

}
