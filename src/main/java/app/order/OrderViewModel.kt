/*
 * Loads an order list and changes order statuses on the server, showing progress to the UI through
 * LoadStatus objects and LiveData. getOrders fills orders and reports through ordersLoading, while
 * cancel and accept report only through actionLoading and leave orders as it is, so the caller
 * must reload the list to see a change. Each request runs in viewModelScope, and any thrown error
 * becomes an error message on the matching status.
 */
package app.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import base.BaseViewModel
import base.LoadStatus
import com.fentanix.akbnysb.models.Order
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class OrderViewModel(app: Application) : BaseViewModel(app) {
    private val apiService: ApiService by instance()
    val ordersLoading = LoadStatus()
    val actionLoading = LoadStatus()
    val orders = MutableLiveData<List<Order>>()

    fun getOrders(
        status: String?,
        dateRange: Pair<Long, Long>?,
        keyword: String?
    ) {
        // Loading is set before the coroutine is launched, so observers see it as soon as the call
        // returns.
        ordersLoading.loading()
        viewModelScope.launch {
            try {
                // A null range, or a null end, sends null for that time bound.
                val startTime = dateRange?.first?.let { TimeUtils.millis2String(it) }
                val endTime = dateRange?.second?.let { TimeUtils.millis2String(it) }
                val result = apiService.fetchOrders(status, startTime, endTime, keyword).run()
                // A null result sets orders to null, not to an empty list.
                orders.value = result?.list
                ordersLoading.success()
            } catch (t: Throwable) {
                ordersLoading.error(t.getErrorMessage())
            }
        }
    }

    /**
     * Cancel and accept share actionLoading, so overlapping calls show only the state of whichever
     * finishes last.
     */
    fun cancel(orderId: String, reason: String, amount: String) {
        actionLoading.loading()
        viewModelScope.launch {
            try {
                apiService
                    .updateOrderStatus(orderId, status = "40", reason, amount)
                    .run()
                actionLoading.success()
            } catch (t: Throwable) {
                actionLoading.error(t.getErrorMessage())
            }
        }
    }

    fun accept(orderId: String) {
        actionLoading.loading()
        viewModelScope.launch {
            try {
                apiService.updateOrderStatus(orderId, status = "30").run()
                actionLoading.success()
            } catch (t: Throwable) {
                actionLoading.error(t.getErrorMessage())
            }
        }
    }

    class OrderViewModelFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so every request gets a new OrderViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrderViewModel(app) as T
        }
    }
}
