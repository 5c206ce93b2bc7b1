// Stand-in (with XUI, com.xuexiang.xui, not served): the app-wide typeface XUI's widgets use when set.
package common;

import android.graphics.Typeface;

public final class TypefaceProvider {
    private static Typeface custom;

    public static Typeface getCustomTypeface() {
        return custom;
    }

    public static void setCustomTypeface(Typeface typeface) {
        custom = typeface;
    }
}
