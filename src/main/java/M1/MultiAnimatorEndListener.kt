/*
 * Runs a different end-of-animation action for each kind, and the target must be of the type that
 * kind casts to. Kinds 0 through 4 update SmartRefreshLayout state after refresh, load-more,
 * auto-refresh, auto-load-more and two-level animations. Kind 5 resets a BadgeView, kinds 6 and 7
 * cache a view's matrix into its values array, and any other kind shows the image-edit handle
 * line. Kinds 0, 1 and 4 act only when the animation is null or has a non-zero duration, so a
 * zero-length animation ends with no effect.
 */
package M1

import L.LoadMoreHolder
import Y1.IndexedPopupListener
import Y2.BadgeViewHolder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.textview.badge.BadgeView
import com.pelrinia.printer.preview.view.widget.PrintPreviewView
import com.pelrinia.printer.print.view.GestureBitmapView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment

class MultiAnimatorEndListener : AnimatorListenerAdapter {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> if (animation == null || animation.duration != 0L) {
                val smartRefreshLayout = target as SmartRefreshLayout
                smartRefreshLayout.P0 = null
                // When b_3 is 0 and A0 is some state other than None that is neither opening nor
                // dragging, the layout is moved to None and the method returns early, skipping the
                // vice-state sync below.
                if (smartRefreshLayout.b_3 == 0) {
                    val refreshState = smartRefreshLayout.A0
                    if (refreshState != RefreshState.None && !refreshState.isOpening && !refreshState.isDragging) {
                        smartRefreshLayout.l(RefreshState.None)
                        return
                    }
                }
                // Otherwise the vice state is brought in line with A0 whenever it differs from B0.
                if (smartRefreshLayout.A0 != smartRefreshLayout.B0) {
                    smartRefreshLayout.setViceState(smartRefreshLayout.A0)
                }
            }
            1 -> if (animation == null || animation.duration != 0L) {
                val pcTemplateDialog = target as LoadMoreHolder
                // The layout comes from the IExcelDataPopupView stored in the holder;
                // setNoMoreData(true) is applied only when that view's noMoreData flag is set.
                val smartRefreshLayout2 = (pcTemplateDialog.value as IExcelDataPopupView).layout
                smartRefreshLayout2.I0 = false
                if ((pcTemplateDialog.value as IExcelDataPopupView).noMoreData) {
                    smartRefreshLayout2.setNoMoreData(true)
                }
                // A layout left in LoadFinish after the animation is returned to None.
                if ((pcTemplateDialog.value as IExcelDataPopupView).layout.A0 == RefreshState.LoadFinish) {
                    (pcTemplateDialog.value as IExcelDataPopupView).layout.l(RefreshState.None)
                }
            }
            2 -> {
                val animationHolder = target as AnimationHolder
                // Kinds 2 and 3 forward to z0 with the holder's animationOnly flag and do not
                // check the animation's duration.
                animationHolder.layout.z0.onAutoRefreshAnimationEnd(
                    animation,
                    animationHolder.animationOnly
                )
            }
            3 -> {
                val animationHolder2 = target as AnimationHolder
                animationHolder2.layout.z0.onAutoLoadMoreAnimationEnd(
                    animation,
                    animationHolder2.animationOnly
                )
            }
            4 -> if (animation == null || animation.duration != 0L) {
                val indexedPopupListener = target as IndexedPopupListener
                (indexedPopupListener.owner as SmartRefreshLayout).z0.setState(RefreshState.TwoLevel)
            }
            5 -> {
                // If viewRef yields null, nothing is done.
                val view = (target as BadgeViewHolder).viewRef.get() as BadgeView?
                if (view != null) {
                    val baseCellHolder = view.B
                    baseCellHolder.x = -1000.0f
                    baseCellHolder.y = -1000.0f
                    view.u = 4
                    view.h(false)
                    // Lets the parent intercept touch events again once the badge has been reset.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    view.invalidate()
                }
            }
            6 -> {
                val printPreviewView = target as PrintPreviewView
                // Copies the matrix's nine values into matrixValues so that cached array matches
                // the matrix as it stands at the end of the animation; kind 7 does the same for
                // GestureBitmapView.
                printPreviewView.matrix.getValues(printPreviewView.matrixValues)
            }
            7 -> {
                val gestureBitmapView = target as GestureBitmapView
                gestureBitmapView.matrix.getValues(gestureBitmapView.matrixValues)
            }
            else -> {
                super.onAnimationEnd(animation)
                // checkNotNull throws IllegalStateException if the fragment's binding is already
                // null.
                checkNotNull((target as ImgEditFragment).mBinding).vLineImgHandle.visibility =
                    View.VISIBLE
            }
        }
    }
}
