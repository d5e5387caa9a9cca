/*
 * Shows a centered coupon popup for one product. On creation it attaches a presenter, asks it for
 * coupons of the given type, and wires the close and submit buttons to the callback. When coupon
 * data arrives, setDataCoupon picks the entry at lastPayPostion and stacks two coupon amounts off
 * the product's discount price. Amounts are handled in cents and shown as whole yuan. A load error
 * or a missing entry dismisses the popup.
 */
package cn.talvilio.recorder.ui.dialog.coupon

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import cn.talvilio.recorder.R
import cn.talvilio.recorder.databinding.DialogLayoutCoupon3Binding
import cn.talvilio.recorder.entity.CouponsEntity
import cn.talvilio.recorder.entity.ProductEntity
import cn.talvilio.recorder.presenter.user.UserContract
import cn.talvilio.recorder.presenter.user.UserPresenter
import cn.talvilio.recorder.utils.ArithUtil
import cn.talvilio.recorder.utils.BeanUtils
import cn.talvilio.recorder.utils.setOnclickNoRepeat

import com.arch.demo.network_api.errorhandler.ErrorMessage
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

class Coupon3Dialog(
    context: Context,
    val type: String,
    val lastPayPostion: Int,
    val productEntity: ProductEntity,
    val payCouponsBean: CouponsEntity.PayCouponsBean,
    val callBack: CallBack
) : CenterPopupView(context), UserContract.CouponView {

    private val mViewBind by lazy { DialogLayoutCoupon3Binding.bind(popupImplView) }

    private lateinit var mPresenter: UserContract.Presenter

    var couponsBean: CouponsEntity.PayCouponsBean? = null
    override fun onCreate() {
        super.onCreate()
        // mPresenter is assigned only in setPresenter, so that must have happened by the next
        // line, or the lateinit field throws on access.
        UserPresenter(this)
        mPresenter.getCouponsInfo(type)
        setOnclickNoRepeat(mViewBind.btnClose, mViewBind.btnSubmit) {
            if (it == mViewBind.btnClose) {
                callBack.onClose(type)
                dismiss()
            } else if (it == mViewBind.btnSubmit) {
                //领取
                couponsBean?.let {
                    // Submit neither dismisses nor fires until setDataCoupon has stored a coupon,
                    // so taps before the data loads are ignored.
                    callBack.onConfirm(type, it.id)
                }
            }
        }
    }


    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    /**
     * Any load error closes the popup without calling back.
     */
    override fun setErrorMessage(error: ErrorMessage) {
        dismiss()
    }

    override fun setDataCoupon(entity: CouponsEntity) {
        // getOrNull yields null for an out-of-range index and the safe cast rejects other types,
        // so either case dismisses and leaves couponsBean null.
        couponsBean = (entity.payCoupons.getOrNull(lastPayPostion) as? CouponsEntity.PayCouponsBean)
            ?: kotlin.run {
                dismiss()
                return
            }
        // Worked example: discountPrice 9900, payCouponsBean.money 1000 and couponsBean.money 500
        // show 99, then 89, then a final 84, with a saving of 5. The first step subtracts the
        // constructor's coupon and the final step subtracts the fetched one.
        val realMoney = productEntity.discountPrice.toString()
        //原价
        SpanUtils.with(mViewBind.tvInitialPrice)
            .appendLine("原价：").append("¥")
            .append(ArithUtil.div(realMoney, "100", 0))
            .setFontSize(15, true)
            .setBold()
            .create()
        //优惠价 原价-折扣券面值
        val subtractMoney = ArithUtil.sub(realMoney, payCouponsBean.money, 0)
        SpanUtils.with(mViewBind.tvDiscountPrice)
            .appendLine("优惠价：").append("¥")
            .append(ArithUtil.div(subtractMoney, "100", 0))
            .setFontSize(15, true)
            .setBold()
            .create()
        //最终价 优惠价-支付券面值
        val finalPay = ArithUtil.sub(subtractMoney, couponsBean!!.money, 0)
        SpanUtils.with(mViewBind.tvFinalPrice)
            .append("最终价：¥ ")
            .append(ArithUtil.div(finalPay, "100", 0))
            .setFontSize(30, true)
            .setBold()
            .create()
        //省多少 支付券面值
        val moneySave = ArithUtil.div(couponsBean!!.money, "100", 0)
        mViewBind.tvFinalSalePrice.text = String.format("再减\n%s元", moneySave)
        // The type "couple3" gets the keep-paying wording, and every other type gets the
        // lucky-user wording.
        if (type == "couple3") {
            mViewBind.tvTitle1.text = "确定放弃本次购买吗"
            SpanUtils.with(mViewBind.tvTitle2)
                .append("继续支付本单可").setBold()
                .append(
                    String.format("再减%s元", moneySave)
                )
                .setFontSize(24, true)
                .setBold()
                .setForegroundColor((Color.parseColor("#BF4638")))
                .create()
            mViewBind.btnSubmit.text =
                String.format("再省%s元，继续支付", moneySave)
        } else {
            mViewBind.tvTitle1.text = "恭喜您成为今日的幸运用户"
            mViewBind.tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,19f)
            SpanUtils.with(mViewBind.tvTitle2)
                .append(String.format("现在购买%s可", productEntity.name))
                .setBold()
                .setFontSize(13, true)
                .append(
                    String.format("再降%s元", moneySave)
                )
                .setFontSize(24, true)
                .setBold()
                .setForegroundColor((Color.parseColor("#BF4638")))
                .create()
            // The button label comes from the fetched coupon's configuration rather than the
            // computed saving.
            mViewBind.btnSubmit.text = couponsBean!!.configJson.intro
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 347dp, converted to pixels for this screen.
        return AutoSizeUtils.dp2px(context, 347f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_coupon3
    }

    /**
     * Both callbacks get back the type the dialog was built with, and onConfirm also gets the id
     * of the fetched coupon.
     */
    interface CallBack {
        fun onClose(type: String)
        fun onConfirm(type: String, id: Int)
    }
}
