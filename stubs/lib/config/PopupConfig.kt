// Stand-in for XPopup's popup settings (XPopup is not served), under the name the app gives them.
// BasePopupView reads the dismiss, shadow, size, offset and anchor fields; the rest are kept.
package config

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

class PopupConfig {
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var autoDismiss = true
    var atView: View? = null
    var popupAnimation: PopupAnimation? = null
    var customAnimator: Any? = null
    var hasShadowBg = true
    var enableDrag = true
    var fullScreenMode = 0
    var moveUpToKeyboard = true
    var destroyOnDismiss = false
    var animationDuration = -1
    var loadingMode = 0
    var popupWidth = 0
    var popupHeight = 0
    var maxWidth = 0
    var maxHeight = 0
    var offsetX = 0
    var offsetY = 0
}
