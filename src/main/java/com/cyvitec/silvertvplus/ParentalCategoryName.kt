/*
 * Identity selector returning the category name itself, so ordering follows case-sensitive String
 * comparison.
 */
package com.cyvitec.silvertvplus

internal object ParentalCategoryName : (String) -> Comparable<*> {
    override fun invoke(it: String): Comparable<*> = it
}
