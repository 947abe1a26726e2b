/*
 * Turns a byte into two lowercase hex digits; %02x pads 10 to "0a".
 */
package com.cyvitec.silvertvplus

internal object Sha256ByteHex : (Byte) -> CharSequence {
    override fun invoke(it: Byte): CharSequence = "%02x".format(it.toInt() and 0xff)
}
