/*
 * Models a response envelope whose data holds one page of label templates. The outer code, msg and
 * ok fields wrap a Data object, and Data carries the paging counters next to the list of
 * LabelTagBean entries.
 */
package com.pelrinia.printer.retrofit.bean.response

import java.io.Serializable

/**
 * 获取标签模板
 */
data class LabelTemplateResponse(val code: Int, val data: Data, val dataType: Int, val msg: String, val ok: Boolean) {
    /**
     * The paging numbers are stored exactly as received, with no check here that list size agrees
     * with pageSize or total.
     */
    data class Data(
        val emptyFlag: Boolean,
        val list: List<LabelTagBean>,
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val total: Int
    ) {
        /**
         * Implements Serializable and has only primitive and String fields, so it can be
         * serialized whole. Only itemIcon may be null, and name is the one mutable field.
         */
        data class LabelTagBean(
            val categoryId: Int,
            val lineStyle: Int,
            val categoryName: String,
            val createTime: String,
            val deletedFlag: Int,
            val deviceType: Int,
            val elements: String,
            val imgUrl: String,
            val sort: Int,
            val tagId: Int,
            val tagName: String,
            val tagNameEn: String,
            val tagNameEs: String,
            val tagNameFr: String,
            val tagNameJp: String,
            val tagNameZh: String,
            val updateTime: String,
            val itemIcon: String?,
            val itemUrl: String,
            val userId: Int,
            val width: Int,
            val height: Int,
            val leftMargin: Int,
            val rightMargin: Int,
            val topMargin: Int,
            val bottomMargin: Int,

            var name: String
        ) : Serializable
    }
}
