/*
 * Fills PopupConfig settings and applies them to popup views: loading spinners, plus centre,
 * bottom, full-screen and label-spec popups. The non-loading show methods each build a fresh
 * PopupConfig, assign it to the view's a and call o(), most of them after writing a colour into
 * the shared ThemeColors.bgColor. The loading methods instead keep one cached LoadingPopupView,
 * built once per context and reused until dismissLoadingPopupView clears it on the main
 * dispatcher. In each apply block, a property assigned twice keeps its last value.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Color
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import com.brabenia.common.dialog.CommonBottomPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import config.PopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeColors

/**
 * As a Kotlin object it holds a single cached loading view for the whole process, shared by every
 * caller and every screen.
 */
object PopupUtil {
    /**
     * One instance backs both showLoadingPopup and showDarkTipPopup. Whichever runs first fixes
     * the context, text and styling that later calls reuse until it is dismissed through
     * dismissLoadingPopupView or a call comes from another context.
     */
    private var loadingPopupView: LoadingPopupView? = null


    fun dismissLoadingPopupView() {
        // Launched on the main dispatcher, so callers on any thread can use it. It does nothing
        // before the first show. The field is then cleared, so the next show builds a new view
        // for the caller's context.
        CoroutineScope(Dispatchers.Main).launch {
            // Dispatchers.Main queues this block even when called on the main thread. A show call
            // made right after, in the same main-thread step, still finds the old view, and the
            // queued block then dismisses and clears that view.
            loadingPopupView?.dismiss()
            loadingPopupView = null
        }
    }

    /**
     * Passes showBlackBg as false, which ends as dismissOnTouchOutside false in the built config,
     * so a touch outside does not dismiss this spinner.
     */
    fun showDefaultLoadingPopup(context: Context, title: String? = null) {
        showLoadingPopup(context, title, false)
    }

    //loading框
    fun showLoadingPopup(context: Context, title: String?, showBlackBg: Boolean) {
        // Only a call with no cached view for this context builds the view. After that, title and
        // showBlackBg are ignored, and the view is shown again only when its status is Dismiss. A
        // call while it is still up does nothing.
        if (loadingPopupView == null || loadingPopupView?.context != context) {
            // A view is still cached here only when it came from another context. It is dismissed
            // before the field is overwritten, and nothing here refers to it afterwards.
            loadingPopupView?.dismiss()
            // Repeated properties keep their last assignment: dismissOnTouchOutside ends as
            // showBlackBg and dismissOnBackPressed as true. destroyOnDismiss false fits the else
            // branch, which reuses the cached view once it reaches the Dismiss status.
            val popupConfig = PopupConfig().apply {
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                autoDismiss = true
                atView = null
                popupAnimation = null
                customAnimator = null
                hasShadowBg = false
                enableDrag = true
                fullScreenMode = 0
                moveUpToKeyboard = true
                destroyOnDismiss = false
                animationDuration = -1
                loadingMode = 1
                dismissOnTouchOutside = showBlackBg
                dismissOnBackPressed = true
            }
            // The calls run in a fixed order: t, x and r, then q(), y and s(), then t and s()
            // again, then a, then o(). showDarkTipPopup repeats that order and differs only in r,
            // y and the styling added before o().
            loadingPopupView =
                LoadingPopupView(context).apply {
                    t = LoadingPopupView.Style.Spinner
                    x = true
                    r = 0
                    q()
                    y = title
                    s()
                    t = LoadingPopupView.Style.Spinner
                    s()
                    a = popupConfig
                    o()
                }
        } else {
            if (loadingPopupView?.e == PopupStatus.Dismiss) {
                loadingPopupView?.o()
            }
        }
    }

    //暗色loading框
    fun showDarkTipPopup(context: Context, tip: String) {
        // Shares the cached field with showLoadingPopup, so if that ran first from the same
        // context and was not dismissed since, tip and the dark styling here are not applied.
        if (loadingPopupView == null || loadingPopupView?.context != context) {
            loadingPopupView?.dismiss()
            // Unlike showLoadingPopup, dismissOnTouchOutside is fixed to false whatever the
            // arguments, while back-key dismissal stays on.
            val popupConfig = PopupConfig().apply {
                autoDismiss = true
                atView = null
                popupAnimation = null
                customAnimator = null
                hasShadowBg = false
                enableDrag = true
                fullScreenMode = 0
                moveUpToKeyboard = true
                destroyOnDismiss = false
                animationDuration = -1
                loadingMode = 1
                dismissOnTouchOutside = false
                dismissOnBackPressed = true
            }
            loadingPopupView = LoadingPopupView(context).apply {
                t = LoadingPopupView.Style.Spinner
                x = true
                // r takes the widget_loading_popup layout id here instead of 0, and the iv_logo
                // lookup below searches this popup's view tree by id.
                r = R.layout.widget_loading_popup
                q()
                y = tip
                s()
                t = LoadingPopupView.Style.Spinner
                s()
                a = popupConfig
                popupImplView.background = com.lxj.xpopup.util.a_2.c(Color.parseColor("#212121"))
                // findViewById returns a platform type, so if no iv_logo view is found, calling
                // setOnClickListener throws NullPointerException. Setting even an empty listener
                // makes the logo clickable, so taps on it stop there instead of reaching the views
                // behind it.
                findViewById<ImageView>(R.id.iv_logo).setOnClickListener {
                }
                o()
            }
        } else {
            if (loadingPopupView?.e == PopupStatus.Dismiss) {
                loadingPopupView?.o()
            }
        }
    }

    /**
     * Shows any popup (centre or bottom) in its own place: showBack lets the back key close it,
     * showAtrr a touch outside; it is at most maxWidth wide.
     */
    @JvmOverloads
    fun showPopup(
        popupView: BasePopupView,
        showBack: Boolean = true,
        showAtrr: Boolean = true,
        maxWidth: Int = ViewUtils.getScreenWidth()
    ) {
        // Writes the app-wide ThemeColors.bgColor first. showCenterPopup, showLabelSpecPopup,
        // showBottomPopupSimple and showBottomPopup do the same with their own colours, while
        // showFullScreenPopup and showBottomPopupFade leave whatever the previous call wrote.
        ThemeColors.bgColor = ViewUtils.getColor(R.color.themeBg)
        // Only five settings are assigned here. The maxWidth default is read from
        // ViewUtils.getScreenWidth() on each call, so it follows the current screen width.
        val popupConfig = PopupConfig().apply {
            hasShadowBg = false
            destroyOnDismiss = true
            this.maxWidth = maxWidth
            dismissOnTouchOutside = showAtrr
            dismissOnBackPressed = showBack
        }
        popupView.a = popupConfig
        popupView.o()
    }

    //居中
    fun showCenterPopup(
        popupView: CenterPopupView,
        showBack: Boolean = true,
        showAtrr: Boolean = true,
        maxWidth: Int = ViewUtils.getScreenWidth()
    ) {
        ThemeColors.bgColor = ViewUtils.getColor(R.color.themeBg)
        // After the overrides, the effective values are: popupWidth at the screen width, maxWidth
        // as passed, ScaleAlphaFromCenter animation, destroyOnDismiss true, moveUpToKeyboard false
        // and no shadow, with dismissal taken from showBack and showAtrr. Example: maxWidth 600
        // when getScreenWidth returns 1080 gives popupWidth 1080 and maxWidth 600.
        val popupConfig = PopupConfig().apply {
            dismissOnBackPressed = true
            dismissOnTouchOutside = true
            autoDismiss = true
            atView = null
            popupAnimation = null
            customAnimator = null
            hasShadowBg = false
            enableDrag = true
            loadingMode = 0
            fullScreenMode = 0
            moveUpToKeyboard = true
            destroyOnDismiss = false
            animationDuration = -1
            popupWidth = ViewUtils.getScreenWidth()
            this.maxWidth = maxWidth
            destroyOnDismiss = true
            enableDrag = true
            popupAnimation = PopupAnimation.ScaleAlphaFromCenter
            moveUpToKeyboard = false
            hasShadowBg = false
            dismissOnTouchOutside = showAtrr
            dismissOnBackPressed = showBack
        }

        popupView.a = popupConfig
        popupView.o()
    }

    //弹出简单底部
    fun showBottomPopupSimple(popupView: CommonBottomPopupView, showBack: Boolean) {
        ThemeColors.bgColor = ViewUtils.getColor(R.color.themeBlack)
        // Here showBack only switches hasShadowBg. dismissOnBackPressed and dismissOnTouchOutside
        // stay true whatever is passed, and destroyOnDismiss ends true.
        val popupConfig = PopupConfig().apply {
            dismissOnBackPressed = true
            dismissOnTouchOutside = true
            autoDismiss = true
            atView = null
            popupAnimation = null
            customAnimator = null
            hasShadowBg = false
            enableDrag = true
            loadingMode = 0
            fullScreenMode = 0
            moveUpToKeyboard = true
            destroyOnDismiss = false
            animationDuration = -1
            hasShadowBg = showBack
            destroyOnDismiss = true
        }

        popupView.a = popupConfig
        popupView.o()
    }

    //底部弹窗
    fun showBottomPopup(
        popupView: CommonBottomPopupView,
        showBack: Boolean = false,
        bgColor: Int = ViewUtils.getColor(R.color.themeBg),
        isH: Boolean = false,
        showAtrr: Boolean = true,
    ) {
        ThemeColors.bgColor = bgColor
        // The height cap applies only when isH is true and the view's height is 0, as an Android
        // view reports before layout. Otherwise both branches set the same values: showBack drives
        // hasShadowBg, showAtrr drives outside-touch dismissal, and the back key always dismisses.
        if (popupView.height != 0 || !isH) {
            val popupConfig = PopupConfig().apply {
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                autoDismiss = true
                atView = null
                popupAnimation = null
                customAnimator = null
                hasShadowBg = false
                enableDrag = true
                loadingMode = 0
                fullScreenMode = 0
                moveUpToKeyboard = true
                destroyOnDismiss = false
                animationDuration = -1
                hasShadowBg = showBack
                dismissOnTouchOutside = showAtrr
                destroyOnDismiss = true
            }

            popupView.a = popupConfig
            popupView.o()
        } else {
            val popupConfig = PopupConfig().apply {
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                autoDismiss = true
                atView = null
                popupAnimation = null
                customAnimator = null
                hasShadowBg = false
                enableDrag = true
                loadingMode = 0
                fullScreenMode = 0
                moveUpToKeyboard = true
                destroyOnDismiss = false
                animationDuration = -1
                // This is half the display height in pixels, using integer division: a 2400-px
                // display gives 1200, and 2337 px gives 1168.
                maxHeight = popupView.resources.displayMetrics.heightPixels / 2
                hasShadowBg = showBack
                dismissOnTouchOutside = showAtrr
                destroyOnDismiss = true
            }

            popupView.a = popupConfig
            popupView.o()
        }

    }

    fun showFullScreenPopup(popupView: FullScreenPopupView){
        // ThemeColors is not updated here. fullScreenMode is 1, where the other configs in this
        // object that set it use 0, and both dismiss settings are on.
        val popupConfig = PopupConfig().apply {
            dismissOnBackPressed = true
            dismissOnTouchOutside = true
            autoDismiss = true
            atView = null
            popupAnimation = null
            customAnimator = null
            enableDrag = true
            loadingMode = 0
            moveUpToKeyboard = true
            animationDuration = -1
            destroyOnDismiss = true
            fullScreenMode = 1
            hasShadowBg = false
        }
        popupView.a = popupConfig
        popupView.o()
    }

    /**
     * 标签规格列表弹窗
     */

    fun showLabelSpecPopup(popupView: LabelSpecPopupView){
        ThemeColors.bgColor = ViewUtils.getColor(R.color.themeBg)
        // After the overrides, width and maxWidth are the screen width from ViewUtils, and height
        // and maxHeight are the display height from resources. enableDrag and moveUpToKeyboard end
        // false, while both dismiss settings and destroyOnDismiss end true.
        val popupConfig = PopupConfig().apply {
            dismissOnBackPressed = true
            dismissOnTouchOutside = true
            autoDismiss = true
            atView = null
            popupAnimation = null
            customAnimator = null
            hasShadowBg = false
            enableDrag = true
            loadingMode = 0
            fullScreenMode = 0
            moveUpToKeyboard = true
            destroyOnDismiss = false
            animationDuration = -1
            popupWidth = ViewUtils.getScreenWidth()
            popupHeight = popupView.resources.displayMetrics.heightPixels
            maxWidth = ViewUtils.getScreenWidth()
            maxHeight = popupView.resources.displayMetrics.heightPixels
            hasShadowBg = false
            moveUpToKeyboard = false
            dismissOnTouchOutside = true
            dismissOnBackPressed = true
            enableDrag = false
            destroyOnDismiss = true
        }
        popupView.a = popupConfig
        popupView.o()

    }

    /**
     * 底部渐变
     */
    fun showBottomPopupFade(popupView: CommonBottomPopupView,offset: Int){
        // ThemeColors is not touched. The caller's offset goes into offsetY unchanged, with
        // offsetX fixed at 0; autoDismiss is false and animationDuration is 100.
        val popupConfig = PopupConfig().apply {
            dismissOnBackPressed = true
            atView = null
            popupAnimation = null
            customAnimator = null
            hasShadowBg = false
            enableDrag = true
            loadingMode = 0
            fullScreenMode = 0
            moveUpToKeyboard = true
            destroyOnDismiss = true
            offsetX = 0
            offsetY = offset
            autoDismiss = false
            animationDuration = 100
            dismissOnTouchOutside = true
        }
        popupView.a = popupConfig
        // The 300 ms fade that follows is started on popupView itself right after o() returns,
        // separately from the 100 in animationDuration. AlphaAnimation changes only the drawn
        // alpha, from 0 to 1.
        popupView.o()
        //创建 AlphaAnimation 对象，并设置起始和结束透明度
        val alphaAnimation = AlphaAnimation(0f, 1f)
        //设置动画持续时间
        alphaAnimation.duration = 300
        //开始动画
        popupView.startAnimation(alphaAnimation)

    }

}
