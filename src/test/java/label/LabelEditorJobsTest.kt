package label

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.bean.LabelElementItem
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.ui.LabelElementClickListener
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.retrofit.RetrofitHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.AppPrefs
import standin.StandInServer

/**
 * The label editor (LabelActivity): opened for a 40 x 30 mm label, the add-element banner puts a
 * text on it, a barcode is added and selected, and the operate bar deletes the selection.
 * Pending: LabelActivity compiles once ClickHandler (main), MultiClickListener (records) and
 * InputTextWatcher (scantattoo) are in; passed once against stand-ins of those three.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelEditorJobsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theEditorSizesItsLabelAddsElementsAndDeletesTheSelectedOne() {
        RetrofitHolder.init(StandInServer.shared.url)
        AppPrefs.putValue(true, "TUTORIAL_LABEL")
        val intent = Intent(RuntimeEnvironment.getApplication(), LabelActivity::class.java)
            .putExtra("LABEL_WIDTH", 40).putExtra("LABEL_HEIGHT", 30).putExtra("LABEL_NAME", "Jam jar")
        val activity = Robolectric.buildActivity(LabelActivity::class.java, intent).setup().get()
        idle()
        val area = activity.mLabelView.getViewByTag()!!
        assertEquals(320 to 240, area.layoutParams.width to area.layoutParams.height)
        assertEquals("40x30mm", activity.mStates.labelSize.get())

        activity.mMoreOperateAdapter.bannerListener!!.onItemClick(
            LabelElementItem(LabelElementClickListener.ICON_TEXT, "Text"), 0
        )
        idle()
        assertEquals(listOf(0), LabelViewGroup.attributeList.map { it.viewType })
        assertTrue(activity.mStates.isModeText.get() == true)

        activity.addBarcode("4006381333931", BarcodeFormat.EAN_13)
        idle()
        val barcode = LabelViewGroup.attributeList.single { it.viewType == 3 }
        assertEquals(BarcodeFormat.EAN_13, barcode.codeFormat)
        assertTrue(activity.mStates.isModeBarcode.get() == true)
        // Below the text, not on top of it.
        assertTrue(barcode.yPosition > LabelViewGroup.attributeList.first().yPosition)

        activity.mLabelOperateAdapter.operateListener!!.onOperate(activity.mLabelOperateAdapter.dataList[2], 2)
        idle()
        assertTrue(barcode.isDelete)
        assertEquals(null, activity.mLabelView.findChildById(barcode.viewId))
        assertTrue(activity.mStates.isModeNone.get() == true)
    }
}
