/*
 * Orders section names by Categories.rank, ascending; sections with the same rank compare as
 * equal.
 */
package com.cyvitec.silvertvplus

class SectionRankComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int =
        compareValues(Categories.rank(a), Categories.rank(b))
}
