package printer.job

import android.graphics.Bitmap

/**
 * One print job: its pages, copies, paper code and density level.
 */
class PrintJob {
    var bitmapList: List<Bitmap> = emptyList()
    var copies = 1
    var paperType = 0
    var concentration = 1
    @Volatile
    var isCancelled = false
}
