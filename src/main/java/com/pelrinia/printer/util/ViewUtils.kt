package com.pelrinia.printer.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import app.viewattribute.ViewAttribute
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.AppUtil

/**
 * Small view helpers used across the screens: visibility, colours, screen width, opening pages,
 * list layouts and the keyboard.
 */
object ViewUtils {

    /** visibility is View.VISIBLE, INVISIBLE or GONE. */
    @JvmStatic
    fun setViewVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** A colour of the app's resources. */
    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(AppUtil.appContext, colorRes)

    @JvmStatic
    fun setTextColorRes(colorRes: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
    }

    /** A vertical list. */
    @JvmStatic
    fun setupRecyclerView(view: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>) {
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
    }

    /** A grid of spanCount columns. */
    @JvmStatic
    fun setupGridLayout(view: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>, spanCount: Int) {
        view.layoutManager = GridLayoutManager(context, spanCount)
        view.adapter = adapter
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A permission was refused: opens the app's settings page, where the user can grant it. */
    @JvmStatic
    fun showPermissionDenied(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Shows the picture at url (a label sticker or frame) in view. */
    @JvmStatic
    fun loadImage(url: String, view: ImageView, attribute: ViewAttribute) {
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun loadBarcodeSync(url: String, view: ImageView, attribute: ViewAttribute) = loadImage(url, view, attribute)

    /** Loads the picture at url into view, then hands the element to onShown. */
    @JvmStatic
    fun loadBarcodeAsync(url: String, view: ImageView, attribute: ViewAttribute, onShown: ((ViewAttribute) -> Unit)?, ratio: Float, keepRatio: Boolean) {
        Glide.with(view).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                view.setImageBitmap(resource)
                onShown?.invoke(attribute)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }
        })
    }

    /** A label frame: the frame picture at src in view (see loadBarcodeAsync). */
    @JvmStatic
    fun setBorder(src: String, view: ImageView, attribute: ViewAttribute, onShown: ((ViewAttribute) -> Unit)?, ratio: Float, addToList: Boolean) =
        loadBarcodeAsync(src, view, attribute, onShown, ratio, addToList)

    @JvmStatic
    fun applyNoBorder(src: String, view: ImageView, attribute: ViewAttribute) = loadImage(src, view, attribute)
}
