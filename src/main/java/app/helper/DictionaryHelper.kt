package app.helper

import app.net.ApiService
import com.fentanix.akbnysb.BNYSApplication
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import retrofit2.await

object DictionaryHelper : KodeinAware {
    override val kodein by closestKodein(BNYSApplication.getInstance())

    private val apiService by instance<ApiService>()

    private var dictionaryMap = HashMap<String, String>()

    /**
     * Returns at once; the map fills later on GlobalScope, keyed by value with label, a later
     * duplicate overwriting an earlier one. Failures leave current entries.
     */
    fun loadDiseaseTypes() {
        GlobalScope.launch {
            try {
                val list = apiService.fetchDictionary("diseases_type").await()
                for (item in list) {
                    getDictionary().put(item.value, item.label)
                }
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    fun getDictionary():HashMap<String,String>{
        return dictionaryMap
    }

    /**
     * New entries are added over the existing ones; nothing is cleared first.
     */
    fun reload() {
        loadDiseaseTypes()

    }
}
