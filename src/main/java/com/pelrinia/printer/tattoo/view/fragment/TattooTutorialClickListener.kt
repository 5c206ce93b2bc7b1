/*
 * Handles the tutorial's two buttons. Mode 0 pops back in edit mode and otherwise finishes the
 * activity. Any other mode also pops back in edit mode.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.pelrinia.printer.R
import prefs.AppPrefs

class TattooTutorialClickListener(
    private val isEdit: Boolean,
    private val fragment: TattooTutorialFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> if (isEdit) {
                NavHostFragment.findNavController(fragment).popBackStack()
            } else {
                fragment.requireActivity().finish()
            }
            else -> {
                if (isEdit) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                } else {
                    // Outside edit mode, this stores the USER_TATTOO_TUTORIAL flag before moving
                    // to the main screen.
                    AppPrefs.putValue(true, "USER_TATTOO_TUTORIAL")
                    val navController = NavHostFragment.findNavController(fragment)
                    navController.navigate(
                        R.id.action_show_tattoo_main,
                        null,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.tattoo_tutorial_dest, true)
                            .build()
                    )
                }
            }
        }
    }
}
