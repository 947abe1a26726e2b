/*
 * Sort key that puts exactly "El Salvador" first (0) and every other section after it (1).
 */
package com.cyvitec.silvertvplus

internal object SectionOrder : (String) -> Comparable<*> {
    override fun invoke(it: String): Comparable<*> = if (it == "El Salvador") 0 else 1
}
