/*
 * A login view model built on BaseLoginViewModel that takes a user-token parameter map.
 */
package com.daldero.library.login.viewmodel

class LoginViewModel : BaseLoginViewModel() {

    fun loginByUserToken(map: Map<String, Any?>) {
    }

}
