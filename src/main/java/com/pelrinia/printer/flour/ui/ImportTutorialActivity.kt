/*
 * Activity showing an import tutorial image chosen by language. It binds an activity-scoped state
 * holder as vm and an ImportTutorialActivityHolder as click handler. Then it reads the
 * USER_LANGUAGE preference and uses Glide to load one of two drawables into the tutorial image
 * view.
 */
package com.pelrinia.printer.flour.ui

import android.os.Bundle
import com.bumptech.glide.Glide
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityImportTutorialBinding
import com.pelrinia.printer.util.bind.StateHolder
import app.util.MiscUtils
import prefs.AppPrefs

/**
 * [ImportTutorialActivity]
 * 说明：类似引导页
 */
class ImportTutorialActivity : ViewBindingActivity<ActivityImportTutorialBinding>() {
  companion object {
    const val TUTORIAL_STEP = 0
  }

  /**
   * Has no fields; it exists so the layout binding has a vm object.
   */
  class PdfImportTutorialStates : StateHolder() {

  }

  private lateinit var states: PdfImportTutorialStates

  /**
   * onCreate
   * @param savedInstanceState [Bundle]?
   * @return [Unit]
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val decorView = mBinding.root
    AppUtil.applyTopInset(2, decorView)

    states = getActivityScopeViewModel(PdfImportTutorialStates::class.java)
    mBinding.vm = states
    mBinding.click = ImportTutorialActivityHolder(this)

    // 设置语言图片
    val prefs = AppPrefs.prefs
    // A missing preference gives "default", which alone goes through MiscUtils.mapLanguage; any
    // stored value is used exactly as saved.
    var localLanguage = prefs.getString("USER_LANGUAGE", "default")
    if ("default" == localLanguage) {
      localLanguage = MiscUtils.mapLanguage(localLanguage)
    }
    AppUtil.logDebug(ImportTutorialActivity::class.java.getSimpleName(), "localLanguage=$localLanguage")
    // Only exact "zh" or "zh-rHK" selects guide_ch; every other value, including other Chinese
    // tags or an unexpected mapped result, falls to guide_en.
    if (localLanguage == "zh" || localLanguage == "zh-rHK") {
      Glide.with(this)
        .load(R.drawable.guide_ch)
        .into(mBinding.ivPdfImportTutorial)
    } else {
      Glide.with(this)
        .load(R.drawable.guide_en)
        .into(mBinding.ivPdfImportTutorial)
    }
  }

}
