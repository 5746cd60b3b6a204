package app.notice.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LoadStatus
import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import com.fentanix.akbnysb.models.Notice
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class NoticeDetailViewModel(app: Application) : BaseViewModel(app) {

    private val apiService: ApiService by instance()

    val noticeLiveData = MutableLiveData<Notice>()

    val loadingStatus = LoadStatus()

    fun getNoticeDetail(id: String) {
        // The status switches to loading before the request starts, so observers see it even if
        // the request never finishes.
        loadingStatus.loading()
        viewModelScope.launch {
            try {
                // A failure here, or in run(), goes to the catch below. In that case
                // noticeLiveData keeps its previous value.
                val notice = apiService.getNoticeDetail(id).run()
                noticeLiveData.value = notice
                loadingStatus.success()
            } catch (e: Throwable) {
                loadingStatus.error(e.getErrorMessage())
            }
        }
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this view model whatever class is requested.
            return NoticeDetailViewModel(application) as T
        }
    }
}
