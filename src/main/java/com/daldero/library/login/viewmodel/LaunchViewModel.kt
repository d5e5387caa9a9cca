/*
 * A launch-screen view model built on BaseLoginViewModel with a generic getConfig entry.
 */
package com.daldero.library.login.viewmodel

class LaunchViewModel : BaseLoginViewModel() {

    fun <T> getConfig() {
    }
}
