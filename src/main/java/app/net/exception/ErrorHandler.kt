package app.net.exception

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns any failure of a call into an ApiException whose message can be shown to the user.
 */
object ErrorHandler {
    fun handle(t: Throwable): ApiException = when (t) {
        is ApiException -> t
        is HttpException -> ApiException(t.code(), "服务器异常(${t.code()})")
        is JsonParseException, is NumberFormatException -> ApiException(1001, "数据解析错误")
        is SocketTimeoutException -> ApiException(1002, "网络连接超时")
        is IOException -> ApiException(1003, "网络连接失败，请检查网络")
        else -> ApiException(1000, t.message ?: "未知错误")
    }
}
