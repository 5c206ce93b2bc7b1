// Stand-in for XPopup (not served): the states a popup goes through.
package com.lxj.xpopup.enums

enum class PopupStatus { Showing, Show, Dismissing, Dismiss }
