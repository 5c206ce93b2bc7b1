/*
 * Routes an activity result to one of three fragments by kind. Kind 0 handles the result of a
 * print activity and may navigate onward. Kind 1, and every other value, passes a
 * permission-result map to the scan fragments' static handlers. The fragment and the result are
 * cast to the types that kind expects, so a mismatched pair throws ClassCastException.
 */
package com.pelrinia.printer.begin.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.scan.ui.ScanDocFragment
import com.pelrinia.printer.scan.ui.ScanMainFragment

class FragmentResultCallback(
    private val fragment: ViewBindingFragment<*>,
    private val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val fragment =
                    fragment as TutorialPrintFragment
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val isFinish = result.data?.getIntExtra("PRINT_SUCCESS", 0)
                    // A missing result intent gives null and a missing extra gives 0, so only an
                    // explicit 1 navigates.
                    if (isFinish == 1) {
                        fragment.nav().navigate(R.id.action_tutorialPrintFragment_to_mainBottomFragment)
                    }
                }
            }
            1 -> ScanDocFragment.onPermissionsResult(
                fragment as ScanDocFragment,
                result as Map<*, *>
            )
            else -> ScanMainFragment.onPermissionsResult(
                fragment as ScanMainFragment,
                result as Map<*, *>
            )
        }
    }
}
