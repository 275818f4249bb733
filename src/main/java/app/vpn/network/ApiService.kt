/*
 * Declares the Retrofit endpoints behind ApiManager.service, and each one returns a Call whose
 * body arrives as a String for the caller to parse. All except fetchKey take the caller's
 * Authorization value and a parameter map. GET methods send that map as the query string, and
 * postUserJournal sends it as a converted body. fetchKey sends a plain-text body with no
 * Authorization header, and its path contains getkey, which TokenInterceptor matches to skip the
 * token refresh.
 */
package app.vpn.network

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {
    @GET("internet/dotcloud/handset/version1/VPS/getconfig")
    fun fetchVpsConfig(
        @Header("Authorization") token: String?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<String>?

    @POST("middleoffice/openplatform/appliance/release1/user/journal")
    fun postUserJournal(
        @Header("Authorization") token: String?,
        @Body params: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<String>?

    @GET("central/opensite/appliance/version1.0/node/listing")
    fun fetchNodeList(
        @Header("Authorization") token: String?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<String>?

    @GET("software/platform/appliance/edition1.0/internetProtocol/adsWorth")
    fun fetchAdsWorth(
        @Header("Authorization") token: String?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<String>?

    @GET("central/platform/utility/release1/geographyIp/getconfig")
    fun fetchGeoConfig(
        @Header("Authorization") token: String?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<String>?

    @POST("software/terrace/application/v1.0/getkey")
    @Headers("Content-Type:text/plain;charset=utf-8")
    fun fetchKey(
        @Body params: RequestBody?
    ): Call<String>?

    @GET("internet/paas/utility/version1.0/advertisinglist")
    fun fetchAdvertisingList(
        @Header("Authorization") token: String?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<String>?

    @GET("middle/platform/utility/versions1.0/appConfiguration")
    fun fetchAppConfig(
        @Header("Authorization") token: String?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<String>?
}
