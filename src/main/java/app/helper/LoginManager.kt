package app.helper

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.fentanix.akbnysb.BNYSApplication
import com.fentanix.akbnysb.business.chat.ChatActivity
import com.fentanix.akbnysb.business.login.LoginActivity
import com.fentanix.akbnysb.business.web.WebActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * Login state, logout, and the chat and web screens opened from anywhere.
 */
object LoginManager {

    fun isLogin(): Boolean = AppPrefs.isLogin

    /**
     * Clears the token, the login flag and the user, leaves IM and goes back to Login with the
     * task cleared. May be called from any thread.
     */
    fun logout() {
        AppPrefs.token = null
        AppPrefs.isLogin = false
        AppPrefs.saveDoctorInfo(null)
        IMManager.getInstance().logout()
        ThreadUtils.runOnUiThread {
            ActivityUtils.finishAllActivities()
            val app = BNYSApplication.getInstance()
            app.startActivity(
                Intent(app, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    fun startChat(account: String, name: String?, isGroup: Boolean = false) {
        val chatInfo = ChatInfo()
        chatInfo.type = if (isGroup) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C
        chatInfo.id = account
        chatInfo.chatName = name
        val extras = Bundle()
        extras.putSerializable("chatInfo", chatInfo)
        ActivityUtils.startActivity(extras, ChatActivity::class.java)
    }

    fun openWebPage(title: String?, url: String?) {
        val extras = Bundle()
        extras.putString("title", title)
        extras.putString("url", url)
        ActivityUtils.startActivity(extras, WebActivity::class.java)
    }
}
