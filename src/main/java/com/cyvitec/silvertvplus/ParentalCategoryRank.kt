/*
 * Selector returning Categories.rank for a category, usable as a compareBy sort key.
 */
package com.cyvitec.silvertvplus

internal object ParentalCategoryRank : (String) -> Comparable<*> {
    override fun invoke(it: String): Comparable<*> = Categories.rank(it)
}
