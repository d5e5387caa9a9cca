/*
 * Holds a user's monthly and recharged duration balances, mapped by Gson and passed between
 * components as a Parcelable. Each balance is multiplied by 1000 before it goes to ms2HMS or is
 * compared with a time, so the stored values are treated as seconds. Every successful deduction
 * writes the whole object back to DataRepository.
 */
package cn.talvilio.recorder.entity

import android.os.Parcelable
import cn.talvilio.recorder.utils.DataRepository
import cn.talvilio.recorder.utils.ms2HMS
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDurationEntity(
    /**
     * 充值时间
     */
    @SerializedName("available")
    var available: Long,

    /**
     * 包月时间
     */
    @SerializedName("monthVip")
    var monthVip: Long,

    /**
     * 总时长
     */
    @SerializedName("recharge")
    var recharge: Long
) : Parcelable {

    fun getMothVipTimeFormat(): String {
        return ms2HMS(getMonthVipToLong()) ?: ""
    }

    fun getAvailableTimeFormat(): String {
        return ms2HMS(getAvailableToLong()) ?: ""
    }

    /**
     * Converts the stored value to milliseconds, so a monthVip of 90 gives 90000.
     */
    fun getMonthVipToLong(): Long {
        return monthVip * 1000
    }

    fun getAvailableToLong(): Long {
        return available * 1000
    }

    /**
     * A zero balance returns false even for a time of 0. Otherwise the time must not exceed the
     * balance in milliseconds.
     */
    fun isMonthVip(time: Long): Boolean {
        return monthVip != 0L && time <= getMonthVipToLong()
    }

    fun isAvailable(time: Long): Boolean {
        return available != 0L && time <= getAvailableToLong()
    }

    /**
     * 收费方式
     * 1.先扣除包月时间
     * 2.再扣除充值时间
     */
    fun subDuration(time: Long): Boolean {
        // Each successful call takes one unit from monthVip while it is positive, and from
        // available only after that. When neither is positive, it returns false and stores
        // nothing.
        if (monthVip > 0) {
            monthVip -= 1
            // Stores the updated object in DataRepository so later reads see the reduced balance.
            DataRepository.userDurationEntity = this
            return true
        } else if (available > 0) {
            available -= 1
            DataRepository.userDurationEntity = this
            return true
        }
        return false
    }
}
