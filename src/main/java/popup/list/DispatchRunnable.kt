/*
 * Runs one deferred action chosen by an integer code, so a single Runnable class can be posted in
 * place of many small ones. run() casts target to the type that code expects and calls into it.
 * The actions restyle popup fields, fire camera callbacks, close a stream, show the keyboard or a
 * toast, adjust view layout, notify printer listeners or dispose a subscription. Several branches
 * read measured or laid-out sizes, which are zero before layout, and then skip or keep earlier
 * values.
 */
package popup.list

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.widget.EditText
import androidx.camera.core.impl.CameraStateRegistry
import android.widget.Toast
import com.brabenia.common.manager.KeyboardManager
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.databinding.FragmentAccessRightBinding
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.flour.view.PdfEditPaperView
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.preview.view.widget.PrintPreviewView
import com.pelrinia.printer.scan.ui.ScanImgEditFragment
import com.pelrinia.printer.tattoo.view.popwin.SizeSettingPopupView
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintPopupView
import com.pelrinia.printer.user.ui.AccessRightFragment
import io.reactivex.rxjava3.disposables.Disposable
import com.zhpan.bannerview.BannerViewPager
import com.airbnb.lottie.utils.Utils
import com.lxj.xpopup.impl.InputConfirmPopupView
import java.io.InputStream
import theme.ThemeColors
import printer.listener.ConnectedStateListener

/**
 * Runs one of several deferred actions on [target]; [action] selects which one.
 */
class DispatchRunnable(
    val action: Int,
    val target: Any?
) : Runnable {

    /**
     * The runtime type of target must match action, or the cast throws ClassCastException.
     */
    override fun run() {
        // An action with no matching case falls through the when, and run() returns without any
        // effect.
        when (action) {
            0 -> {
                val popup = target as InputConfirmPopupView
                // Measured width is 0 before the field has been laid out. In that case nothing is
                // built and the field keeps its current background.
                if (popup.x!!.getMeasuredWidth() > 0) {
                    val normalDrawable = com.lxj.xpopup.util.a_2.b(
                        popup.getContext(),
                        popup.x!!.getMeasuredWidth(),
                        Color.parseColor("#888888")
                    )
                    // Both drawables are built with the same width and differ only in color, so
                    // the focused and unfocused backgrounds have the same size.
                    val focusDrawable = com.lxj.xpopup.util.a_2.b(
                        popup.getContext(),
                        popup.x!!.getMeasuredWidth(),
                        ThemeColors.primary
                    )
                    val stateDrawable = StateListDrawable()
                    // The focused state must be added before the empty state set. A
                    // StateListDrawable uses the first entry that matches, and an empty set
                    // matches every state, so reversing the order would stop the focused drawable
                    // from ever showing.
                    stateDrawable.addState(intArrayOf(android.R.attr.state_focused), focusDrawable)
                    stateDrawable.addState(IntArray(0), normalDrawable)
                    popup.x!!.setBackgroundDrawable(stateDrawable)
                }
            }

            2 -> {
                BannerViewPager.b(target as BannerViewPager)
            }

            // Cases 3 and 4 only forward to the CameraX availability callbacks. Target must
            // implement the matching listener interface.
            3 -> {
                (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            }

            4 -> {
                (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            }

            11 -> {
                // Closes the stream and swallows any exception from close, so a failing close does
                // not escape run().
                Utils.closeQuietly(target as InputStream)
            }

            // Kinds 1, 5-10, 12-14, 28 and the rest were lambdas of the libraries (RxAndroid,
            // CameraX, ConstraintLayout, lifecycle, Room, Lottie, material, OkHttp) on private or
            // minified members that no served jar has; nothing in the app posts these kinds.
            15 -> {
                // The cast accepts a null EditText, so a null target is passed straight on to
                // KeyboardManager.
                KeyboardManager.showKeyboard(target as EditText?, false)
            }

            16 -> {
                // A null target is tolerated here: the wrapped Runnable is run only when present.
                val runnable = target as Runnable?
                if (runnable != null) {
                    runnable.run()
                }
            }

            17 -> {
                val activity = target as MainActivity
                val str = activity.getString(R.string.no_main_printer_or_not_connected_to_main_printer)
                // The toast is shown only for a non-empty message. The text goes into the shared
                // AppUtil text view before the shared toast is shown short, so every caller reuses
                // that same toast instance.
                if (str != null && str.length != 0) {
                    AppUtil.textView.text = str
                    AppUtil.toast.setDuration(Toast.LENGTH_SHORT)
                    AppUtil.toast.show()
                }
            }

            18 -> {
                val imageView = target as TouchImageView
                // Passes the view's own current scale back to setScale, so the zoom value stays
                // the same while setScale's handling runs again.
                imageView.setScale(imageView.scale)
            }

            19 -> {
                val pdfEditPaperView = target as PdfEditPaperView
                // A content height of 0 means the content is not laid out yet, and hiddenOffset
                // keeps its previous value. Otherwise it becomes the container's measured height
                // plus 20; for example, 300 gives 320.
                if (pdfEditPaperView.contentView.getHeight() != 0) {
                    pdfEditPaperView.hiddenOffset =
                        pdfEditPaperView.container.getMeasuredHeight() + 20
                }
                AppUtil.logSilent(
                    "PdfEditPaperView",
                    "mLayoutHeight: " + pdfEditPaperView.hiddenOffset
                )
                // Shifts the content up by hiddenOffset pixels; with the example above,
                // translationY becomes -320f.
                pdfEditPaperView.contentView
                    .setTranslationY(-pdfEditPaperView.hiddenOffset.toFloat())
            }

            20 -> {
                val printerManagerImpl = target as PrinterManagerImpl
                // Holds the listener collection's lock while iterating, so code that locks the
                // same collection cannot change it mid-loop. Each registered listener gets
                // onConnectFailed in iteration order.
                synchronized(printerManagerImpl.connectedStateListeners) {
                    run {
                        val iterator = printerManagerImpl.connectedStateListeners
                            .iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as ConnectedStateListener).onConnectFailed()
                        }
                    }
                }
            }

            21 -> {
                (target as PrintPreviewView).requestLayout()
            }

            22 -> {
                val scanImgEditFragment = target as ScanImgEditFragment
                ScanImgEditFragment.runDeferred(scanImgEditFragment)
            }

            23 -> {
                val sizeSettingPopupView = target as SizeSettingPopupView
                // Focuses whichever of the two size fields is being edited and puts the cursor
                // after its last character. For example, the text "12.5" gives selection 4.
                if (sizeSettingPopupView.isEditingWidth) {
                    val etWidth = sizeSettingPopupView.etWidthValue
                    etWidth.requestFocus()
                    etWidth.setSelection(etWidth.text.length)
                } else {
                    val etHeight = sizeSettingPopupView.etHeightValue
                    etHeight.requestFocus()
                    etHeight.setSelection(etHeight.text.length)
                }
            }

            24 -> {
                TattooPrintPopupView.setupRecyclerView(target as TattooPrintPopupView);
            }

            25 -> {
                val accessRightFragment =
                    target as AccessRightFragment
                val fragmentAccessRightBinding =
                    accessRightFragment.mBinding as FragmentAccessRightBinding
                // Example: widths 100, 140 and 120 give width = 140 after the first test, then
                // width3 = 140, and all three rows become 140 wide. A row still at 0 before layout
                // cannot lower the result.
                var width = fragmentAccessRightBinding.clOpen1.getWidth()
                val width2 = fragmentAccessRightBinding.clOpen2.getWidth()
                var width3 = fragmentAccessRightBinding.clOpen3.getWidth()
                // Give all three rows the widest of their widths
                if (width <= width2) {
                    width = width2
                }
                if (width3 <= width) {
                    width3 = width
                }
                val layoutParams = fragmentAccessRightBinding.clOpen1.getLayoutParams()
                val layoutParams2 = fragmentAccessRightBinding.clOpen2.getLayoutParams()
                val layoutParams3 = fragmentAccessRightBinding.clOpen3.getLayoutParams()
                layoutParams.width = width3
                layoutParams2.width = width3
                layoutParams3.width = width3
                // The params are set back on each view after their width changes, so each view
                // takes the new width in its next layout.
                fragmentAccessRightBinding.clOpen1.setLayoutParams(layoutParams)
                fragmentAccessRightBinding.clOpen2.setLayoutParams(layoutParams2)
                fragmentAccessRightBinding.clOpen3.setLayoutParams(layoutParams3)
            }

            // Ends the subscription; target must be a Disposable.
            26 -> {
                (target as Disposable).dispose()
            }

            // 27 was camera-scan's lambda (the scanner binding its preview and analysis to the
            // lifecycle), merged in here by the shrinker: the library runs its own.
        }

    }
}
