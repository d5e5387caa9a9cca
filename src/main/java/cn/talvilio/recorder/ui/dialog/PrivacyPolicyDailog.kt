/*
 * Shows a centered consent popup whose text links to the user agreement and the privacy policy,
 * with two buttons that report the user's choice. onCreate builds the clickable text and wires
 * each link to open UserProtocolActivity. It then routes both buttons to the PrivacyCallback and
 * closes the popup. The popup's width is capped, and its content layout is handed to the popup
 * base class.
 */
package cn.talvilio.recorder.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import cn.talvilio.recorder.R
import cn.talvilio.recorder.databinding.DialogPrivacyPolicyBinding
import cn.talvilio.recorder.ui.center.UserProtocolActivity
import cn.talvilio.recorder.utils.AppMobclickExt
import cn.talvilio.recorder.utils.setOnclickNoRepeat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyDailog(context: Context, val callBack: PrivacyCallback) :
    CenterPopupView(context) {


    /**
     * The binding is made on first use, which happens in onCreate after super.onCreate, so it
     * wraps the popup's inflated content view.
     */
    private val mViewBind by lazy {
        DialogPrivacyPolicyBinding.bind(popupImplView)
    }


    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {

            SpanUtils.with(tvPrivacyStr)
                .append("      在使用本产品之前，请您阅读本产品相关的")
                .append("《用户协议》")
                .setClickSpan(Color.parseColor("#6D88FF"), false) {
                    val intent = Intent(context, UserProtocolActivity::class.java)
                    // The "tag" extra tells the opened page which document to show: 0 for the user
                    // agreement here, and 1 for the privacy policy in the next link.
                    intent.putExtra("tag", 0)
                    ActivityUtils.startActivity(intent)
                }
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(Color.parseColor("#6D88FF"), false) {
                    val intent = Intent(context, UserProtocolActivity::class.java)
                    intent.putExtra("tag", 1)
                    ActivityUtils.startActivity(intent)
                }
                .append("，点击同意并进入“表示您已经完全清楚并接受各条款")
                .create()

            // Both buttons close the popup after their callback runs. The confirm path logs the
            // "Privacy" event before calling onConfirm.
            setOnclickNoRepeat(btnCancel, btnConfirm) {
                when (it) {
                    btnCancel -> {
                        callBack.onCancel()
                    }

                    btnConfirm -> {
                        AppMobclickExt.onEvent("Privacy")
                        callBack.onConfirm()
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Caps the popup width at 307 dp, converted to pixels for the current screen.
     */
    override fun getMaxWidth() = AutoSizeUtils.dp2px(context, 307f)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy_policy
    }

    interface PrivacyCallback {
        fun onConfirm()
        fun onCancel()
    }
}
