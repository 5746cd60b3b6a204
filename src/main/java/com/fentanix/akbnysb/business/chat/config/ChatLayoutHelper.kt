package com.fentanix.akbnysb.business.chat.config

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.plan.PlanSendActivity
import com.fentanix.akbnysb.business.qa.QaActivity
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * The chat's input actions: send plans and send questionnaires to the member of the chat the
 * activity was opened with.
 */
class ChatLayoutHelper(private val activity: Activity) {

    fun customizeChatLayout(layout: ChatLayout) {
        val chatId = (activity.intent.getSerializableExtra("chatInfo") as ChatInfo).id
        val extras = Bundle().apply { putString("chat_id", chatId) }
        layout.inputLayout.addAction(R.id.chat_action_plan, activity.getString(R.string.chat_action_plan)) {
            ActivityUtils.startActivity(extras, PlanSendActivity::class.java)
        }
        layout.inputLayout.addAction(R.id.chat_action_qa, activity.getString(R.string.chat_action_qa)) {
            ActivityUtils.startActivity(extras, QaActivity::class.java)
        }
    }
}
