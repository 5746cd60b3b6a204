package app.extension

import app.helper.LoginManager
import app.net.exception.ApiException
import app.net.exception.ErrorHandler
import com.fentanix.akbnysb.models.Resp
import retrofit2.Call
import retrofit2.await

/**
 * Only code "200" yields result; other codes throw ApiException, and a non-numeric code fails in
 * toInt.
 */
suspend fun <T> Call<Resp<T>>?.run(): T {
    this!!.await().let {
        if (it.code == "200") {
            return it.result
        } else {
            // Codes 530 and 529 also log out before the throw.
            if (it.code=="530" || it.code=="529"){
                it.message="下线通知-您的账号于另一台手机上面登录"
                LoginManager.logout()
            }
            throw ApiException(it.code.toInt(), it.message)
        }
    }
}

fun Throwable.getErrorMessage(): String {
    return ErrorHandler.handle(this).message
}
