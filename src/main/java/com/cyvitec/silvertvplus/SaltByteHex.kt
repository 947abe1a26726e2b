/*
 * Formats one byte as two lowercase hex digits; masking with 0xff makes -1 print "ff".
 */
package com.cyvitec.silvertvplus

internal object SaltByteHex : (Byte) -> CharSequence {
    override fun invoke(it: Byte): CharSequence = "%02x".format(it.toInt() and 0xff)
}
