/*
 * Binds one text row of an XPopup list and styles it by the kind of popup that owns the adapter.
 * listType is fixed at construction and picks the branch in bind(). It also picks the type
 * popupView is cast to, so a mismatch between the two throws ClassCastException on the first bind.
 * Every item is cast to String and shown in the row's text view. Bottom and center lists highlight
 * one position when the popup's w or v field is not -1, and center the text when it is -1.
 */
package popup.list

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.widget.CheckView
import com.pelrinia.printer.R
import theme.ThemeColors

/**
 * Text item adapter shared by the list popups: type 0 binds for an attach list,
 * type 1 for a bottom list and any other type for a center list.
 */
class ListPopupAdapter : EasyAdapter<Any> {
    /**
     * bind() casts popupView according to this value, so it must agree with the popup class
     * actually passed in.
     */
    val listType: Int
    /**
     * Nullable here, but every bind branch casts it to a non-null popup type, so a null value
     * throws on the first bind.
     */
    val popupView: BasePopupView?

    constructor(view: BasePopupView?, list: List<*>, listType: Int) : super(
        list as List<Any>,
        R.layout._xpopup_adapter_text_match
    ) {
        // The general constructor uses the match-width text layout and leaves the list type to the
        // caller.
        this.listType = listType
        this.popupView = view
    }

    constructor(view: AttachListPopupView?, list: List<*>) : super(
        list as List<Any>,
        R.layout._xpopup_adapter_attach_list_check
    ) {
        // This constructor always binds as an attach list, using the attach-list layout.
        this.listType = 0
        this.popupView = view
    }

    override fun bind(
        holder: ViewHolder,
        item: Any,
        position: Int
    ) {
        when (listType) {
            0 -> {
                // Attach rows use the dark text color and clear the content row's gravity, with no
                // selection highlight.
                holder.getView<TextView>(R.id._xpopup_tv_text).text = item as String
                val check = holder.getViewOrNull<ImageView>(R.id._xpopup_image1)
                val apopup = popupView as AttachListPopupView
                com.lxj.xpopup.util.a_2.o(check, false)
                holder.getView<TextView>(R.id._xpopup_tv_text)
                    .setTextColor(apopup.getResources().getColor(R.color._xpopup_dark_color))
                holder.getView<LinearLayout>(R.id._xpopup_content).gravity = Gravity.NO_GRAVITY
            }

            1 -> {
                holder.getView<TextView>(R.id._xpopup_tv_text).text = item as String
                // This image is optional in the layout, hence getViewOrNull and the null check
                // before hiding it.
                val bcheck = holder.getViewOrNull<ImageView>(R.id._xpopup_image1)
                val bpopup = popupView as BottomListPopupView
                if (bcheck != null) bcheck.visibility = View.GONE
                holder.getView<TextView>(R.id._xpopup_tv_text)
                    .setTextColor(bpopup.getResources().getColor(R.color._xpopup_dark_color))
                // When w is not -1, the row whose position equals w shows the check view and
                // primary text, and every other row hides the check and uses the content color.
                // For example, w = 2 marks only the third row.
                if (bpopup.w != -1) {
                    if (holder.getViewOrNull<View>(R.id._xpopup_check_view) != null) {
                        // Visibility and color are set for both outcomes, so a row view reused
                        // from an earlier position does not keep a stale check.
                        holder.getView<View>(R.id._xpopup_check_view)
                            .setVisibility(if (position == bpopup.w) View.VISIBLE else View.GONE)
                        (holder.getView<View>(R.id._xpopup_check_view) as CheckView).setColor(
                            ThemeColors.primary
                        )
                    }
                    holder.getView<TextView>(R.id._xpopup_tv_text)
                        .setTextColor(
                            if (position == bpopup.w) ThemeColors.primary else bpopup.getResources()
                                .getColor(R.color._xpopup_content_color)
                        )
                    // Whether the text aligns to END or START depends only on what a_2.m returns
                    // for the popup's context.
                    holder.getView<TextView>(R.id._xpopup_tv_text)
                        .setGravity(if (com.lxj.xpopup.util.a_2.m(bpopup.getContext())) Gravity.END else Gravity.START)
                } else {
                    // With w at -1 no row is selected: the check view is hidden if present and the
                    // text is centered.
                    if (holder.getViewOrNull<View>(R.id._xpopup_check_view) != null) holder.getView<View>(
                        R.id._xpopup_check_view
                    ).setVisibility(View.GONE)
                    holder.getView<TextView>(R.id._xpopup_tv_text).setGravity(Gravity.CENTER)
                }
            }

            else -> {
                holder.getView<TextView>(R.id._xpopup_tv_text).text = item as String
                val acheck = holder.getViewOrNull<ImageView>(R.id._xpopup_image1)
                val apopup = popupView as CenterListPopupView
                if (acheck != null) acheck.visibility = View.GONE
                holder.getView<TextView>(R.id._xpopup_tv_text)
                    .setTextColor(apopup.getResources().getColor(R.color._xpopup_dark_color))
                // The same selection rules as the bottom list apply here, driven by the center
                // popup's v field instead of w.
                if (apopup.v != -1) {
                    if (holder.getViewOrNull<View>(R.id._xpopup_check_view) != null) {
                        holder.getView<View>(R.id._xpopup_check_view)
                            .setVisibility(if (position == apopup.v) View.VISIBLE else View.GONE)
                        (holder.getView<View>(R.id._xpopup_check_view) as CheckView).setColor(
                            ThemeColors.primary
                        )
                    }
                    holder.getView<TextView>(R.id._xpopup_tv_text)
                        .setTextColor(
                            if (position == apopup.v) ThemeColors.primary else apopup.getResources()
                                .getColor(R.color._xpopup_content_color)
                        )
                    holder.getView<TextView>(R.id._xpopup_tv_text)
                        .setGravity(if (com.lxj.xpopup.util.a_2.m(apopup.getContext())) Gravity.END else Gravity.START)
                } else {
                    // With no selection, the check view is hidden when the layout has one and the
                    // text is centered.
                    if (holder.getViewOrNull<View>(R.id._xpopup_check_view) != null) holder.getView<View>(
                        R.id._xpopup_check_view
                    ).setVisibility(View.GONE)
                    holder.getView<TextView>(R.id._xpopup_tv_text).setGravity(Gravity.CENTER)
                }
            }
        }
    }
}
