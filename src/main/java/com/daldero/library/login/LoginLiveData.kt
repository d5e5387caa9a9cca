/*
 * A process-wide singleton, created lazily under a lock, that holds UnPeekLiveData streams for the
 * OAID, the WeChat login code and zuid. UmManagerHolder posts the OAID here.
 */
package com.daldero.library.login

import com.kunminx.architecture.ui.callback.UnPeekLiveData

import kotlin.LazyThreadSafetyMode

class LoginLiveData private constructor() {
    companion object {
        val instance: LoginLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginLiveData()
        }
    }

    val oaidData = UnPeekLiveData<String>()
    val wxLoginCodeData = UnPeekLiveData<String>()
    val zuidData = UnPeekLiveData<String>()

}
