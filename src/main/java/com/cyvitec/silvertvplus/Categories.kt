/*
 * The known categories in their order; rank puts names it does not know after all of them.
 */
package com.cyvitec.silvertvplus

object Categories {
    val ORDER = listOf("El Salvador", "Noticias", "Deportes", "Películas", "Infantil", "Música", "Adultos")

    fun rank(name: String) = ORDER.indexOf(name).let { if (it < 0) ORDER.size else it }
}
