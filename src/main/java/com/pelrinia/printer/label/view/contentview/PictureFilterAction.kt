package com.pelrinia.printer.label.view.contentview

import android.graphics.BitmapFactory
import android.os.Environment
import com.bumptech.glide.Glide
import app.viewattribute.ViewAttribute
import com.pelrinia.printer.label.view.PictureView
import com.pelrinia.printer.util.PopupUtil
import java.io.File
import kotlin.jvm.internal.Lambda

internal class PictureFilterAction(
    private val picturePath: String,
    private val pictureContentView: PictureContentView,
    private val filterId: Int,
    private val attribute: ViewAttribute,
    private val selectView: PictureView
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // A path containing "http" anywhere is treated as remote; any other path is decoded as a
        // local file.
        if (this.picturePath.indexOf("http") == -1) {
            val bitmap = BitmapFactory.decodeFile(this.picturePath)
            // The loading popup is dismissed here whether or not decoding succeeds.
            if (bitmap != null) {
                this.pictureContentView.applyPictureFilter(this.filterId, bitmap, this.attribute, this.selectView)
            }
            PopupUtil.dismissLoadingPopupView()
            return
        }
        // Remote pictures are cached locally as picture_<name>_<hash of the whole URL>.png, so
        // pictures of one name at other places are kept apart.
        val fileName = "picture_${this.picturePath.substring(this.picturePath.lastIndexOf("/") + 1).substringBeforeLast(".")}_${this.picturePath.hashCode()}.png"
        // ".../a/logo.jpg" is cached as picture_logo_<hash>.png in the app's external Pictures directory.
        val absolutePath = File(this.selectView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        // A cache hit skips the network load.
        val decodeFile = BitmapFactory.decodeFile(absolutePath.absolutePath)
        if (decodeFile != null) {
            this.pictureContentView.applyPictureFilter(this.filterId, decodeFile, this.attribute, this.selectView)
            PopupUtil.dismissLoadingPopupView()
            return
        }
        val loadBitmap = Glide.with(this.selectView.context).asBitmap().load(this.picturePath)
        // On a miss, Glide fetches the URL and BitmapSaveTarget gets the cache file to write.
        loadBitmap.into(BitmapSaveTarget(this.pictureContentView, absolutePath, this.filterId, this.attribute, this.selectView))
    }
}
