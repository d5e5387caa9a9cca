/*
 * Binds an automatic reply row in a multi-type chat list and passes taps on its two action views
 * to the AutoCallback given at construction. getLayoutId registers the tap targets, convert shows
 * the entity content, and onChildClick dispatches by view id.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class AutoItemBinder extends QuickItemBinder<AutoAnswerEntity> {

    /**
     * Receives the row's action taps; it may be null, and then taps are dropped.
     */
    private AutoCallback autoCallback;

    /**
     * 自动回复回调事件
     */
    public interface AutoCallback{
        void humenServer();

        void resolved(String appProblemReplyId);
    }

    public AutoItemBinder(AutoCallback autoCallback){
        this.autoCallback = autoCallback;
    }

    @Override
    public int getLayoutId() {
        // Registering tv_humen and tv_solve makes the library route taps on them to onChildClick.
        addChildClickViewIds(R.id.tv_humen);
        addChildClickViewIds(R.id.tv_solve);
        return R.layout.auto_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AutoAnswerEntity data) {
        baseViewHolder.<TextView>getView(R.id.tv_user_chat_content).setText(data.getContent());
    }

    /**
     * tv_humen calls humenServer(). Any other registered child, which here is only tv_solve,
     * reports the row's appProblemReplyId through resolved.
     */
    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, AutoAnswerEntity data, int i) {
        super.onChildClick(holder, view, data, i);
        if (view.getId() == R.id.tv_humen){
            if (autoCallback != null)
                autoCallback.humenServer();
        }
        else {
            if (autoCallback != null)
                autoCallback.resolved(data.getAppProblemReplyId());
        }
    }

    /**
     * DiffUtil treats rows with equal ids as one item and rebinds a row only when its content
     * differs. The old content must be non-null because equals is called on it.
     */
    public static class Differ extends DiffUtil.ItemCallback<AutoAnswerEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull AutoAnswerEntity oldItem, @NonNull @NotNull AutoAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull AutoAnswerEntity oldItem, @NonNull @NotNull AutoAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
