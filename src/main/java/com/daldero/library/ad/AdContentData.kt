/*
 * Describes one ad configuration. Gson reads it through the SerializedName keys, and Parcelize
 * makes it Parcelable so it can be passed between components.
 */
package com.daldero.library.ad

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

//广告数据类
@Parcelize
open class AdContentData(
    @SerializedName(value = "adAppId")
    var adAppId: String = "",
    @SerializedName(value = "adChannel")
    var adChannel: String = "",
    @SerializedName(value = "adClickUrl")
    var adClickUrl: String = "",
    @SerializedName(value = "adCodeId")
    var adCodeId: String = "",
    @SerializedName(value = "adCount")
    var adCount: Int = 0,
    @SerializedName(value = "adDescription")
    var adDescription: String = "",
    @SerializedName(value = "adIconUrl")
    var adIconUrl: String = "",
    @SerializedName(value = "adImageUrl")
    var adImageUrl: String = "",
    @SerializedName(value = "adKey")
    var adKey: String = "",
    @SerializedName(value = "adLogId")
    var adLogId: Int = 0,
    @SerializedName(value = "adTitle")
    var adTitle: String = "",
    @SerializedName(value = "adType")
    var adType: String = "",
    @SerializedName(value = "id")
    var id: Int = 0,
    @SerializedName(value = "isJump")
    var isJump: Int = 0,
    @SerializedName(value = "isWebview")
    var isWebview: Int = 0,
    @SerializedName(value = "templateId")
    var templateId: String = ""
) : Parcelable {
    /**
     * These constants are declared in the class body, so Parcelize writes only the constructor
     * properties to the parcel. The constants are set again by their initializers whenever an
     * instance is constructed.
     */
    open val CHANNEL_TOUTIAO = "TOUTIAO"
    open val CHANNEL_GDT = "GDT"
    open val CHANNEL_KS = "KS"

    /**
     * The type names are open instance properties, so a subclass may override them.
     */
    open val TYPE_SPLASH = "splash"
    open val TYPE_BANNER = "banner"//横幅广告
    open val TYPE_VIDEO = "video"  //视频
    open val TYPE_REWARDED = "rewarded" //激励视频
    open val TYPE_INTERSTITIAL = "interstitial"//插屏
    open val TYPE_NEWINTERSTITIAL = "newInterstitial"
    open val TYPE_FEED = "feed"
    open val TYPE_DRAW = "draw"
}
