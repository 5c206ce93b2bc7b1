/*
 * Adapts one object to nine different callback interfaces: each override casts target to the type
 * it needs, and kind decides between two bodies only in onOptionPicked and onConfigureTab.
 * onResult connects two instances, building sticker tabs and then passing a new dispatcher with
 * kind 20 and the group list to a TabLayoutMediator, so that list later names the tabs. The Bitmap
 * subscribe method reads image bounds, builds a pixel crop region, widens regions thinner than 50
 * pixels, picks a sample size and decodes only that region. The String subscribe method saves the
 * scan crop.
 */
package androidx.camera.camera2.internal.compat.workaround

import item.ItemClickListener
import picker.OptionPickedListener
import puzzlelayout.ItemInfo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import android.view.MenuItem
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import okhttp3.Call
import okhttp3.EventListener
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.adapter.ViewPagerAdapter
import com.pelrinia.printer.diy.bean.DecalsGroup
import com.pelrinia.printer.diy.ui.DiyStickerFragment
import com.pelrinia.printer.label.ui.DateOptionHandler
import com.pelrinia.printer.label.ui.TimeOptionHandler
import com.pelrinia.printer.label.window.DateFormatPickerFragment
import com.pelrinia.printer.label.window.TimeFormatPickerFragment
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.scan.ui.ScanCutFragment
import com.pelrinia.printer.tattoo.view.widget.ImgEditView
import com.pelrinia.printer.util.PrinterConfig

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import java.io.FileInputStream
import java.io.IOException

import kotlin.math.ceil
import kotlin.math.max

import app.grid.panel.StickerPanel

import app.util.MiscUtils

/**
 * Shared callback implementation; [kind] selects which callback body runs for [target].
 */
class WorkaroundCallbackDispatcher(
    val kind: Int,
    val target: Any
) : Interpolator,
    NavigationBarView.OnItemSelectedListener,
    OptionPickedListener,
    ItemClickListener,
    ObservableOnSubscribe<String>,
    SingleOnSubscribe<Bitmap>,
    EventListener.Factory,
    TabLayoutMediator.TabConfigurationStrategy,
    DataResult.Result<StickerCategoryResponse> {

    // Every override casts target to the type its kind expects; a kind paired with the wrong
    // target fails with ClassCastException. The kinds that were the libraries' own lambdas on
    // their private or minified members (CameraX, core, material) are not kept, nor the cropper's
    // window listener (its ConfigListener and CropImageView.handleCropWindowChanged exist
    // nowhere): nothing in the app posts them.
    override fun getInterpolation(value: Float): Float {
        // Easing.getInterpolator turns the target string into a curve; the float input is widened
        // to double for it and the result is narrowed back.
        return Easing.getInterpolator(target as String).get(value.toDouble()).toFloat()
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // NavigationUI navigates to the destination matching the menu item and returns whether it
        // did, which decides if the item shows as selected.
        return NavigationUI.onNavDestinationSelected(menuItem, target as NavController)
    }

    /**
     * The call argument is ignored, so every call gets the same EventListener held in target and
     * shares its state.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun onOptionPicked(option: Int, value: Any) {
        // Only kind 11 is treated as the date picker; any other kind takes the time branch and
        // casts target to TimeFormatPickerFragment.
        when (kind) {
            11 -> {
                val handler = target as DateFormatPickerFragment
                val listener = handler.listener
                // A fragment without a listener drops the pick silently; the value is passed on as
                // its toString form.
                if (listener != null) {
                    (listener as DateOptionHandler).dateOptionPicked(option, value.toString())
                }
            }

            else -> {
                val handler = target as TimeFormatPickerFragment
                val listener = handler.listener
                // As with dates, a missing listener drops the pick and the value is sent as a
                // string.
                if (listener != null) {
                    (listener as TimeOptionHandler).timeOptionPicked(option, value.toString())
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 17 builds a custom icon-and-text view from the ViewPager2's context; every other
        // kind, such as 20 from onResult, treats target as a list of DecalsGroup.
        when (kind) {
            17 -> {
                val viewPager2 = target as ViewPager2
                val context = viewPager2.context
                // With a null parent, the root's layout parameters from the XML are not applied to
                // the inflated view.
                val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null)
                val ivTabIcon = tabView.findViewById<ImageView>(R.id.iv_tab_icon)
                val tvTabText = tabView.findViewById<TextView>(R.id.tv_tab_text)

                // N20 and N40 printers get the same two tabs. Other printers get three, with
                // printer info in the middle. A position outside these cases keeps the layout's
                // default icon and text.
                if (PrinterConfig.isN20Series) {
                    when (position) {
                        0 -> {
                            ivTabIcon.setImageResource(R.drawable.sys_printer_settings)
                            tvTabText.text = context.getString(R.string.printer_settings)
                        }
                        1 -> {
                            ivTabIcon.setImageResource(R.drawable.sys_paper_size)
                            tvTabText.text = context.getString(R.string.paper_settings_size)
                        }
                    }
                } else if (PrinterConfig.isN40Model) {
                    when (position) {
                        0 -> {
                            ivTabIcon.setImageResource(R.drawable.sys_printer_settings)
                            tvTabText.text = context.getString(R.string.printer_settings)
                        }
                        1 -> {
                            ivTabIcon.setImageResource(R.drawable.sys_paper_size)
                            tvTabText.text = context.getString(R.string.paper_settings_size)
                        }
                    }
                } else {
                    when (position) {
                        0 -> {
                            ivTabIcon.setImageResource(R.drawable.sys_printer_settings)
                            tvTabText.text = context.getString(R.string.printer_settings)
                        }
                        1 -> {
                            ivTabIcon.setImageResource(R.drawable.sys_printer_info)
                            tvTabText.text = context.getString(R.string.printer_info)
                        }
                        2 -> {
                            ivTabIcon.setImageResource(R.drawable.sys_paper_size)
                            tvTabText.text = context.getString(R.string.paper_settings_size)
                        }
                    }
                }

                tab.setCustomView(tabView)
            }

            else -> {
                // groups[position] throws if there are more tabs than groups; onResult fills
                // groups and fragments in one loop, so their sizes match.
                val groups = target as List<*>
                tab.setText((groups[position] as DecalsGroup).name)
            }
        }
    }

    override fun subscribe(singleEmitter: SingleEmitter<Bitmap>) {
        val imgEditView = target as ImgEditView

        // Get Width and Height of the Image w/o loading the image into memory.
        val imgOpts = BitmapFactory.Options()
        // In bounds-only mode decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        imgOpts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imgEditView.tattooImageView?.tattooImgPath, imgOpts)
        // Zero bounds mean the file could not be read as an image. The method signals an error to
        // the emitter and returns.
        if (imgOpts.outWidth == 0 || imgOpts.outHeight == 0) {
            singleEmitter.onError(IOException("Image bounds could not be decoded"))
            return
        }
        // Rect region is formatted in pixel.
        val region = Rect(
            Math.round(imgEditView.cropFractions[0] * imgOpts.outWidth),
            Math.round(imgEditView.cropFractions[1] * imgOpts.outHeight),
            Math.round(imgEditView.cropFractions[2] * imgOpts.outWidth),
            Math.round(imgEditView.cropFractions[3] * imgOpts.outHeight)
        )
        // The fractions are left, top, right, bottom of the unrotated image. For example,
        // 4000x3000 with 0.1, 0.2, 0.6, 0.5 gives Rect(400, 600, 2400, 1500), which is 2000 by
        // 900.
        val regionWidth = region.right - region.left
        val regionHeight = region.bottom - region.top
        val regionRatio = regionWidth.toFloat() / regionHeight.toFloat()
        // Only the right and bottom edges move. For example, a 200x20 region has ratio 10; bottom
        // grows by 30 to a height of 50, expectedWidth is 500, and right grows by 300 to keep the
        // ratio.
        if (regionWidth >= regionHeight && regionHeight < 50) { // Avoid too small image.
            region.bottom += 50 - regionHeight
            val expectedWidth = regionRatio * 50
            val addingEdge = expectedWidth - regionWidth.toFloat()
            if (addingEdge > 0) {
                region.right = MiscUtils.roundFloat(region.right + addingEdge)
            }
        }
        else if (regionHeight >= regionWidth && regionWidth < 50) { // Avoid too small image.
            // Same idea for tall regions: a 20x200 region gets width 50, and expectedHeight 500
            // adds 300 to bottom.
            region.right += 50 - regionWidth
            val expectedHeight = 50 / regionRatio
            val addingEdge = expectedHeight - regionHeight.toFloat()
            if (addingEdge > 0) {
                region.bottom = MiscUtils.roundFloat(region.bottom + addingEdge)
            }
        }

        // Estimate the sampleSize and scope of the decoding image.
        var rotation = ExifInterface(imgEditView.tattooImageView?.tattooImgPath!!).rotationDegrees +
            (imgEditView.tattooImageView?.tattooImgRotation ?: 0f).toInt()
        // Keeps the angle in 0 to 359 even when the sum is negative, for example -90 becomes 270.
        rotation = ((rotation % 360) + 360) % 360
        // The swap comes after region was built, so it only affects the sample size computed
        // below.
        if (rotation == 90 || rotation == 270) {
            // Swap width and height when the image is turned sideways.
            val temp = imgOpts.outWidth
            imgOpts.outWidth = imgOpts.outHeight
            imgOpts.outHeight = temp
        }
        // Each axis divides the crop span in pixels by the target size and rounds up, and the
        // larger wins. For example, a span of 2000 for targetWidth 500 gives 4, so the decoder
        // returns at most about a quarter of the size on each side.
        val sampleSize = max(
            ceil(imgOpts.outWidth * (imgEditView.cropFractions[2] - imgEditView.cropFractions[0]) / imgEditView.targetWidth).toInt(),
            ceil(imgOpts.outHeight * (imgEditView.cropFractions[3] - imgEditView.cropFractions[1]) / imgEditView.targetHeight).toInt()
        )
        // BitmapFactory treats values below 1 as 1, and the decoder may round down to a power of
        // two.
        imgOpts.inSampleSize = sampleSize
        imgOpts.inJustDecodeBounds = false
        // RGB_565 uses two bytes per pixel instead of four and drops the alpha channel.
        imgOpts.inPreferredConfig = Bitmap.Config.RGB_565

        // Crop and decode the bitmap from the tattooImgPath according to the cropping region.
        val regionDecoder: BitmapRegionDecoder?
        try {
            // use closes the file stream once the decoder has been created, including when
            // newInstance throws.
            regionDecoder = FileInputStream(imgEditView.tattooImageView?.tattooImgPath).use { BitmapRegionDecoder.newInstance(it, false) }
        } catch (e: IOException) {
            e.printStackTrace()
            // If the decoder cannot be opened, the error is sent to the emitter.
            singleEmitter.onError(e)
            return
        }
        // recycle frees the decoder's native resources; the returned bitmap stays valid.
        val bitmap = regionDecoder!!.decodeRegion(region, imgOpts)
        regionDecoder.recycle()
        // If decodeRegion returns null, the error is sent to the emitter.
        if (bitmap != null) {
            singleEmitter.onSuccess(bitmap)
        } else {
            singleEmitter.onError(IOException("Region could not be decoded"))
        }
    }

    override fun subscribe(observableEmitter: ObservableEmitter<String>) {
        // The scan crop page's save: the cropped image is written as a PNG and its path emitted;
        // nothing is emitted when saving fails.
        val croppedImage = (target as ScanCutFragment).mBinding!!.cropView.croppedImage
        // The current time in milliseconds is the first argument to the save call; a null result
        // means nothing is emitted, and the emitter is never completed here.
        val path = MiscUtils.saveBitmapPng(System.currentTimeMillis(), croppedImage!!)
        if (path != null) {
            observableEmitter.onNext(path)
        }
    }

    override fun onResult(dataResult: DataResult<StickerCategoryResponse>) {
        val stickerPanel = target as StickerPanel
        // On a failed response nothing changes: the error views, adapter and tabs stay as they
        // were.
        if (dataResult.responseStatus.isSuccess) {
            val data = dataResult.result.data
            // The error views are hidden only for a non-empty list. An empty list still installs
            // an empty adapter and mediator below.
            if (data.isNotEmpty()) {
                stickerPanel.ivStickerError.visibility = View.GONE
                stickerPanel.tvStickerError.visibility = View.GONE
            }
            val groups = ArrayList<DecalsGroup>()
            val fragments = ArrayList<DiyStickerFragment>()
            // Destructuring skips the first component and uses the second and third as category id
            // and name.
            for ((_, categoryId, categoryName) in data) {
                groups.add(DecalsGroup(categoryId, categoryName))
                // Every category fragment gets the same noteLayout, and the call fails with a
                // NullPointerException if it is null.
                fragments.add(DiyStickerFragment(categoryId, stickerPanel.noteLayout!!))
            }
            val activity = stickerPanel.context as FragmentActivity
            val adapter = ViewPagerAdapter(activity)
            adapter.fragments = fragments
            adapter.notifyDataSetChanged()
            // The fragment list is filled before the adapter is set on the pager, so the pager
            // reads the full list when it first lays out.
            stickerPanel.viewPager!!.adapter = adapter
            // With autoRefresh true, the mediator rebuilds tabs when the adapter's data changes.
            // Each successful result attaches a new mediator for the same TabLayout and pager.
            TabLayoutMediator(
                stickerPanel.tabLayout!!,
                stickerPanel.viewPager!!,
                true,
                WorkaroundCallbackDispatcher(20, groups)
            ).attach()
        }
    }

    override fun onItemClick(itemInfo: ItemInfo?, position: Int) {
        val puzzleActivity = target as PuzzleActivity
        // itemInfo is ignored. puzzleCount is set to the number of bitmaps the adapter holds, and
        // selectedPosition to the clicked position, in that order.
        puzzleActivity.mStates.puzzleCount.set(puzzleActivity.mPuzzleAdapter.bitmaps.size)
        puzzleActivity.mStates.selectedPosition.set(position)
    }
}
