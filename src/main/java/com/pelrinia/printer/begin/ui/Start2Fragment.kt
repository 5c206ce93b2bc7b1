package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelrinia.printer.R

/**
 * The start page of later runs, once the privacy policy was agreed. fragment_start2 binds nothing.
 */
class Start2Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_start2, container, false)
}
