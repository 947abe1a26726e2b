/* The known categories in order; unknown names rank after them all. */
package com.cyvitec.silvertvplus

object Categories {
    val ORDER = listOf("El Salvador", "Noticias", "Deportes", "Películas", "Infantil", "Música", "Adultos")

    fun rank(name: String) = ORDER.indexOf(name).let { if (it < 0) ORDER.size else it }
}
