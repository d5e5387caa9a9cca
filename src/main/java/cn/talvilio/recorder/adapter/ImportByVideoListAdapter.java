/*
 * Lists videos for import in a RecyclerView. Each row shows the Video's display name, a thumbnail
 * loaded by Glide from its path, and a duration formatted by FileTools. setData copies a new list
 * into the adapter's own list and refreshes. Tapping a row reports its position and the whole list
 * to the registered OnRecyclerItemClickListener.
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
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.video.Video;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImportByVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnItemClickListene;
    private List<Video> mList = new ArrayList<>();
    /**
     * -1 means no row is marked. The value is written by setClickPosition and not read while
     * binding.
     */
    public int clickPosition = -1;//标记被选中的项
    private Context context;

    public ImportByVideoListAdapter(Context context) {
        this.context = context;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener recyclerItemClickListener) {
        this.mOnItemClickListene = recyclerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_local_video, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NormalHolder) {
            NormalHolder holder = (NormalHolder) viewHolder;
            final Video video = mList.get(position);
            holder.title.setText(video.getDisplayName());
            String path = video.getPath();
            // No load is started for a null or empty path, so the image view is cleared instead.
            if (!TextUtils.isEmpty(path)) {
                // Glide is bound to the adapter's context, so the load follows that context's
                // lifecycle.
                Glide.with(context).load(path).into(holder.img);
            } else {
                Glide.with(context).clear(holder.img);
            }
            String time = FileTools.getInstance().formatTime(video.getDuration());
            holder.duration.setText(time);
            // The position is captured at bind time. The full refresh from setData rebinds rows,
            // so the captured position matches the current list.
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

    public void setData(List<Video> list) {
        // list must be non-null, since size() is called without a check. An empty list clears the
        // rows and refreshes.
        if (mList != null) {
            mList.clear();
            if (list.size()>0){
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 点击位置，刷新点击位置，点击事件通过viewHolder传递过来
     *
     * @param position
     */
    public void setClickPosition(int position) {
        clickPosition = position;
        // Binding does not depend on clickPosition, so this refresh leaves the rows as they were.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are only reused for
        // the same position.
        return position;
    }

    class NormalHolder extends RecyclerView.ViewHolder {

        private View NitemView;
        private TextView title;//标题
        private TextView duration;//时长
        private ImageView img;//图片


        public NormalHolder(View itemView) {
            super(itemView);
            NitemView = itemView;
            title = itemView.findViewById(R.id.video_title);
            img = itemView.findViewById(R.id.video_pic);
            duration = itemView.findViewById(R.id.video_duration);
        }
    }



    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<Video> list);
    }


}
