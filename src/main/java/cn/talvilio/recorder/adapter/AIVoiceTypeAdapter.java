/*
 * Shows a list of AIVoiceType entries whose selection is driven from outside. The host swaps the
 * list with setData and moves the highlight and playback state with setClickPosition, and each
 * call rebinds every row. A tap does not change the selection; it only reports the position and
 * list to the listener, so the host must call setClickPosition itself for the highlight to move.
 * clickPosition starts at 0, so the first voice is drawn selected before any call.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.databinding.ItemAiVoiceCatogoryBinding;
import cn.talvilio.recorder.entity.AIVoiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of voices for text to speech. The voice at clickPosition is drawn selected; while it is
 * being synthesized its "playing" overlay shows too.
 */
public class AIVoiceTypeAdapter extends RecyclerView.Adapter<AIVoiceTypeAdapter.ViewHolder> {
    private final Context mContext;
    private List<AIVoiceType> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListener;
    private int clickPosition;
    private boolean playing;

    public AIVoiceTypeAdapter(Context context) {
        this.mContext = context;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<AIVoiceType> dataList) {
        // The caller's list is kept by reference, not copied. A null list gives a count of 0
        // through getItemCount.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Both values are replaced together: setClickPosition(2, false) selects voice 2 with its
     * overlay hidden. A position outside the list leaves no row selected.
     */
    public void setClickPosition(int position, boolean playing) {
        this.clickPosition = position;
        this.playing = playing;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAiVoiceCatogoryBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AIVoiceType type = mDataList.get(position);
        boolean selected = position == clickPosition;
        holder.binding.itemVoiceTypePic.setImageResource(type.getRId());
        holder.binding.itemVoiceTypePic.setSelected(selected);
        holder.binding.itemVoiceTypeTitle.setText(type.getName());
        holder.binding.itemVoiceTypeTitle.setSelected(selected);
        // Rows are recycled, so every row not matching (selected && playing) must be set back to
        // GONE. With clickPosition 2 and playing true, only row 2 shows the overlay.
        holder.binding.itemVoiceTypeHoverPic.setVisibility(selected && playing ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at tap time, so the reported index follows later inserts and
        // moves. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), mDataList);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAiVoiceCatogoryBinding binding;

        ViewHolder(ItemAiVoiceCatogoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<AIVoiceType> dataList);
    }
}
