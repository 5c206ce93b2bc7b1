/*
 * Lists the user's documents in four tabbed pages and brings new files in from a system picker. A
 * picked file is size-checked, copied into the cache directory and compared with the entries
 * already listed. A PDF is then recorded and opened for preview. Any other file is sent for
 * conversion. Conversion runs on the shared mConverting flag: the conversion result starts a loop
 * that requests the converted file once a second, and the download observer saves it, records the
 * original, opens the preview and clears the flag. mStates and mDocumentAdapter are lateinit and
 * assigned in initViewModel, so that must run before initDataBinding and onViewCreated read them.
 */
package com.pelrinia.printer.document.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.room.bean.DocFileRoom
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentListBinding
import com.pelrinia.printer.document.adapter.DocFileAdapter
import com.pelrinia.printer.document.adapter.DocumentPagerAdapter
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.UiUtils
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DocumentListFragment :
    ViewBindingFragment<FragmentDocumentListBinding>() {

    /**
     * Fragment-scoped state holder assigned in initViewModel; the layout reads it through the vm
     * binding variable, and the observers in onViewCreated write to it.
     */
    lateinit var mStates: DocumentListStates

    /**
     * Observable values bound to the layout. selectedUri and selectedFile carry the picked file
     * from handlePickedFile to the download observer across the asynchronous conversion.
     */
    class DocumentListStates : StateHolder() {
        /**
         * The empty default tells the download observer there is no picked file to record.
         */
        val selectedUri = State("")
        val selectedFile = State(File(""))
        val pageTitle = State("")
        val emptyHint = State("")
        val emptyTitle = State("")
        val iconRes = State(R.drawable.ic_document_file)
        val mimeFilter = State("*/*")
        val converting = State(false)
        val tabTitles = State(mutableListOf<String>())
        val manageStr = State("")
        val selectAllStr = State("")
        val deleteStr = State("")
        val isBottomVisibility = State(false)
        val deleteBg = State(R.drawable.bg_delete_disabled)
    }

    /**
     * Assigned in onViewCreated; picker results go to DocumentListResultCallback.
     */
    lateinit var mPickFileLauncher: ActivityResultLauncher<Intent>
    val mPrintRequester = PrintRequester()
    /**
     * Set to true just before a conversion request. The polling loop runs while it is true, and
     * download responses are ignored while it is false. It is cleared by a handled successful
     * download or by the loop after 30 attempts.
     */
    var mConverting = false

    lateinit var mDocumentAdapter: DocumentPagerAdapter

    /**
     * Resolves the page at the pager's current index, falling back to index 0 when the binding is
     * null; the cast expects every page to be a DocumentTypeFragment.
     */
    val currentTypeFragment: DocumentTypeFragment
        get() = mDocumentAdapter.fragments[mBinding?.docViewpager?.currentItem ?: 0] as DocumentTypeFragment

    /**
     * Duplicate checks and new records therefore act on the visible tab's list, not on the tab
     * that matches the file's type.
     */
    val docFileAdapter: DocFileAdapter
        get() = currentTypeFragment.mDocFileAdapter

    companion object {
        @JvmField val WORD_MIME_TYPES = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        )

        val TEXT_MIME_TYPES = arrayOf(
            "text/*",
        )

        val PDF_MIME_TYPES = arrayOf(
            "application/pdf",
        )

        /**
         * Concatenated in the order Word, text, PDF, giving four entries.
         */
        val ALL_MIME_TYPES = WORD_MIME_TYPES + TEXT_MIME_TYPES + PDF_MIME_TYPES

        /**
         * Replaces any record with the same file name, both in the database and in the visible
         * list, then appends a fresh item and marks the current page as having files.
         */
        fun DocumentListFragment.saveDocFileRecord(tempFile: File, uri: String) {
            val room = DocFileRoom()
            room.uri = uri
            room.model = PrinterConfig.model

            room.size = (
                when {
                    // Example: 1572864 bytes gives "1.50 MB", 2048 gives "2.00 KB" and 500 gives
                    // "500 Bytes".
                    tempFile.length() >= 1024 * 1024 -> "%.2f MB".format(tempFile.length() / 1048576.0)
                    tempFile.length() >= 1024 -> "%.2f KB".format(tempFile.length() / 1024.0)
                    else -> "${tempFile.length()} Bytes"
                }
            )
            room.name = tempFile.name
            // Despite the field name, this stores formatted local date-time text, not a
            // millisecond count.
            room.createTimeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            room.type = getFileTypeCode(tempFile.name)

            // Deleting by name before inserting means re-importing a file with the same name
            // leaves exactly one entry instead of two.
            mPrintRequester.deleteByName(tempFile.name)
            docFileAdapter.dataList.removeAll { it.name == tempFile.name }
            mPrintRequester.insertDocFile(room)
            docFileAdapter.addData(
                mutableListOf<DocFileItem>(
                    DocFileItem(
                        room.type,
                        room.uri,
                        room.name,
                        room.createTimeMillis,
                        room.size,
                        false,
                    )
                )
            )
            currentTypeFragment.mStates.hasFiles.set(true)
        }

        /**
         * Returns early when the picker gives no data URI, for example when the user cancels.
         */
        suspend fun DocumentListFragment.handlePickedFile(result: ActivityResult) {
            val uri = result.data?.data ?: return
            // The persisted grant lets the stored URI string be opened again later; the duplicate
            // check below reopens every listed URI.
            requireContext().contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )

            // The limit is 5 * 1024 * 1024 = 5242880 bytes: a file of 5242881 bytes is rejected,
            // and one of exactly 5242880 bytes passes.
            if (AppUtil.getUriFileSize(
                    requireContext(),
                    uri
                ) > 5 * 1024 * 1024
            ) {
                val message = getString(R.string.mysl_file_size_limit) + "5MB"
                if (message.isNotEmpty()) {
                    AppUtil.textView.text = message
                    AppUtil.toast.duration = Toast.LENGTH_SHORT
                    AppUtil.toast.show()
                }
                return
            }

            // Null when the name lookup hits a SecurityException or the copy fails; a null file
            // counts as not a duplicate, and then nothing further happens.
            val tempFile = copyUriToCacheFile(this, uri)
            val uriString = uri.toString()
            // 判断是否存在相同文件
            val isDuplicateFile = runInterruptible(Dispatchers.IO) {
                tempFile?.let {
                    val selectedFileMd5 = AppUtil.computeFileMd5(tempFile)
                    synchronized(docFileAdapter.dataList) {
                        for (file in docFileAdapter.dataList) {
                            // Each listed entry is copied again from its URI into the cache and
                            // hashed. A match needs all three: the same URI string, the same
                            // length and the same MD5.
                            AppUtil.copyUriToCacheFile(requireContext(), Uri.parse(file.uri))
                                ?.let {
                                    val docFileMd5 = AppUtil.computeFileMd5(it)
                                    if (file.uri == uriString && it.length() == tempFile.length()
                                        && selectedFileMd5 == docFileMd5
                                    ) {
                                        // This labelled return ends the whole block with true,
                                        // skipping the remaining entries.
                                        return@runInterruptible true
                                    }
                                }
                        }
                        false
                    }
                } ?: false
            }
            if (isDuplicateFile) {
                Toast.makeText(requireContext(), getString(R.string.mysl_duplicate_file), Toast.LENGTH_SHORT).show()
            } else {
                tempFile?.let {
                    // Only code 2 (pdf) skips conversion; doc, docx, txt and any unrecognised
                    // extension are sent for conversion.
                    if (getFileTypeCode(it.name) == 2) {
                        saveDocFileRecord(it, uriString)
                        val args = Bundle()
                        // The FILE_URI argument carries an absolute file path, not a content URI.
                        args.putString("FILE_URI", it.absolutePath)
                        nav().navigate(R.id.action_documentList_to_previewDocument, args)
                    } else {
                        // Stored so the download observer can record the original file once the
                        // converted PDF arrives.
                        mStates.selectedUri.set(uri.toString())
                        mStates.selectedFile.set(tempFile)
                        // 调接口转pdf
                        mConverting = true
                        PopupUtil.showDefaultLoadingPopup(
                            requireContext(),
                            getString(R.string.mysl_be_converting)
                        )
                        mPrintRequester.fileConversionPdf(it)
                    }
                }
            }
        }

        /**
         * Gets the display name from the content resolver, keeping "temp_pdf_file" when the cursor
         * is empty or has no display-name column. It then streams the content into a cache file of
         * that name. Returns null on a SecurityException during the lookup or an IOException
         * during the copy.
         */
        fun copyUriToCacheFile(fragment: DocumentListFragment, uri: Uri): File? {
            var fileName: String? = "temp_pdf_file"
            try {
                fragment.requireActivity().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                        if (nameIndex != -1) {
                            if (cursor.moveToFirst()) {
                                fileName = cursor.getString(nameIndex)
                            }
                        }
                    }
                }
            } catch (e: SecurityException) {
                val message = fragment.getString(R.string.mysl_external_storage_permission_denied)
                if (message.isNotEmpty()) {
                    AppUtil.textView.text = message
                    AppUtil.toast.duration = Toast.LENGTH_SHORT
                    AppUtil.toast.show()
                }
                e.printStackTrace()
                // A null name makes the function return null without opening the content.
                fileName = null
            }

            return if (fileName != null) {
                // Only the last path segment is used, so the name cannot leave the cache directory
                val tempFile = File(fragment.requireActivity().cacheDir, File(fileName).name)
                // Two picks with the same display name write to the same cache file, so the later
                // copy overwrites the earlier one.
                try {
                    fragment.requireActivity().contentResolver.openInputStream(uri)?.use { inputStream ->
                        FileOutputStream(tempFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var length: Int
                            // Copies in 1024-byte chunks until read stops returning a positive
                            // count.
                            while (inputStream.read(buffer).also { length = it } > 0) {
                                outputStream.write(buffer, 0, length)
                            }
                        }
                    }
                    tempFile
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }

        /**
         * doc - 0;
         * txt - 1;
         * pdf - 2;
         * docx - 0
         *
         * */
        fun getFileTypeCode(fileName: String): Int {
            // A name with no dot yields "", which falls to the default code 0.
            val fileExtension = fileName.substringAfterLast(".", "")
            // Matching is case-insensitive: "Report.PDF" gives 2, "notes.TXT" gives 1 and
            // "sheet.xlsx" gives 0.
            return when (fileExtension.lowercase()) {
                "doc", "docx" -> 0
                "txt" -> 1
                "pdf" -> 2
                else -> 0
            }
        }
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            // Click handling for the layout's manage-mode controls.
            click = ManageModeToggle(this@DocumentListFragment)
        }

        mBinding?.docViewpager?.adapter = mDocumentAdapter
        // The tab labels come from the pager adapter's pages.
        mBinding?.tabType?.setupWithViewPager(mBinding?.docViewpager)

        mBinding?.docViewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Reloads the selected page's list for its fileType and resets the shared header
            // texts. mimeFilter receives the page title, and the converting state is cleared.
            override fun onPageSelected(position: Int) {
                (mDocumentAdapter.fragments[position] as DocumentTypeFragment?)?.let {
                    it.requester.getDocFiles(
                        it.fileType,
                    )
                }
                mStates.mimeFilter.set((mDocumentAdapter.fragments[position] as DocumentTypeFragment).title)
                mStates.emptyHint.set(getString(R.string.mysl_no_pdf_document_files))
                mStates.pageTitle.set(getString(R.string.mysl_document_page_title))
                mStates.iconRes.set(R.drawable.ic_document_file)
                mStates.emptyTitle.set(getString(R.string.mysl_no_pdf_document_files))
                mStates.converting.set(false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initViewModel() {
        // Fragment scope gives this fragment its own state instance rather than one shared with
        // the activity.
        mStates = getFragmentScopeViewModel(DocumentListStates::class.java)

        // One click listener instance is shared by all four pages.
        val listener = DocumentItemClickListener(this@DocumentListFragment)
        val docList = mutableListOf<DocumentTypeFragment>()
        // Page positions 0 to 3 match type codes 0 to 3 (Word, txt, PDF, Excel); getFileTypeCode
        // never returns 3.
        docList.add(DocumentTypeFragment(getString(R.string.mysl_word_documents), 0).apply {
            adapter = listener
        })
        docList.add(DocumentTypeFragment(getString(R.string.mysl_txt_documents), 1).apply {
            adapter = listener
        })
        docList.add(DocumentTypeFragment(getString(R.string.mysl_pdf_documents), 2).apply {
            adapter = listener
        })
        docList.add(DocumentTypeFragment(getString(R.string.mysl_excel_documents), 3).apply {
            adapter = listener
        })
        // The child fragment manager makes the pages children of this fragment.
        mDocumentAdapter =
            DocumentPagerAdapter(
                childFragmentManager,
            ).apply {
                fragments = docList
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.mysl_pdf_print))
        mStates.tabTitles
            .set(
                arrayListOf<String>(
                    getString(R.string.mysl_word_documents),
                    getString(R.string.mysl_txt_documents),
                    getString(R.string.mysl_pdf_documents),
                    getString(R.string.mysl_excel_documents),
                )
            )
        mStates.pageTitle.set(getString(R.string.mysl_document_page_title))
        mStates.emptyHint.set(getString(R.string.mysl_no_pdf_document_files))
        mStates.emptyTitle.set(getString(R.string.mysl_no_pdf_document_files))
        // A successful conversion response starts polling for the converted file on an IO thread,
        // using the findFileKey it returns.
        mPrintRequester.mConversionPdfResult.observe(viewLifecycleOwner) {
            if (it.responseStatus.isSuccess) {
                val data = it.result.data
                UiUtils.runOnIoThread {
                    PopupUtil.showDefaultLoadingPopup(
                        requireContext(),
                        getString(R.string.mysl_be_converting),
                    )
                    // Up to 30 rounds of a one-second wait followed by a download request. If no
                    // handled download clears the flag, the loop dismisses the popup and stops
                    // after 30 requests, about 30 seconds.
                    var time = 0
                    while (mConverting) {
                        if (time == 30) {
                            PopupUtil.dismissLoadingPopupView()
                            mConverting = false
                            break
                        }
                        Thread.sleep(1000)
                        mPrintRequester.downloadFile(data.findFileKey)
                        time++
                    }
                }
            }
        }
        // Picker results are delivered through DocumentListResultCallback.
        mPickFileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DocumentListResultCallback(this@DocumentListFragment),
        )
        // The permission request is made each time the view is created; its callback is empty, so
        // the outcome is not acted on here.
        mPermissionLauncher.launch(
            arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        )

        // Responses that arrive while no conversion is in progress are dropped.
        mPrintRequester.mDownloadFileResult.observe(viewLifecycleOwner) {
            if (!mConverting) {
                return@observe
            }
            if (it.responseStatus.isSuccess) {
                val inputStream = it.result.byteStream()
                // The fixed name means each conversion overwrites the previous out.pdf in the
                // app's external files directory.
                val outFile = File(requireActivity().getExternalFilesDir(null), "out.pdf")
                try {
                    // Both streams are closed by use, even if the copy throws.
                    inputStream!!.use { input -> FileOutputStream(outFile).use { input.copyTo(it) } }
                    // The record describes the originally picked file and URI, not the converted
                    // out.pdf; an empty URI skips recording.
                    val getUri = mStates.selectedUri.get() as String? ?: ""
                    val tempFile = mStates.selectedFile.get() as File? ?: File("")
                    if (getUri.isNotEmpty()) {
                        saveDocFileRecord(tempFile, getUri)
                    }
                    PopupUtil.dismissLoadingPopupView()
                    val args = Bundle()
                    args.putString("FILE_URI", outFile.absolutePath)
                    // Opens the preview on the converted PDF's absolute path.
                    nav().navigate(R.id.action_documentList_to_previewDocument, args)
                } catch (e: IOException) {
                    PopupUtil.dismissLoadingPopupView()
                    e.printStackTrace()
                }
                // A successful download response clears the flag and ends the polling. A failed
                // response leaves it set, so the next poll tries again.
                mConverting = false
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val mPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
    }
}
