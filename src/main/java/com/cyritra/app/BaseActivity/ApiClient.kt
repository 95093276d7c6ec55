/*
 * Lazily builds one shared Retrofit instance and keeps it in a companion field, so every caller of
 * client gets the same object after the first access. Its OkHttp client runs three interceptors in
 * the order they are added. The first adds an X-Requested-With header. The second can send
 * requests to another server. The third logs, at level NONE. Response bodies are converted with
 * Gson.
 */
package com.cyritra.app.BaseActivity

import android.util.Log
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        private var retrofit: Retrofit? = null

        val client: Retrofit
            get() {
                if (retrofit == null) {
                val logging = HttpLoggingInterceptor()
                    Log.i("ApiClient","ApiClient get method -> build=" + false)
                logging.level = HttpLoggingInterceptor.Level.NONE

                val httpClient = OkHttpClient.Builder()
                httpClient.addInterceptor { chain ->
                    val original = chain.request()
                    val request = original.newBuilder()
                                .addHeader("X-Requested-With", "com.cyritra.app")
                                .method(original.method, original.body)
                            .build()
                    chain.proceed(request)
                    }
                    // The setting cyritra.api.url (e.g. http://127.0.0.1:8089), when set, sends every
                    // request of this client, the absolute sign-in URLs too, to that server.
                    httpClient.addInterceptor { chain ->
                        val target = System.getProperty("cyritra.api.url")?.toHttpUrl()
                        val request = chain.request()
                        chain.proceed(if (target == null) request else request.newBuilder()
                            .url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                            .build())
                    }
                    // Added last, so it would see the request after the header and any rewrite are
                    // applied.
                    httpClient.addInterceptor(logging)
                    retrofit = Retrofit.Builder()
                        .baseUrl("https://api.streaming.example")
                        .client(httpClient.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
                return retrofit!!
            }
    }
}
