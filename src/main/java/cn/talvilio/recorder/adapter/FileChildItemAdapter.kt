/*
 * Renders ZFileBean rows with the file name, the date and size joined by one space, and an action
 * button whose label comes from the type set through setType.
 */
package cn.talvilio.recorder.adapter

import cn.talvilio.recorder.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zp.z_file.content.ZFileBean

class FileChildItemAdapter(): BaseQuickAdapter<ZFileBean,BaseViewHolder>(
    R.layout.item_file_child) {
    private var type : Int = 0

    fun setType(type: Int) {
        this.type = type
    }


    override fun convert(holder: BaseViewHolder, item: ZFileBean) {
        holder.setText(R.id.tv_item_name, item.fileName)
            .setText(R.id.tv_item_details, item.date + " " + item.size)
            .setText(R.id.btn_confirm,getBtnStr())
    }

    /**
     * Type 1 gives "裁剪"; type 0 and any other value fall back to "转文字".
     */
    private fun getBtnStr() =when(type){
        0 -> "转文字"
        1 -> "裁剪"
        else -> "转文字"
    }


}
