package com.pelrinia.printer.retrofit.bean.response

/**
 * Every field is required and non-null; start and end each come as a separate date string and time
 * string.
 */
data class PopupsResponseDataData(
    val popupId: Int,//弹窗图片id
    val imgUrl: String,//图片地址
    val websiteUrl: String,//跳转链接
    val activityName: String,//活动名称
    val shelvesFlag: Boolean,//上下架
    val platform: Int,//平台
    val productSerialCode: String,//产品系列编码
    val salesArea: String,//销售地区
    val productType: String,//产品类别
    val language: String,//语言
    val startDate: String,//开始日期
    val startTime: String,//开始时间
    val endDate: String,//结束日期
    val endTime: String,//结束时间
    val sort: Int,//排序
    val createTime: String,//创建时间
    val updateTime: String,//更新时间
    val snControlFlag: Boolean, //是否启用sn
    val activityKey: String,
)
