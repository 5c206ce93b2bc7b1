package com.pelrinia.printer.util.retrofit

import api.ApiService
import com.bumptech.glide.RetrofitHolder

object RetrofitApi {
    /**
     * Created on first access and then reused for every later call.
     */
    val PRINT_API: ApiService by lazy {
        RetrofitHolder.retrofit.create(ApiService::class.java)
    }
}
