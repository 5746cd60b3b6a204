/*
 * Fetches pages of Vip records from `apiService` for the day range around a date and an optional
 * status. It collects them in `vipList` and publishes the list and the server's total through
 * LiveData. It also reports refresh, load-more, no-more-data and error states through
 * `pagingLoadState`. `page` remembers the last page that loaded, so `loadNextPage` only moves
 * forward after a success. `Factory` builds the view model from the `Application`.
 */
package app.plan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LoadStatus
import base.PagingStatus
import app.extension.getErrorMessage
import app.extension.run
import app.extension.CalendarTimeUtils
import app.net.ApiService
import com.fentanix.akbnysb.models.Vip
import com.blankj.utilcode.util.TimeUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class InterventionVipViewModel(app: Application) : BaseViewModel(app) {

    private val apiService: ApiService by instance()
    val vipsLiveData = MutableLiveData<List<Vip>>()

    val totalCountLiveData = MutableLiveData<Int>()
    val loadState = LoadStatus()
    val pagingLoadState = PagingStatus()
    /**
     * Holds the last page that loaded successfully. With page 2 loaded, `loadNextPage` asks for 3;
     * if that throws, `page` stays 2 and the next attempt asks for 3 again.
     */
    private var page = 1
    private var pageSize = 10
    private val vipList = ArrayList<Vip>()

    fun loadNextPage(date: Date, status: String?) {
        loadInformation(date ,status,page+1)
    }
    fun refreshInformation(date: Date, status: String?) {
        loadInformation(date, status, 1)
    }


    private fun loadInformation(date: Date, status: String?, page: Int) {
        viewModelScope.launch {
            try {
                val calendar = Calendar.getInstance().also { it.time = date }
                // start and end of the range that contains the given date
                val startDate = TimeUtils.millis2String(CalendarTimeUtils.dayRange(calendar).first)
                val endDate = TimeUtils.millis2String(CalendarTimeUtils.dayRange(calendar).second)
                // A null result counts as a total of 0 with no items.
                val result = apiService.getVips(startDate ,endDate ,status,page, pageSize).run()
                totalCountLiveData.postValue(result?.count ?: 0)

                // the first page replaces the list, later pages append to it
                if (page == 1 || page == 0){
                    vipList.clear()
                    pagingLoadState.refreshSuccess()
                }else{
                    pagingLoadState.loadMoreSuccess()
                }

                result?.list?.forEach {
                    vipList.add(it)
                }
                vipsLiveData.postValue(vipList)
                val count = result?.count ?: 0
                // For example, a count of 23 reaches this after the third page of 10 fills
                // `vipList` to 23. A null result has a count of 0, so it also marks no more data.
                if(count <= vipList.size){
                    pagingLoadState.noMoreData()
                }
                // The qualified `this` is needed because the `page` parameter shadows the field.
                this@InterventionVipViewModel.page = page
            } catch (t: Throwable) {
                pagingLoadState.error(t.getErrorMessage())
            }
        }
    }

    /**
     * Ignores `modelClass` and always returns an `InterventionVipViewModel`, which is why the cast
     * is unchecked.
     */
    class Factory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InterventionVipViewModel(app) as T
        }
    }
}
