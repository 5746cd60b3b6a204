package h.a0.a.b.quiz

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LoadStatus
import base.PagingStatus
import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import com.fentanix.akbnysb.models.Qa
import kotlinx.coroutines.launch
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.TypeReference

class QaViewModel(app: Application) : BaseViewModel(app) {

    // Type token used to look up the ApiService instance
    class ApiServiceToken : TypeReference<ApiService>()
    private val apiService: ApiService by Instance(TT(ApiServiceToken()), null)

    val loadState = LoadStatus()

    val qaList = MediatorLiveData<List<Qa>>()

    val listState = PagingStatus()

    var page: Int = 1
    var pageSize: Int = 10

    val items = ArrayList<Qa>()

    fun loadNextPage(title: String, vipId: String? = null) {
        loadPage(title, vipId, page + 1)
    }

    fun loadFirstPage(title: String, vipId: String? = null) {
        loadPage(title, vipId,  1)
    }


    private fun loadPage(title: String, vipId: String?, pageIndex: Int) {
        viewModelScope.launch {
            try {
                val req = if (vipId == null) {
                    apiService.getQaList(title, pageIndex, pageSize)
                } else {
                    apiService.getQaListByVip(title, vipId, pageIndex, pageSize)
                }
                val result = req.run()

                if (pageIndex == 1 || pageIndex == 0) {
                    items.clear()
                    listState.refreshSuccess()
                } else {
                    listState.loadMoreSuccess()
                }

                result?.list?.forEach {
                    items.add(it)
                }
                qaList.postValue(items)
                val totalCount = result?.count ?: 0
                if (totalCount <= items.size) {
                    listState.noMoreData()
                }
                page = pageIndex
            } catch (ex: Throwable) {
                listState.error(ex.getErrorMessage())
            }
        }
    }

    class Factory(val app: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QaViewModel(app) as T
        }
    }
}
