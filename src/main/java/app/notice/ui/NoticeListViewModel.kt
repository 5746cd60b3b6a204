package app.notice.ui

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LoadStatus
import base.PagingStatus
import app.extension.getErrorMessage
import app.extension.run
import app.helper.AppConfig
import app.helper.MessageManager
import app.net.ApiService
import com.fentanix.akbnysb.models.Notice
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class NoticeListViewModel(app: Application) : BaseViewModel(app) {

    private val apiService: ApiService by instance()

    val readStatus = LoadStatus()

    val listStatus = PagingStatus()

    /**
     * This mirrors the shared unread count from MessageManager, but only while it has active
     * observers.
     */
    val unreadCount = MediatorLiveData<Int>().apply {
        addSource(MessageManager.getInstance().getUnreadCount()) {
            value = it
        }
    }

    /**
     * This is the last page that loaded without error. It is set only after a success, so a failed
     * next page is retried with the same number.
     */
    private var page = 1

    private var pageSize = 15

    private val notices = arrayListOf<Notice>()

    val noticesLiveData = MutableLiveData<List<Notice>>()

    fun loadNotices(keyword: String?, page: Int) {
        viewModelScope.launch {
            try {
                val data = apiService.getNotices(AppConfig.AppPrefs.token, keyword, page, pageSize).run()
                // page 0 or 1 starts over, any other page is appended
                (if (page == 1 || page == 0) {
                    notices.clear()
                    listStatus.refreshSuccess()
                } else listStatus.loadMoreSuccess()).let {
                    // A null response or list adds nothing, but the current list is still
                    // published.
                    data?.list?.forEach { notices.add(it) }
                    noticesLiveData.value = notices
                    // A missing count is taken as 0, which ends paging. With pageSize 15 and a
                    // count of 40, the third page brings the size to 40 and stops.
                    val total = data?.count ?: 0
                    // everything the server reports has been loaded
                    if (total <= notices.size) listStatus.noMoreData()
                    this@NoticeListViewModel.page = page
                }
            } catch (e: Throwable) {
                listStatus.error(e.getErrorMessage())
            }
        }
    }

    fun loadNextPage(keyword: String?) {
        // The next page follows the last page that succeeded.
        loadNotices(keyword, page + 1)
    }

    fun readNotice(id: String) {
        readStatus.loading()
        viewModelScope.launch {
            try {
                apiService.markNoticeRead(id).run()
                readStatus.success()
            } catch (e: Throwable) {
                readStatus.error(e.getErrorMessage())
            }
        }
    }

    fun refreshNotices(keyword: String?) {
        loadNotices(keyword, 1)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NoticeListViewModel(application) as T
        }
    }
}
