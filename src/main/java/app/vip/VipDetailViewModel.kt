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
import kotlinx.coroutines.launch
import base.BaseViewModel
import base.LoadStatus
import org.kodein.di.generic.instance

class VipDetailViewModel(app: Application) : BaseViewModel(app) {

    private val apiService: ApiService by instance()
    val loadingState: LoadStatus by lazy { LoadStatus() }
    val vipDetail = MutableLiveData<Vip>()

    fun loadVipDetail(id: String) {
        loadingState.loading()
        viewModelScope.launch {
            runCatching {
                val data = apiService.vipDetailRequest(userId = id).run()
                // This runs on viewModelScope's main dispatcher, so setting value directly is
                // allowed. On failure the previous detail stays in place.
                vipDetail.value = data
            }.onSuccess {
                loadingState.success()
            }.onFailure { ex ->
                loadingState.error(ex.getErrorMessage())
            }
        }
    }

    /**
     * This matches loadVipDetail but looks the member up by IM account. Both write the same
     * vipDetail and loadingState, so with overlapping calls the last one to finish wins.
     */
    fun loadVipDetailByIm(account: String) {
        loadingState.loading()
        viewModelScope.launch {
            runCatching {
                val data = apiService.vipDetailRequest(account = account).run()
                vipDetail.value = data
            }.onSuccess {
                loadingState.success()
            }.onFailure { ex ->
                loadingState.error(ex.getErrorMessage())
            }
        }
    }

    class ViewModelFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; this factory always builds VipDetailViewModel.
            return VipDetailViewModel(app) as T
        }
    }
}
