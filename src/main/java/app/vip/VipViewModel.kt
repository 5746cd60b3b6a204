package app.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import com.fentanix.akbnysb.models.Vip
import base.BaseViewModel
import base.LoadStatus
import base.PagingStatus
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class VipViewModel(app: Application) : BaseViewModel(app) {

    class VipViewModelFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VipViewModel(app) as T
        }
    }

    private val apiService by instance<ApiService>()

    val vipList = MutableLiveData<MutableList<Vip>>()
    val totalCount = MutableLiveData<Int>()
    val pageState = PagingStatus()
    private var page = 1
    private var pageSize = 10
    private val loadStatus = LoadStatus()
    private val vips = arrayListOf<Vip>()


    /**
     * Page 0 or 1 replaces the accumulated list; any other page appends to it.
     */
    fun loadInformation(keyword: String?,page: Int) {
        viewModelScope.launch {
            try {
                val resp = apiService.fetchVips(keyword,page,pageSize).run()
                // A null response or count is published as 0.
                totalCount.value = resp?.count ?: 0
                if (page == 1 || page == 0) {
                    vips.clear()
                    pageState.refreshSuccess()
                } else {
                    pageState.loadMoreSuccess()
                }

                resp?.list?.apply {
                    for (item in this) {
                        vips.add(item)
                    }
                }
                vipList.value = vips

                val count = resp?.count ?: 0
                // No more data once the accumulated size reaches the server count, e.g. count 25
                // with pages of 10, 10 and 5 ends after the third page.
                if (count <= vips.size) {
                    pageState.noMoreData()
                }
                // Stored only after success, so a failed loadNextPage requests the same page
                // again.
                this@VipViewModel.page = page
            } catch (e: Throwable) {
                pageState.error(e.getErrorMessage())
            }
        }
    }

    fun loadNextPage(keyWord:String?=null){
        loadInformation(keyWord,page+1)
    }

    fun refresh(keyWord:String?=null){
        loadInformation(keyWord,1)
    }
}
