/*
 * Holds the log tag that the login library's Log extensions share.
 */
package com.daldero.library.login

object LoginConstants {
    val LOGIN_LIB_TAG: String = "lib-login"
}
