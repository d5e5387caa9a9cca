package com.daldero.library.ad

/**
 * Status sent with each ad log entry (AdLogData.status). No server of the tree fixes the numbers:
 * 1 shown, 2 clicked, 3 failed.
 */
enum class AdLogStatus(val status: Int) {
    AD_SHOW(1),
    AD_CLICK(2),
    AD_ERROR(3)
}
