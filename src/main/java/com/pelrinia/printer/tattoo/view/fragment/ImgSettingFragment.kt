/*
 * Lets the user pick one image, shows it on a white background and turns its pixel size into
 * millimetres for printing, then hands the chosen width, height and path to the editor screen.
 * Picture selection starts in onViewCreated. Its success callback sets imgPath, imgAspectRatio,
 * imgWidthMm and imgHeightMm, which the two ImgSettingSizeWatcher instances and onClick read
 * later. The watchers keep width and height in proportion and share the fragment's
 * suppressTextWatch flag, which any code filling the fields must raise first. A keyboard height
 * listener is added in onViewCreated and removed in onDestroyView.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ExifInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.brabenia.common.util.AppUtil
import com.brabenia.common.util.KeyboardHeightListener
import com.luck.picture.lib.config.SelectMimeType
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentImgSettingBinding
import com.pelrinia.printer.picture.util.PictureUtils
import com.pelrinia.printer.tattoo.vm.TattooPageManageViewModel
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.ViewUtils
import java.io.IOException
import kotlin.math.roundToInt

class ImgSettingFragment : ViewBindingFragment<FragmentImgSettingBinding>(),
    View.OnClickListener {

    /**
     * Raised while a size field is filled by code. Each watcher returns at once while it is true,
     * so one watcher's setText on the other field does not set off the second watcher in turn.
     */
    var suppressTextWatch = false

    /**
     * Watches one size field and, when the entry is valid, writes the matching value into the
     * other field using the image aspect ratio. Width is capped at 624 and height at 819.
     */
    class ImgSettingSizeWatcher : TextWatcher {
        private val isWidth: Boolean

        private lateinit var v: ImgSettingFragment

        /**
         * Passing 0 makes this the width watcher; any other number makes it the height watcher.
         */
        constructor(v: ImgSettingFragment, isWidth: Int) {
            this.v = v
            this.isWidth = isWidth == 0
        }

        var suppress = false

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        /**
         * Empty text is ignored, so clearing a field leaves the other one unchanged.
         */
        override fun afterTextChanged(p0: Editable?) {
            if (suppress || v.suppressTextWatch) {
                return
            }

            if (p0?.isNullOrEmpty() == true) {
                return
            }

            // Raised before the setText calls below so the other field's watcher skips the change;
            // it is lowered again at the end.
            v.suppressTextWatch = true
            if (isWidth) {
                // Text that is not a number counts as 0 here and so never clamps. Over the limit,
                // the field is reset to 624, but the flag is still raised, so the height is not
                // recalculated from the clamped value.
                if (p0?.toString()?.toIntOrNull() ?: 0 > 624) {
                    v.mBinding!!.includeSizeSetting.etWidthValue.setText(624.toString())
                    Toast.makeText(v.requireContext(), "", Toast.LENGTH_SHORT)
                        .apply {
                            duration = Toast.LENGTH_SHORT
                            setGravity(Gravity.END, -150, 0)
                            setText(v.getString(R.string.warring_width_overflow))
                        }
                        .show()
                } else if (
                    p0?.toString()?.toIntOrNull() != null
                    && p0?.toString()?.toIntOrNull()!! <= 624
                    && p0?.toString()?.toIntOrNull()!! >= 50
                ) {
                    // Height is width divided by the aspect ratio, cut to an integer: 300 mm at a
                    // ratio of 1.5 gives 200 mm. Values under 50 change nothing.
                    v.mBinding!!.includeSizeSetting.etHeightValue.setText(
                        (p0?.toString()
                            ?.toInt()!! / v.imgAspectRatio).toInt().toString()
                    )
                }
            } else {
                // Same clamping for height, with a limit of 819.
                if (p0?.toString()?.toIntOrNull() ?: 0 > 819) {
                    v.mBinding!!.includeSizeSetting.etHeightValue.setText(819.toString())
                    Toast.makeText(v.requireContext(), "", Toast.LENGTH_SHORT)
                        .apply {
                            duration = Toast.LENGTH_SHORT
                            setGravity(Gravity.END, -150, 0)
                            setText(v.getString(R.string.warring_height_overflow))
                        }
                        .show()
                } else if (
                    p0?.toString()?.toIntOrNull() != null
                    && p0?.toString()?.toIntOrNull()!! <= 819
                    && p0?.toString()?.toIntOrNull()!! >= 50
                ) {
                    // Width is height times the aspect ratio, cut to an integer: 200 mm at a ratio
                    // of 1.5 gives 300 mm.
                    v.mBinding!!.includeSizeSetting.etWidthValue.setText(
                        (p0?.toString()
                            ?.toInt()!! * v.imgAspectRatio).toInt().toString()
                    )
                }
            }
            v.suppressTextWatch = false
        }

    }

    /**
     * Size in millimetres worked out from the picked image; tv_resize puts these values back into
     * the fields.
     */
    var imgWidthMm = 0
    var imgHeightMm = 0

    /**
     * Read from the IS_IMG_REPLACE argument. When true, closing pops back to the previous screen
     * instead of finishing the activity.
     */
    private var isImgReplace = false
    private var keyboardHeightListener: KeyboardHeightListener? = null
    private lateinit var mTattooPageManageViewModel: TattooPageManageViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding!!.ivImg.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Looks up the platform status bar height resource. An id of 0 means it was not found,
            // and the margin then falls back to 20 px.
            val statusBarHeight =
                MyApp.instance.resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            val statusBarHeightSize =
                if (statusBarHeight > 0) MyApp.instance.resources.getDimensionPixelSize(
                    statusBarHeight
                ) else 0

            topMargin = statusBarHeightSize + 20
            mBinding!!.ivImg.layoutParams = this
        }
        // Shared at application scope, so the isCustomSized flip in onClick is seen by other
        // screens that use the same model.
        mTattooPageManageViewModel = getApplicationScopeViewModel(TattooPageManageViewModel::class.java)

        mBinding!!.includeSizeSetting.tvWidthScope2.text =
            getString(R.string.scope) + "：50-624mm"

        mBinding!!.includeSizeSetting.tvHeightScope2.text =
            getString(R.string.scope) + "：50-819mm"

        // Opens the picker for a single image. The first callback runs on selection and the second
        // on cancel; onNothingSelectedAction runs when the user leaves without picking.
        PictureUtils.selectPictures(
            requireActivity(),
            1,
            1,
            {
                imgPath = it[0].realPath
                val bitmap = BitmapFactory.decodeFile(imgPath)

                // Width over height, e.g. 3000 by 2000 pixels gives 1.5. The watchers use it to
                // keep the fields in proportion.
                imgAspectRatio = bitmap.width / bitmap.height.toFloat()

                // Drawing onto a white-filled copy makes transparent areas of the image show as
                // white.
                val bmp =
                    Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)

                (mBinding!!.ivImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // -1 clears the topToBottom constraint, and the height is pinned to the
                    // current measured height so the preview does not resize to fit the new
                    // bitmap.
                    topToBottom = -1
                    height = mBinding!!.ivImg.height
                    mBinding!!.ivImg.layoutParams = this
                }
                mBinding!!.ivImg.setImageBitmap(bmp)
                // Fallback dots per inch derived from the printer density, used when the image
                // carries no usable EXIF resolution.
                val defaultDpi = (25.4 / PrinterConfig.printDensity).toInt()
                val options = BitmapFactory.Options()
                // Reads only the pixel dimensions from the file, without decoding the pixels
                // again.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(imgPath, options)
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // Horizontal resolution stored in the image's EXIF data, -1 when it has none
                val exifDpi = try {
                    val xResolution = ExifInterface(imgPath).getAttribute("XResolution")
                    if (xResolution.isNullOrEmpty()) {
                        -1
                    } else {
                        // EXIF stores the resolution as a rational such as 300/1, which gives 300
                        // by integer division. A zero denominator falls back to -1.
                        val parts = xResolution.split("/")
                        if (parts.size != 2) {
                            xResolution.toInt()
                        } else {
                            val numerator = parts[0].toInt()
                            val denominator = parts[1].toInt()
                            if (denominator != 0) numerator / denominator else -1
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    -1
                }
                // Example: a 3000 by 2000 pixel image at 300 dpi is 3000 / 300 * 25.4 = 254 mm
                // wide. Its height is 254 / 1.5 = 169.3, rounded to 169 mm.
                val dpi = if (exifDpi != -1) exifDpi else defaultDpi
                val widthMm = outWidth.toFloat() / dpi * 25.4
                imgWidthMm = widthMm.roundToInt()
                imgHeightMm = (widthMm / (outWidth.toFloat() / outHeight)).roundToInt()
                mBinding!!.includeSizeSetting.tvImageSize.text =
                    getString(R.string.size) + ": $imgWidthMm*${imgHeightMm}mm"

                // Raised so that filling both fields does not make the watchers overwrite one
                // field with a value computed from the other.
                suppressTextWatch = true
                mBinding!!.includeSizeSetting.etWidthValue.setText(imgWidthMm.toString())
                mBinding!!.includeSizeSetting.etHeightValue.setText(imgHeightMm.toString())
                suppressTextWatch = false
            },
            {
                // Cancelling the picker returns to the previous screen when replacing an image;
                // otherwise it closes the whole activity.
                if (isImgReplace) {
                    NavHostFragment.findNavController(this).popBackStack()
                } else {
                    requireActivity().finish()
                }
            },
            SelectMimeType.ofImage(),
            onNothingSelectedAction = {
                requireActivity().finish()
            }
        )


        // The 0 and 1 arguments select the width watcher and the height watcher.
        mBinding!!.includeSizeSetting.etWidthValue.addTextChangedListener(
            ImgSettingSizeWatcher(
                this,
                0
            )
        )
        mBinding!!.includeSizeSetting.etHeightValue.addTextChangedListener(
            ImgSettingSizeWatcher(
                this,
                1
            )
        )

        val activity = requireActivity()
        val contentView = activity.findViewById<View>(Window.ID_ANDROID_CONTENT)
        // Keeps the spacer view as tall as the soft keyboard
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardHeightListener(
                activity,
                contentView
            ) {
                try {
                    val params: ViewGroup.LayoutParams = mBinding!!.view.layoutParams
                    // Keeps the spacer at least 1 px tall while the keyboard is hidden, so its
                    // height is never set to 0.
                    if (it < 1) {
                        params.height = 1
                    } else {
                        params.height = it
                    }
                    mBinding!!.view.layoutParams = params
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }.also { keyboardHeightListener = it }
        )
        mBinding!!.includeSizeSetting.ivSure.setOnClickListener(this)
        mBinding!!.includeSizeSetting.ivClose.setOnClickListener(this)
        mBinding!!.includeSizeSetting.tvResize.setOnClickListener(this)
        mBinding!!.clTutorial.setOnClickListener(this)

        // getBoolean is called only when arguments exist; a null result leaves the flag false.
        arguments?.getBoolean("IS_IMG_REPLACE").let {
            isImgReplace = it ?: false
        }
    }

    /**
     * The listener sits on the activity's content view, not on this fragment's view, so it is
     * removed here to stop it from touching the binding after the view is destroyed.
     */
    override fun onDestroyView() {
        keyboardHeightListener?.let {
            requireActivity().findViewById<View>(Window.ID_ANDROID_CONTENT)
                .viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        keyboardHeightListener = null
        super.onDestroyView()
    }

    /**
     * Width divided by height of the picked image. It stays 1.0 until an image is picked, so until
     * then both fields change by equal amounts.
     */
    var imgAspectRatio = 1.0f

    private var imgPath = ""
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_sure -> {
                val width = mBinding!!.includeSizeSetting.etWidthValue.text
                val height = mBinding!!.includeSizeSetting.etHeightValue.text
                // Checks for empty fields first, then for the allowed ranges of 50 to 624 mm wide
                // and 50 to 819 mm high. Either failure shows the same message through the shared
                // toast.
                if (width.isNullOrEmpty() || height.isNullOrEmpty()) {
                    val errorTxt = getString(R.string.plz_input_width_height)
                    if (!errorTxt.isNullOrEmpty()) {
                        AppUtil.textView.text = errorTxt
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    }
                    return
                }

                val widthSize = width.toString().toInt()
                val heightSize = height.toString().toInt()

                if (widthSize !in 50..624 || heightSize !in 50..819) {
                    val errorTxt = getString(R.string.plz_input_width_height)
                    if (!errorTxt.isNullOrEmpty()) {
                        AppUtil.textView.text = errorTxt
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    }
                    return
                }

                ViewUtils.hideKeyboard(requireActivity())
                // The flag is flipped rather than set, with a missing value taken as false, so
                // each confirm changes the value that observers see.
                var oldValue = mTattooPageManageViewModel.isCustomSized.value
                if (oldValue == null) {
                    oldValue = false
                }

                mTattooPageManageViewModel.isCustomSized.value = !oldValue

                // Passes the confirmed size in millimetres and the image path to the edit screen.
                val argu = Bundle().apply {
                    putInt("IMG_WIDTH", width.toString().toInt())
                    putInt("IMG_HEIGHT", height.toString().toInt())
                    putString("IMG_PATH", imgPath)
                }
                // popUpTo with inclusive true removes this screen from the back stack, so going
                // back from the editor skips it.
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_tat_img_setting_to_tat_edit,
                    argu,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.tat_img_setting, true)
                        .build()
                )
            }


            // Same choice as cancelling the picker: pop when replacing an image, otherwise finish
            // the activity.
            R.id.iv_close -> {
                if (isImgReplace) {
                    NavHostFragment.findNavController(this).popBackStack()
                } else {
                    requireActivity().finish()
                }
            }


            // Restores the size computed from the image, with the watchers suppressed so the
            // stored height is kept rather than recalculated from the width.
            R.id.tv_resize -> {
                suppressTextWatch = true
                mBinding!!.includeSizeSetting.etWidthValue.setText(imgWidthMm.toString())
                mBinding!!.includeSizeSetting.etHeightValue.setText(imgHeightMm.toString())
                suppressTextWatch = false
            }


            R.id.cl_tutorial -> {
                NavHostFragment.findNavController(this).navigate(R.id.action_tat_img_setting_to_tutorial)
            }


        }
    }
}
