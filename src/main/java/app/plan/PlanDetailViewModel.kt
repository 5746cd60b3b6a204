/*
 * Turns one intervention plan into day-by-day groups for a detail screen. loadInterventionDetail
 * fetches the plan, publishes it to interventionPlan, then groups its studies by day number and
 * publishes the groups in order to planDetails. loadStatus reports loading, success or the error
 * message. If an error comes after the plan is fetched, interventionPlan is already updated while
 * planDetails keeps its old value.
 */
package app.plan

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.formatDate
import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import base.BaseViewModel
import base.LoadStatus
import com.fentanix.akbnysb.models.InterventionPlan
import com.fentanix.akbnysb.models.InterventionProject
import com.fentanix.akbnysb.models.PlanDetail
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import java.util.TreeMap

class PlanDetailViewModel(
    app: Application
) : BaseViewModel(app) {

    val apiService: ApiService by instance()

    val planDetails = MediatorLiveData<List<PlanDetail>>()
    val interventionPlan = MediatorLiveData<InterventionPlan>()
    val loadStatus = LoadStatus()

    fun loadInterventionDetail(id: String) {
        viewModelScope.launch {
            try {
                loadStatus.loading()
                val plan = apiService.getInterventionDetail(id).run()
                interventionPlan.value = plan
                val details = mutableListOf<PlanDetail>()
                // The TreeMap sorts its keys in ascending order, so the groups come out in day
                // order whatever order the studies arrive in; a null plan or null study list
                // leaves it empty, and an empty list is published.
                val projects = TreeMap<Int, MutableList<InterventionProject>>(Comparator { o1, o2 -> o1.compareTo(o2) })
                plan?.signInterventionStudies?.forEach {
                    // day number counted from the first day of the plan
                    val key = (it.week - 1) * 7 + it.day
                    if (!projects.containsKey(key)) {
                        projects[key] = arrayListOf(it)
                    } else {
                        projects[key]?.add(it)
                    }
                }
                // Each key becomes one PlanDetail whose label includes the day number; for
                // example, week 2 day 3 gives key (2 - 1) * 7 + 3 = 10.
                projects.keys.forEach {
                    if (projects[it]?.isNotEmpty() == true) {
                        val firstItem = projects[it]?.first()
                        var prefix = ""
                        // Only the first study of a day decides the prefix: when its type is "0",
                        // the label starts with its formatted start date and a space.
                        if (firstItem?.type == "0") {
                            prefix = "${formatDate(firstItem.startDate)} "
                        }
                        val detail = PlanDetail("${prefix}第${it}天", projects[it])
                        details.add(detail)
                    }
                }
                // planDetails is set only after every group is built, so observers receive the
                // complete ordered list at once.
                planDetails.value = details
                loadStatus.success()
            } catch (e: Throwable) {
                loadStatus.error(e.getErrorMessage())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    class PlanDetailViewModelFactory(
        private val app: Application
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlanDetailViewModel(app) as T
        }
    }
}
