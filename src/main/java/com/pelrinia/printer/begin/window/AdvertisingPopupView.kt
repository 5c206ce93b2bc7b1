/*
 * A centered popup that shows an advertising image from the popup data. Clicks are reported
 * through AdvertisingClickListener objects, each built with this view and a code of its own.
 * onCreate binds the views, attaches the listeners, copies the website URL and starts the Glide
 * image load. The callback interface is supplied separately through setIAdvertisingListener.
 */
package com.pelrinia.printer.begin.window

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.AppUtil
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseDataData
import popups.AdvertisingClickListener
import popups.AdvertisingListener

/**
 * 广告弹窗
 */
@SuppressLint("ViewConstructor")
class AdvertisingPopupView(context: Context, data: PopupsResponseDataData) :
    CenterPopupView(context) {
    private val popupData: PopupsResponseDataData = data
    private lateinit var ivAdsPreview: AppCompatImageView
    private lateinit var ivAdsClose: AppCompatImageView
    var advertisingListener: AdvertisingListener? = null
        private set
    /**
     * Stays empty until onCreate copies it from the popup data.
     */
    var websiteUrl: String = ""
        private set

    override fun getImplLayoutId(): Int {
        return R.layout.app_popup_layout_adver
    }

    override fun onCreate() {
        ivAdsPreview = findViewById(R.id.previewImageView)
        ivAdsClose = findViewById(R.id.closeImageView)

        // The preview image gets code 0 and the close button gets code 1, so the two views are
        // told apart by code.
        ivAdsPreview.setOnClickListener(AdvertisingClickListener(this, DEFAULT_CODE))
        ivAdsClose.setOnClickListener(AdvertisingClickListener(this, DEFAULT_CODE + 1))

        websiteUrl = popupData.websiteUrl

        //圆角图片效果
        val radius: Int = AppUtil.dpToPx(20f)
        // The 20dp radius is converted to pixels and applied as a Glide transform, which rounds
        // the corners of the loaded image.
        val requestOptions = RequestOptions().transform(RoundedCorners(radius))
        val imgUrl: String = popupData.imgUrl
        val imgReq = Glide.with(context).load(imgUrl).apply(requestOptions)
        imgReq.into(ivAdsPreview)
    }

    /**
     * 设置弹窗回调
     *
     * @param listener 弹窗回调
     */
    fun setIAdvertisingListener(listener: AdvertisingListener) {
        advertisingListener = listener
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
