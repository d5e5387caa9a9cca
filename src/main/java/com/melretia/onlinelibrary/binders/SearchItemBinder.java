/*
 * Binds a search result row: a fixed header, then the content as a numbered list of red clickable
 * entries. The content is split on "&" when it holds one, and otherwise it is shown as a single
 * entry. Tapping an entry passes its text to TvItemClick.onTvClick, and tapping tv_humen_sub calls
 * onServer on the same listener. Row taps do nothing, and Differ compares rows by id and content.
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
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class SearchItemBinder extends QuickItemBinder<SearchAnswerEntity> {

    /**
     * Receives both entry taps and tv_humen_sub taps; null silences both.
     */
    private TvItemClick itemClick;

    public SearchItemBinder(TvItemClick tvItemClick){
        this.itemClick = tvItemClick;
    }

    @Override
    public int getLayoutId() {
        addChildClickViewIds(R.id.tv_humen_sub);
        return R.layout.search_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, SearchAnswerEntity data) {
        String content = data.getContent();
        // Unlike the common-question binder, content without "&" still becomes a one-entry list
        // under the same header, so the header shows for every row.
        if (content.contains("&")){
            // split drops trailing empty pieces but keeps leading ones, so "&a" gives "1." with
            // empty text and then "2.a".
            String[] strings = content.split("&");
            TextView view = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(view)
                    .append("如果以下没有您询问的问题，请点击人工服务：\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(view.getContext(),R.color.black));
            for (int i = 0;i < strings.length;i++){
                String str = strings[i];
                spanUtils.append((i + 1)+".");
                spanUtils.setForegroundColor(ContextCompat.getColor(view.getContext(),R.color.color_red));
                spanUtils.append(str);
                // The listener captures this entry's str, so for "x&y" tapping the second line
                // reports "y".
                spanUtils.setClickSpan(ContextCompat.getColor(view.getContext(),R.color.color_red), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClick != null){
                            itemClick.onTvClick(str);
                        }
                    }
                });
                // Breaks go only between entries, so the last entry ends the text.
                if (i < strings.length - 1){
                    spanUtils.append("\r\n\n");
                }
            }
            spanUtils.create();
        }
        else {
            // Content "x" yields the header, then "1." in red, then clickable "x". This is the
            // same output as a one-item list.
            TextView view = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(view)
                    .append("如果以下没有您询问的问题，请点击人工服务：\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(view.getContext(),R.color.black));
            spanUtils.append("1.");
            spanUtils.setForegroundColor(ContextCompat.getColor(view.getContext(),R.color.color_red));
            spanUtils.append(content);
            spanUtils.setClickSpan(ContextCompat.getColor(view.getContext(),R.color.color_red), false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClick != null){
                        itemClick.onTvClick(content);
                    }
                }
            });
            spanUtils.create();
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, SearchAnswerEntity data, int i) {

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, SearchAnswerEntity data, int i) {
        super.onChildClick(holder, view, data, i);
        // tv_humen_sub is the only registered child id, so this check passes for every child tap
        // received.
        if (view.getId() == R.id.tv_humen_sub){
            if (itemClick != null){
                itemClick.onServer();
            }
        }
    }

    public static class Differ extends DiffUtil.ItemCallback<SearchAnswerEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull SearchAnswerEntity oldItem, @NonNull @NotNull SearchAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull SearchAnswerEntity oldItem, @NonNull @NotNull SearchAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface TvItemClick{
        void onTvClick(String content);

        void onServer();
    }
}
