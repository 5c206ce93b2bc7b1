package com.pelrinia.printer.user.ui

import android.os.Bundle
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityUserSetBinding

/** Hosts a page of the user tab, chosen by the extra [PAGE]: 0 language, 1 help, 2 about. */
class UserSetActivity : ViewBindingActivity<ActivityUserSetBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val page = when (intent.getIntExtra(PAGE, 0)) {
            0 -> LanguageFragment()
            // the help page (diy.ui.CommonProblemFragment) by name
            1 -> supportFragmentManager.fragmentFactory.instantiate(classLoader, "com.pelrinia.printer.diy.ui.CommonProblemFragment")
            else -> AboutUsFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_user_set, page).commitNow()
    }

    companion object {
        const val PAGE = "USER_SET_PAGE"
    }
}
