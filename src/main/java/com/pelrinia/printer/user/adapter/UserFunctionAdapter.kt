/*
 * Binds the user menu rows. Only the row whose icon is the language icon also shows a subtitle:
 * the name of the language stored in AppPrefs, which is read again on every bind. All other rows
 * hide that subtitle.
 */
package com.pelrinia.printer.user.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemUserFunctionBinding
import com.pelrinia.printer.user.bean.UserFunctionItem

import prefs.AppPrefs

class UserFunctionAdapter(context: Context?) :
    BaseDataBindingAdapter<UserFunctionItem, ItemUserFunctionBinding>(context, R.layout.item_user_function) {

    override fun onBindItem(binding: ItemUserFunctionBinding, item: UserFunctionItem, holder: RecyclerView.ViewHolder) {
        binding.data = item

        // The language row is found by its drawable resource id, so changing that row's icon would
        // stop its subtitle from appearing.
        if (item.img == R.mipmap.ic_user_function_language) {
            // mContext comes from the base adapter; the !! throws if the adapter was built with a
            // null context.
            val mContext: Context = mContext!!
            // Reads the saved code under "USER_LANGUAGE", defaulting to "default", with the elvis
            // also covering a null result. For example, "zh-rHK" gives the TraditionalChinese
            // string and "pt" gives the br string.
            binding.tvUserFunctionContent.text = when(AppPrefs.mSp.getString("USER_LANGUAGE","default") ?: "default"){
                "default" -> {
                    mContext.getString(R.string.default_language)
                }
                "zh" -> {
                    mContext.getString(R.string.Chinese)
                }
                "en" -> {
                    mContext.getString(R.string.English)
                }
                "zh-rHK" -> {
                    mContext.getString(R.string.TraditionalChinese)
                }
                "es" -> {
                    mContext.getString(R.string.espa)
                }
                "pt" -> {
                    mContext.getString(R.string.br)
                }
                "fr" -> {
                    mContext.getString(R.string.French)
                }
                "ja" -> {
                    mContext.getString(R.string.Japan)
                }
                "ko" -> {
                    mContext.getString(R.string.korea)
                }
                "it" -> {
                    mContext.getString(R.string.Italian)
                }
                "nl" -> {
                    mContext.getString(R.string.Dutch)
                }
                "ru" -> {
                    mContext.getString(R.string.Russian)
                }
                "de" -> {
                    mContext.getString(R.string.German)
                }
                "tr" -> {
                    mContext.getString(R.string.Turkish)
                }
                "hi" -> {
                    mContext.getString(R.string.indi)
                }
                "th" -> {
                    mContext.getString(R.string.Thai)
                }
                "vi" -> {
                    mContext.getString(R.string.vint)
                }
                "id" -> {
                    mContext.getString(R.string.Indonesia)
                }
                else -> {
                    mContext.getString(R.string.default_language)
                }
            }

            binding.tvUserFunctionContent.visibility =View.VISIBLE
        } else {
            // Rows other than the language row hide the text so that a recycled language row's
            // subtitle is not shown.
            binding.tvUserFunctionContent.visibility =View.GONE
        }
    }
}
