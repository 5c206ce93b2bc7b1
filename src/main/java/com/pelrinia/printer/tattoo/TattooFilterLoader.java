package com.pelrinia.printer.tattoo;

import android.content.Context;

import com.bumptech.glide.f_2;

import kotlin.coroutines.Continuation;

public abstract class TattooFilterLoader {
    /**
     * Kotlin suspend convention: the continuation is passed through, and the Object result goes
     * back to the caller as returned.
     */
    public static Object loadFilterItemList(Context context, Continuation continuation) {
        TattooUtil$loadFilterItemList$2 block = new TattooUtil$loadFilterItemList$2(context);
        return f_2.F(block, continuation);
    }
}
