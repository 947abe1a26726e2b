/*
 * Adapts a plain lambda to Android's OnBackInvokedCallback, running it each time back is
 * dispatched.
 */
package com.cyvitec.silvertvplus

import android.window.OnBackInvokedCallback

class PredictiveBackCallback(
    private val action: () -> Unit
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        action()
    }
}
