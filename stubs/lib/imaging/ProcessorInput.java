// Stand-in (with com.crashleast.imageprocessor, not served): the input of the image processors,
// a bitmap and the width the result is scaled to (0 or less keeps the bitmap's width).
package imaging;

import android.graphics.Bitmap;

public class ProcessorInput {
    public final int type;
    public final boolean flag;
    public Bitmap bitmap;
    public int width;

    public ProcessorInput(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
