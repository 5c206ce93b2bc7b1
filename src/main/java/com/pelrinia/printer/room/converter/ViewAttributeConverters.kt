/*
 * Room type converters that store a list of ViewAttribute as a single JSON string column and
 * rebuild it on read, giving Gson the full generic list type both ways.
 */
package com.pelrinia.printer.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelrinia.printer.label.bean.ViewAttribute
import java.lang.reflect.Type

class ViewAttributeConverters {

    private val gson = Gson()


    @TypeConverter
    fun fromViewAttributeList(list: List<ViewAttribute>) : String{
        val type = object : TypeToken<List<ViewAttribute>>() {}.type
        return gson.toJson(list,type);
    }

    @TypeConverter
    fun toViewAttributeList(data: String): List<ViewAttribute>{
        // The parameterized type tells Gson the element class, so each entry is rebuilt as a
        // ViewAttribute.
        val type: Type = TypeToken.getParameterized(MutableList::class.java, ViewAttribute::class.java).type
        val gson = GsonBuilder().create()
        return gson.fromJson(data, type)
    }

}
