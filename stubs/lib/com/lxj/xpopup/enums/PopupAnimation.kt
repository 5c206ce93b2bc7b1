// Stand-in for XPopup (not served): popup animation kinds; the stand-in shows without animating.
package com.lxj.xpopup.enums

enum class PopupAnimation { ScaleAlphaFromCenter }
