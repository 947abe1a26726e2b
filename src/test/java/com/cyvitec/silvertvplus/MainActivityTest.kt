/* The six jobs, through MainActivity. */
package com.cyvitec.silvertvplus

import android.graphics.drawable.GradientDrawable
import android.widget.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // setup() runs the activity to the resumed state. JUnit makes a new test instance per method,
    // so each test starts with fresh preferences and no view shown.
    private val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun shown() = app.content.getChildAt(0) as AdapterView<*>
    private fun items(list: AdapterView<*>) = (0 until list.count).map { list.getItemAtPosition(it) }
    private fun search(query: String): List<String> {
        app.search.setText(query)
        // This fires the editor listener, which replaces the content with the search list.
        app.search.onEditorAction(0)
        return items(shown()).map { (it as Channel).name }
    }
    // The panel is reopened on every call, so each step types into new fields. The box at index 6
    // is the one that locks() expects to hide "Adultos". Locking presses save, otherwise change
    // PIN.
    private fun parental(pin: String, new: String = "", lockAdults: Boolean = false): CharSequence {
        app.parentalButton.performClick()
        app.pinCurrent.setText(pin)
        app.pinNew.setText(new)
        (app.lockBoxes.getChildAt(6) as CheckBox).isChecked = lockAdults
        (if (lockAdults) app.saveLocks else app.changePin).performClick()
        return app.parentalStatus.text
    }

    // "Cocina" is not in ORDER, so it ranks after every known category.
    @Test fun start() = assertEquals(Categories.ORDER + "Cocina", items(app.sections))

    @Test fun browse() {
        app.sections.performItemClick(null, 0, 0)
        assertEquals(listOf(2, 4, 12), items(shown()).map { (it as Channel).number })
        val card = shown().adapter.getView(0, null, shown()) as LinearLayout
        assertEquals(Palette.SURFACE2, ((card.getChildAt(0) as ImageView).drawable as GradientDrawable).color!!.defaultColor)
    }

    // All three results contain "ción", so case and accents are ignored, and the list comes out in
    // name order.
    @Test fun search() = assertEquals(listOf("acción Premium", "Canción Latina", "Información 24"), search("CION"))

    // Once the PIN is changed to 4321, the old 0000 is rejected and only 4321 can change it again.
    @Test fun pin() {
        assertEquals("PIN incorrecto.", parental("1111", "4321"))
        assertEquals("Escriba el PIN nuevo.", parental("0000"))
        assertEquals("PIN cambiado correctamente.", parental("0000", "4321"))
        assertEquals("PIN incorrecto.", parental("0000", "1"))
        assertEquals("PIN cambiado correctamente.", parental("4321", "1"))
    }

    // A wrong PIN saves nothing and all 8 sections stay. After a correct save, "Adultos" leaves
    // both the section list and the search results.
    @Test fun locks() {
        assertEquals("PIN incorrecto.", parental("1111", lockAdults = true))
        assertEquals(8, app.sections.count)
        assertEquals("Categorías guardadas.", parental("0000", lockAdults = true))
        assertEquals(Categories.ORDER - "Adultos" + "Cocina", items(app.sections))
        assertEquals(listOf<String>(), search("noche"))
    }

    @Test fun back() {
        app.parentalButton.performClick()
        app.onBackPressed()
        assertEquals(0, app.content.childCount)
        app.onBackPressed()
        assertEquals(true, app.isFinishing)
    }
}
