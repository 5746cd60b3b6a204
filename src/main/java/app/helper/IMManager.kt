package app.helper

import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.net.ApiService
import com.tencent.imsdk.conversation.ConversationManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.fentanix.akbnysb.BNYSApplication
import com.fentanix.akbnysb.BuildConfig
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.chat.ChatActivity
import com.fentanix.akbnysb.models.Qa
import app.extension.run
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class IMManager private constructor() : KodeinAware {

    companion object {

        @Volatile
        private var instance: IMManager? = null

        fun getInstance(): IMManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = IMManager()
                    }
                }
            }

            return instance!!
        }
    }

    override val kodein: Kodein by closestKodein(BNYSApplication.getInstance())

    private val apiService: ApiService by instance()

    private val mainHandler = Handler(Looper.getMainLooper())

    // Next notification id
    private var nextNotificationId = 0

    private val unreadCount = MediatorLiveData<Int>()

    private val loginState = MediatorLiveData<Boolean>()

    //消息监听器
    private val imListener: IMEventListener = object : IMEventListener() {

        override fun onRefreshConversation(conversations: MutableList<V2TIMConversation>) {
            var num: Float = 0f

            conversations.forEach {
                num += it.unreadCount
            }

            unreadCount.postValue(num.toInt())
        }

        override fun onNewMessage(msg: V2TIMMessage) {
            var desc = ""

            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> {
                    val elem = msg.locationElem
                    desc += "[" + "位置信息" + "]" + elem.desc
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    val elem = msg.textElem
                    desc += elem.text
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    val elem = msg.customElem

                    if (!TextUtils.isEmpty(elem.description)) {
                        desc += "[" + elem.description + "]"
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    desc += "[图片]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    desc += "[语音]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    desc += "[视频]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                    desc += "[文件]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    desc += "[表情]"
                }
            }

            if (TextUtils.isEmpty(msg.nickName) || TextUtils.isEmpty(desc)) return

            val chatInfo = ChatInfo()

            chatInfo.type = V2TIMConversation.V2TIM_C2C
            chatInfo.id = msg.sender
            chatInfo.chatName = msg.nickName

            val intent = Intent(BNYSApplication.getInstance(), ChatActivity::class.java)
            intent.putExtra("chatInfo", chatInfo)

            //显示消息通知
            val notifyId = nextNotificationId++
            NotificationUtils.notify(notifyId) {
                it.setSmallIcon(R.mipmap.logo)
                    .setContentTitle(msg.nickName)
                    .setContentText(desc)
                    .setContentIntent(PendingIntent.getActivity(BNYSApplication.getInstance(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            }
        }

        override fun onUserSigExpired() {
            refreshImSign()
        }
    }

    /**
     * Returns the unreadCount.
     *
     * @return the unreadCount.
     */
    fun getUnreadCount(): MediatorLiveData<Int> {
        return unreadCount
    }

    /**
     * Returns the loginState.
     *
     * @return the loginState.
     */
    fun getLoginState(): MediatorLiveData<Boolean> {
        return loginState
    }

    /**
     * 登录
     */
    fun login() {
        TUIKit.addIMEventListener(imListener)

        GlobalScope.launch {
            runCatching {
                //刷新医生信息
                val doctorResp = apiService.getDoctorInfo(AppPrefs.getDoctorId()).run()

                AppPrefs.saveDoctorInfo(doctorResp)
            }

            //登录IM (with the stored user when the refresh fails)
            loginTim(AppPrefs.getUser()?.loginName ?: "", AppPrefs.getUser()?.im ?: "")
        }
    }

    /**
     * 注销
     */
    fun logout() {
        TUIKit.removeIMEventListener(imListener)
        TUIKit.unInit()
    }

    /**
     * 清除未读消息
     */
    fun clearReadState() {
        ConversationManager.getInstance()
            .conversationList
            ?.forEach {
                it.setReadMessage(null, null)
            }
    }

    /**
     * Refresh im sign.
     */
    fun refreshImSign() {
        GlobalScope.launch {
            runCatching {
                apiService.getUserSig(AppPrefs.getUser()?.loginName
                    ?: "").run().let {
                    loginTim(AppPrefs.getUser()?.loginName ?: "", it ?: "")
                }
            }
        }
    }

    /**
     * IM账号登录
     *
     * @param identifier 用户标识
     * @param userSig    用户签名
     */
    private fun loginTim(identifier: String, userSig: String) {
        TUIKit.login(identifier, userSig, object : IUIKitCallBack {

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                LogUtils.d("IM login err: " + errCode + " " + errMsg)

                if (errCode == 6206 || errCode == 6017) {
                    refreshImSign()
                } else {
                    mainHandler.postDelayed({
                        loginTim(identifier, userSig)
                    }, 5000)
                }
            }

            override fun onSuccess(data: Any?) {
                LogUtils.d("IM login success")

                getLoginState().postValue(true)
            }
        })
    }

    /**
     * 发送问卷邀请消息
     *
     * @param qas 问卷列表
     */
    fun sendQuestionnaireInvites(qas: List<Qa>) {
        qas.forEach {
            val data = JSONObject()

            data.put("text", "邀请您填写${it.title}问卷")
            data.put("link", BNYSApplication.getInstance()
                .getString(R.string.url_questionnaire_share, BuildConfig.QUESTIONNAIRE_HOST, it.id))
            data.put("version", 4)
            data.put("doctorId", AppPrefs.getDoctorId())

            val message = MessageInfoUtil.buildCustomMessage(data.toString())
            C2CChatManagerKit.getInstance().sendMessage(message, false, null)
        }
    }
}
