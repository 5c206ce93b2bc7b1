/*
 * Reads the PAGE extra, which is 0 when absent, and places the matching fragment in fl_user_set.
 * Any number other than 0–2, such as 7, gets the access rights page.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityUserSetBinding
import com.pelrinia.printer.diy.ui.CommonProblemFragment

/** Hosts a page of the user tab, chosen by the extra [PAGE]: 0 language, 1 help, 2 about, 3 access rights. */
class UserSetActivity : ViewBindingActivity<ActivityUserSetBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the fragment manager restores the shown fragment itself,
        // and a new replace would throw that restored fragment away.
        if (savedInstanceState != null) return
        val page = when (intent.getIntExtra(PAGE, 0)) {
            0 -> LanguageFragment()
            1 -> CommonProblemFragment()
            2 -> AboutUsFragment()
            else -> AccessRightFragment()
        }
        // commitNow attaches the fragment before onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.fl_user_set, page).commitNow()
    }

    companion object {
        const val PAGE = "USER_SET_PAGE"
    }
}
