/* The one screen: a left panel of search, parental button and sections, and a content area. */
package com.cyvitec.silvertvplus

import android.app.Activity
import android.graphics.drawable.*
import android.os.*
import android.text.InputType
import android.view.*
import android.widget.*
import android.window.OnBackInvokedDispatcher
import java.security.*

class MainActivity : Activity() {
    lateinit var search: EditText
    lateinit var parentalButton: Button
    lateinit var sections: ListView
    lateinit var content: FrameLayout
    lateinit var pinCurrent: EditText
    lateinit var pinNew: EditText
    lateinit var changePin: Button
    lateinit var lockBoxes: LinearLayout
    lateinit var saveLocks: Button
    lateinit var parentalStatus: TextView
    private lateinit var channels: List<Channel>
    private var locked = emptySet<String>()
    private val prefs get() = getSharedPreferences("parental", MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each asset line is split on ";" into number, name and section. A line with fewer than
        // three fields, or a number that is not an integer, throws here and stops onCreate.
        channels = assets.open("channels.txt").reader().readLines()
            .map { it.split(";").let { p -> Channel(p[0].toInt(), p[1], p[2]) } }
        search = field("Buscar canal", InputType.TYPE_CLASS_TEXT)
        // Any editor action runs the search with the current text. Returning true consumes the
        // event.
        search.setOnEditorActionListener { _, _, _ -> showSearch("${search.text}"); true }
        parentalButton = button("Control parental") { showParental() }
        sections = ListView(this).apply { selector = states() }
        sections.setOnItemClickListener { list, _, i, _ -> showSection(list.getItemAtPosition(i) as String) }
        content = FrameLayout(this)
        // The solid colour is the bottom layer and the gradient is drawn over it.
        content.background = LayerDrawable(arrayOf(ColorDrawable(Palette.BG_BOT), Palette.gradientTop()))
        setContentView(LinearLayout(this).apply {
            // With zero widths and weights 1 and 3, the panel takes a quarter of the width and the
            // content area three quarters.
            addView(column(search, parentalButton, sections).apply { background = Palette.panelBg(context) },
                LinearLayout.LayoutParams(0, -1, 1f))
            addView(content, LinearLayout.LayoutParams(0, -1, 3f))
        })
        // On API 33 and later, predictive back goes to goBack. Older versions reach goBack through
        // onBackPressed.
        if (Build.VERSION.SDK_INT >= 33) onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT, PredictiveBackCallback(::goBack))
        // This must come after sections is created, because it sets that list's adapter.
        refreshParentalSettings()
    }

    fun refreshParentalSettings() {
        // The locked set is re-read from preferences on every call, so a save in the parental
        // screen takes effect as soon as this runs again.
        locked = prefs.getStringSet("locked", null) ?: emptySet()
        val names = visible().map { it.section }.distinct()
            .sortedWith(compareBy(SectionOrder, SectionName)).sortedWith(SectionRankComparator())
        sections.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    // The first back clears whatever the content area shows. A back with nothing shown closes the
    // activity.
    fun goBack() = if (content.childCount > 0) content.removeAllViews() else finish()

    override fun onBackPressed() = goBack()

    // The section list, the section grid and search all read through this filter, so a locked
    // section disappears from all three.
    private fun visible() = channels.filter { it.section !in locked }

    // The content area holds at most one view, which goBack relies on when it checks childCount.
    private fun show(view: View) {
        content.removeAllViews()
        content.addView(view)
    }

    private fun showSection(section: String) = show(GridView(this).apply {
        numColumns = 4
        selector = states()
        adapter = CardAdapter(visible().filter { it.section == section }.sortedWith(ChannelNumberComparator()))
    })

    private fun showSearch(query: String) = show(ListView(this).apply {
        // The query and each channel name are normalized the same way before the substring test.
        // The test expects "CION" to match "acción".
        val q = TextNorm.normalize(query)
        selector = states()
        adapter = ChannelAdapter(visible().filter { TextNorm.normalize(it.name).contains(q) }.sortedWith(ChannelNameComparator()))
    })

    // Every call builds new fields and buttons and reassigns the lateinit properties. withPin
    // therefore reads the PIN field of the newest panel.
    private fun showParental() {
        val pin = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        pinCurrent = field("PIN actual", pin)
        pinNew = field("PIN nuevo", pin)
        changePin = button("Cambiar PIN") { withPin {
            if (pinNew.text.isEmpty()) parentalStatus.text = "Escriba el PIN nuevo."
            else {
                // Each PIN change draws a fresh 16-byte random salt and turns it into a string.
                val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("", transform = SaltByteHex)
                // The salt is stored next to the hash of salt plus new PIN, and withPin rebuilds
                // that same concatenation. apply() updates the in-memory preferences at once, so
                // the next check already sees the new PIN.
                prefs.edit().putString("salt", salt).putString("hash", sha256(salt + pinNew.text)).apply()
                ParentalPinChangedAction(this)()
            }
        } }
        parentalStatus = TextView(this).apply { setTextColor(Palette.ICE) }
        // The boxes come from all channels, not from visible(), so a locked section still gets a
        // box and can be unchecked.
        val boxes = channels.map { it.section }.distinct()
            .sortedWith(compareBy(ParentalCategoryRank, ParentalCategoryName)).map {
                CheckBox(this).apply { text = it; setTextColor(Palette.SILVER); isChecked = it in locked }
            }
        lockBoxes = column(*boxes.toTypedArray())
        saveLocks = button("Guardar categorías") { withPin {
            // The stored set is replaced with only the checked names, so unchecking a box unlocks
            // that section.
            prefs.edit().putStringSet("locked", boxes.filter { it.isChecked }.map { "${it.text}" }.toSet()).apply()
            refreshParentalSettings()
            parentalStatus.text = "Categorías guardadas."
        } }
        show(ScrollView(this).apply {
            background = Palette.gradientBottom()
            addView(column(pinCurrent, pinNew, changePin, parentalStatus, lockBoxes, saveLocks))
        })
    }

    // String.toByteArray() uses UTF-8, and each digest byte is joined into the result string.
    private fun sha256(s: String) =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("", transform = Sha256ByteHex)

    private fun withPin(action: () -> Unit) {
        // When no hash is saved, the expected value is the hash of "0000" alone. In that case the
        // stored salt is also absent, so entering "0000" passes, as the pin test expects.
        val hash = prefs.getString("hash", null) ?: sha256("0000")
        if (hash == sha256(prefs.getString("salt", "") + pinCurrent.text)) action()
        else parentalStatus.text = "PIN incorrecto."
    }

    private fun button(label: String, action: () -> Unit) = Button(this).apply {
        text = label
        setOnClickListener { action() }
    }

    // Only the focused and the pressed states get the focus background.
    private fun states() = StateListDrawable().apply {
        for (state in intArrayOf(android.R.attr.state_focused, android.R.attr.state_pressed))
            addState(intArrayOf(state), Palette.focusBg(this@MainActivity))
    }

    private fun column(vararg views: View) = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        views.forEach { addView(it) }
    }

    private fun field(label: String, type: Int) = EditText(this).apply {
        hint = label
        inputType = type
        setHintTextColor(Palette.MUTED)
        setTextColor(Palette.SILVER)
    }

    // Resource id 0 is never inflated because getView builds the rows itself. A recycled view is
    // always one built here: a logo of 192 by 108 pixels above a text line.
    abstract inner class ItemAdapter(items: List<Channel>) : ArrayAdapter<Channel>(this, 0, items) {
        override fun getView(i: Int, old: View?, parent: ViewGroup): View {
            val view = old as LinearLayout? ?: column(ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(192, 108) },
                TextView(context).apply { setTextColor(Palette.SILVER) })
            // The text becomes the number, two spaces, then the name, for example "12  Canal". It
            // is set before bind, which receives the same TextView.
            val text = (view.getChildAt(1) as TextView).apply { text = getItem(i)!!.run { "$number  $name" } }
            bind(view.getChildAt(0) as ImageView, text)
            return view
        }
        abstract fun bind(logo: ImageView, text: TextView)
    }

    inner class ChannelAdapter(items: List<Channel>) : ItemAdapter(items) {
        /**
         * This wraps the two row views for the bind action.
         */
        inner class VH(val logo: ImageView, val text: TextView)
        override fun bind(logo: ImageView, text: TextView) = ChannelAdapterBindAction(VH(logo, text), this@MainActivity)()
    }

    inner class CardAdapter(items: List<Channel>) : ItemAdapter(items) {
        inner class VH(val logo: ImageView, val text: TextView)
        override fun bind(logo: ImageView, text: TextView) = CardAdapterBindAction(VH(logo, text), this@MainActivity)()
    }
}
