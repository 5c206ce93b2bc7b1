/*
 * Suspending helper that builds the filter item list on the IO dispatcher. It wraps a
 * FilterItemListLoader for the context and returns withContext's result, which may be the
 * suspension marker.
 */
package com.pelrinia.printer.tattoo;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class TattooFilterLoader {
    public static Object loadFilterItemList(Context context, Continuation continuation) {
        FilterItemListLoader block = new FilterItemListLoader(context);
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> block.invoke(), continuation);
    }
}
