package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelrinia.printer.R

/**
 * The first-run start page, under the privacy-policy consent. fragment_start1 binds nothing.
 */
class Start1Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_start1, container, false)
}
