/*
 * Refreshes the stored token before a request goes out once it is near expiry. intercept checks
 * the stored expiry and, when needed, calls fetchToken synchronously. fetchToken posts the
 * encrypted device details to the getkey endpoint, decrypts the reply and stores the new token and
 * its expiry. intercept then puts that token into the Authorization header, while other requests
 * keep the caller's header.
 */
package app.vpn.network

import com.hs.crystal.MyApplication
import com.hs.crystal.entity.BaseEntity
import com.hs.crystal.entity.TokenEntity
import com.hs.crystal.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import zallador.AesUtils
import zallador.DeviceUtils
import zallador.SpUtils

class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 检查是否需要更新 Token（获取 key 本身的请求不需要 token）
        if (!isKeyRequest(originalRequest.url.toString()) && isTokenExpired()) {
            val newToken = fetchToken()
            val newRequest = originalRequest.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", newToken)
                .build()
            return chain.proceed(newRequest)
        }

        return chain.proceed(originalRequest)
    }

    fun isKeyRequest(url: String): Boolean {
        return url.contains("getkey")
    }

    /**
     * For example, a tokenTime of 1,000,000 counts as expired at 940,000 or later, since 1,000,000
     * - 60,000 <= 940,000. An unset value of 0 always counts as expired.
     */
    fun isTokenExpired(): Boolean {
        val timestamp = SpUtils.getInstance().getLong("COMMON_DATA", "tokenTime", 0L)
        val currentTime = System.currentTimeMillis()
        // 1 分钟缓冲
        return timestamp - 60_000 <= currentTime
    }

    fun fetchToken(): String {
        val params = HashMap<String, Any>()
        params["packageName"] = MyApplication.getContext()?.packageName ?: ""
        params["appId"] = VpnConfig.appId
        params["deviceId"] = DeviceUtils.getUserDeviceId()
        params["timeStamp"] = System.currentTimeMillis()
        params["handleType"] = "androidVPN"

        val response = ApiManager.getInstance()?.service?.let { service ->
            val encryptedParams = AesUtils.encrypt(
                SpUtils.getInstance().getString("COMMON_DATA", "tKEY", ""),
                JsonUtils.toJsonSimple(params)
            )
            service.fetchKey(encryptedParams.toRequestBody())
        }?.execute()

        val result = response?.body().toString()
        val document = JsonUtils.fromJsonType<BaseEntity<TokenEntity>>(
            AesUtils.decrypt(SpUtils.getInstance().getString("COMMON_DATA", "tKEY", ""), result),
            object : TypeToken<BaseEntity<TokenEntity>>() {}.type
        )

        val resp = document?.record
        val ciphertext = resp?.ciphertext ?: ""
        SpUtils.getInstance().putString("COMMON_DATA", "token", ciphertext)

        // 更新过期时间
        val lapseTime = resp?.lapseTime ?: 0L
        // A reply without a record stores 0 here, so the next request fetches a token again.
        SpUtils.getInstance().putLong("COMMON_DATA", "tokenTime", lapseTime)

        return ciphertext
    }
}
