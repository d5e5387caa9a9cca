/*
 * Binds a reply row for a question the robot could not answer, showing the entity content and one
 * action view, tv_humen. A tap on it calls openHumenserver on the HumenServer given at
 * construction, and Differ matches rows by id and content.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class RobotItemBinder extends QuickItemBinder<RobotUnknowAnswerEntity> {


    /**
     * May be null, and then tv_humen taps are ignored.
     */
    private HumenServer humenServer;

    public RobotItemBinder(HumenServer autoCallback){
        this.humenServer = autoCallback;
    }

    @Override
    public int getLayoutId() {
        // Only tv_humen is registered, so it is the only child tap that onChildClick receives.
        addChildClickViewIds(R.id.tv_humen);
        return R.layout.auto_answer_unknow_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, RobotUnknowAnswerEntity data) {
        baseViewHolder.<TextView>getView(R.id.tv_user_chat_content).setText(data.getContent());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, RobotUnknowAnswerEntity data, int i) {
        super.onChildClick(holder, view, data, i);
        if (view.getId() == R.id.tv_humen){
            if (humenServer != null)
                humenServer.openHumenserver();
        }
    }

    /**
     * Rows match by id and rebind when their content changes. The old content must be non-null.
     */
    public static class Differ extends DiffUtil.ItemCallback<RobotUnknowAnswerEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull RobotUnknowAnswerEntity oldItem, @NonNull @NotNull RobotUnknowAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull RobotUnknowAnswerEntity oldItem, @NonNull @NotNull RobotUnknowAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }


    /**
     * 打开人工客服
     * */
    public interface HumenServer{
        void openHumenserver();
    }

}
