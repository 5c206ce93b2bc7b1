/*
 * Hosts the note canvas and wires its toolbar to element creation, the bottom panel, saving and
 * printing; canvas events go to DiyActivityListener. onCreate sets things up in a fixed order: it
 * updates the paper level, gives the canvas its listener and scroll view, ties the panel to the
 * canvas, and sets sizes that need a measured width in a post. Print bitmaps are drawn from the
 * canvas at the preview's width. Saving and printing both collapse the panel first.
 */
package com.pelrinia.printer.diy.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.callback.DispatchRunnable
import com.brabenia.common.manager.KeyboardManager
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityDiyBinding
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.ImageElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.diy.window.QrCodePopupView
import com.pelrinia.printer.picture.util.PictureUtils
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewHelper
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.save.NodeSaver

/**
 * The DIY note editor: a NoteLayout canvas of text, QR code and grid elements, the panel that
 * edits the selected one, save (a draft note) and print through the print preview. Started with
 * [EXTRA_NOTE_ID], it opens that saved note.
 */
class DiyActivity : ViewBindingActivity<ActivityDiyBinding>() {

    /**
     * Only addTextElement adds here; the sticker page adds to the canvas directly, not to this
     * list.
     */
    val elements: MutableList<Element> = mutableListOf()
    var lastTextId = -1
    private val actionListener = DiyActivityListener(this)
    private lateinit var keyboardManager: KeyboardManager
    lateinit var printPreview: PrintPreviewFragment

    /** The crop screen's copy of a picked picture becomes a new image element (DispatchRunnable kind 14). */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra("BUNDLE_KEY_PATH")
        // The work is posted to the canvas, so it runs from its message queue after this result
        // callback returns.
        if (result.resultCode == RESULT_OK && path != null) mBinding.nlNote.post(DispatchRunnable(14, this, path))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Text sizes scale by the print width in dots (TextElement.setTextSize).
        PrinterConfig.updatePaperLevel()
        val nlNote = mBinding.nlNote
        nlNote.listener = actionListener
        nlNote.scrollView = mBinding.scrollView
        mBinding.expandLayout.setNoteLayout(nlNote)
        keyboardManager = KeyboardManager(this, DiyDialogListener(this))
        // DiyPostRunnable kind 0's work; that dispatcher also needs the template and tool screens.
        nlNote.post {
            // The canvas's measured width exists only after layout, which is why this runs in a
            // post.
            TextElement.setParentWidth(nlNote.measuredWidth)
            nlNote.setPrintWidth(576)
        }
        actionListener.onChildSizeChange(0)

        mBinding.ivBack.setOnClickListener(DiyClickListener(this))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackClick()
        })
        mBinding.ivSave.setOnClickListener { save() }
        mBinding.tvSave.setOnClickListener { save() }
        mBinding.ivPrint.setOnClickListener { print() }
        mBinding.tvPrint.setOnClickListener { print() }
        mBinding.rbText.setOnClickListener { addTextElement(false) }
        mBinding.rbQr.setOnClickListener {
            val popup = QrCodePopupView(this)
            popup.iQrCodePopupView = actionListener
            PopupUtil.showCenterPopup(popup)
        }
        mBinding.rbGrid.setOnClickListener { mBinding.expandLayout.expand(1, null) }
        mBinding.rbSticker.setOnClickListener { mBinding.expandLayout.expand(4, null) }
        mBinding.rbImg.setOnClickListener {
            PictureUtils.selectPictures(this, 1, 1, { medias ->
                pickImageLauncher.launch(CropImageActivity.newIntent(this, medias[0].realPath, null, 0))
            }, {})
        }
        val openHistory = View.OnClickListener { startActivity(Intent(this, NoteListActivity::class.java)) }
        mBinding.ivHistory.setOnClickListener(openHistory)
        mBinding.tvHistory.setOnClickListener(openHistory)

        // Each preview request draws one bitmap of the whole canvas at the width the preview asks
        // for; the height it passes is not used.
        printPreview = PrintPreviewHelper.attach(supportFragmentManager, PrintMode.IMG,
            object : PrintBitmapAdapter(true) {
                override suspend fun onCreatePrintBitmap(printWidth: Int, printHeight: Int): MutableList<Bitmap> =
                    mutableListOf(createPrintBitmap(printWidth))
            })

        val noteId = intent.getLongExtra(EXTRA_NOTE_ID, 0L)
        // 0 is the default when no id was passed, so only a real id loads a saved note.
        if (noteId != 0L) NodeSaver().load(nlNote, noteId)
    }

    /** Adds a text element below the others, selected, and gives it the text panel. */
    fun addTextElement(isHeader: Boolean): TextElement {
        val nlNote = mBinding.nlNote
        val element = TextElement(this, isHeader)
        // Example: on a 1000 px canvas the element is 900 px wide with a 50 px left margin, so it
        // is centred. Its top is the current content height, which places it below the existing
        // elements.
        element.layoutParams = FrameLayout.LayoutParams(
            (nlNote.width * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.leftMargin = (nlNote.width * 0.05f).toInt()
            it.topMargin = nlNote.getContentHeight()
        }
        // The element is given the same width as its layout params before it joins the canvas.
        element.setViewWidth(element.layoutParams.width)
        nlNote.addElement(element)
        elements.add(element)
        nlNote.setSelectedElement(element)
        nlNote.refreshElements()
        return element
    }

    fun createPrintBitmap(printWidth: Int): Bitmap = mBinding.nlNote.createPrintBitmap(printWidth)

    private fun save() {
        mBinding.expandLayout.collapse(true)
        // The selection is cleared before saving, so nothing is left selected when the canvas is
        // stored.
        mBinding.nlNote.setSelectedElement(null)
        NodeSaver().save(mBinding.nlNote, 0, DiyResultListener(this, 0))
    }

    private fun print() {
        mBinding.expandLayout.collapse(false)
        printPreview.showPreview(mBinding.root)
    }

    /** The image panel's crop (request 1000): the selected picture is replaced by its cropped copy, whose proportions it takes as a new picture does. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("BUNDLE_KEY_PATH")
        val element = mBinding.nlNote.selectedElement
        if (requestCode == 1000 && resultCode == RESULT_OK && path != null && element is ImageElement) {
            // The height is cleared before the new path is set and layout is requested, so the
            // next pass sizes the element again.
            element.layoutParams.height = 0
            element.path = path
            element.requestLayout()
        }
    }

    /** Leaving with unsaved elements asks first; confirm saves then closes, cancel just closes. */
    fun onBackClick() {
        // An open preview takes the back press first and is only closed; the editor stays.
        if (printPreview.isAdded && !printPreview.isHidden) {
            printPreview.dismiss()
            return
        }
        val nlNote = mBinding.nlNote
        // An empty canvas closes at once, even when it is marked unsaved.
        if (nlNote.isUnsaved && nlNote.childCount > 0) {
            val popup = CommonPopupView(this)
            popup.popupContent = getString(R.string.diy_save_ask)
            popup.iCommonPopupView = DiyDialogListener(this)
            PopupUtil.showCenterPopup(popup)
        } else {
            finish()
        }
    }

    companion object {
        const val EXTRA_NOTE_ID = "noteId"
    }
}
