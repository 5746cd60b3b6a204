/*
 * Drives the login screen's password login, SMS login, SMS code requests and password reset. Each
 * public action first sets `loading` to loading and then launches a coroutine on `viewModelScope`
 * that calls `ApiService`. On success it updates its LiveData and calls `loading.success()`. Any
 * Throwable becomes `loading.error` with its message. Both login paths store the returned token
 * and the login flag in `AppConfig.AppPrefs` before firing `loginSuccess`. Both code requests
 * start one shared, lazily built countdown timer that feeds `countdownValue`, and `onCleared`
 * cancels that timer.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.getErrorMessage
import app.extension.run
import app.helper.AppConfig
import app.misc.util.Base64
import app.net.ApiService
import base.BaseViewModel
import base.LoadStatus
import base.SingleLiveEvent
import base.util.CountdownTimer
import com.fentanix.akbnysb.models.LoginResp
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

/**
 *  登录页视图模型
 *
 */
class LoginViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Ignores `modelClass` and always builds a `LoginViewModel`; the unchecked cast means asking
     * it for another class only fails where the result is used as that class.
     */
    class LoginViewModelFactory(val app: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginViewModel(app) as T
        }
    }

    // DI依赖注入
    private val api: ApiService by instance()

    // 登录结果
    val loginSuccess = SingleLiveEvent<Boolean>()

    // 重置密码结果
    val resetSuccess = MutableLiveData<Boolean>()

    // 验证码倒计时值
    val countdownValue = MutableLiveData<Int>()

    // 加载状态
    val loading = LoadStatus()

    // 倒计时
    private val countdownTimer: CountdownTimer by lazy {
        // Built on first use, so a `cancelCountdown` call before any code request still creates
        // the timer; ticks write the remaining value and finishing writes -1.
        CountdownTimer(
            onTick = {
                countdownValue.value = it
            },
            onFinish = {
                countdownValue.value = -1
            }
        )
    }

    fun loginByPassword(account: String, password: String) {

        loading.loading()

        // The try sits inside the coroutine because the network call suspends there; a try around
        // `launch` would not catch its failures.
        viewModelScope.launch {
            // A failure before the prefs are written leaves them untouched, and loading.error(...)
            // reports the failure.
            try {
                // 密码做两次Base64编码
                val psd =
                    Base64.encode(
                        Base64.encode(password.toByteArray()).toByteArray()
                    )
                // 请求登录
                val resp: LoginResp? = api.loginByPassword(account, psd, "DAP").run()
                // 登录成功, 保存用户令牌
                AppConfig.AppPrefs.token = resp?.token
                // The flag is set only after the request returned without throwing, next to the
                // token, so both prefs change together.
                AppConfig.AppPrefs.isLogin = true
                // Fired before `loading.success()`, so an observer of `loginSuccess` runs while
                // the load status still reads loading.
                loginSuccess.value = true
                loading.success()
            } catch (e: Throwable) {
                // 出现异常, 告知界面
                loading.error(e.getErrorMessage())
            }
        }
    }

    fun resetPasswordBySms(phone: String, password: String, code: String) {

        loading.loading()

        viewModelScope.launch {
            try {
                api.resetPassword(phone, password, code).run()
                resetSuccess.value = true
                loading.success()
            } catch (e: Throwable) {
                // 出现异常, 告知界面
                loading.error(e.getErrorMessage())
            }
        }
    }

    fun requestFindPasswordCode(phone: String) {

        loading.loading()

        viewModelScope.launch {
            try {
                api.sendSmsCode(phone, "0", "0").run()
                // The countdown starts only after the send succeeded, so a failed request leaves
                // `countdownValue` unchanged.
                startCountdown()
                loading.success()
            } catch (e: Throwable) {
                // 出现异常, 告知界面
                loading.error(e.getErrorMessage())
            }
        }
    }

    fun loginBySms(phone: String, code: String) {

        loading.loading()

        viewModelScope.launch {
            try {
                val resp: LoginResp? = api.loginBySms(phone, code, "DAP").run()
                // 登录成功, 保存用户令牌
                AppConfig.AppPrefs.token = resp?.token
                AppConfig.AppPrefs.isLogin = true
                // Same success sequence as `loginByPassword`: prefs first, then the one-shot
                // event, then the load status.
                loginSuccess.value = true
                loading.success()
            } catch (e: Throwable) {
                // 出现异常, 告知界面
                loading.error(e.getErrorMessage())
            }
        }
    }

    fun requestLoginCode(phone: String) {

        loading.loading()

        viewModelScope.launch {
            try {
                // Same request as requestFindPasswordCode except for the last argument.
                api.sendSmsCode(phone, "0", "2").run()
                startCountdown()
                loading.success()
            } catch (e: Throwable) {
                // 出现异常, 告知界面
                loading.error(e.getErrorMessage())
            }
        }
    }

    /**
     * Cancelling before `super.onCleared()` keeps timer callbacks from writing into LiveData after
     * the model is cleared.
     */
    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }

    /**
     * Public so the screen can stop the countdown itself, not only when the model is cleared.
     */
    fun cancelCountdown() {
        countdownTimer.cancel()
    }

    private fun startCountdown() {
        countdownTimer.start()
    }
}
