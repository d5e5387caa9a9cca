/*
 * Binds each TagTimeHistory in the drawer list to one row, whose tag time text is the item's time
 * formatted by TimeUtil's millisFormatString.
 */
package cn.talvilio.recorder.adapter

import cn.talvilio.recorder.R
import cn.talvilio.recorder.entity.TagTimeHistory
import cn.talvilio.recorder.utils.TimeUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AudioTagDrawerAdapter : BaseQuickAdapter<TagTimeHistory, BaseViewHolder>(R.layout.item_audio_tag_drawer) {
    override fun convert(holder: BaseViewHolder, item: TagTimeHistory) {
        holder.setText(R.id.tv_tag_time, TimeUtil.getInstance().millisFormatString(item.time))
    }
}
