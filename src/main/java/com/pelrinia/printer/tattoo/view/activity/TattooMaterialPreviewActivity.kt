/*
 * Downloads the material image named by the launching intent as a bitmap and wraps it in a
 * TattooMaterialPreview, which the save, edit and print buttons all read. Until that load
 * finishes, material stays null and each button does nothing. Printing hands a
 * TattooActivityPrintAdapter to the print preview fragment, and createPrintBitmaps builds the
 * printed page from the same loaded bitmap.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.content.Intent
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
import com.pelrinia.printer.tattoo.vm.TattooMaterialPreview

/**
 * A tattoo material (extra TATTOO_MATERIAL, the image URL, from TattooContentFragment): shown once
 * downloaded, saved to the gallery, opened in the tattoo editor, or printed as a stencil through
 * the print preview (mode 19).
 */
class TattooMaterialPreviewActivity : ViewBindingActivity<ActivityTattooMaterialPreviewBinding>() {
    /**
     * Null until Glide delivers the bitmap; every button checks it before acting.
     */
    var material: TattooMaterialPreview? = null

    /**
     * Created in onCreate before any button listener is set, so clicks always find it initialised.
     */
    lateinit var printPreview: PrintPreviewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide loads asynchronously into a CustomTarget, so the callbacks below set the image
        // view by hand.
        Glide.with(this).asBitmap().load(intent.getStringExtra("TATTOO_MATERIAL") ?: "")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // From here on the buttons have a material to work with.
                    material = TattooMaterialPreview(resource)
                    mBinding.ivMaterial.setImageBitmap(resource)
                }

                // Glide calls this when it clears the request; the view switches to the
                // placeholder so it stops showing the bitmap Glide is releasing.
                override fun onLoadCleared(placeholder: Drawable?) {
                    mBinding.ivMaterial.setImageDrawable(placeholder)
                }
            })
        printPreview = PrintPreviewFragment.create(supportFragmentManager, TattooActivityPrintAdapter(this, 1))
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener {
            material?.download { AppUtil.showToast(getString(R.string.graphic_saved)) }
        }
        mBinding.tvEdit.setOnClickListener {
            // saveEditFile reports the saved file's path, or null; only a real path opens the
            // editor, as a one-element KEY_NAMES list.
            material?.saveEditFile { path ->
                if (path != null) startActivity(
                    Intent(this, TattooEditActivity::class.java).putStringArrayListExtra(TattooEditActivity.KEY_NAMES, arrayListOf(path))
                )
            }
        }
        mBinding.tvPrint.setOnClickListener {
            // Ignored until the material has loaded; mBinding.root is the anchor for the preview.
            if (material != null) printPreview.showPreview(mBinding.root, true, true, 19)
        }
    }

    /** The print page: the material scaled to the print width, on white. */
    fun createPrintBitmaps(printWidth: Int, direction: Int): MutableList<Bitmap> =
        listOfNotNull(material?.oriBitmap?.let {
            // The height keeps the aspect, with integer division: a 400x600 material at printWidth
            // 384 gets 600*384/400 = 576. With no material, listOfNotNull leaves the list empty.
            AppUtil.scaleBitmapCentered(printWidth, it, it.height * printWidth / it.width)
        }).toMutableList()
}
