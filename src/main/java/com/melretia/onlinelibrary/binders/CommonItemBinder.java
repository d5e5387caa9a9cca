/*
 * Binds a common-question reply row whose content can hold several questions separated by "&".
 * convert turns such content into a numbered list under a fixed header, with each question as a
 * red clickable span that passes its own text to the TvItemClick given at construction. Row taps
 * do nothing, and Differ compares rows by id and content.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class CommonItemBinder extends QuickItemBinder<CommonAnswerEntity> {


    /**
     * Receives the text of a tapped question; it may be null, and then those taps are ignored.
     */
    private TvItemClick itemClick;

    public CommonItemBinder(TvItemClick tvItemClick){
        this.itemClick = tvItemClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CommonAnswerEntity data) {
        String content = data.getContent();
        // Only content that contains "&" is rendered as a list. Otherwise the text view shows the
        // content as it is.
        if (content.contains("&")){
            // String.split drops trailing empty pieces but keeps leading ones, so "a&b&" yields
            // two entries while "&a" yields an empty first entry.
            String[] strings = content.split("&");
            TextView textView = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(textView)
                    .append("【常见问题】\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(textView.getContext(),R.color.black));
            // For "x&y" this appends "1." in red, then clickable "x", then a break, then "2.",
            // then clickable "y". The break is skipped after the last entry, so the text ends on a
            // question.
            for (int i = 0;i < strings.length;i++){
                String str = strings[i];
                spanUtils.append((i + 1)+".");
                spanUtils.setForegroundColor(ContextCompat.getColor(textView.getContext(),R.color.color_red));
                spanUtils.append(str);
                // Each listener captures its own str, so a tap reports that question's text and
                // not the whole content.
                spanUtils.setClickSpan(ContextCompat.getColor(textView.getContext(),R.color.color_red), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClick != null){
                            itemClick.onTvClick(str);
                        }
                    }
                });
                if (i < strings.length - 1){
                    spanUtils.append("\r\n\n");
                }
            }
            // create() builds the collected spans and applies them to the text view passed to
            // SpanUtils.with.
            spanUtils.create();
        } else {
            baseViewHolder.setText(R.id.tv_user_chat_content, content);
        }
    }


    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, CommonAnswerEntity data, int i) {

    }

    public static class Differ extends DiffUtil.ItemCallback<CommonAnswerEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull CommonAnswerEntity oldItem, @NonNull @NotNull CommonAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull CommonAnswerEntity oldItem, @NonNull @NotNull CommonAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface TvItemClick{
        void onTvClick(String content);
    }
}
