/*
 * Models a paged response in which an outer envelope with a code, message, data type and ok flag
 * wraps Data, and Data holds the paging counters and a list of CategoryPageBean items.
 */
package com.pelrinia.printer.retrofit.bean.response

/**
 * Every envelope property is non-null and has no default, so each must be supplied when an
 * instance is built.
 */
data class CategoryPageResponse(
    val code: Int,
    val `data`: Data,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
) {
    /**
     * emptyFlag is stored on its own, not computed from list; pageNum, pageSize, pages and total
     * are likewise plain stored values.
     */
    data class Data(
        val emptyFlag: Boolean,
        val list: List<CategoryPageBean>,
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val total: Int
    ) {
        /**
         * Only the trailing fields from isSelect onward have defaults (for example diameter 40,
         * margins and labelShape 0), so they may be omitted when constructing; those, templateName
         * and goodsName are var and can change afterwards.
         */
        data class CategoryPageBean(
           val categoryId:Int,
            val createTime:String,
            val place:String,
            val deviceType:Int,
            val elements:String,
            val height:Int,
            val imgUrl:String,
            val paperType:Int,
            val rotation:Int,
            val sort:Int,
            val templateId:Int,
            var templateName:String,
            val updateTime:String,
            val userId:Int,
            val version:Int,
            val width:Int,
            val categoryName:String,
            val goodsId:Int,
            var goodsName:String,
            val goodsStatus:Int,
            val placeUrl:String,
            val price:Double,
            val shelvesFlag:Boolean,
            var isSelect: Boolean=false,
            var tagName:String="",//标签
            //页边距
            var leftMargin:Int=0,
            var rightMargin:Int=0,
            var topMargin:Int=0,
            var bottomMargin:Int=0,
            var labelShape:Int=0,//标签形状
            var diameter:Int=40//直径
        )
    }
}
