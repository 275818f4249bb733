/*
 * Base Retrofit callback: subclasses implement onSuccess and inherit an onFailure that logs.
 */
package app.vpn.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import zallador.Logger

/**
 * Callback of the app's API calls. A response with a body goes to onSuccess; an error status or an
 * empty body goes to onFailure, as does a call that failed or whose body could not be converted.
 */
abstract class ResponseCallback<T> : Callback<T> {

    abstract fun onSuccess(result: T)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (body != null) {
            onSuccess(body)
        } else {
            // HttpException carries the response, so an onFailure override can read its status
            // code.
            onFailure(call, HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Overrides that skip super lose this log line.
        Logger.d("ResponseCallback", "request failed: ${call.request().url} $t")
    }
}
