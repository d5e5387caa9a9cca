/*
 * Binds a default reply row that shows a title, a fixed contact label, the user's phone number, a
 * time and a fixed service line. A tap on tv_phone_copy copies the phone number to the system
 * clipboard and shows a toast. A tap on tv_wechat_copy goes to the ZingCallback given at
 * construction.
 */
package com.melretia.onlinelibrary.binders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class DefaultItemBinder extends QuickItemBinder<DefaultChatEntity> {

    /**
     * Receives tv_wechat_copy taps; it may be null, and then those taps are ignored.
     */
    private ZingCallback callback;

    public interface ZingCallback{
        void onZing();
    }

    public DefaultItemBinder(ZingCallback callback){
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        // Both copy views must be registered here, or their taps never reach onChildClick.
        addChildClickViewIds(R.id.tv_wechat_copy);
        addChildClickViewIds(R.id.tv_phone_copy);
        return R.layout.default_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, DefaultChatEntity data) {
        baseViewHolder.setText(R.id.tv_user_chat_content,data.getTitle());
        baseViewHolder.setText(R.id.tv_wechat,"微信客服二维码");
        // The phone number is concatenated after a fixed label, so a null number shows as the text
        // "null".
        baseViewHolder.setText(R.id.tv_phone_num,"手机号："+data.getUserPhone());
        baseViewHolder.setText(R.id.tv_chat_time,data.getTime());
        baseViewHolder.setText(R.id.tv_chat_server,"机器人客服为您服务");
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, DefaultChatEntity data, int i) {

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, DefaultChatEntity data, int i) {
        super.onChildClick(holder, view, data, i);
        // Only tv_phone_copy is matched by id. Every other registered child, which here is
        // tv_wechat_copy, falls to the else branch.
        if (view.getId() == R.id.tv_phone_copy){
            copy(data.getUserPhone());
            ToastUtils.toast("手机号已复制到剪切板",view.getContext());
        }
        else {
            if (callback != null)
                callback.onZing();
        }
    }

    /**
     * 拷贝手机号
     * */
    private void copy(String content){
        // Reaches the clipboard service through the binder's context from the library. The new
        // clip replaces whatever the primary clip held.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label",content);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Rows match by id. The old title must be non-null because equals is called on it, while phone
     * and time go through Objects.equals and may be null.
     */
    public static class Differ extends DiffUtil.ItemCallback<DefaultChatEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull DefaultChatEntity oldItem, @NonNull @NotNull DefaultChatEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull DefaultChatEntity oldItem, @NonNull @NotNull DefaultChatEntity newItem) {
            // The title, phone number and time all count as content. A change to any of them
            // rebinds the row.
            return oldItem.getTitle().equals(newItem.getTitle())
                    && Objects.equals(oldItem.getUserPhone(), newItem.getUserPhone())
                    && Objects.equals(oldItem.getTime(), newItem.getTime());
        }
    }
}
