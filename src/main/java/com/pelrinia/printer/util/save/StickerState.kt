/*
 * Records a sticker element for saving and rebuilds it later. The saving constructor downloads the
 * sticker's URL through Glide into the note's Sticker folder, in a file named by the sticker id.
 * isSaveSuccess reports whether the copy worked, and NodeSaver reads it to decide the result of
 * the whole save. toElement later restores flip and reloads the sticker from its id and URL. The
 * no-argument constructor serves deserialization.
 */
package com.pelrinia.printer.util.save

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.StickerElement
import app.util.MiscUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException

class StickerState : State<StickerElement> {
    @JvmField
    var isFlip = false

    var stickerId: Long = 0

    private var url: String? = null

    var isSaveSuccess = false

    constructor() : super() {
        isFlip = false
    }

    /*
        url为空时无需下载贴纸，直接视为保存成功；
        否则下载贴纸并复制到文稿目录，复制结果即为isSaveSuccess
     */
    constructor(noteId: Long, element: StickerElement) : super(element) {
        stickerId = element.stickerId
        // The target path is res/Note/<noteId>/Sticker/<stickerId> under the note root. Its parent
        // folder is created if needed.
        val path = AppUtil.joinPath(
            MiscUtils.noteRootDir,
            "res",
            "Note",
            noteId.toString(),
            "Sticker",
            stickerId.toString()
        )
        val dest = File(path)
        if (!dest.parentFile.exists()) {
            dest.parentFile.mkdirs()
        }
        isFlip = element.isFlip
        url = element.url
        if (url.isNullOrEmpty()) {
            isSaveSuccess = true
        } else {
            var b = try {
                val app = MyApp.getInstance()
                val source = Glide.with(app)
                        .asFile()
                        .load(url)
                        .submit()
                // get blocks until Glide has fetched the file, so this constructor has to run off
                // the main thread. NodeSaver.save calls it on the io scheduler.
                val srcFile: File? = source.get()
                val success = AppUtil.copyFile(srcFile!!, dest)
                success
            } catch (ignored: ExecutionException) {
                false
            } catch (ignored: InterruptedException) {
                false
            }
            isSaveSuccess = b

        }
    }

    override fun getElement(layout: NoteLayout): StickerElement {
        return StickerElement(layout.context)
    }

    override fun toElement(layout: NoteLayout): StickerElement {
        val element = super.toElement(layout)
        if (!TextUtils.isEmpty(url)) {
            // post defers the work to the element's message queue, after it has been returned and
            // added. Flip is restored only together with a URL, so a sticker saved without a URL
            // keeps only what the base state restores.
            element.post {
                element.isFlip = isFlip
                element.loadSticker(stickerId, url)
            }
        }
        return element
    }

    private fun saveResourceToFile(resId: Int, destination: File): Boolean {

        var bitmap: Bitmap? = null

        try {
            bitmap = BitmapFactory.decodeResource(MyApp.getInstance().resources, resId)
            val os = FileOutputStream(destination)
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            os.close()
            return true
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            return false
        }
    }
}
