/*
 * Round-trips PathAction lists through Gson with PathActionTypeAdapter registered. It checks that
 * a mixed list comes back equal and in the same order, and that an unrecognised type tag makes
 * parsing throw.
 */
package com.pelrinia.printer.scan

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.pelrinia.printer.scan.adapter.PathActionTypeAdapter
import com.pelrinia.printer.scan.bean.SerializablePath.PathAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** The drawn paths of a scanned page are stored as JSON by PathActionTypeAdapter. */
class PathActionTypeAdapterTest {
    /**
     * registerTypeHierarchyAdapter, unlike registerTypeAdapter, also applies the adapter to
     * PathAction's subclasses MoveTo, QuadTo and LineTo.
     */
    private val gson = GsonBuilder().registerTypeHierarchyAdapter(PathAction::class.java, PathActionTypeAdapter()).create()
    private val listType = object : TypeToken<List<PathAction>>() {}.type

    @Test
    fun actionsComeBackAsTheyWereStored() {
        val actions = listOf(PathAction.MoveTo(1f, 2f), PathAction.QuadTo(3f, 4f, 5f, 6f), PathAction.LineTo(7f, 8f))
        val json = gson.toJson(actions, listType)
        assertEquals(actions, gson.fromJson<List<PathAction>>(json, listType))
    }

    @Test(expected = JsonParseException::class)
    fun anUnknownActionIsRefused() {
        // The adapter is expected to report a type tag it does not know as JsonParseException, not
        // skip it.
        gson.fromJson<List<PathAction>>("""[{"type":"ArcTo","x":1}]""", listType)
    }
}
