/*
 * Packs a bitmap into 1-bit rows, one bit per pixel with the leftmost pixel in the high bit, and
 * passes byte arrays to a native compressor. The native library loads when the class is first
 * initialized, so neither method can run without it.
 */
package com.pelrinia.printer.bluetooth.instruction;

import android.graphics.Bitmap;
import android.graphics.Color;

public abstract class InstructionHelper {
  static {
    System.loadLibrary("instruction");
  }

  public static byte[] bitmapToBytes(Bitmap bitmap) {
    // Rows are rounded up to whole bytes. Width 10 needs 2 bytes per row, so a 10x3 bitmap yields
    // 6 bytes.
    int bytesPerRow = bitmap.getWidth() / 8;
    if (bitmap.getWidth() % 8 != 0) {
      bytesPerRow = bytesPerRow + 1;
    }

    int height = bitmap.getHeight();
    int width = bitmap.getWidth();
    byte[] data = new byte[bytesPerRow * height];
    Integer bits = 0;
    int bitCount = 0;
    int byteIndex = 0;

    for(int y = 0; y < height; ++y) {
      for(int x = 0; x < width; ++x) {
        int pixel = bitmap.getPixel(x, y);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        // Weighted luminance uses 0.3 red, 0.59 green and 0.11 blue. Pure red gives 76, which is
        // below 128 and so becomes a set bit.
        int gray = (int)((double)Color.blue(pixel) * 0.11 + ((double)green * 0.59 + (double)red * 0.3));
        // dark pixels become set bits
        if (gray < 128) {
          bits = bits + 1;
        }

        ++bitCount;
        if (bitCount == 8) {
          data[byteIndex] = bits.byteValue();
          bits = 0;
          bitCount = 0;
          ++byteIndex;
        } else {
          // Shifting after every bit except the eighth leaves the first pixel of each byte in bit
          // 7.
          bits = bits << 1;
        }
      }
      // a row that ended mid-byte is stored, padded with white, and the next row starts a new byte
      if (bitCount != 0) {
        // With width 10, the row's last two pixels sit in bits 2 and 1 here, and shifting by 7-2=5
        // moves them to bits 7 and 6.
        data[byteIndex] = (byte) (bits << (7 - bitCount));
        bits = 0;
        ++byteIndex;
        bitCount = 0;
      }
    }

    return data;
  }

  public static byte[] compress(byte[] data) {
    return nCompress(data);
  }

  private static native byte[] nCompress(byte[] var0);
}
