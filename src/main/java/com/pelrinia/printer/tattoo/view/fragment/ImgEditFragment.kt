/*
 * Keeps a chain of three bitmaps: sourceBitmap as decoded from the file, plainBitmap after crop,
 * turns and flips, and editBitmap after the chosen filter. Every edit rebuilds the later links,
 * then calls resizeImage to show editBitmap at imgWidth x imgHeight mm and refreshPreview to drop
 * pages already cut. The picture is first loaded through an ImgEditLayoutTask posted to the view,
 * and the crop screen's answer comes back through ImgEditResultCallback. For printing, editBitmap
 * is cut into printer-width strips for the print popup, which answers through ImgEditCallbacks;
 * createPrintBitmaps scales whatever bitmapList holds for the print preview.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentImgEditBinding
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.tattoo.FilterItemListLoader
import com.pelrinia.printer.tattoo.model.bean.TattooPrint
import com.pelrinia.printer.tattoo.view.popwin.TattooEditSizeSettingPopWin
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintPopupView
import com.pelrinia.printer.tattoo.view.widget.ImgEditView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.opencv.algorithm.OpenCVUtils
import java.io.File

/**
 * The tattoo image editor (nav destination tat_edit): shows the picture chosen in
 * ImgSettingFragment at its size in mm (args IMG_WIDTH, IMG_HEIGHT, IMG_PATH) between two rulers,
 * rotates/flips and filters it, resizes it, cuts it into print-width strips to choose from and prints the
 * chosen ones through the print preview (mode 19).
 */
class ImgEditFragment : ViewBindingFragment<FragmentImgEditBinding>() {
    /**
     * Width in mm of the picture as shown and printed; a 90° turn swaps it with imgHeight.
     */
    var imgWidth = 0
    var imgHeight = 0
    /**
     * Strips to print; refreshPreview empties it after size, turn, flip and filter changes and
     * after replaceWithCrop.
     */
    val bitmapList = mutableListOf<Bitmap>()
    lateinit var mPrintPreviewFragment: PrintPreviewFragment
    lateinit var mImgEditView: ImgEditView
    /**
     * The decoded file with its EXIF rotation applied, but without turns, crop or filter;
     * cropImgEditLayout always cuts from it.
     */
    private var sourceBitmap: Bitmap? = null
    /** The picture as cropped and turned, before the filter. */
    private var plainBitmap: Bitmap? = null
    /**
     * plainBitmap with the filter applied; this is what is shown and cut into pages.
     */
    private var editBitmap: Bitmap? = null
    /** The turns and flips made on the loaded picture, in their order. */
    private val turn = Matrix()
    /**
     * 0 shows the picture unfiltered; setPlainBitmap reads this whenever it rebuilds editBitmap.
     */
    private var filterId = 0
    /**
     * Stays empty until the filter panel first opens; showPanel loads the filters only while it is
     * empty.
     */
    private var filterItems: List<FiltersItem> = emptyList()
    /**
     * Registered as a field initialiser because the Activity Result API needs registration before
     * the fragment starts; results go to ImgEditResultCallback.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImgEditResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding!!
        // Missing arguments give 0, and resizeImage and cutPages then do nothing until a size is
        // set.
        imgWidth = arguments?.getInt("IMG_WIDTH") ?: 0
        imgHeight = arguments?.getInt("IMG_HEIGHT") ?: 0
        mImgEditView = binding.imgEditLayout
        // The path is kept on the image view; createImgEditLayout and the crop button read it back
        // from there.
        mImgEditView.tattooImageView?.tattooImgPath = arguments?.getString("IMG_PATH")
        val callbacks = ImgEditCallbacks(this)
        mImgEditView.setImgEditListener(callbacks)
        binding.vRulerVer.vertical = true
        // The print preview calls back into this fragment through ImgEditPrintAdapter.
        mPrintPreviewFragment = PrintPreviewFragment.create(childFragmentManager, ImgEditPrintAdapter(this))
        binding.rgTab.setOnCheckedChangeListener(ImgEditTabListener(this))
        val rotation = binding.includeRotation.root
        // Each button adds one step: a ±90° turn, or a -1 scale on one axis, which mirrors the
        // picture.
        rotation.findViewById<View>(R.id.iv_left_rotate_90).setOnClickListener { transform(-90f, 1f, 1f) }
        rotation.findViewById<View>(R.id.iv_right_rotate_90).setOnClickListener { transform(90f, 1f, 1f) }
        rotation.findViewById<View>(R.id.iv_flip_horizontally).setOnClickListener { transform(0f, -1f, 1f) }
        rotation.findViewById<View>(R.id.iv_flip_vertically).setOnClickListener { transform(0f, 1f, -1f) }
        binding.tvBack.setOnClickListener { requireActivity().finish() }
        binding.tvSize.setOnClickListener { showSizeSetting() }
        binding.tvCrop.setOnClickListener {
            val image = mImgEditView.tattooImageView ?: return@setOnClickListener
            // The crop screen can only turn its file, so a flipped picture goes to it as a copy
            // turned and flipped as shown.
            val values = FloatArray(9).also { turn.getValues(it) }
            val source = sourceBitmap
            // This is the determinant of the matrix's 2x2 part, and it is negative after an odd
            // number of flips. One horizontal flip gives -1*1 - 0*0 = -1; a 90° turn gives 0*0 -
            // (-1)*1 = 1.
            val (path, rotation) = if (source != null && values[0] * values[4] - values[1] * values[3] < 0) {
                val copy = File(requireContext().cacheDir, "tattoo_flipped.png")
                // The copy has every turn and flip baked in, so the crop screen receives rotation
                // 0.
                copy.outputStream().use { Bitmap.createBitmap(source, 0, 0, source.width, source.height, turn, true).compress(Bitmap.CompressFormat.PNG, 100, it) }
                copy.path to 0
            } else {
                // Without a flip, the original file goes along with the summed rotation for the
                // crop screen to apply.
                image.tattooImgPath to image.tattooImgRotation.toInt()
            }
            // ImgEditResultCallback receives the result, and replaceWithCrop then takes the
            // cropped file.
            cropLauncher.launch(CropImageActivity.newIntent(requireContext(), path, null, rotation))
        }
        binding.tvPrint.setOnClickListener { showPrintPages(callbacks) }
        // Posted so the load runs after layout, once ImgEditView has a size to fit the picture
        // into.
        view.post(ImgEditLayoutTask(this, 0))
    }

    /** Decodes the picture (EXIF rotation applied, at most 2048 px a side) and shows it. */
    suspend fun createImgEditLayout() {
        val path = mImgEditView.tattooImageView?.tattooImgPath ?: return
        val bitmap = withContext(Dispatchers.IO) {
            // This first pass only reads the bounds and allocates no pixels.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, opts)
            var sample = 1
            // The sample doubles until the longer side fits: a 5000x3000 photo gives 2500 at
            // sample 2 and 1250 at sample 4, so it decodes at 1250x750.
            while (maxOf(opts.outWidth, opts.outHeight) / sample > 2048) sample *= 2
            val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return@withContext null
            val degrees = ExifInterface(path).rotationDegrees
            if (degrees == 0) decoded
            else Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height,
                Matrix().apply { postRotate(degrees.toFloat()) }, true)
        } ?: return
        sourceBitmap = bitmap
        // A freshly loaded picture has no turns yet, so the recorded steps start over.
        turn.reset()
        setPlainBitmap(bitmap)
        // The view may have been destroyed while decoding, so the binding is checked first.
        if (mBinding != null) resizeImage()
    }

    /** Cuts the picture to the crop fractions of the edit view and shows the result. */
    suspend fun cropImgEditLayout() {
        val source = sourceBitmap ?: return
        // Filled by ImgEditView.setRectF; the defaults 0, 0, 1, 1 select the whole picture.
        val f = mImgEditView.cropFractions
        val cropped = withContext(Dispatchers.Default) {
            // Fractions (0.25, 0, 0.75, 1) on an 800x600 source give Rect(200, 0, 600, 600), a
            // 400x600 cut.
            val rect = Rect((f[0] * source.width).roundToInt(), (f[1] * source.height).roundToInt(),
                (f[2] * source.width).roundToInt(), (f[3] * source.height).roundToInt())
            // An empty or inverted rectangle falls back to the whole source.
            if (rect.width() <= 0 || rect.height() <= 0) source
            else Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
        }
        // The size keeps its width in mm; the height follows the crop's aspect.
        imgHeight = maxOf(1, (imgWidth * cropped.height / cropped.width.toFloat()).roundToInt())
        // With imgWidth 100 and the 400x600 cut above, imgHeight becomes 150.
        setPlainBitmap(cropped)
        if (mBinding != null) resizeImage()
    }

    /** The crop screen's file (the framed part, turned as shown) is the picture now; the height in mm follows it. */
    fun replaceWithCrop(path: String) = lifecycleScope.launch {
        // Rotation goes back to 0 because the crop screen's file is already turned.
        mImgEditView.tattooImageView?.let { it.tattooImgPath = path; it.tattooImgRotation = 0f }
        // Runs inside this coroutine, so sourceBitmap holds the new file on the next line; if the
        // decode fails, the previous picture stays.
        createImgEditLayout()
        val bitmap = sourceBitmap ?: return@launch
        // For example, a width of 80 mm and a 1000x500 crop give a height of 40 mm.
        imgHeight = maxOf(1, (imgWidth * bitmap.height / bitmap.width.toFloat()).roundToInt())
        resizeImage()
        refreshPreview()
    }

    private fun transform(degrees: Float, scaleX: Float, scaleY: Float) {
        val bitmap = plainBitmap ?: return
        // Rotation comes first, then scaling, both about the origin; createBitmap with this matrix
        // places the result in its new bounds.
        val matrix = Matrix().apply {
            postRotate(degrees)
            postScale(scaleX, scaleY)
        }
        setPlainBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
        // turn adds this step after the earlier ones, so it maps the loaded picture onto the one
        // shown; the crop button relies on it.
        turn.postConcat(matrix)
        if (degrees != 0f) {
            // The sum stays within 0..359: turning -90 from 0 gives 270.
            mImgEditView.tattooImageView?.let { it.tattooImgRotation = (it.tattooImgRotation + degrees + 360f) % 360f }
            // A quarter turn swaps the sides in mm, so 100x150 becomes 150x100; flips keep the
            // size.
            val width = imgWidth
            imgWidth = imgHeight
            imgHeight = width
        }
        resizeImage()
        refreshPreview()
    }

    /** Shows the picture at the current imgWidth x imgHeight (mm). */
    fun resizeImage() {
        val bitmap = editBitmap ?: return
        // Skipped while either size is 0, as when the arguments were missing.
        if (imgWidth <= 0 || imgHeight <= 0) return
        mImgEditView.setImage(bitmap, imgWidth, imgHeight)
    }

    /** Drops the pages cut for printing; they are cut again from the current picture. */
    fun refreshPreview() {
        // showPrintPages cuts the pages again from editBitmap.
        bitmapList.clear()
    }

    fun hidePanels() {
        val binding = mBinding ?: return
        binding.includeRotation.root.visibility = View.GONE
        binding.includeFilter.root.visibility = View.GONE
        binding.includeAdjust.root.visibility = View.GONE
    }

    fun showPanel(panel: View) {
        panel.visibility = View.VISIBLE
        // The filters load the first time the filter panel opens; the identity check picks that
        // panel out from the others.
        if (panel === mBinding?.includeFilter?.root && filterItems.isEmpty()) {
            loadFilters(panel.findViewById(R.id.rv_view))
        }
    }

    private fun setPlainBitmap(bitmap: Bitmap) {
        plainBitmap = bitmap
        // Ids 101..113 are the OpenCV filters (as FilterItemListLoader previews them); 0 is the original.
        editBitmap = if (filterId in 101..113) {
            OpenCVUtils.getInstance()
            // filterId - 100 maps 101..113 to 1..13.
            OpenCVUtils.grayLineSketch(bitmap, filterId - 100)
        } else bitmap
    }

    private fun loadFilters(list: RecyclerView) = lifecycleScope.launch {
        val context = requireContext().applicationContext
        // The previews load off the main thread; filterItems then drives the adapter below.
        filterItems = withContext(Dispatchers.IO) { FilterItemListLoader(context).invoke() }
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = filterItems.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
                    .apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = filterItems[position]
                holder.itemView.findViewById<ImageView>(R.id.im_thumb).setImageBitmap(item.bitmap)
                holder.itemView.findViewById<TextView>(R.id.tv_filtername).text = item.name
                // The selected state marks the current filter.
                holder.itemView.isSelected = item.filterId == filterId
                holder.itemView.setOnClickListener {
                    filterId = item.filterId
                    // Rebinds every item so that only the new filter shows as selected.
                    notifyDataSetChanged()
                    // The filter is applied to plainBitmap, so a new filter replaces the old one
                    // rather than stacking on it.
                    setPlainBitmap(plainBitmap ?: return@setOnClickListener)
                    resizeImage()
                    refreshPreview()
                }
            }
        }
    }

    private fun showSizeSetting() {
        val popup = TattooEditSizeSettingPopWin(requireContext())
        // The popup receives the allowed range and the current size in mm; pixelRatio is width
        // over height, so 100x150 gives 0.667.
        popup.minSize = 50
        popup.maxSize = 624
        popup.scale = 1f
        popup.widthPx = imgWidth.toFloat()
        popup.heightPx = imgHeight.toFloat()
        popup.pixelRatio = imgWidth / imgHeight.toFloat()
        popup.setIsWidth(true)
        popup.setResultCallback { width, height ->
            if (width > 0 && height > 0) {
                imgWidth = width
                imgHeight = height
                resizeImage()
                refreshPreview()
            }
        }
        PopupUtil.showBottomPopup(popup)
    }

    /**
     * Cuts the picture, at its size in dots, into strips as wide as the printer prints and lets the
     * user choose the strips to print.
     */
    private fun showPrintPages(callbacks: ImgEditCallbacks) {
        // Nothing is shown without a picture, or when cutPages returns no strips.
        val pages = cutPages(editBitmap ?: return)
        if (pages.isEmpty()) return
        val popup = TattooPrintPopupView(requireContext())
        // One grid column per strip puts all of them in a single row.
        popup.gridNum = pages.size
        // Every strip starts out selected.
        popup.bitmapList = pages.map { TattooPrint(it, true) }
        popup.iTattooPrintPopupView = callbacks
        PopupUtil.showBottomPopup(popup)
    }

    fun cutPages(bitmap: Bitmap): List<Bitmap> {
        // printDensity is mm per dot, since mm divided by it gives dots; a value of 0 or less
        // falls back to 0.125, which is 8 dots per mm.
        val density = if (PrinterConfig.printDensity > 0f) PrinterConfig.printDensity else 0.125f
        // For example, 100 mm at 0.125 gives 800 dots.
        val widthDots = (imgWidth / density).roundToInt()
        val heightDots = (imgHeight / density).roundToInt()
        // The specification's type serves as the strip width in dots.
        val stripWidth = UiUtils.printerProvider.getPrinterSpecification(PrinterConfig.model).type
        if (widthDots <= 0 || heightDots <= 0 || stripWidth <= 0) return emptyList()
        // Rounded up: 800 dots in 384-dot strips gives ceil(2.08) = 3 strips, the last one mostly
        // white.
        val count = ceil(widthDots / stripWidth.toFloat()).toInt()
        // Scales the whole picture to widthDots x heightDots; every strip draws it through this
        // one matrix.
        val matrix = Matrix().apply { setScale(widthDots / bitmap.width.toFloat(), heightDots / bitmap.height.toFloat()) }
        return List(count) { index ->
            val strip = Bitmap.createBitmap(stripWidth, heightDots, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(strip)
            // White shows under transparent parts and past the picture's right edge.
            canvas.drawColor(Color.WHITE)
            // Shifting left by index*stripWidth makes the strip show those dots onward; strip 1 in
            // the example covers dots 384..767.
            canvas.translate(-index * stripWidth.toFloat(), 0f)
            canvas.drawBitmap(bitmap, matrix, null)
            strip
        }
    }

    /** The pages for the print preview: the chosen strips, each scaled to the print width. */
    suspend fun createPrintBitmaps(printWidth: Int): MutableList<Bitmap> = withContext(Dispatchers.Default) {
        bitmapList.map {
            // Strips already at the print width, or a non-positive width, pass through unscaled;
            // otherwise a 384x1200 strip at 576 becomes 576x1800.
            if (printWidth <= 0 || it.width == printWidth) it
            else Bitmap.createScaledBitmap(it, printWidth, maxOf(1, it.height * printWidth / it.width), true)
        }.toMutableList()
    }
}
