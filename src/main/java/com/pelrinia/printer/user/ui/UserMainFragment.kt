/*
 * Fills the list with four rows made of an icon and a string. A tap opens UserSetActivity and
 * passes the tapped row's position as the PAGE extra. The order of the rows therefore has to match
 * the page numbers UserSetActivity maps: 0 language, 1 help, 2 about and 3 access rights.
 */
package com.pelrinia.printer.user.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentUserMainBinding
import com.pelrinia.printer.user.adapter.UserFunctionAdapter
import com.pelrinia.printer.user.bean.UserFunctionItem

/**
 * The main screen's user tab: the function list (language, help, about, access rights); each row opens its page
 * in [UserSetActivity].
 */
class UserMainFragment : ViewBindingFragment<FragmentUserMainBinding>() {
    lateinit var adapter: UserFunctionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UserFunctionAdapter(requireContext())
        // Reordering or inserting an item here shifts every later position, so the wrong page
        // opens unless UserSetActivity's when changes too.
        adapter.setData(
            listOf(
                UserFunctionItem(R.mipmap.ic_user_function_language, getString(R.string.user_language)),
                UserFunctionItem(R.mipmap.ic_user_function_faq, getString(R.string.faq_title)),
                UserFunctionItem(R.mipmap.ic_user_function_about, getString(R.string.user_about)),
                UserFunctionItem(R.mipmap.ic_user_function_access, getString(R.string.user_access_right)),
            )
        )
        // Only the position is used; the tapped item itself is ignored.
        adapter.setOnItemClickListener(OnItemClickListener { _, position ->
            startActivity(Intent(requireContext(), UserSetActivity::class.java).putExtra(UserSetActivity.PAGE, position))
        })
        view.findViewById<RecyclerView>(R.id.rv_user_function).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UserMainFragment.adapter
        }
    }
}
