/*
 * Identity selector returning the section name, so ties sort by case-sensitive String order.
 */
package com.cyvitec.silvertvplus

internal object SectionName : (String) -> Comparable<*> {
    override fun invoke(it: String): Comparable<*> = it
}
