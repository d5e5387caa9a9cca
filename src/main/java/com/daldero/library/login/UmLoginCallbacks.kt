/*
 * A Umeng login callback. onStart only logs by default, and subclasses must handle completion,
 * errors and cancellation.
 */
package com.daldero.library.login

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 友盟 授权登录的回调
 */
abstract class UmLoginCallbacks {
    open fun onStart(p0: SHARE_MEDIA?) {
        ("启动友盟分享" + p0?.name).Log()
    }

    abstract fun onComplete(platform: SHARE_MEDIA?, result: HashMap<String, Any>)
    abstract fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?)
    abstract fun onCancel(p0: SHARE_MEDIA?, p2: Int)
}
