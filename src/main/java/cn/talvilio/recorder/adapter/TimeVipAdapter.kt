/*
 * Builds each package row's price text and a fresh rounded background in convert, with colours
 * chosen by isSelect.
 */
package cn.talvilio.recorder.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import cn.talvilio.recorder.R
import cn.talvilio.recorder.entity.ProductEntity
import cn.talvilio.recorder.utils.MathUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Time-card packages: name and price (discountPrice is in fen), the selected one highlighted.
 */
class TimeVipAdapter(layoutResId: Int) : BaseQuickAdapter<ProductEntity, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        // discountPrice in fen is divided by 100, with 2 passed as the scale, to give yuan: 1990
        // becomes 19.9.
        holder.setText(R.id.tv_time, item.name)
            .setText(R.id.tv_price, "￥" + MathUtil.getInstance().div("${item.discountPrice}", "100", 2))
        val density = context.resources.displayMetrics.density
        // Each row gets its own GradientDrawable, so recoloring one row cannot affect another.
        holder.getView<View>(R.id.vip_layout).background = GradientDrawable().apply {
            cornerRadius = 5 * density
            setColor(if (item.isSelect) 0xFFFFEAB7.toInt() else 0xFFFFFFFF.toInt())
            // The stroke is 1 dp truncated to pixels, with a floor of 1. At density 2.75 it is 2
            // px; at 0.75, toInt gives 0 and is raised to 1.
            setStroke(density.toInt().coerceAtLeast(1), if (item.isSelect) 0xFFD3A638.toInt() else 0xFFD1D1D1.toInt())
        }
    }
}
