/*
 * Lazily creates a single ApiService from RetrofitHolder's Retrofit on first access, and both
 * getters hand back that same instance.
 */
package com.pelrinia.printer.util.retrofit

import api.ApiService

object RetrofitApi {
    val PRINT_API: ApiService by lazy {
        RetrofitHolder.retrofit.create(ApiService::class.java)
    }

    fun get(): ApiService = PRINT_API

    fun getApiService(): ApiService = PRINT_API
}
