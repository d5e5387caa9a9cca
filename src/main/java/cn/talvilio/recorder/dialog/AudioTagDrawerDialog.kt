/*
 * Shows a side drawer that lists tag time history entries. The list is filled once in onCreate.
 * Tapping a row passes that row's index to the callback and then closes the drawer.
 */
package cn.talvilio.recorder.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talvilio.recorder.R
import cn.talvilio.recorder.adapter.AudioTagDrawerAdapter
import cn.talvilio.recorder.databinding.DialogAudioTagDrawerBinding
import cn.talvilio.recorder.entity.TagTimeHistory
import com.lxj.xpopup.core.DrawerPopupView

class AudioTagDrawerDialog(
    context: Context,
    val title: String,
    val mData: List<TagTimeHistory>,
    val callback: AudioTagDrawerCallBack
) : DrawerPopupView(context) {

    /**
     * The binding is built lazily on popupImplView and is first read in onCreate.
     */
    private val mBind by lazy { DialogAudioTagDrawerBinding.bind(popupImplView) }
    private val mAdapter by lazy {
        AudioTagDrawerAdapter().apply {
            // The position matches the index in mData because the adapter gets a copy of that list
            // in the same order.
            setOnItemClickListener { _, _, position ->
                callback.onClick(position)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The title holds the entry count, so three entries put 3 into the format string.
        mBind.tvTitle.text = String.format("%d个重点标记", mData.size)
        mBind.tvCount.text = "点击可快速定位跳转至对应时间点"
        mBind.rlvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setNewInstance(mData.toMutableList())

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_tag_drawer

    interface AudioTagDrawerCallBack {
        fun onClick(position: Int)
    }

}
