/*
 * Empty open ViewModel that other login view models can derive from.
 */
package com.daldero.library.login.viewmodel

import androidx.lifecycle.ViewModel

open class BaseLoginViewModel : ViewModel()
