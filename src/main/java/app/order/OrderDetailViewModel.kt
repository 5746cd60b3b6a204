package app.order

import android.app.Application
import app.extension.getErrorMessage
import app.extension.run
import com.fentanix.akbnysb.models.Order
import g.o.a0
import g.o.u
import g.o.y
import g.o.z
import h.a0.a.g.ApiService
import h.b0.a.BaseViewModel
import h.b0.a.LoadStatus
import k.a.launch
import o.c.a.f0
import o.c.a.j0
import o.c.a.p

class OrderDetailViewModel(app: Application) : BaseViewModel(app) {
    class OrderDetailViewModelFactory(val application: Application): a0.c() {
        /**
         * modelClass is not checked, so the cast holds only when OrderDetailViewModel is
         * requested.
         */
        override fun <T : y> create(modelClass: Class<T>): T = OrderDetailViewModel(application) as T
    }

    private val apiService: ApiService by p.a(this, j0.a(ApiServiceTypeToken()), null)

    /**
     * fetchEvent and actionEvent are kept apart so a failed cancel or accept does not mark the
     * loaded order as failed.
     */
    val fetchEvent = LoadStatus()
    val actionEvent = LoadStatus()

    val order = u<Order>()

    // Type token used to look up the ApiService instance
    private class ApiServiceTypeToken : f0<ApiService>()


    /**
     * cancel and accept share actionEvent and are not serialized, so overlapping calls leave the
     * status of whichever finishes last.
     */
    fun cancel(orderId: String, reason: String, amount: String) {
        actionEvent.start()

        z.a(this).launch {
            try {
                apiService.cancelOrder(
                    orderId,
                    "40",
                    reason,
                    amount
                ).run()
                actionEvent.success()
            } catch (e: Throwable) {
                actionEvent.error(e.getErrorMessage())
            }
        }
    }

    fun accept(orderId: String) {
        actionEvent.start()

        z.a(this).launch {
            try {
                // Same request as cancel, with reason and amount left at their defaults
                apiService.cancelOrder(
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
        fetchEvent.start()

        z.a(this).launch {
            try {
                // order is set only after the request returns without throwing, so on failure the
                // previously loaded order stays.
                order.a(
                    apiService.getOrderById(id).run()
                )
                fetchEvent.success()
            } catch (e: Throwable) {
                fetchEvent.error(e.getErrorMessage())
            }
        }
    }
}
