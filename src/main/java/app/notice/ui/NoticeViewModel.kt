package app.notice.ui

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import app.extension.getErrorMessage
import app.extension.run
import app.helper.AppConfig
import app.helper.MessageManager
import app.net.ApiService
import com.fentanix.akbnysb.models.Notice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class NoticeViewModel(app: Application) : BaseViewModel(app) {

    private val apiService: ApiService by instance()

    /**
     * This mirrors MessageManager's shared unread count while it is observed.
     */
    val unreadCount = MediatorLiveData<Int>().apply {
        addSource(MessageManager.getInstance().getUnreadCount()) {
            value = it
        }
    }

    val lastNotice = MediatorLiveData<Notice>()

    fun getLastMessage() {
        // GlobalScope ties the request to no view model, so it continues after this one is
        // cleared.
        GlobalScope.launch {
            try {
                val token = AppConfig.AppPrefs.token
                val notices = apiService.getNotices(token, null).run()
                // Only the first notice is kept. An empty or null list leaves lastNotice
                // unchanged.
                if (!notices?.list.isNullOrEmpty()) {
                    val notice = notices?.list!![0]
                    lastNotice.postValue(notice)
                }
            } catch (e: Throwable) {
                // Errors are dropped, and lastNotice keeps its previous value.
                e.getErrorMessage()
            }
        }
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NoticeViewModel(application) as T
        }
    }
}
