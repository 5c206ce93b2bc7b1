/*
 * Models a banner list response that extends BaseResponse and adds level, ok, dataType and a
 * non-null list of Data entries, each describing one banner with its image, link, equipment,
 * platform and start and end values.
 */
package com.pelrinia.printer.retrofit.bean.response

import com.brabenia.common.retrofit.base.BaseResponse

data class BannerResponse(

        val level: String,

        val ok: Boolean,

        val data: List<Data>,

        val dataType: Int

) : BaseResponse() {

    /**
     * Every date and time value stays a String, and nothing here parses or compares them.
     */
    data class Data(

            val bannerId: Int,

            val imgUrl: String,

            val websiteUrl: String,

            val activityName : String,

            val equipmentId: Int,

            val equipmentName: String,

            val platform: Int,

            val shelvesFlag: Boolean,

            val sort: Int,

            val createTime: String,

            val updateTime: String,

            val startTime: String,

            val endTime: String,

            val language: String,

            val startDate: String,

            val endDate: String

    )

}
