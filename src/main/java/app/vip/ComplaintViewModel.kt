package app.vip

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.getErrorMessage
import app.extension.run
import app.helper.AppConfig
import app.net.ApiService
import kotlinx.coroutines.launch
import base.BaseViewModel
import base.LoadStatus
import org.kodein.di.generic.instance

class ComplaintViewModel(app: Application) : BaseViewModel(app) {

    private val apiService: ApiService by instance()
    val loadingState = LoadStatus()

    fun submitFeedBack(
        complainedId: String,
        content: String
    ) {
        // Loading is marked before the coroutine starts, so the UI shows it even before the
        // request is sent.
        loadingState.loading()
        viewModelScope.launch {
            try {
                apiService.feedback(AppConfig.AppPrefs.token, complainedId, content).run()
                loadingState.success()
            } catch (ex: Throwable) {
                loadingState.error(ex.getErrorMessage())
            }
        }
    }

    class ViewModelFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; this factory always builds ComplaintViewModel.
            return ComplaintViewModel(app) as T
        }
    }
}
