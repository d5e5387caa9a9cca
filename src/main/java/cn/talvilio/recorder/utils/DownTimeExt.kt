/*
 * Formats a count of seconds as hours, minutes and seconds joined by a separator, each part padded
 * to two digits by formatSecond.
 */
package cn.talvilio.recorder.utils

/**
 * 格式化时分秒
 * @param second 秒数
 * @param str 分隔符
 * @return 时分秒格式的字符串
 */
fun Long.formatDownTime(str:String): String? {
    val second = this
    val hs: Long
    val ms: Long
    val ss: Long
    // Example: 3725 with ":" gives 1 hour with 125 seconds left, so 2 minutes and 5 seconds,
    // "01:02:05". Under 3600, 125 gives "00:02:05".
    if (second >= 3600) {
        hs = second / 3600
        if ((second % 3600) != 0L) {
            ms = if (second % 3600 >= 60) {
                (second % 3600) / 60
            } else
                0
            ss = if ((second % 3600) % 60 == 0L) {
                0
            } else
                (second % 3600) % 60
        } else {
            ss = 0L
            ms = 0
        }
    } else {
        hs = 0
        ms = second / 60
        ss = if (second % 60 == 0L) {
            0
        } else
            second % 60
    }
    return formatSecond(hs) + str + formatSecond(ms) + str + formatSecond(ss)
}

fun formatSecond(l: Long): String? {
    var str: String? = null
    if (l >= 10)
        str = l.toString()
    else
        str = "0$l"
    return str
}
