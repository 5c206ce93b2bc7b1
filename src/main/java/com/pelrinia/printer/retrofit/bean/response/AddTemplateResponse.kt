/*
 * Holds a response envelope in which code, msg, ok, level and dataType surround an optional Data
 * record for one template, so callers must null-check data before reading any template field.
 */
package com.pelrinia.printer.retrofit.bean.response

data class AddTemplateResponse(

       val code : Int,

       val data : Data?,

       val dataType : Int,

       val level : String,

       val msg : String,

       val ok : Boolean

){

       /**
        * elements is kept as one raw String and is not parsed here.
        */
       data class Data(

              val templateId : Long,

              val templateName : String,

              val categoryId : Int,

              val userId : Int,

              val deviceType : Int,

              val width : Int,

              val height : Int,

              val version : Int,

              val paperType : Int,

              val rotate : Int,

              val imgUrl : String,

              val elements : String,

              val createTime : String,

              val updateTime : String,

              val sort : Int

       )

}
