package com.pelrinia.printer.tattoo.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelrinia.printer.R

/**
 * The tattoo tutorial, before the tattoo main page until it has been seen (USER_TATTOO_TUTORIAL),
 * or from the editor (argument IS_EDIT): start goes on, close goes back.
 */
class TattooTutorialFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tattoo_tutorial, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isEdit = arguments?.getBoolean("IS_EDIT") ?: false
        view.findViewById<View>(R.id.tv_tattoo_tutorial_close).setOnClickListener(TattooTutorialClickListener(isEdit, this, 0))
        view.findViewById<View>(R.id.tv_tattoo_tutorial_start).setOnClickListener(TattooTutorialClickListener(isEdit, this, 1))
    }
}
