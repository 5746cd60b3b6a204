package h.a0.a.b.quiz

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadStatus
import app.main.core.extension.getErrorMessage
import app.main.core.extension.run
import app.main.core.net.ApiService
import com.fentanix.akbnysb.models.Qa
import g.o.a0
import g.o.u
import g.o.y
import kotlinx.coroutines.launch
import o.c.a.f0
import o.c.a.j0
import o.c.a.p

class QaResultViewModel(app: Application) : BaseViewModel(app) {

    // Type token used to look up the ApiService instance
    class ApiServiceToken : f0<ApiService>()
    private val apiService: ApiService by p.a(this, j0.a(ApiServiceToken()), null)

    val loadState = LoadStatus()
    val result = u<Qa>()

    fun loadQuestionnaire(id: String) {
        loadState.loading()
        viewModelScope.launch {
            try {
                val qa = apiService.getQaDetail(id).run()
                result.a(qa)
                loadState.success()
            } catch (ex: Throwable) {
                loadState.error(getErrorMessage(ex))
            }
        }
    }

    class Factory(val app: Application) : a0.c() {
        override fun <T : y> a(modelClass: Class<T>): T {
            return QaResultViewModel(app) as T
        }
    }
}
