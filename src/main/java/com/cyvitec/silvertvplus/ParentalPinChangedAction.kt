/*
 * Refreshes the activity's parental settings, then sets its status text to a PIN-changed
 * confirmation.
 */
package com.cyvitec.silvertvplus

class ParentalPinChangedAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.refreshParentalSettings()
        activity.parentalStatus.text = "PIN cambiado correctamente."
    }
}
