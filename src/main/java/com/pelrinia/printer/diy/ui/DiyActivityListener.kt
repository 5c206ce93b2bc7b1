/*
 * Routes canvas element events and QR results from the editor to the host activity's expandable
 * panel, its save and print controls, and the keyboard. Selecting, focusing, adding and removing
 * elements all drive one expandLayout, which is either expanded to a panel type (0 for text, 1 and
 * 2 for the others) or collapsed. Text selection keeps its state in activity.lastTextId. Because
 * of this, a first tap on a text element only rebinds the text panel, and a second tap on the same
 * element expands it.
 */
package com.pelrinia.printer.diy.ui

import android.widget.FrameLayout
import com.brabenia.common.manager.KeyboardManager
import com.pelrinia.printer.diy.view.ElementActionListener
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.QrcodeElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.diy.window.QrCodeListener
import com.pelrinia.printer.util.UiUtils.setViewEnabled

class DiyActivityListener(private val activity: DiyActivity) : ElementActionListener,
        QrCodeListener {


    override fun onAddElement(element: Element) {
        val t = activity.addTextElement(true)
        activity.mBinding.expandLayout.setCurrentPanel(t)
        t.scheduleRelayout()
    }

    override fun onChildSizeChange(count: Int) {
        // With zero children, both the save and print controls (icon and label) are disabled; any
        // other count enables them.
        val enabled = count != 0
        setViewEnabled(activity.mBinding.ivSave, enabled)
        setViewEnabled(activity.mBinding.tvSave, enabled)

        setViewEnabled(activity.mBinding.ivPrint, enabled)
        setViewEnabled(activity.mBinding.tvPrint, enabled)
    }

    override fun onRemove(element: Element?) {
        activity.elements.remove(element)

        // The panel collapses only for a real element; a null removal still goes on to hide the
        // keyboard if it is showing.
        if (element != null) {
            activity.mBinding.expandLayout.collapse(true)
        }

        if (KeyboardManager.isKeyboardShowing) {
            KeyboardManager.hideKeyboard(activity)
        }
    }

    override fun onSelected(element: Element?) {
        activity.mBinding.apply {
            expandLayout.setElement(element)
            // Clearing the selection resets lastTextId, so the next text tap counts as new; it
            // then returns before any panel change.
            if (element == null) {
                activity.lastTextId = -1
                return
            }
            // Moving from text to another type resets lastTextId, so going back to a text element
            // rebinds the panel instead of expanding it.
            if (element.type != 0) {
                activity.lastTextId = -1
            }
            when (element.type) {
                0 -> {
                    val textElement = element as TextElement
                    val id = textElement.id
                    // A copying text element records its id but skips both rebinding and
                    // expanding.
                    if (textElement.copying) {
                        activity.lastTextId = id
                        return
                    }
                    // On a first tap, for example with lastTextId -1 and id 5, it stores 5, points
                    // the text sub-adapter and its current holder at this element, and returns
                    // with the panel unchanged. A second tap on id 5 falls through and expands
                    // panel 0 if the panel is collapsed.
                    if (id != activity.lastTextId) {
                        activity.lastTextId = id
                        expandLayout.mTextPanel.subAdapter?.let {
                            it.mElementText = textElement
                            it.currentHolder?.bind(textElement)
                        }
                        if (KeyboardManager.isKeyboardShowing) {
                            textElement.scheduleRelayout()
                        }
                        return
                    }
                    if (!expandLayout.isExpanded) {
                        expandLayout.expand(0, textElement)
                    }
                }
                1 -> {
                    expandLayout.expand(1, element)
                }
                2 -> {
                    expandLayout.expand(2, element)
                }
                else -> {
                    expandLayout.collapse(true)
                }
            }
        }
    }

    override fun onTabEditor() {
        activity.mBinding.apply {
            if (expandLayout.isExpanded) {
                expandLayout.collapse(true)
            }
        }

    }

    override fun onTextElementEditFocusChange(textElement: TextElement, hasFocus: Boolean) {
        if (hasFocus) {
            activity.mBinding.expandLayout.apply {
                // Opens the text panel when the panel is collapsed or showing another type; a text
                // panel that is already open is left alone.
                if (!isExpanded || (isExpanded && panelType != 0)) {
                    expand(0, textElement)
                }
            }
        }
    }

    override fun qrCode(content: String) {
        com.bumptech.glide.f_2.P("nada_qrcode_click_d20")
        activity.mBinding.apply {
            val nlNote = nlNote
            // The QR element is square, at 60% of the note width, truncated: a 500 px wide note
            // gives 300 by 300.
            val l = (nlNote.width * 0.6).toInt()
            val element = QrcodeElement(nlNote.context).apply {
                this.content = content
                layoutParams = FrameLayout.LayoutParams(l, l)
            }
            // The element is added to the note before it is made the selection and before the
            // elements are refreshed.
            nlNote.addElement(element)
            nlNote.setSelectedElement(element)
            nlNote.refreshElements()
        }

    }
}
