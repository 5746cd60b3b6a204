package app.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

/**
 * The date chosen on InterventionVipDetailActivity; each status tab reloads when it changes.
 */
class InterventionVipDetailParentViewModel : ViewModel() {

    val date = MutableLiveData<Date>()
}
