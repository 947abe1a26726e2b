/*
 * Lowercases text, decomposes it to NFD so accents become separate combining marks, then deletes
 * those marks: "Canción" becomes "cancion".
 */
package com.cyvitec.silvertvplus

import java.text.Normalizer

object TextNorm {
    private val MARKS = Regex("\\p{Mn}+")
    fun normalize(s: String): String {
        return MARKS.replace(Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD), "")
    }
}
