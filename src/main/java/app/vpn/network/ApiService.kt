package app.vpn.network

import s3u4e28s.ttu4e28_2
import u4e283st3t3.sztu4e28zt_2
import zszs.stu4e28ts_2
import zszs.t3u4e28t3zz_2
import zszs.tsstzt_2
import zszs.tu4e28_2

/**
 * Every call except fetchKey passes the token as an explicit Authorization header.
 * TokenInterceptor may replace it when the stored token is within a minute of expiry. fetchKey's
 * path must keep containing "getkey", because TokenInterceptor matches that text to skip its
 * refresh. Its plain-text body is built from the encrypted parameter JSON.
 */
interface ApiService {
    @zszs.tzs_2("internet/dotcloud/handset/version1/VPS/getconfig")
    fun fetchVpsConfig(
        @tsstzt_2("Authorization") token: String?,
        @tu4e28_2 params: MutableMap<String?, Any?>?
    ): sztu4e28zt_2<String?>?

    @stu4e28ts_2("middleoffice/openplatform/appliance/release1/user/journal")
    fun postUserJournal(
        @tsstzt_2("Authorization") token: String?,
        @zszs.u4e28zstttttt_2 params: MutableMap<String?, Any?>?
    ): sztu4e28zt_2<String?>?

    @zszs.tzs_2("central/opensite/appliance/version1.0/node/listing")
    fun fetchNodeList(
        @tsstzt_2("Authorization") token: String?,
        @tu4e28_2 params: MutableMap<String?, Any?>?
    ): sztu4e28zt_2<String?>?

    @zszs.tzs_2("software/platform/appliance/edition1.0/internetProtocol/adsWorth")
    fun fetchAdsWorth(
        @tsstzt_2("Authorization") token: String?,
        @tu4e28_2 params: MutableMap<String?, Any?>?
    ): sztu4e28zt_2<String?>?

    @zszs.tzs_2("central/platform/utility/release1/geographyIp/getconfig")
    fun fetchGeoConfig(
        @tsstzt_2("Authorization") token: String?,
        @tu4e28_2 params: MutableMap<String?, Any?>?
    ): sztu4e28zt_2<String?>?

    @stu4e28ts_2("software/terrace/application/v1.0/getkey")
    @t3u4e28t3zz_2("Content-Type:text/plain;charset=utf-8")
    fun fetchKey(
        @zszs.u4e28zstttttt_2 params: ttu4e28_2?
    ): sztu4e28zt_2<String?>?

    @zszs.tzs_2("internet/paas/utility/version1.0/advertisinglist")
    fun fetchAdvertisingList(
        @tsstzt_2("Authorization") token: String?,
        @tu4e28_2 params: MutableMap<String?, Any?>?
    ): sztu4e28zt_2<String?>?

    @zszs.tzs_2("middle/platform/utility/versions1.0/appConfiguration")
    fun fetchAppConfig(
        @tsstzt_2("Authorization") token: String?,
        @tu4e28_2 params: MutableMap<String?, Any?>?
    ): sztu4e28zt_2<String?>?
}
