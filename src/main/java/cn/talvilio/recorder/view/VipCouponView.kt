/*
 * Shows a limited-time coupon card with its price, a selected or unselected state, and a countdown
 * that hides the card when it ends. The view starts hidden. showRedPacketPrice reads the current
 * coupon from CouponManager, fills the bound layout, sets compare from the given price, and starts
 * the one-time countdown using the coupon's expirationDate as the remaining milliseconds.
 */
package cn.talvilio.recorder.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import cn.talvilio.recorder.R
import cn.talvilio.recorder.databinding.LayoutVipCouponViewBinding
import cn.talvilio.recorder.entity.CouponsEntity
import cn.talvilio.recorder.utils.ArithUtil
import cn.talvilio.recorder.utils.CouponManager
import cn.talvilio.recorder.utils.formatDownTime

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils

/**
 * 优惠券视图（限时秒杀）
 */
class VipCouponView : RelativeLayout {
    val mViewBind = LayoutVipCouponViewBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.layout_vip_coupon_view,
            this,
        )
    )

    /**
     * Result of comparing the price passed to showRedPacketPrice with the coupon's validPrice. It
     * picks the selected icon and whether the reduced-amount label shows, and callers can read it
     * afterwards.
     */
    var compare = false

    /**
     * Set once the timer starts and never cleared, so each view runs at most one countdown.
     */
    private var isStartCountDown = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Hidden until showRedPacketPrice finds a coupon.
        visibility = GONE
    }

    /**
     * 优惠券点击监听器
     */
    interface CouponClickListener {
        fun onClick() {}
    }

    // 开始倒计时
    private fun startCountDownTimer(millisInFuture: Long) {
        // Later calls return here, so showing a coupon again in the same view keeps the first
        // timer running.
        if (isStartCountDown) return
        LogUtils.a(millisInFuture)
        // Ticks every 62 ms so the two-digit fraction below changes visibly.
        val countDownTimer = object : CountDownTimer(millisInFuture, 62) {
            override fun onTick(millisUntilFinished: Long) {
                // Above 100 ms, the third- and second-to-last digits of the remaining milliseconds
                // form a suffix: 12345 gives ":34" after the whole seconds, 12, formatted by
                // formatDownTime. At 100 ms or less the suffix is dropped, which also keeps
                // substring within the string.
                val sss = if (millisUntilFinished > 100) { // 切换到 毫秒 单位
                    val str = millisUntilFinished.toString()
                    ":" + str.substring(str.length - 3, str.length - 1)
                } else {
                    ""
                }
                SpanUtils.with(mViewBind.tvSaleDownTime)
                    .append("倒计时：")
                    .append((millisUntilFinished / 1000).formatDownTime(":") + sss)
                    .setFontSize(11, true).create()
            }

            override fun onFinish() {
                LogUtils.d("倒计时结束")
                // Hiding here leaves isStartCountDown set, so a later showRedPacketPrice makes the
                // card visible again without a new countdown.
                visibility = GONE
            }
        }

        countDownTimer.start()

        isStartCountDown = true
    }

    /**
     * 显示优惠信息
     */
    fun showRedPacketPrice(initialPrice: String) {
        // A null coupon hides the card and skips the countdown.
        var money: CouponsEntity.PayCouponsBean? = CouponManager.isShowCouponView()
        if (money == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        mViewBind.apply {
            tvSaleName.text = money.configJson.intro
            compare = ArithUtil.compare(initialPrice, money.configJson.validPrice)
            // The coupon amount is passed to ArithUtil.div with "100" and 0, and the result
            // appears both as the price and in the "已减%s元" label.
            var couponPrice = ArithUtil.div(money.money.toString() + "", "100", 0)
            tvSalePrice.text = couponPrice

            ivSaleBtn.setImageResource(if (compare) R.mipmap.icon_vip_member_flash_sale_select else R.mipmap.icon_vip_member_flash_sale_unselect)

            tvSaleSelectPrice.text = String.format("已减%s元", couponPrice)
            tvSaleSelectPrice.visibility =
                if (compare) VISIBLE else GONE
        }

        // 开始倒计时
        startCountDownTimer(money.configJson.expirationDate)
    }
}
