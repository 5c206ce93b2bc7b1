package com.pelrinia.printer.tattoo.view.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityTattooMaterialPreviewBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewHelper
import com.pelrinia.printer.preview.view.fragment.PrintPreviewListener
import com.pelrinia.printer.tattoo.vm.TattooMaterialPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A tattoo material (extra TATTOO_MATERIAL, the image URL, from TattooContentFragment): shown once
 * downloaded, saved to the gallery, or printed as a stencil through the print preview (mode 19).
 */
class TattooMaterialPreviewActivity : ViewBindingActivity<ActivityTattooMaterialPreviewBinding>() {
    var material: TattooMaterialPreview? = null

    lateinit var printPreview: PrintPreviewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Glide.with(this).asBitmap().load(intent.getStringExtra("TATTOO_MATERIAL") ?: "")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    material = TattooMaterialPreview(resource)
                    mBinding.ivMaterial.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        printPreview = PrintPreviewHelper.createPrintPreviewFragment(supportFragmentManager,
            object : PrintPreviewListener {
                override suspend fun onCreatePrintBitmap(printWidth: Int): List<Bitmap> =
                    withContext(Dispatchers.IO) {
                        // the material scaled to the print width, on white
                        listOfNotNull(material?.oriBitmap?.let {
                            AppUtil.scaleBitmapCentered(printWidth, it, it.height * printWidth / it.width)
                        })
                    }
            })
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener {
            material?.download { AppUtil.showToast(getString(R.string.graphic_save)) }
        }
        mBinding.tvPrint.setOnClickListener {
            if (material != null) printPreview.showPreview(mBinding.root, true, true, 19)
        }
    }
}
