/*
 * Applies live text input: the content is always stored in state. When the selected attribute has
 * viewType 0 and its TextView and group are still alive, the element text and the view are
 * updated. A repositioning task is then scheduled 100 ms later. onConfirm does nothing.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import android.widget.TextView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.TextInputCallback

import com.pelrinia.printer.label.view.contentview.TextPositionTask

class TextInputListener(private val activity: LabelActivity) : TextInputCallback {

    override fun inputText(content: String) {
        activity.mStates.inputText.set(content)
        // fails early when the text content view has not been set up yet
        activity.mTextContentView
        val textElement = LabelViewGroup.selectedAttribute
        // A null selection also returns here, because null?.viewType is never 0.
        if (textElement?.viewType != 0) {
            return
        }
        val textRef = LabelViewGroup.textViewRef ?: return
        val textView = textRef.get() as? TextView ?: return
        textElement.text = content
        // Empty input shows the default placeholder in the view, while the element keeps the empty
        // text.
        if (content.isEmpty()) {
            textView.text = textView.context.getString(R.string.default_text_content)
        } else {
            textView.text = content
        }
        val group = LabelViewGroup.groupRef?.get() ?: return
        textView.postDelayed(
            TextPositionTask(textView, textElement, group, 0), 100
        )
    }

    override fun onConfirm(content: String) {}
}
