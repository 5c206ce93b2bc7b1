package androidx.navigation.ui

import com.pelrinia.printer.diy.view.TouchImageView
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The flip/rotate panel's flip of a picture on the picture screen: the panel has set the view's
 * new flipCode (the [horizontal] or vertical axis toggled); the view draws its bitmap mirrored by
 * that code, so the flip is shown by redrawing it. Emits the flipped view.
 */
class a_2(private val view: TouchImageView, private val horizontal: Boolean) : ObservableOnSubscribe<TouchImageView> {
    override fun subscribe(emitter: ObservableEmitter<TouchImageView>) {
        view.postInvalidate()
        emitter.onNext(view)
        emitter.onComplete()
    }
}
