/*
 * Drives the bottom panel for editing a text element. expand finds the pager, tabs and buttons
 * inside the given ExpandLayout and wires them to this panel, while collapse hides the soft
 * keyboard and closes the layout. bindElement records which TextElement is being edited, and it
 * must have stored one before expand runs, since expand builds the SubAdapter from it and
 * dereferences it with !!. TabSelectionListener and ActionClickListener read the same
 * selectedElement, so switching elements here changes what they act on.
 */
package app.grid.panel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.listener.ActionClickListener
import app.listeners.MultiClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brabenia.common.manager.KeyboardManager
import com.brabenia.common.manager.KeyboardVisibilityCallback
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.SubAdapter
import com.pelrinia.printer.diy.view.ElementExpander
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.util.ConsumingClickListener

class ElementExpandPanel(context: Context) : ElementExpander() {
    lateinit var contentPager: ViewPager2
    var subAdapter: SubAdapter? = null

    var expandLayout: ExpandLayout? = null
    var selectedPosition = 0

    lateinit var titleTabs: TabLayout

    init {
        this.context = context
        // The value is 60 dp converted by AppUtil.dpToPxFloat and truncated to Int. collapse
        // assigns the same value again, so each expand starts from it.
        translateDistance =
            AppUtil.dpToPxFloat(60f).toInt()
    }

    /**
     * Both callbacks are empty, so collapse reads the keyboard state through the static
     * KeyboardManager.isKeyboardShowing instead.
     */
    val manager =
        KeyboardManager((context as AppCompatActivity), object : KeyboardVisibilityCallback {
            override fun onShow() {}
            override fun onHide() {}
        })

    /** The first keyboard height seen, kept as the panel height (TabInsetsListener). */
    var offset = 0

    var selectedElement: TextElement? = null

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getContentHeight(): Int {
        return R.layout.view_element_expand_panel_new
    }

    override fun collapse(
        expandLayout: ExpandLayout,
        animated: Boolean
    ) {
        val editText = selectedElement?.editText
        // The keyboard is left alone while the element is copying. editText is assumed non-null
        // whenever an element is selected.
        if (selectedElement != null && !selectedElement!!.copying) {
            editText!!.clearFocus()
            val imm =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }

        // If the keyboard is still up, the base animated collapse is skipped and the layout is
        // hidden and emptied at once.
        if (KeyboardManager.isKeyboardShowing) {
            expandLayout.setVisibility(View.GONE)
            expandLayout.removeAllViews()
        } else {
            super.collapse(expandLayout, animated)
        }

        translateDistance =
            AppUtil.dpToPxFloat(60f).toInt()
    }

    override fun expand(
        expandLayout: ExpandLayout,
        element: Element?
    ) {
        this.expandLayout = expandLayout
        contentPager = expandLayout.findViewById(R.id.contentPager)
        // TabLayoutMediator.attach below throws if contentPager has no adapter, so an expand with
        // no selected element depends on an adapter set by an earlier call.
        if (selectedElement != null) {
            subAdapter = SubAdapter(context, selectedElement!!)
            contentPager.setAdapter(subAdapter)
        }

        val collapse = expandLayout.findViewById<ConstraintLayout>(R.id.collapse)
        collapse
            .setOnClickListener(ConsumingClickListener(1))

        titleTabs = expandLayout.findViewById(R.id.titleTabs)

        // A separate TabInsetsListener instance is also installed below as the window insets
        // listener.
        val tabLayoutMediator = TabLayoutMediator(titleTabs, contentPager, TabInsetsListener(this))
        tabLayoutMediator.attach()
        titleTabs.addOnTabSelectedListener(TabSelectionListener(this))

        expandLayout.findViewById<View>(R.id.btnTick).setOnClickListener(MultiClickListener(
            15,
            this,
            expandLayout
        ))
        expandLayout.findViewById<View>(R.id.btnAdd).setOnClickListener(ActionClickListener(this))

        selectedElement!!.scheduleRelayout()

        this.expandLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, TabInsetsListener(this))
        }
    }

    override fun bindElement(element: Element?) {
        // The comparison is by identity, so rebinding the same element keeps its focus and only a
        // switch clears the old one.
        if (selectedElement != null && selectedElement !== element) {
            selectedElement!!.clearFocus()
        }
        if (element is TextElement) {
            selectedElement = element

            subAdapter?.mElementText = selectedElement!!
        } else {
            selectedElement = null
        }
    }

}
