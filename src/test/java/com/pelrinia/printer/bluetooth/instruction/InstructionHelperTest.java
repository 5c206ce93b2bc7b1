/*
 * Checks InstructionHelper's two steps for print data. bitmapToBytes packs pixels at one bit each,
 * one row at a time, and compress must produce a stream that java.util.zip.Inflater restores
 * exactly.
 */
package com.pelrinia.printer.bluetooth.instruction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The compressed print data (native `instruction` library) must inflate back to the packed rows. */
@RunWith(RobolectricTestRunner.class)

public class InstructionHelperTest {
    @Test
    public void compressedRowsInflateToThePackedBitmap() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(10, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 2, Color.BLACK);
        // Worked case: row 0 has pixel 0 black, giving 0x80 0x00. Row 1 is blank. Row 2 has pixel
        // 9 black, which is bit 1 of its second byte, giving 0x00 0x40.
        byte[] packed = InstructionHelper.bitmapToBytes(bitmap);
        // 10 pixels a row round up to 2 bytes; first pixel in the top bit.
        assertArrayEquals(new byte[]{(byte) 0x80, 0, 0, 0, 0, 0x40}, packed);

        byte[] compressed = InstructionHelper.compress(packed);
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[64];
        while (!inflater.finished()) out.write(buf, 0, inflater.inflate(buf));
        assertArrayEquals(packed, out.toByteArray());
        // Equal counts mean Inflater consumed every input byte, so nothing follows the end of the
        // compressed stream.
        assertEquals(compressed.length, inflater.getTotalIn());
    }
}
