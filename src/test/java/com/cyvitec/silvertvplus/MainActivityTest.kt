/* Each job through the real MainActivity under Robolectric. */
package com.cyvitec.silvertvplus

import android.graphics.drawable.GradientDrawable
import android.widget.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun items(list: AdapterView<*> = app.content.getChildAt(0) as AdapterView<*>) =
        (0 until list.count).map { (list.getItemAtPosition(it) as? Channel)?.name ?: list.getItemAtPosition(it) }
    private fun search(query: String): List<Any> {
        app.search.setText(query)
        app.search.onEditorAction(0)
        return items()
    }
    private fun parental(pin: String, new: String = "", lockAdults: Boolean = false): CharSequence {
        app.parentalButton.performClick()
        app.pinCurrent.setText(pin)
        app.pinNew.setText(new)
        (app.lockBoxes.getChildAt(6) as CheckBox).isChecked = lockAdults
        (if (lockAdults) app.saveLocks else app.changePin).performClick()
        return app.parentalStatus.text
    }

    @Test fun start() = assertEquals(Categories.ORDER + "Cocina", items(app.sections))

    @Test fun browse() {
        app.sections.performItemClick(null, 0, 0)
        assertEquals(listOf("Canal Dos", "Canal Cuatro", "canal doce"), items())
        val grid = app.content.getChildAt(0) as GridView
        val card = grid.adapter.getView(0, null, grid) as LinearLayout
        assertEquals(Palette.SURFACE2, ((card.getChildAt(0) as ImageView).drawable as GradientDrawable).color!!.defaultColor)
    }

    @Test fun search() {
        assertEquals(listOf("Canción Latina"), search("cancion"))
        assertEquals(listOf("Canal Cuatro", "canal doce", "Canal Dos"), search("CANAL"))
    }

    @Test fun pin() {
        assertEquals("PIN incorrecto.", parental("1111", "4321"))
        assertEquals("Escriba el PIN nuevo.", parental("0000"))
        assertEquals("PIN cambiado correctamente.", parental("0000", "4321"))
        assertEquals("PIN incorrecto.", parental("0000", "1"))
        assertEquals("PIN cambiado correctamente.", parental("4321", "1"))
    }

    @Test fun locks() {
        assertEquals("PIN incorrecto.", parental("1111", lockAdults = true))
        assertEquals(8, app.sections.count)
        assertEquals("Categorías guardadas.", parental("0000", lockAdults = true))
        assertEquals(Categories.ORDER - "Adultos" + "Cocina", items(app.sections))
        assertEquals(listOf<Any>(), search("noche"))
    }

    @Test fun back() {
        // Refused without the manifest flag, so back reaches onBackPressed.
        assertEquals(true, ShadowLog.getLogs().any { "enableOnBackInvokedCallback" in it.msg })
        app.parentalButton.performClick()
        app.onBackPressed()
        assertEquals(0, app.content.childCount)
        app.onBackPressed()
        assertEquals(true, app.isFinishing)
    }
}
