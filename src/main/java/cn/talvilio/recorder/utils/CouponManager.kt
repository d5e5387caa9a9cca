/*
 * Decides whether to show the app's coupon popups and shows them through XPopup, using flags and
 * the stored coupon list from SharedPreferencesUtil. The welcome coupons (types 1 and 2) are shown
 * only when no unexpired welcome coupon is already held. The payment coupons (types 3 and 4) need
 * such a coupon, which isShowCouponView finds and passes into Coupon3Dialog. Screens set
 * couponCallback or coupon3or4Callback so the dialogs can report close and confirm back to them,
 * and coupon3Dialog keeps the last payment popup so dismissCoupon3or4 can close it.
 */
package cn.talvilio.recorder.utils

import android.content.Context
import android.content.Intent

import cn.talvilio.recorder.entity.CouponsEntity
import cn.talvilio.recorder.entity.PayWayEntity
import cn.talvilio.recorder.entity.ProductEntity
import cn.talvilio.recorder.ui.dialog.coupon.Coupon1Dialog
import cn.talvilio.recorder.ui.dialog.coupon.Coupon3Dialog
import cn.talvilio.recorder.ui.payment.VipActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object CouponManager {

    const val COUPON_1 = "couple1"
    const val COUPON_2 = "couple2"
    const val COUPON_3 = "couple3"
    const val COUPON_4 = "couple4"

    /**
     * Holds only the most recent popup from isShowCoupon3or4; each call replaces it and nothing
     * clears it on dismiss.
     */
    var coupon3Dialog: BasePopupView? = null
    /**
     * Only COUPON_2 dialogs call this; COUPON_1 closes and confirms without notifying it.
     */
    var couponCallback: Coupon2Callback? = null
    var coupon3or4Callback:Coupon3or4Callback?=null

    /**
     * VIP users never get a popup, and a type other than COUPON_1 or COUPON_2 does nothing.
     */
    fun isShowCoupon1or2(context: Context, type: String) {

        if (checkUserVip()) return
        if (type == COUPON_1) {
            if (!SharedPreferencesUtil.getInstance().isShowCouple1()) return

            isShowWelcomeCoupon(context, type)

        } else if (type == COUPON_2) {
            if (!SharedPreferencesUtil.getInstance().isShowCouple2()) return

            isShowWelcomeCoupon(context, type)

        }

    }

    fun checkUserVip(): Boolean {
        if (SharedPreferencesUtil.getInstance().checkUserVip()) {

            return true
        }

        return false
    }

    private fun isShowWelcomeCoupon(context: Context, type: String) {

        val couponList = SharedPreferencesUtil.getInstance().getCoupleType()
        // The loop walks the list from the end so removeAt(i) never shifts an entry not yet
        // visited. One welcome coupon with expirationDate above zero ends the call with no popup.
        // Entries at zero or below are dropped from the list read here.
        if (couponList != null) {
            //json 不为空
            for (i in couponList.size - 1 downTo 0) {
                val coupon = couponList[i]
                if (coupon.type == COUPON_1 || coupon.type == COUPON_2) {
                    //当前判断的卷存在这两种类型时
                    val time = coupon.configJson.expirationDate
                    if (time > 0) {
                        //到期时间大于0 表示在过期时间内，直接return 停止弹出
                        LogUtils.a("还在有效期内停止弹出")
                        return
                    } else {
                        //到期时间不大于0 已过期，移除
                        couponList.removeAt(i)

                    }
                }
            }

        }

        val event = if (type == COUPON_1) "Coupon1" else "Coupon2"
        AppMobclickExt.onEvent(event)

        // Back presses and outside taps are disabled, so the popup can only be left through its
        // own close or confirm actions.
        XPopup.Builder(context).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(
                Coupon1Dialog(context, type, object : Coupon1Dialog.CallBack {
                    override fun onClose(type: String) {
                        if (type == COUPON_2) {
                            couponCallback?.onClose()
                        }
                        val event = if (type == COUPON_1) {
                            "Coupon1_close"
                        } else {
                            "Coupon2_close"

                        }

                        AppMobclickExt.onEvent(event)
                    }

                    override fun onConfirm(type: String) {
                        if (type == COUPON_2) {
                            couponCallback?.onConfirm()
                        }
                        val event = if (type == COUPON_1) {
                            "Coupon1_accept"
                        } else {
                            "Coupon2_accept"
                        }
                        AppMobclickExt.onEvent(event)
                        // Confirm for either type opens VipActivity from the top activity, tagging
                        // the launch with vip_create_flag 18.
                        val intent = Intent(ActivityUtils.getTopActivity(), VipActivity::class.java)
                        intent.putExtra("vip_create_flag", 18)
                        ActivityUtils.startActivity(intent)
                    }
                })).show()
    }


    /**
     * Returns true only when the popup was shown. lastPayPostion must index productEntities, and
     * both the product at that position and a welcome coupon from isShowCouponView are required.
     */
    fun isShowCoupon3or4(
        context: Context, type: String,
        lastPayPostion: Int,
        productEntities: List<ProductEntity?>?,
        payWayEntities: List<PayWayEntity?>?,
    ):Boolean {
        if(checkUserVip()) return false
        if(type == COUPON_3){
            if(!SharedPreferencesUtil.getInstance().isShowCouple3()){
                return  false
            }
            if(SharedPreferencesUtil.getInstance().isCouple3Close()){
                //优惠券3或4中，即将弹出时 ，判断info缓存中的是否关闭， 如果关闭（这里的关闭是确定为true type的判断）这里直接false
                return  false
            }
        }else if(type == COUPON_4){
            if(!SharedPreferencesUtil.getInstance().isShowCouple4()){
                return  false
            }
            // While the stored close flag is set, a type-4 popup is blocked, the same as type 3
            // above.
            if(SharedPreferencesUtil.getInstance().isCouple4Close()){
                return  false
            }
        }
        if (productEntities == null) return false

        if (payWayEntities == null) return false

        if (productEntities[lastPayPostion] == null) return false

        // Without an unexpired welcome coupon there is nothing to offer, so no popup is shown. The
        // coupon is looked up again when the dialog is built.
        if (isShowCouponView() == null) return false
        
        val event = if (type == COUPON_3) "Coupon3"
            else "Coupon4"
        AppMobclickExt.onEvent(event)
        coupon3Dialog = XPopup.Builder(context).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(
                Coupon3Dialog(context,
                type,
                lastPayPostion,
                productEntities[lastPayPostion]!!,
                isShowCouponView()!!,
                object : Coupon3Dialog.CallBack{
                    override fun onClose(type: String) {
                            if(type == COUPON_3){
                                // Storing the close flag here is what makes later isShowCoupon3or4
                                // calls for the same type return false.
                                SharedPreferencesUtil.getInstance().setCouple3Close(true)
                            }else{
                                SharedPreferencesUtil.getInstance().setCouple4Close(true)
                            }
                            val event = if (type == COUPON_3) "Coupon3_close"
                            else "Coupon4_close"
                            AppMobclickExt.onEvent(event)
                            coupon3or4Callback?.onClose()
                    }

                    override fun onConfirm(type: String, id: Int) {
                        val event = if (type == COUPON_3) "Coupon3_accept"
                        else "Coupon4_accept"
                        AppMobclickExt.onEvent(event)
                        coupon3or4Callback?.onConfirm(id)

                    }

                })).show()
            return true;
    }

    interface Coupon2Callback {
        fun onClose()
        fun onConfirm()
    }

    fun dismissCoupon3or4(){
        coupon3Dialog?.dismiss()
    }

    interface Coupon3or4Callback{
        fun onClose()
        fun onConfirm(couponId:Int)
    }
    /**
     * Returns the welcome coupon (COUPON_1 or COUPON_2) nearest the end of the stored list whose
     * expirationDate is above zero. It returns null for VIP users, a missing list or no such
     * coupon. Example: with entries [c1 valid, c2 expired], the loop removes c2 at index 1, then
     * returns c1.
     */
    fun isShowCouponView(): CouponsEntity.PayCouponsBean? {

        if (SharedPreferencesUtil.getInstance().checkUserVip()) return null

        if (SharedPreferencesUtil.getInstance().getCoupleType() == null) return null

        var coupon:CouponsEntity.PayCouponsBean? = null
        val couponList = SharedPreferencesUtil.getInstance().getCoupleType()
        //json 不为空
        for (i in couponList.size - 1 downTo 0) {
            val coupons = couponList[i]
            if (coupons.type == COUPON_1 || coupons.type == COUPON_2) {
                //当前判断的卷存在这两种类型时
                val time = coupons.configJson.expirationDate
                if (time > 0) {
                    //到期时间大于0 表示在过期时间内，返回该券
                    coupon = coupons
                    break
                } else {
                    //到期时间不大于0 已过期，移除

                    couponList.removeAt(i)

                }
            }
        }

        return coupon
    }

}
