package com.pelrinia.printer.begin.bean

import androidx.annotation.DrawableRes

/**
 * One tutorial banner page: its picture and its text.
 */
data class TutorialBanner(@DrawableRes val srcImg: Int, val content: String)
