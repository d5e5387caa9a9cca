/*
 * Lists audio files for import in a RecyclerView. Each row shows the Audio's name, formatted size,
 * duration and format, plus an action label chosen by the import type. setData replaces the rows
 * and refreshes. setImportType does not refresh, so a new label appears only on rows bound after
 * the call. Tapping either the action label or the whole row reports the position and the full
 * list to the single registered OnRecyclerItemClickListener.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.utils.FileTools;

import java.util.ArrayList;
import java.util.List;

public class ImportByFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnItemClickListene;
    /**
     * setData copies the caller's entries into this list, so later changes to the caller's list do
     * not reach the adapter.
     */
    private List<Audio> mList = new ArrayList<>();
    public int clickPosition = -1;//标记被选中的项
    private Context context;
    /**
     * A value of 1 shows the crop label and 2 the format-conversion label. Any other value,
     * including the default 0, shows the text-conversion label.
     */
    private int mImportType;//导入类型

    public ImportByFileListAdapter(Context context) {
        this.context = context;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener recyclerItemClickListener) {
        this.mOnItemClickListene = recyclerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_local_file, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NormalHolder) {
            NormalHolder holder = (NormalHolder) viewHolder;
            final Audio audio = mList.get(position);
            String name = audio.getDisplayName();
            // Falls back to the title when the display name is null or empty.
            if (TextUtils.isEmpty(name)) {
                name = audio.getTitle();
            }
            holder.title.setText(name);
            String size = FileTools.getInstance().formatFileSize(audio.getSize());
            holder.size.setText(size);
            String d = audio.getDurationStr();
            holder.duration.setText(d);
            holder.format.setText(audio.getFormat());
            if (1 == mImportType) {
                holder.transfer.setText("裁 剪");
            } else if (2 == mImportType) {
                holder.transfer.setText("转格式");
            } else {
                holder.transfer.setText("转文字");
            }
            // Both click targets send the same callback, so the listener cannot tell whether the
            // label or the row was tapped.
            holder.transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setRecyclerItemClickListener has been called.
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mList);
                    }
                }
            });
            holder.NitemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<Audio> list) {
        // Always clears first, so a null or empty argument leaves the adapter empty. The refresh
        // is always sent.
        if (mList != null) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row views, so binding does not look them up again on every bind.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        private View NitemView;
        private TextView title;//标题
        private TextView size;//大小
        private TextView duration;//时长
        private ImageView img;//图片
        private TextView transfer;//对应功能
        private TextView format;//格式


        public NormalHolder(View itemView) {
            super(itemView);
            NitemView = itemView;
            title = itemView.findViewById(R.id.person_list_item_title);
            img = itemView.findViewById(R.id.person_list_item_img);
            transfer = itemView.findViewById(R.id.person_list_item_transfer);
            size = itemView.findViewById(R.id.person_list_item_size);
            duration = itemView.findViewById(R.id.person_list_item_duration);
            format = itemView.findViewById(R.id.person_list_item_format);
        }
    }

    /**
     * 点击位置，刷新点击位置，点击事件通过viewHolder传递过来
     *
     * @param position
     */
    public void setClickPosition(int position) {
        // clickPosition is only stored here. onBindViewHolder never reads it, so this refresh
        // rebinds the rows unchanged.
        clickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions.
        return position;
    }

    public void setImportType(int type) {
        this.mImportType = type;
    }


    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<Audio> list);
    }
}
