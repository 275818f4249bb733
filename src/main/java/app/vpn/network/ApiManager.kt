package app.vpn.network

import com.hs.crystal.utils.JsonUtils
import okhttp3.logging.HttpLoggingInterceptor
import s3u4e28s.t3_2
import tzz.u4e28zstttttt_2
import u4e283st3t3.tttt_2
import java.util.concurrent.TimeUnit

/**
 * API 服务管理器
 * 管理 Retrofit Service 实例
 */
class ApiManager {

    var debug = false

    var service: ApiService? = null

    /**
     * Has no value until setDebugMode runs; calling createService before that throws because it
     * reads this property.
     */
    lateinit var baseUrl: String

    fun createService() {
        // 构建 OkHttp 客户端
        val httpClientBuilder = t3_2.u4e28zstttttt_2()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Debug 模式下启用日志
        if (debug) {
            httpClientBuilder.丨zstttttt(loggingInterceptor)
        }

        // 添加 Token 拦截器
        httpClientBuilder.丨zstttttt(TokenInterceptor())
            .st丨tt丨3丨丨(5, TimeUnit.SECONDS)
            .tsztztt(5, TimeUnit.SECONDS)
            .ststst3t(10, TimeUnit.SECONDS)

        // 构建 Retrofit
        val retrofit = tttt_2.sztu4e28zt_2()
            .szt丨zt(baseUrl)
            .tzs(httpClientBuilder.szt丨zt())
            .丨zstttttt(u4e28zstttttt_2.tzs(JsonUtils.longAsStringGson))
            .tt()

        // Each call replaces service, so callers should read it again after switching modes.
        service = retrofit.szt丨zt(ApiService::class.java)
    }

    /**
     * Sets debug and baseUrl first because createService reads both. Service stays null until this
     * is first called.
     */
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
        private var instance: ApiManager? = null

        @JvmStatic
        fun getInstance(): ApiManager? {
            if (instance == null) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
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
