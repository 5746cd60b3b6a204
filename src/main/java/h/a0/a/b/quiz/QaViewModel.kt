package h.a0.a.b.quiz

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadStatus
import app.base.viewmodel.PagingStatus
import app.main.core.extension.getErrorMessage
import app.main.core.extension.run
import app.main.core.net.ApiService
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

    fun loadNextPage(title: String, classId: String? = null) {
        loadPage(title, classId, page + 1)
    }

    fun loadFirstPage(title: String, classId: String? = null) {
        loadPage(title, classId,  1)
    }


    private fun loadPage(title: String, classId: String?, pageIndex: Int) {
        viewModelScope.launch {
            try {
                val req = if (classId == null) {
                    apiService.getQaList(title, pageIndex, pageSize)
                } else {
                    apiService.getQaListByClass(title, classId, pageIndex, pageSize)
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
                listState.error(getErrorMessage(ex))
            }
        }
    }

    class Factory(val app: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QaViewModel(app) as T
        }
    }
}
