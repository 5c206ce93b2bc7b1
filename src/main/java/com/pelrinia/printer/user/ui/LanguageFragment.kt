/*
 * Builds one row per code–name pair and marks the row whose code equals the stored preference. A
 * tap on any other row writes that row's code back. Nothing changes on screen until the activity
 * is rebuilt.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLanguageBinding
import com.pelrinia.printer.user.adapter.LanguageAdapter
import com.pelrinia.printer.user.bean.LanguageItem
import prefs.AppPrefs

/**
 * The language page: the codes the user tab knows; a choice is stored as USER_LANGUAGE and the
 * screen is recreated, which applies it (ContextUtil.wrap).
 */
class LanguageFragment : ViewBindingFragment<FragmentLanguageBinding>() {
    lateinit var adapter: LanguageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis turns a null from getString into "default". A stored code that is not in the
        // list below leaves no row marked.
        val current = AppPrefs.mSp.getString("USER_LANGUAGE", "default") ?: "default"
        val names = listOf(
            "default" to R.string.default_language, "zh" to R.string.Chinese, "en" to R.string.English,
            "zh-rHK" to R.string.TraditionalChinese, "es" to R.string.espa, "pt" to R.string.br,
            "fr" to R.string.French, "ja" to R.string.Japan, "ko" to R.string.korea, "it" to R.string.Italian,
            "nl" to R.string.Dutch, "ru" to R.string.Russian, "de" to R.string.German, "tr" to R.string.Turkish,
            "hi" to R.string.indi, "th" to R.string.Thai, "vi" to R.string.vint, "id" to R.string.Indonesia,
        )
        adapter = LanguageAdapter(requireContext(), R.layout.item_language)
        // Each item gets the translated name, whether its code is the current one, and the code
        // itself, which the click handler later stores.
        adapter.setData(names.map { (code, name) -> LanguageItem(getString(name), code == current, code) })
        adapter.setOnItemClickListener(OnItemClickListener { item, _ ->
            if (item.isSelect) return@OnItemClickListener
            // The code goes first and the preference key second.
            AppPrefs.putString(item.abbreviation, "USER_LANGUAGE")
            requireActivity().recreate()
        })
        view.findViewById<RecyclerView>(R.id.rv_language).run {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because, inside run, a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@LanguageFragment.adapter
        }
    }
}
