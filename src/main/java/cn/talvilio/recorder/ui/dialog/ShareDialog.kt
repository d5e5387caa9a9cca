/*
 * Shows a bottom sheet of share choices and passes the tapped one to the Callback. onCreate puts
 * all four views on one click handler. The three share options each call their matching method,
 * and every tap, close included, then dismisses the sheet.
 */
package cn.talvilio.recorder.ui.dialog

import android.content.Context
import cn.talvilio.recorder.R
import cn.talvilio.recorder.databinding.DialogShareBinding
import cn.talvilio.recorder.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.BottomPopupView

/**
 * 分享
 */
class ShareDialog(context: Context, val callback: Callback) : BottomPopupView(context) {


    private val mViewBind by lazy {
        DialogShareBinding.bind(popupImplView)
    }


    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {

            setOnclickNoRepeat(
                tvClose, tvShareAudio, tvShareTxt, tvShareWord
            ) {
                // tvClose has no branch here, so tapping it only reaches the dismiss below.
                when (it) {
                    tvShareAudio -> callback.onShareAudio()
                    tvShareTxt -> callback.onShareTxt()
                    tvShareWord -> callback.onShareWord()
                }
                dismiss()
            }

        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }


    interface Callback {
        fun onShareAudio()
        fun onShareTxt()
        fun onShareWord()
    }

}
