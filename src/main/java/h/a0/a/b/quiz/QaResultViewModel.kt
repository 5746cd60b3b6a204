package h.a0.a.b.quiz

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
import com.fentanix.akbnysb.models.Qa
import kotlinx.coroutines.launch
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.TypeReference

class QaResultViewModel(app: Application) : BaseViewModel(app) {

    // Type token used to look up the ApiService instance
    class ApiServiceToken : TypeReference<ApiService>()
    private val apiService: ApiService by Instance(TT(ApiServiceToken()), null)

    val loadState = LoadStatus()
    val result = MutableLiveData<Qa>()

    fun loadQuestionnaire(id: String) {
        loadState.loading()
        viewModelScope.launch {
            try {
                val qa = apiService.getQaDetail(id).run()
                result.postValue(qa)
                loadState.success()
            } catch (ex: Throwable) {
                loadState.error(ex.getErrorMessage())
            }
        }
    }

    class Factory(val app: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QaResultViewModel(app) as T
        }
    }
}
