package statusview

import android.view.View
import com.pelrinia.printer.util.view.MyMultipleStatusView

/**
 * Binds a MyMultipleStatusView: the status to show and the retry click listener.
 */
object MultipleStatusViewAdapter {
    @JvmStatic
    fun setStatus(view: MyMultipleStatusView, status: Int) = view.setStatus(status)

    @JvmStatic
    fun setStatusListener(view: MyMultipleStatusView, listener: View.OnClickListener?) =
        view.setOnRetryClickListener(listener)
}
