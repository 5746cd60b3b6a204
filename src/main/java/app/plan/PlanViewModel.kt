/*
 * Loads intervention plans page by page, filtered by title, and saves a chosen set of plans for an
 * account and date. loadPlans either clears the list or adds to it, and publishes the combined
 * list to plans. It reports refresh, load-more, no-more-data or error through planStatus.
 * reloadPlans and loadNextPage choose which page to fetch, using the last page that loaded.
 * savePlans sends the plan ids as one comma-separated string and reports through loadStatus, which
 * is kept apart from the paging status.
 */
package app.plan

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import base.BaseViewModel
import base.LoadStatus
import base.PagingStatus
import com.fentanix.akbnysb.models.InterventionPlan
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class PlanViewModel(
    app: Application
) : BaseViewModel(app) {

    val apiService: ApiService by instance()
    val loadStatus = LoadStatus()
    val plans = MediatorLiveData<List<InterventionPlan>>()
    val planStatus = PagingStatus()
    /**
     * Holds the last page that loaded successfully; loadNextPage asks for the page after it.
     */
    private var pageNumber: Int = 1
    private var pageSize = 10
    private val plansList = arrayListOf<InterventionPlan>()

    fun loadPlans(title: String, pageIndex: Int) {
        viewModelScope.launch {
            try {
                val page =
                    apiService.getInterventionPlans(title, pageIndex = pageIndex, pageSize = pageSize).run()
                // Page 1 or 0 counts as a refresh, so the list is cleared before the new items are
                // added; any other page is added after the items already loaded.
                if (pageIndex == 1 || pageIndex == 0) {
                    plansList.clear()
                    planStatus.refreshSuccess()
                } else {
                    planStatus.loadMoreSuccess()
                }
                page?.list?.forEach { plansList.add(it) }
                // The same plansList instance is published each time, now holding every page
                // loaded since the last refresh.
                plans.value = plansList
                val totalCount = page?.count ?: 0
                // A missing count becomes 0, which ends paging at once. With a count of 25 and a
                // page size of 10, pages 1 and 2 give 10 and 20 items, and page 3 gives 25, which
                // triggers noMoreData.
                if (totalCount <= plansList.size) {
                    planStatus.noMoreData()
                }
                // This line runs only on success, so after a failed page, loadNextPage asks for
                // that same page again.
                pageNumber = pageIndex
            } catch (e: Throwable) {
                planStatus.error(e.getErrorMessage())
            }
        }
    }

    fun savePlans(account: String, date: String, plans: List<InterventionPlan>) {
        loadStatus.loading()
        viewModelScope.launch {
            try {
                val stringBuffer = StringBuffer()
                // The ids are joined with commas and no trailing separator, so ids a, b and c
                // become "a,b,c"; an empty list sends an empty string.
                plans.forEachIndexed { index, interventionPlan ->
                    val separator = if (index == 0) {
                        ""
                    } else {
                        ","
                    }
                    stringBuffer.append(separator).append(interventionPlan.id)
                }
                apiService.saveInterventionPlans(account, date, stringBuffer.toString())
                    .run()
                loadStatus.success()
            } catch (t: Throwable) {
                loadStatus.error(t.getErrorMessage())
            }
        }
    }

    fun loadNextPage(title: String) {
        // This depends on pageNumber, so pages must load one after another to keep the list in
        // order.
        loadPlans(title, pageIndex = pageNumber + 1)
    }

    fun reloadPlans(title: String) {
        loadPlans(title, 1)
    }

    @Suppress("UNCHECKED_CAST")
    class PlanViewModelFactory(
        private val app: Application
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlanViewModel(
                app
            ) as T
        }
    }
}
