package com.pelrinia.printer.util.save

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * What note.json holds: the paper width in mm and the elements' states in drawing order. The
 * states are held as Any so that Gson writes each with its own class's fields.
 */
class Note(var widthMm: Float, var states: List<Any?>?) {

    companion object {
        /** Reads note.json back, each state as the class its element type saves with. */
        @JvmStatic
        fun fromJson(json: String): Note {
            val gson = Gson()
            val root = JsonParser.parseString(json).asJsonObject
            val states = root.getAsJsonArray("states")?.mapNotNull { item ->
                val obj = item.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
                val cls = when (obj.get("type")?.asInt) {
                    0, 6 -> TextState::class.java
                    1 -> GridState::class.java
                    2 -> ImageState::class.java
                    4 -> StickerState::class.java
                    5 -> QrcodeState::class.java
                    else -> null
                }
                cls?.let { gson.fromJson(obj, it) }
            }
            return Note(root.get("widthMm")?.asFloat ?: 48f, states)
        }
    }
}
