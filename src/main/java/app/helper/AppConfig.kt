package app.helper

import androidx.lifecycle.MutableLiveData
import com.fentanix.akbnysb.BuildConfig
import com.fentanix.akbnysb.models.DoctorResp
import com.fentanix.akbnysb.models.User
import com.orhanobut.hawk.Hawk

/**
 * App-wide settings; the prefs live in [AppPrefs].
 */
object AppConfig {
    @JvmField
    val AppPrefs = app.helper.AppPrefs
}

/**
 * The signed-in doctor's prefs, kept in Hawk.
 */
object AppPrefs {
    private const val KEY_TOKEN = "token"
    private const val KEY_IS_LOGIN = "is_login"
    private const val KEY_DOCTOR_INFO = "doctor_info"
    private const val KEY_IMAGE_BASE_URL = "image_base_url"
    private const val KEY_NOTE = "note"

    var token: String?
        get() = Hawk.get(KEY_TOKEN)
        set(value) {
            Hawk.put(KEY_TOKEN, value)
        }

    var isLogin: Boolean
        get() = Hawk.get(KEY_IS_LOGIN, false)
        set(value) {
            Hawk.put(KEY_IS_LOGIN, value)
        }

    // The doctor's info as last saved; null when logged out
    val userInfo = MutableLiveData<DoctorResp>(Hawk.get<DoctorResp>(KEY_DOCTOR_INFO))

    // Images are served by the API host unless another base is saved; callers append the path
    val imageBaseUrl: String
        get() = Hawk.get(KEY_IMAGE_BASE_URL, BuildConfig.API_HOST + "/")

    fun saveDoctorInfo(info: DoctorResp?) {
        Hawk.put(KEY_DOCTOR_INFO, info)
        userInfo.postValue(info)
    }

    fun getDoctorId(): String? = Hawk.get<DoctorResp>(KEY_DOCTOR_INFO)?.id

    fun getUser(): User? = Hawk.get<DoctorResp>(KEY_DOCTOR_INFO)?.user

    fun getUserId(): String? = getUser()?.id

    // Member notes by IM account
    fun getNote(): HashMap<String, String> = Hawk.get(KEY_NOTE, HashMap())
}
