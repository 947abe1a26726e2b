/*
 * Lowercases both names with the invariant locale before comparing, so "News" and "news" compare
 * as equal.
 */
package com.cyvitec.silvertvplus

/** Compara canales por nombre ignorando mayúsculas. */
class ChannelNameComparator : Comparator<Channel> {
    override fun compare(a: Channel, b: Channel): Int =
        compareValues(a.name.lowercase(), b.name.lowercase())
}
