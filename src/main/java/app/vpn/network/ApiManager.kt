/*
 * Builds and holds the one Retrofit ApiService the app calls, through a lazily created singleton.
 * setDebugMode picks the base URL for the mode and rebuilds the service. Until createService has
 * run, service stays null, and each mode change replaces it. Every request passes through
 * TokenInterceptor, and callbacks run on the main looper.
 */
package app.vpn.network

import com.hs.crystal.utils.JsonUtils
import android.os.Handler
import android.os.Looper
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * API 服务管理器
 * 管理 Retrofit Service 实例
 */
class ApiManager {

    var debug = false

    var service: ApiService? = null

    lateinit var baseUrl: String

    /**
     * Needs baseUrl assigned first, because reading the unset lateinit field throws. That is why
     * setDebugMode assigns it before calling this.
     */
    fun createService() {
        // 构建 OkHttp 客户端
        val httpClientBuilder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Debug 模式下启用日志
        if (debug) {
            // OkHttp runs interceptors in the order they are added, so this logs each request
            // before TokenInterceptor sets any refreshed Authorization header.
            httpClientBuilder.addInterceptor(loggingInterceptor)
        }

        // 添加 Token 拦截器
        httpClientBuilder.addInterceptor(TokenInterceptor())
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // 构建 Retrofit
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.longAsStringGson))
            // Retrofit posts callbacks to the main thread by itself only on Dalvik; this keeps that on other hosts.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

        service = retrofit.create(ApiService::class.java)
    }

    fun setDebugMode(debug: Boolean) {
        this.debug = debug
        this.baseUrl = if (debug) {
            "https://staging.api.example/"
        } else {
            "https://prod.api.example/"
        }
        this.createService()
    }

    companion object {
        @Volatile
        private var instance: ApiManager? = null

        @JvmStatic
        fun getInstance(): ApiManager? {
            // The unlocked check skips the lock once the instance exists. The second check under
            // the lock stops two threads from each constructing one, and @Volatile makes the new
            // instance visible to other threads.
            if (instance == null) {
                synchronized(ApiManager::class.java) {
                    if (instance == null) {
                        instance = ApiManager()
                    }
                }
            }
            return instance
        }
    }
}
