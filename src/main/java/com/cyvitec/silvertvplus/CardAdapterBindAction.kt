/*
 * When invoked, sets a card holder's logo to a SURFACE2 rounded rectangle with a 6dp radius scaled
 * by screen density.
 */
package com.cyvitec.silvertvplus

class CardAdapterBindAction(
    private val holder: MainActivity.CardAdapter.VH,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        holder.logo.setImageDrawable(Palette.rounded(Palette.SURFACE2, 6f, activity))
    }
}
