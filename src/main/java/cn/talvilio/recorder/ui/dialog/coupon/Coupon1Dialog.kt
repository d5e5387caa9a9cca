/*
 * Shows a centered coupon popup for a given type, with the first coupon and a live validity
 * countdown, and reports the user's button choice. onCreate creates the presenter and requests the
 * coupon data. The result arrives through setDataCoupon or setErrorMessage. setDataCoupon saves
 * the coupons and starts a countdown that redraws the remaining time every second and closes the
 * popup when it runs out. Dismissing the popup cancels the countdown.
 */
package cn.talvilio.recorder.ui.dialog.coupon

import android.content.Context
import android.os.CountDownTimer
import cn.talvilio.recorder.R
import cn.talvilio.recorder.databinding.DialogLayoutCoupon1Binding
import cn.talvilio.recorder.entity.CouponsEntity
import cn.talvilio.recorder.presenter.user.UserContract
import cn.talvilio.recorder.presenter.user.UserPresenter
import cn.talvilio.recorder.utils.ArithUtil
import cn.talvilio.recorder.utils.BeanUtils
import cn.talvilio.recorder.utils.SharedPreferencesUtil
import cn.talvilio.recorder.utils.setOnclickNoRepeat
import com.arch.demo.network_api.errorhandler.ErrorMessage
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.CenterPopupView
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 优惠券1
 */
class Coupon1Dialog(context: Context, val type: String, val callBack: CallBack) :
    CenterPopupView(context), UserContract.CouponView {


    private lateinit var mPresenter: UserContract.Presenter


    private val mViewBind by lazy {
        DialogLayoutCoupon1Binding.bind(popupImplView)
    }


    override fun onCreate() {
        super.onCreate()
        // mPresenter is lateinit and is read on the next line, so it must already have been set
        // through setPresenter by this point.
        UserPresenter(this)
        mPresenter.getCouponsInfo(type)
        mViewBind.apply {
            setOnclickNoRepeat(btnConfirm, btnClose) {
                when (it) {
                    btnClose -> callBack.onClose(type)
                    btnConfirm -> callBack.onConfirm(type)
                }
                dismiss()
            }
        }

    }

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setErrorMessage(error: ErrorMessage) {
        // Any error while fetching closes the popup without calling either callback.
        dismiss()
    }

    override fun setDataCoupon(entity: CouponsEntity) {
        // With no coupon for this type, the popup closes instead of showing empty fields.
        if (entity.payCoupons.isEmpty()) {
            dismiss()
            return
        }
        // Only the first coupon gets the dialog's type before the whole list is saved.
        entity.payCoupons[0].type = type
        SharedPreferencesUtil.getInstance().setCoupleType(entity.payCoupons)
        mViewBind.apply {
            val item = entity.payCoupons[0]
            // The amount shown is money divided by 100, so 500 shows as ￥5, and the number is
            // drawn larger than the symbol.
            SpanUtils.with(tvCouponPrice)
                .append("￥")
                .append(ArithUtil.div(item.money, "100", 0))
                .setFontSize(38, true)
                .create()

            tvCouponRemark.text = item.configJson.remark
            tvCouponIntro.text = item.configJson.intro
            // validTime becomes the countdown length, which CountDownTimer reads in milliseconds.
            val inFuture: Long = item.configJson.validTime
            startDown(inFuture)
        }
    }

    /**
     * 倒计时 多久之后结束
     */
    private var millisInFuture :Long = 0

    /**
     * 倒计时更新的频率
     */
    private val countDownInterval:Long = 1000

    /**
     * The lazy initializer reads millisInFuture once, on first access. startDown must therefore
     * set the field before it touches the timer, and later changes to the field do not affect a
     * timer already built.
     */
    private val countDownTimer:CountDownTimer by lazy {
        object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {

                // Formats the remaining milliseconds as a clock in GMT so no zone offset is added;
                // for example, 3,661,000 ms shows as 01:01:01.
                SpanUtils.with(mViewBind.tvCouponDown)
                    .append("有效期倒计时: ")
                    .append(
                        TimeUtils.millis2String(
                            millisUntilFinished,
                            SimpleDateFormat("HH:mm:ss").apply {
                                timeZone = TimeZone.getTimeZone("GMT+00:00")
                            }
                        ))
                    .setVerticalAlign(SpanUtils.ALIGN_CENTER)
                    .setBold()
                    .setFontSize(17, true)
                    .create()
            }

            /**
             * When the countdown expires, the popup closes, and onDismiss then cancels the timer.
             */
            override fun onFinish() {
                dismiss()
            }
        }
    }

    private fun startDown(startMillis: Long) {
        millisInFuture = startMillis
        countDownTimer.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops further ticks from writing into a closed popup's view.
        countDownTimer.cancel()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_coupon1
    }

    interface CallBack {
        fun onConfirm(type: String)
        fun onClose(type: String)
    }
}
