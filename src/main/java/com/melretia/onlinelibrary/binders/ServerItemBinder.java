/*
 * Binds a text reply row, writing the entity content and choosing the avatar image from the user
 * type. Row taps do nothing, and Differ matches rows by id and content.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class ServerItemBinder extends QuickItemBinder<ServerAnswerEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.server_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ServerAnswerEntity data) {
        baseViewHolder.setText(R.id.tv_user_chat_content,data.getContent());
        // userType 2 selects server_head_icon. Any other value selects defalut_head on the same
        // image view.
        if (data.getUserType() == 2){
            baseViewHolder.setImageResource(R.id.civ_user_headline,R.mipmap.server_head_icon);
        }
        else {
            baseViewHolder.setImageResource(R.id.civ_user_headline,R.mipmap.defalut_head);
        }
    }


    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, ServerAnswerEntity data, int i) {

    }

    /**
     * Rows match by id and rebind only when content changes, so a row whose userType alone changes
     * is not rebound. The old content must be non-null.
     */
    public static class Differ extends DiffUtil.ItemCallback<ServerAnswerEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull ServerAnswerEntity oldItem, @NonNull @NotNull ServerAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull ServerAnswerEntity oldItem, @NonNull @NotNull ServerAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
