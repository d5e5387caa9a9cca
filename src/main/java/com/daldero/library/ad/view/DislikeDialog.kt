/*
 * Lists the ad's filter words, followed by one fixed extra entry, in a plain ListView. A tap on a
 * word sends the matching FilterWord to the item listener, and a tap on the last entry calls the
 * prompt listener. The dialog dismisses itself after either tap. Both listeners live in nullable
 * fields that are read only at tap time, so a listener that was never set makes the tap just close
 * the dialog.
 */
package com.daldero.library.ad.view

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract

/**
 * Custom dislike dialog for Toutiao express ads: lists the ad's filter words, then a "why this ad"
 * entry.
 */
class DislikeDialog(context: Activity, private val dislikeInfo: DislikeInfo) : TTDislikeDialogAbstract(context) {

    fun interface OnDislikeItemClick {
        fun onItemClick(filterWord: FilterWord)
    }

    fun interface OnPersonalizationPromptClick {
        fun onClick()
    }

    private var itemClick: OnDislikeItemClick? = null
    private var promptClick: OnPersonalizationPromptClick? = null

    fun setOnDislikeItemClick(listener: OnDislikeItemClick) {
        itemClick = listener
    }

    fun setOnPersonalizationPromptClick(listener: OnPersonalizationPromptClick) {
        promptClick = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null filter word list becomes empty, so the extra entry sits alone at position 0 and a
        // tap on it goes to the prompt listener.
        val words = dislikeInfo.filterWords ?: emptyList()
        setContentView(ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, words.map { it.name } + "为什么看到此广告")
            setOnItemClickListener { _, _, position, _ ->
                if (position < words.size) itemClick?.onItemClick(words[position]) else promptClick?.onClick()
                dismiss()
            }
        })
    }
}
