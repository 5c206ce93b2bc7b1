/*
 * Opens an education template picked from the market list. It acts only while the nav controller
 * is on educationFragment. It then passes the item's categoryId and imgUrl to Q and serializes the
 * item with Gson under "TEMPLATE_MARKET_BEAN". Finally it navigates by categoryId: 178/181 go to
 * class card, 179/182 to school time, and 180/183 to attendance.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import com.google.gson.Gson
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

class TemplateMarketItemClickListener(private val fragment: TemplateMarketContentFragment) :
    OnItemClickListener<LabelTemplateResponse.Data.LabelTagBean> {
    override fun onItemClick(item: LabelTemplateResponse.Data.LabelTagBean, position: Int) {
        // The actions below start from educationFragment, and Navigation throws for an action the
        // current destination does not define, so taps made elsewhere do nothing.
        if (fragment.nav().currentDestination?.id == R.id.educationFragment) {
            com.bumptech.glide.f_2.Q(
                "nada_template2_click_d20",
                mapOf(
                    "templaten_id" to item.categoryId,
                    "templaten_url" to item.imgUrl
                )
            )

            val args = Bundle()
            args.putString("TEMPLATE_MARKET_BEAN", Gson().toJson(item))
            // Any other categoryId, such as 184, still reaches Q but stays on this screen.
            when (item.categoryId) {
                178, 181 -> {
                    fragment.nav().navigate(R.id.action_educationFragment_to_classCardFragment, args)
                }
                179, 182 -> {
                    fragment.nav().navigate(R.id.action_educationFragment_to_schoolTimeFragment, args)
                }
                180, 183 -> {
                    fragment.nav().navigate(R.id.action_educationFragment_to_attendanceFragment, args)
                }
                else -> {

                }
            }
        }
    }
}
