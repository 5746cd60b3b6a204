package app.net

import app.helper.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the login token, when there is one, as the "token" header of every request.
 */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppConfig.AppPrefs.token
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
