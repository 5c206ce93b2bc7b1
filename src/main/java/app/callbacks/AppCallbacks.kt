/*
 * Gathers many single-method callback interfaces into one class so one instance can be registered
 * with several libraries. Most overrides forward their arguments straight to a static helper on
 * another class. The constructor's variant picks which easing curve getInterpolation returns. The
 * two own pieces of logic are the file renaming in rename and the path test in apply(String?).
 */
package app.callbacks

import android.text.Editable
import android.view.View
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.brabenia.common.util.AppUtil
import com.luck.picture.lib.basic.BaseActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils
import com.pelrinia.printer.mvvm.data.RecordSnRepository
import com.pelrinia.printer.mvvm.response.DataResult
import compress.MessageLogger
import compress.StringFilter
import drag.DragSession
import drag.DragStateListener
import java.net.InetAddress
import kotlin.text.s_2
import okhttp3.Authenticator
import okhttp3.Dns
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import util.StringUtils

/**
 * getInterpolation reads variant: 1 to 6 each pick a distinct Transition curve, and any other
 * value, including 0 or negatives, uses the default.
 */
class AppCallbacks(val variant: Int) :
    HttpLoggingInterceptor.Logger,
    Interpolator,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    OnApplyWindowInsetsListener,
    DragStateListener,
    DataResult.Result,
    StringFilter,
    MessageLogger,
    Authenticator,
    Dns {

    override fun authenticate(route: Route?, response: Response): Request? {
        return Authenticator.b(route, response)
    }

    override fun log(message: String?) {
        // Each message goes out under tag "JSON_LOG". A null message becomes the text
        // "message=null" through the string template, so nothing throws.
        AppUtil.logSilent("JSON_LOG", "message=$message")
    }

    override fun lookup(hostname: String): List<InetAddress?> {
        return Dns.a(hostname)
    }

    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.a(editable)
    }

    override fun getInterpolation(input: Float): Float {
        return when (variant) {
            1 -> {
                Transition.a(input)
            }

            2 -> {
                Transition.h(input)
            }

            3 -> {
                Transition.f(input)
            }

            4 -> {
                Transition.e(input)
            }

            5 -> {
                Transition.c(input)
            }

            6 -> {
                Transition.g(input)
            }

            else -> {
                Transition.b(input)
            }
        }
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        return BaseActivity.h(view, insets)
    }

    /**
     * The body is empty, so drag state changes are received and dropped.
     */
    override fun onDragStateChanged(state: Int, session: DragSession?, view: View?) {
    }

    override fun onResult(result: DataResult?) {
        RecordSnRepository.onRecordPrinterSnResult(result)
    }

    override fun apply(size: CornerSize): CornerSize? {
        return MaskableFrameLayout.a(size)
    }

    override fun rename(fileName: String?): String? {
        // The !! throws NullPointerException when fileName is null, before any renaming happens.
        val name = fileName!!
        // keep the original extension, fall back to .jpg
        val index = s_2.r0(".", name, 6)
        // The new name is the "CMP_" generated name plus a suffix. An index of -1 gives ".jpg";
        // any other index keeps name from that position to its end.
        return StringUtils.concat(DateUtils.getCreateFileName("CMP_"), if (index != -1) name.substring(index) else ".jpg")
    }

    override fun apply(path: String?): Boolean {
        // && binds tighter than ||, so this reads (image URL and not http) or not GIF. Any non-GIF
        // path returns true. A GIF path returns true only if isUrlHasImage is true and isHasHttp
        // is false.
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path)
    }
}
