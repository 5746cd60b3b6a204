package app.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

/**
 * The date chosen on InterventionVipActivity; each status page reloads when it changes.
 */
class InterventionVipParentViewModel : ViewModel() {

    val dateLiveData = MutableLiveData<Date>()
}
