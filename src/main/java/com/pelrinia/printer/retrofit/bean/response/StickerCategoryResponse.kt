/*
 * Models a sticker category response: an envelope with code, msg, ok and dataType wraps top-level
 * categories, each carrying localized names and a typed list of child categories.
 */
package com.pelrinia.printer.retrofit.bean.response

/**贴纸分类Bean*/
data class StickerCategoryResponse(
    val code: Int,
    val data: List<Data>,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
) {
    /**
     * Top-level category; its children are typed, but each child's own children list is List<Any>,
     * so any deeper nesting stays untyped.
     */
    data class Data(
        val categoryFullName: String,
        val categoryId: Int,
        val categoryName: String,
        val children: List<Children>,
        val equipmentId: Int,
        val equipmentName: String,
        val label: String,
        val nameEn: String,
        val nameEs: String,
        val nameFr: String,
        val nameJa: String,
        val nameZh: String,
        val parentId: Int,
        val value: Int
    ) {
        /**
         * Because isSelect is a constructor property, toggling it changes equals and hashCode, so
         * a selected child won't match an unselected copy in sets or maps.
         */
        data class Children(
            val categoryFullName: String,
            val categoryId: Int,
            val categoryName: String,
            val children: List<Any>,
            val equipmentId: Int,
            val equipmentName: String,
            val label: String,
            val nameEn: String,
            val nameEs: String,
            val nameFr: String,
            val nameJa: String,
            val nameZh: String,
            val parentId: Int,
            val value: Int,
            var isSelect: Boolean = false
        )
    }
}
