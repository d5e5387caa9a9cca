/*
 * Lists recordings from a private copy that setData refills. Later changes to the caller's list do
 * not reach the adapter, and a null list just empties it. Every row binds one shared click handler
 * to both the row and its cut button, and both report the same position and the internal list.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.databinding.ItemAudioCutListBinding;
import cn.talvilio.recorder.entity.RecodeFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings that can be cut: name, duration, size and format per row; the row and its cut
 * button both report the tapped position.
 */
public class AudioCutListAdapter extends RecyclerView.Adapter<AudioCutListAdapter.ViewHolder> {
    private final Context mContext;
    private final List<RecodeFile> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListener;

    public AudioCutListAdapter(Context context) {
        this.mContext = context;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<RecodeFile> list) {
        // The list object itself is never replaced, only cleared and refilled. A listener that
        // keeps the list it was given will see the contents of the next setData.
        mList.clear();
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAudioCutListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecodeFile file = mList.get(position);
        // When the display name is null or empty, the file name is shown instead.
        String name = TextUtils.isEmpty(file.getDisplayName()) ? file.getName() : file.getDisplayName();
        holder.binding.personListItemTitle.setText(name);
        holder.binding.personListItemDuration.setText(file.getDuration());
        holder.binding.personListItemSize.setText(file.getSize());
        holder.binding.personListItemFormat.setText(file.getFormat());
        // One lambda serves both views, and the position is read when the tap happens. With no
        // listener set, taps do nothing.
        View.OnClickListener click = v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), mList);
        };
        holder.binding.normalItemLl.setOnClickListener(click);
        holder.binding.cutTv.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAudioCutListBinding binding;

        ViewHolder(ItemAudioCutListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<RecodeFile> dataList);
    }
}
