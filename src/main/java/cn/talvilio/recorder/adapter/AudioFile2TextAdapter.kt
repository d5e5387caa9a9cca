package cn.talvilio.recorder.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.talvilio.recorder.R
import cn.talvilio.recorder.entity.RecodeFileTimeEntity
import cn.talvilio.recorder.utils.TimeUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Transcript rows: the sentence and, when the text has a timeline and it is switched on, its start
 * time. The row playing now (select) is highlighted. In edit mode the sentences are editable and
 * edits are written back to the entities.
 */
class AudioFile2TextAdapter : BaseQuickAdapter<RecodeFileTimeEntity, BaseViewHolder>(R.layout.item_audiofile_2_text) {
    /**
     * Whether the entries carry start times.
     */
    var isTimeEnable = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var showTime = false
    private var editable = false

    fun clickTime(show: Boolean) {
        showTime = show
        notifyDataSetChanged()
    }

    fun setEdit(edit: Boolean) {
        editable = edit
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: RecodeFileTimeEntity) {
        val start = item.startTime ?: -1L
        holder.getView<TextView>(R.id.tv_item_time).apply {
            visibility = if (isTimeEnable && showTime && start >= 0) View.VISIBLE else View.GONE
            text = TimeUtil.getInstance().millisFormatString(start.coerceAtLeast(0))
        }
        val content = holder.getView<EditText>(R.id.et_item_content)
        (content.tag as? TextWatcher)?.let { content.removeTextChangedListener(it) }
        content.setText(item.content)
        content.isFocusable = editable
        content.isFocusableInTouchMode = editable
        content.isCursorVisible = editable
        content.setTextColor(if (item.select == true) 0xFF6D88FF.toInt() else 0xFF333333.toInt())
        if (editable) {
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    item.content = s?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
            content.addTextChangedListener(watcher)
            content.tag = watcher
        }
    }
}
