/*
 * Loads one order and changes its status through the injected ApiService, running each request in
 * viewModelScope. getByOrderId reports through fetchEvent and the order LiveData, while cancel and
 * accept both report through actionEvent, so an observer of actionEvent has to track which action
 * it started. Each call sets loading first, then success or the message taken from the caught
 * Throwable.
 */
package app.order

import android.app.Application
import app.extension.getErrorMessage
import app.extension.run
import com.fentanix.akbnysb.models.Order
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.net.ApiService
import base.BaseViewModel
import base.LoadStatus
import kotlinx.coroutines.launch
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.TypeReference

class OrderDetailViewModel(app: Application) : BaseViewModel(app) {
    class OrderDetailViewModelFactory(val application: Application): ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds the view model from the stored application whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OrderDetailViewModel(application) as T
    }

    /**
     * Kodein resolves this from the type token declared below.
     */
    private val apiService: ApiService by Instance(TT(ApiServiceTypeToken()), null)

    /**
     * fetchEvent tracks only getByOrderId, and actionEvent tracks cancel and accept.
     */
    val fetchEvent = LoadStatus()
    val actionEvent = LoadStatus()

    /**
     * Written with postValue, which hands the update to the main thread from the coroutine.
     */
    val order = MutableLiveData<Order>()

    // Type token used to look up the ApiService instance
    private class ApiServiceTypeToken : TypeReference<ApiService>()


    fun cancel(orderId: String, reason: String, amount: String) {
        actionEvent.loading()

        viewModelScope.launch {
            try {
                // The status string and the caller's reason and amount are sent as given.
                apiService.updateOrderStatus(
                    orderId,
                    "40",
                    reason,
                    amount
                ).run()
                actionEvent.success()
            } catch (e: Throwable) {
                // Any failure, including one thrown by run(), ends as an error state carrying its
                // message.
                actionEvent.error(e.getErrorMessage())
            }
        }
    }

    fun accept(orderId: String) {
        actionEvent.loading()

        viewModelScope.launch {
            try {
                // Same request as cancel, with reason and amount left at their defaults
                apiService.updateOrderStatus(
                    orderId,
                    "30",
                ).run()
                actionEvent.success()
            } catch (e: Throwable) {
                actionEvent.error(e.getErrorMessage())
            }
        }
    }

    fun getByOrderId(id: String) {
        fetchEvent.loading()

        viewModelScope.launch {
            try {
                // Posted only if run() returns, so on failure order keeps its previous value.
                order.postValue(
                    apiService.getOrderById(id).run()
                )
                fetchEvent.success()
            } catch (e: Throwable) {
                fetchEvent.error(e.getErrorMessage())
            }
        }
    }
}
