package app.plan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.getErrorMessage
import app.extension.CalendarTimeUtils
import app.extension.run
import app.net.ApiService
import base.BaseViewModel
import base.LoadStatus
import com.fentanix.akbnysb.models.ExecutiveSurvey
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import java.util.Calendar

class PlanChartViewModel(
    app: Application
) : BaseViewModel(app) {

    val apiService: ApiService by instance()

    val executionRates = MutableLiveData<Map<String, ExecutiveSurvey>>()
    val loadStatus by lazy { LoadStatus() }

    /**
     * Loads the daily execution rates for a window running from 20 days before today up to
     * today. A successful result is published to executionRates and ends loadStatus in success.
     * Any failure goes to loadStatus, and the previous value stays in place.
     */
    fun loadExecutionRates() {
        loadStatus.loading()
        viewModelScope.launch {
            try {
                val startDay = Calendar.getInstance()
                // Moves the start calendar back 20 days. The end time is taken from a fresh
                // calendar for today.
                startDay.add(Calendar.DATE, -20)
                val startTime = TimeUtils.millis2String(CalendarTimeUtils.dayRange(startDay).first)
                val calendar2 = Calendar.getInstance()
                val endTime = TimeUtils.millis2String(CalendarTimeUtils.dayRange(calendar2).second)
                val rates = apiService.getExecutionRates(startTime, endTime).run()
                executionRates.value = rates
                loadStatus.success()
            } catch (e: Throwable) {
                loadStatus.error(e.getErrorMessage())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    class PlanChartViewModelFactory(
        private val app: Application
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory always builds a PlanChartViewModel.
            return PlanChartViewModel(app) as T
        }
    }
}
