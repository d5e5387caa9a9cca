/*
 * One ad event record. AdCallbacks takes its status from AdLogStatus and leaves errMsg empty
 * except on failures.
 */
package com.daldero.library.ad

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdLogData(
    @SerializedName("logId")
    val logId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("errMsg")
    val errMsg: String
) : Parcelable
