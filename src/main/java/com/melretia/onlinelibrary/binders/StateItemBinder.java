/*
 * Binds a status row that shows only a title and a time. It has no tap handling of its own:
 * onClick is empty, onChildClick only defers to the library, and Differ matches rows by id.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class StateItemBinder extends QuickItemBinder<StateChatEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.state_show_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, StateChatEntity data) {
        // The title goes to tv_chat_server and the time to tv_chat_time, both without formatting.
        baseViewHolder.setText(R.id.tv_chat_server,data.getTitle());
        baseViewHolder.setText(R.id.tv_chat_time,data.getTime());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, StateChatEntity data, int i) {

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, StateChatEntity data, int i) {
        super.onChildClick(holder, view, data, i);
    }

    /**
     * Rows with equal ids are one item. The old title must be non-null, while the time may be
     * null.
     */
    public static class Differ extends DiffUtil.ItemCallback<StateChatEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull StateChatEntity oldItem, @NonNull @NotNull StateChatEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull StateChatEntity oldItem, @NonNull @NotNull StateChatEntity newItem) {
            // The title and time both count as content. A change to either rebinds the row.
            return oldItem.getTitle().equals(newItem.getTitle())
                    && Objects.equals(oldItem.getTime(), newItem.getTime());
        }
    }
}
