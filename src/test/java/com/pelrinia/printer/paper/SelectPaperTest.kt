package com.pelrinia.printer.paper

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.paper.view.activity.SelectPaperActivity
import com.pelrinia.printer.util.PrinterConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paper.SheetSecondarySize
import paper.model.PaperSelection
import prefs.AppPrefs

/** The paper screen: a type and one of its sizes are chosen, Save keeps them for the model. */
@RunWith(RobolectricTestRunner::class)
class SelectPaperTest {

    @After
    fun reset() {
        PrinterConfig.model = "N20"
        PaperManager.currentPaper = null
    }

    private fun open(): SelectPaperActivity {
        PrinterConfig.model = "N80"
        PaperManager.currentPaper = null
        return Robolectric.buildActivity(SelectPaperActivity::class.java).setup().visible().get()
    }

    @Test
    fun aChosenTypeAndSizeAreSavedForTheModel() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_paper_type)
        // N80 offers continuous, black mark, sheet-fed and tattoo paper.
        assertEquals(4, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_paper_size).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sizes = activity.mTypeAdapter.popupWindow!!.contentView as ListView
        assertTrue(activity.mTypeAdapter.popupWindow!!.isShowing)
        sizes.performItemClick(sizes, 1, 1)

        activity.findViewById<TextView>(R.id.tv_select_paper_save).performClick()
        assertEquals(PaperSelection(Paper.Type.BLACK_MARK, SheetSecondarySize), PaperManager.currentPaper)
        assertEquals("BLACK_MARK", AppPrefs.getString("paperType_N80", ""))
        assertEquals("Letter", AppPrefs.getString("paperSize_N80", ""))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveWithoutAChosenTypeKeepsTheScreenOpen() {
        val activity = open()
        activity.findViewById<TextView>(R.id.tv_select_paper_save).performClick()
        assertNull(PaperManager.currentPaper)
        assertFalse(activity.isFinishing)
    }
}
