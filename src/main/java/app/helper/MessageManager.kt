package app.helper

import app.extension.getErrorMessage
import app.extension.run
import app.net.ApiService
import com.fentanix.akbnysb.BNYSApplication
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class MessageManager private constructor() : KodeinAware {

    companion object {

        @Volatile
        private var instance: MessageManager? = null

        fun getInstance(): MessageManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MessageManager()
                    }
                }
            }

            return instance!!
        }
    }

    override val kodein: Kodein by closestKodein(BNYSApplication.getInstance())

    private val apiService: ApiService by instance()

    private val unreadCount = MutableLiveData<Int>()

    /**
     * Returns the unreadCount.
     *
     * @return the unreadCount.
     */
    fun getUnreadCount(): MutableLiveData<Int> {
        return unreadCount
    }

    /**
     * 消息列表
     */
    fun fetchMessageNum() {
        GlobalScope.launch {
            runCatching {
                apiService.getMessageList(AppPrefs.getDoctorId(), "0").run().let {
                    unreadCount.postValue(it?.count)
                }
            }.onFailure {
                it.getErrorMessage()
            }
        }
    }
}
