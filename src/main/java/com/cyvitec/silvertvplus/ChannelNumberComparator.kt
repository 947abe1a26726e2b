/*
 * Orders channels by their number field via compareValues; equal numbers return 0, leaving their
 * relative order to the sort.
 */
package com.cyvitec.silvertvplus

/** Compara canales por número (ascendente). */
class ChannelNumberComparator : Comparator<Channel> {
    override fun compare(a: Channel, b: Channel): Int =
        compareValues(a.number, b.number)
}
