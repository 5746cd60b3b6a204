/*
 * Loads one id's intervention plans for a single day and status, and publishes the plans plus the
 * total of their study entries as LiveData. Each call launches one request in viewModelScope,
 * reports its progress through loading, and turns any failure into an error message.
 */
package app.plan

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.CalendarTimeUtils
import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import base.BaseViewModel
import base.LoadStatus
import com.fentanix.akbnysb.models.InterventionPlan
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class InterventionVipDetailViewModel(app: Application) : BaseViewModel(app) {

    private val apiService: ApiService by instance()

    val plans = MediatorLiveData<List<InterventionPlan>>()
    val projectCount = MediatorLiveData<Int>()

    val loading = LoadStatus()

    fun getInterventionByVip(
        date: Date,
        status: String,
        id: String
    ) {
        viewModelScope.launch {
            try {
                loading.loading()
                // The date is wrapped in a Calendar so that CalendarTimeUtils.dayRange can give
                // the start and end millis, which are formatted as the request's time bounds.
                val calendar = Calendar.getInstance().apply { time = date }
                val start = TimeUtils.millis2String(CalendarTimeUtils.dayRange(calendar).first)
                val end = TimeUtils.millis2String(CalendarTimeUtils.dayRange(calendar).second)
                val result = apiService.interventionByVip(id, status, start, end).run()
                plans.value = result?.list
                // Total number of intervention projects over all plans
                projectCount.value = result?.list.orEmpty().sumBy {
                    // For two plans with 3 entries and null entries the count is 3; a null result
                    // gives a count of 0 while plans becomes null.
                    it.signInterventionStudies.orEmpty().size
                }
                loading.success()
            } catch (t: Throwable) {
                loading.error(t.getErrorMessage())
            }
        }
    }

    class InterventionVipDetailViewModelFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so every request gets a new InterventionVipDetailViewModel, cast
         * unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InterventionVipDetailViewModel(app) as T
        }
    }
}
