/*
 * Asks the server whether a newer app version exists and hands the result to the UI through the
 * one-shot `updateInfo`. `checkUpdate` sends the current version name. It then fills in the
 * download directory and an HTTP manager on the returned `UpdateAppBean` before publishing it. Any
 * failure is swallowed, so nothing is emitted.
 */
package app.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.misc.util.HttpManagerImpl
import app.net.ApiService
import base.BaseViewModel
import base.SingleLiveEvent
import com.blankj.utilcode.util.AppUtils
import com.vector.update_app.UpdateAppBean
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import retrofit2.await

/**
 *  启动页视图模型
 *
 */
class SplashViewModel(private val app: Application) : BaseViewModel(app) {

    /**
     * Like the login factory, it returns a `SplashViewModel` whatever class is requested.
     */
    class SplashViewModelFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SplashViewModel(app) as T
        }
    }

    // DI依赖注入
    private val apiService: ApiService by instance()

    // 版本更新数据
    val updateInfo = SingleLiveEvent<UpdateAppBean>()

    /**
     * 检查更新
     */
    fun checkUpdate() {
        viewModelScope.launch {
            try {
                val updateBean = apiService.checkUpdate("6", AppUtils.getAppVersionName()).await()
                // `getExternalCacheDir()` returns null when external storage is unavailable, so
                // the internal cache directory is used instead.
                updateBean.targetPath = app.getExternalCacheDir()?.absolutePath ?: app.cacheDir.absolutePath
                updateBean.httpManager = HttpManagerImpl()
                // Assigning `value` directly works because `viewModelScope` runs on the main
                // dispatcher.
                updateInfo.value = updateBean
            } catch (ignored: Throwable) {
                // 检查更新失败时不做处理
            }
        }
    }

}
