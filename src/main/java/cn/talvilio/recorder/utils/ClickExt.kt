/*
 * Click throttling shared by all views: one global last-click time and view id decide whether a
 * click runs. A repeat click on the same id within the interval is dropped, while a click on a
 * view with another id runs at once.
 */
package cn.talvilio.recorder.utils

import android.view.View

/**
 * 多个控件设置防重复点击事件
 */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = DEFAULT_INTERVAL,onClick: (View) -> Unit) {
    views.forEach {
        it?.clickNoRepeat(interval,){
            onClick(it)
        }
    }
}

fun setOnclickNoRepeat(interval: Long=DEFAULT_INTERVAL,onClick: (View) -> Unit,vararg views: View?) {
    views.forEach {
        it?.clickNoRepeat(interval,){
            onClick(it)
        }
    }
}

/**
 * 对View设置防重复点击事件
 */
fun View.clickNoRepeat(interval: Long = DEFAULT_INTERVAL, action: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Example with 800 ms: clicks on one view at 1000 and 1500 run only the first; a click at
        // 1900 runs, since 900 >= 800. Views with equal ids share throttling.
        if (lastClickTime == 0L || currentTime - lastClickTime >= interval || lastViewId != it.id) {
            lastClickTime = currentTime
            lastViewId = it.id
            action(it)
        }
    }
}

/**
 * 直接Lambda简写
 * 主要对OnClickListener接口的简写
 */
fun setOnclick(views: Array<View?>, onClick: View.() -> Unit) {
    // onClick runs with the clicked view as its receiver.
    views.forEach {
        it?.apply {
            setOnClickListener {
                onClick(it)
            }
        }
    }
}

var lastClickTime: Long = 0
var lastViewId = Int.MAX_VALUE
val DEFAULT_INTERVAL= 800L
