/*
 * When invoked, replaces a channel holder's logo with a SURFACE2 rounded rectangle whose 6dp
 * radius is scaled by density.
 */
package com.cyvitec.silvertvplus

class ChannelAdapterBindAction(
    private val holder: MainActivity.ChannelAdapter.VH,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        holder.logo.setImageDrawable(Palette.rounded(
            Palette.SURFACE2, 6f, activity))
    }
}
