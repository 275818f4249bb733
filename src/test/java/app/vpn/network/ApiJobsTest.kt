/*
 * Robolectric tests of the app's Retrofit calls against a local ApiServer over real HTTP. Each
 * test points a rebuilt ApiManager service at the server, enqueues calls as the screens do, and
 * polls in real time while idling the main looper for the callback. The tests cover the token the
 * calls need (fetched, stored in prefs and refreshed), the fields each request sends, the entity
 * each answer parses into, and the failure paths.
 */
package app.vpn.network

import android.os.Looper.getMainLooper
import android.provider.Settings
import apiserver.ApiServer
import com.google.gson.JsonObject
import com.hs.crystal.entity.AdvEntity
import com.hs.crystal.entity.IPServerEntity
import com.hs.crystal.entity.MapsIPInfoEntity
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.utils.JsonUtils
import com.sun.net.httpserver.HttpServer
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.HttpException
import zallador.AesUtils
import zallador.SessionManager
import zallador.SpUtils
import java.net.InetSocketAddress
import java.time.Duration

/** The app's API calls, through ApiManager as MyApplication sets it up, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiJobsTest {
    private lateinit var server: ApiServer
    /**
     * Read on each access, because useBaseUrl replaces the service.
     */
    private val service get() = ApiManager.getInstance()!!.service!!
    private val prefs get() = SpUtils.getInstance()
    /**
     * Empty until a call has fetched a token.
     */
    private fun token() = prefs.getString("COMMON_DATA", "token", "")

    @Before
    fun pointAtStandIn() {
        // A device has an ANDROID_ID (the device id is made from it); Robolectric has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = ApiServer.start(0)
        useBaseUrl("http://127.0.0.1:${server.port()}/")
        // A new SessionManager for each test, so a fetched app config never carries over.
        SessionManager.setInstance(SessionManager())
    }

    @After
    fun stop() = server.stop()

    /**
     * Order matters: createService runs after baseUrl is set, so the new service uses the new
     * address.
     */
    private fun useBaseUrl(url: String) {
        ApiManager.getInstance()!!.baseUrl = url
        ApiManager.getInstance()!!.createService()
    }

    /** Enqueues the call as the screens do and waits for its callback on the main looper. */
    private fun answer(call: Call<String>?): Pair<String?, Throwable?> {
        // Set by whichever callback fires; success leaves the error null, and failure leaves the
        // body null.
        var outcome: Pair<String?, Throwable?>? = null
        call!!.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) { outcome = result to null }
            override fun onFailure(call: Call<String>, t: Throwable) { outcome = null to t }
        })
        waitUntil { outcome != null }
        return outcome!!
    }

    /**
     * Polls in real time for up to 10 seconds: the sleep gives network threads time, and idling
     * runs the callbacks they posted to the main looper.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
    }

    /**
     * The parameters the app-config call sends; the device id is a fixed value.
     */
    private fun configParams() = hashMapOf<String, Any?>("appId" to VpnConfig.appId, "apparatusId" to "dev-1",
        "country" to "US", "teamType" to "teamType", "ameliorate" to "ameliorate")

    @Test
    fun tokenIsFetchedStoredAndSentBeforeTheFirstCall() {
        assertEquals("", token())
        // Called with an empty token: the answer arrives and one key request was made, so a token
        // is fetched before the call goes out.
        val (body, error) = answer(service.fetchAppConfig(token(), configParams()))
        assertNull(error)
        assertNotNull(body)
        assertEquals(1, server.keyRequests())
        assertTrue(token().isNotEmpty())
        // The stored expiry lies more than a minute ahead, beyond the margin in which a token
        // counts as expired.
        assertTrue(prefs.getLong("COMMON_DATA", "tokenTime", 0L) > System.currentTimeMillis() + 60_000)
    }

    @Test
    fun appConfigReachesSessionManagerIsRefreshedOnItsTimerAndTicksReachListeners() {
        val session = SessionManager.getInstance()!!
        session.fetchInformation()
        waitUntil { session.information != null }
        val first = session.information!!
        assertEquals(60, first.autoUnlinkMinute)
        assertEquals(30, first.userQuotidianTopAdsDisplayFigure)
        assertEquals(10, first.userQuotidianExtremeSlapDigit)

        // Idling the looper clock fires the refresh timer; the wait below then covers the real
        // network fetch.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(30))
        waitUntil { session.information !== first } // refetched when the 30 minutes are up

        val ticks = ArrayList<Long>()
        session.addListener(object : SessionManager.SessionListener {
            override fun onTick(time: Long) { ticks.add(time) }
        })
        // Listeners hear a tick at once, with no looper idle in between.
        session.notifyTick(5_000L)
        assertEquals(listOf(5_000L), ticks)
    }

    @Test
    fun eachRequestCarriesItsFieldsAndItsAnswerReachesItsEntity() {
        // Each answer string is parsed with JsonUtils into its entity class.
        val nodes = JsonUtils.fromJson(answer(service.fetchNodeList(token(), hashMapOf("applicationKey" to VpnConfig.appId,
            "prepareId" to "dev-1", "signalType" to "en", "knowType" to "knowType"))).first, VPNListingEntity::class.java)
        assertEquals(listOf("us", "de", "jp"), nodes.data.map { it.simplicityDesignation })
        assertEquals("Germany", nodes.data[1].appellationNames.en)

        // Node 2 in de maps to machine vm-de-2, and its config text carries remote and proto lines
        // and four inline blocks.
        val gen = JsonUtils.fromJson(answer(service.fetchVpsConfig(token(), hashMapOf("softwareKey" to VpnConfig.appId,
            "deviceNo" to "dev-1", "panelPointNum" to 2L, "nation" to "de"))).first, IPServerEntity::class.java).gen
        assertEquals("vm-de-2", gen.virtualMachineId)
        val config = gen.punterWord // the node's own address, with inline certificate blocks
        assertTrue(config, config.contains("remote 198.51.100.20 443\n") && config.contains("proto tcp\n"))
        for (block in listOf("ca", "cert", "key", "tls-auth")) {
            assertTrue(block, config.contains("<$block>\n-----BEGIN") && config.contains("-----\n</$block>"))
        }

        val ads = JsonUtils.fromJson(answer(service.fetchAdvertisingList(token(), hashMapOf("applyKey" to VpnConfig.appId,
            "triggerId" to "dev-1", "pallet" to 0))).first, AdvEntity::class.java)
        // Places 0 to 6 come first, then 121, so index 6 is place 6.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 121), ads.means.map { it.place })
        assertEquals("test-interstitial-6", ads.means[6].posterId)

        val geo = JsonUtils.fromJson(answer(service.fetchGeoConfig(token(), hashMapOf("ipAddress" to "203.0.113.30",
            "mobilephoneNum" to VpnConfig.appId))).first, MapsIPInfoEntity::class.java)
        assertEquals("203.0.113.30", geo.record.addrIp)
        assertEquals("Japan", geo.record.country)

        // Posting a journal event and a revenue value both succeed; the server keeps what it
        // received for the checks below.
        assertNull(answer(service.postUserJournal(token(), hashMapOf("affairName" to "connect_status", "connectStatus" to 3,
            "packingId" to 2L, "loseCause" to "get config fail"))).second)
        assertNull(answer(service.fetchAdsWorth(token(), hashMapOf("posterType" to 6, "currentMoney" to "USD",
            "tinyValue" to 1500L))).second)
        val posted: JsonObject = server.journal().single()
        assertEquals(3, posted.get("connectStatus").asInt)
        assertEquals("2", posted.get("packingId").asString) // longs go as strings
        assertEquals("1500", server.revenue().single().get("tinyValue").asString)
    }

    @Test
    fun tokenIsRefreshedWhenExpiredAndNotWhenFresh() {
        // The first call fetches a token; the second reuses it, so the key is requested only once.
        answer(service.fetchAppConfig(token(), configParams()))
        val first = token()
        answer(service.fetchAppConfig(token(), configParams()))
        assertEquals(1, server.keyRequests())
        assertEquals(first, token())

        // Within a minute of tokenTime counts as expired.
        prefs.putLong("COMMON_DATA", "tokenTime", System.currentTimeMillis() + 30_000)
        assertNull(answer(service.fetchAppConfig(token(), configParams())).second)
        assertEquals(2, server.keyRequests())
        assertNotEquals(first, token())
    }

    @Test
    fun getkeyIsNeverIntercepted() {
        val key = prefs.getString("COMMON_DATA", "tKEY", "")
        // A key request built by hand: the JSON body encrypted with the stored tKEY.
        val request = AesUtils.encrypt(key, JsonUtils.toJsonSimple(mapOf("packageName" to "com.hotpot.crystal",
            "appId" to VpnConfig.appId, "deviceId" to "dev-1", "timeStamp" to 1L, "handleType" to "androidVPN")))
        val response = service.fetchKey(request.toRequestBody())!!.execute()
        assertTrue(AesUtils.decrypt(key, response.body()).contains("\"ciphertext\""))
        // One key request and still no token, so fetchKey went out without a token fetch in front
        // of it.
        assertEquals(1, server.keyRequests())
        assertEquals("", token())
    }

    @Test
    fun refusedFailedOrUnparsableAnswersReachOnFailureOrANullEntity() {
        // A token the server does not know, still fresh on the app's side: refused with 401.
        prefs.putString("COMMON_DATA", "token", "unknown")
        prefs.putLong("COMMON_DATA", "tokenTime", System.currentTimeMillis() + 3_600_000)
        // The 401 reaches onFailure as an HttpException.
        assertEquals(401, (answer(service.fetchAppConfig(token(), configParams())).second as HttpException).code())

        // A failed token fetch (wrong key) stores an empty, expired token; the call is refused.
        prefs.putString("COMMON_DATA", "tKEY", "WRONG_DEBUG_KEY!")
        prefs.putLong("COMMON_DATA", "tokenTime", 0L)
        // A tokenTime of 0 forces a token fetch before the call.
        assertTrue(answer(service.fetchAppConfig(token(), configParams())).second is HttpException)
        assertEquals("", token())
        assertEquals(0L, prefs.getLong("COMMON_DATA", "tokenTime", -1L))

        // A node the server does not have: the answer parses, with no gen (MainActivity's failure path).
        prefs.putString("COMMON_DATA", "tKEY", "YOUR_DEBUG_T_KEY")
        // Node 99 is unknown to the server.
        val vps = answer(service.fetchVpsConfig(token(), hashMapOf("panelPointNum" to 99L))).first
        assertNull(JsonUtils.fromJson(vps, IPServerEntity::class.java).gen)

        // An answer that is not JSON.
        val html = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        html.createContext("/") { ex ->
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { it.write("<html>down</html>".toByteArray()) }
        }
        html.start()
        try {
            useBaseUrl("http://127.0.0.1:${html.address.port}/")
            // The body fails to parse, so onFailure gets the error and there is no body.
            val (body, error) = answer(service.fetchNodeList(token(), hashMapOf("signalType" to "en")))
            assertNull(body)
            assertNotNull(error)
        } finally {
            html.stop(0)
        }
    }
}
