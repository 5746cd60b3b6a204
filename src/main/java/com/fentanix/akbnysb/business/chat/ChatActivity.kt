/*
 * Hosts a chat screen built on the Tencent IM UI kit's ChatLayout, bound to a ChatInfo that
 * arrives in the launching intent's extras under "chatInfo". initView hides the kit's own title
 * bar in favour of the activity toolbar, binds the ChatInfo to the layout, attaches avatar-tap and
 * long-press handlers, and finally passes the layout to ChatLayoutHelper for further
 * customisation. Lifecycle callbacks stop any playing voice message on pause and leave the
 * conversation on destroy.
 */
package com.fentanix.akbnysb.business.chat

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.common.base.BaseActivity
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.chat.config.ChatLayoutHelper
import com.fentanix.akbnysb.business.vip.ComplaintActivity
import com.fentanix.akbnysb.business.vip.VipDetailActivity
import kotlinx.android.synthetic.main.activity_chat.*

class ChatActivity : BaseActivity(R.layout.activity_chat) {

    // Read lazily on first access, so the intent must carry a Serializable ChatInfo under
    // "chatInfo"; if the extra is absent, the cast of null to a non-null type throws when initView
    // first reads it.
    private val chatInfo by lazy {
        intent.extras?.getSerializable("chatInfo") as ChatInfo
    }

    companion object {}

    override fun initView(savedInstanceState: Bundle?) {
        chat_layout.titleBar.visibility = View.GONE
        // Raised in z-order so the toolbar draws above any overlapping sibling views.
        tool_bar.bringToFront()
        tool_bar.setTitleText(chatInfo.chatName)

        tool_bar.setRightClickListener {
            // The complaint screen receives this chat's id as "complainedId" in the extras bundle.
            Bundle().apply {
                putString("complainedId", chatInfo.id)
                ActivityUtils.startActivity(this, ComplaintActivity::class.java)
            }
        }


        val chatLayout: ChatLayout = chat_layout.apply {
            initDefault()
            setChatInfo(chatInfo)
        }

        // The cast exposes messageLayout so the item listeners can be attached.
        with(chatLayout as ChatLayoutUI) {

            messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
                override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo?) {
                    // Taps that carry no message are ignored; otherwise the detail screen gets the
                    // same ChatInfo, whichever message was tapped.
                    messageInfo ?: return
                    Bundle().apply {
                        putSerializable("chatInfo", chatInfo)
                        ActivityUtils.startActivity(this, VipDetailActivity::class.java)
                    }
                }

                override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                    chat_layout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
                }

            })
        }

        // This runs last, so its changes are applied after the defaults and listeners above.
        ChatLayoutHelper(this).apply {
            customizeChatLayout(chatLayout)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        /*退出会话*/
        chat_layout.exitChat()
    }

    override fun onPause() {
        super.onPause()
        /*关闭正在播放的语音消息*/
        AudioPlayer.getInstance().stopPlay()
    }

    override fun onResume() {
        super.onResume()
    }


}
