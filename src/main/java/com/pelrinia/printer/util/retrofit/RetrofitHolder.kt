package com.pelrinia.printer.util.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Holds the Retrofit for the maker's server; MyApp builds it at start with [init]. */
object RetrofitHolder {
    /** The setting that names the server: a system property, read when the holder is built. */
    const val BASE_URL_PROPERTY = "printer.server.url"
    private const val DEFAULT_BASE_URL = "https://pms.example/"

    lateinit var retrofit: Retrofit

    fun init(baseUrl: String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)) {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
