/*
 * Builds a fixed 84-byte chunk from the padding and the two stretch ranges. toBytes reads
 * paddingRect, not the four padding ints, so buildPadding must run first or the padding goes out
 * as zeros.
 */
package app.ninepatch

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import com.pelrinia.printer.MyApp
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchBuilder(app: MyApp) {

    var bitmap: Bitmap? = null
    var padding: Rect? = null
    val paddingRect = Rect()
    var patchData: ByteArray? = null
    var xStretch: Stretch? = null
    var yStretch: Stretch? = null
    var leftPadding: Int = 0
    var rightPadding: Int = 0
    var topPadding: Int = 0
    var bottomPadding: Int = 0

    fun toBytes(): ByteArray {
        // The total is 4 single bytes + 2 ints (8) + 4 padding ints (16) + 1 int (4) + 4 stretch
        // ints (16) + 9 colour ints (36) = 84 bytes. Byte order follows the device.
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder())
        byteBuffer.put(1.toByte())
        byteBuffer.put(2.toByte()) //x div count
        byteBuffer.put(2.toByte()) //y div count
        byteBuffer.put(9.toByte()) //color count
        byteBuffer.putInt(0)
        byteBuffer.putInt(0)
        //padding
        byteBuffer.putInt(this.paddingRect.left)
        byteBuffer.putInt(this.paddingRect.right)
        byteBuffer.putInt(this.paddingRect.top)
        byteBuffer.putInt(this.paddingRect.bottom)
        byteBuffer.putInt(0)

        // A null stretch writes an empty 0..0 div so the colours stay in place.
        byteBuffer.putInt(xStretch?.start ?: 0)
        byteBuffer.putInt(xStretch?.end ?: 0)
        byteBuffer.putInt(yStretch?.start ?: 0)
        byteBuffer.putInt(yStretch?.end ?: 0)
        //colors
        for (i in 0..8) {
            byteBuffer.putInt(1)
        }
        // The buffer is full at this point, so the backing array holds all 84 written bytes.
        return byteBuffer.array()
    }

    fun buildPadding() {
        // Copies the four ints into paddingRect, which is the only padding source that toBytes
        // reads.
        paddingRect.left = leftPadding
        // Right and bottom are stored as positive insets, e.g. rightPadding 12 stays 12.
        paddingRect.right = rightPadding
        paddingRect.top = topPadding
        paddingRect.bottom = bottomPadding
        Log.i("NinePatchDrawableFactor", "buildPadding: rect = $paddingRect")
    }

}
