package com.pelrinia.printer.label

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.FromStart.row
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.ui.LabelTemplateActivity
import com.pelrinia.printer.label.window.CategoryPopupView
import com.pelrinia.printer.label.window.SizePopupView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import printer.PrinterTestSupport.waitFor

/** The label templates of the main page: by category and size from the server; one opens the editor at its size. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelTemplateTest {
    private inline fun <reified T : View> LabelTemplateActivity.popupList(): RecyclerView =
        FromStart.views(window.decorView).filterIsInstance<T>().single().findViewById(R.id.rv_category)

    @Test
    fun aTemplateOfTheChosenCategoryAndSizeOpensTheEditorAtItsSize() {
        val (main, page) = FromStart.labelPage()
        page.clLabelFunction1.performClick()
        val screen = FromStart.next<LabelTemplateActivity>(main)
        val names = { screen.fragment.adapter.dataList.map { it.templateName } }
        waitFor("the first category's templates") { names() == listOf("Jam jar", "Shelf strip") }
        assertEquals("Continuous", screen.tap.tvCategory.text.toString())

        waitFor("the label sizes") { screen.sizes.size == 2 }
        screen.tap.tvSize.performClick()
        screen.popupList<SizePopupView>().row(1).performClick()
        assertEquals("50x30mm", screen.tap.tvSize.text.toString())
        waitFor("the 50x30 templates") { names() == listOf("Jam jar") }

        screen.tap.tvCategory.performClick()
        screen.popupList<CategoryPopupView>().row(1).performClick()
        assertEquals("Gap", screen.tap.tvCategory.text.toString())
        waitFor("no 50x30 Gap template") { names().isEmpty() }
        screen.tap.tvAll.performClick()
        waitFor("the Gap templates") { names() == listOf("Parcel") }

        AppPrefs.putValue(true, "TUTORIAL_LABEL")
        screen.findViewById<RecyclerView>(R.id.rv_label_template).row(0).performClick()
        val editor = FromStart.next<LabelActivity>(screen)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("40x30mm", editor.mStates.labelSize.get())
    }
}
