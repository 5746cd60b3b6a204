package com.fentanix.akbnysb.business

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.badge.BadgeViewModel
import app.chat.ChatFragment
import app.extension.hide
import app.extension.show
import app.helper.DictionaryHelper
import app.helper.IMManager
import app.helper.MessageManager
import app.home.HomeFragment
import app.mine.MineFragment
import app.misc.util.UpdateDialogHelper
import app.notice.ui.NoticeViewModel
import app.vip.VipListFragment
import com.blankj.utilcode.util.ActivityUtils
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.notice.NoticeListActivity
import com.vector.update_app.UpdateAppBean
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The main screen: home, members, conversations and mine as bottom tabs with their badges, and the
 * entry to the notices showing the last notice and the unread count.
 */
class MainActivity : BaseActivity(R.layout.activity_main) {

    private val badgeViewModel by lazy {
        ViewModelProvider(this, BadgeViewModel.Factory(application)).get(BadgeViewModel::class.java)
    }

    private val noticeViewModel by lazy {
        ViewModelProvider(this, NoticeViewModel.Factory(application)).get(NoticeViewModel::class.java)
    }

    private val tabs by lazy { listOf(tab_home, tab_vip, tab_chat, tab_mine) }

    override fun initView(savedInstanceState: Bundle?) {
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { selectTab(index) }
        }
        notice_layout.setOnClickListener {
            ActivityUtils.startActivity(NoticeListActivity::class.java)
        }
        selectTab(0)
        UpdateDialogHelper.showUpdateDialog(intent.getSerializableExtra("update_dialog_values") as? UpdateAppBean)
    }

    override fun observeData() {
        badgeViewModel.orderCount.observe(this) { showBadge(home_badge_tv, it) }
        badgeViewModel.messageCount.observe(this) { showBadge(chat_badge_tv, it) }
        noticeViewModel.lastNotice.observe(this) { notice_title_tv.text = it.title }
        noticeViewModel.unreadCount.observe(this) { showBadge(notice_count_tv, it) }
    }

    override fun loadData() {
        IMManager.getInstance().login()
        DictionaryHelper.loadDiseaseTypes()
    }

    override fun onResume() {
        super.onResume()
        MessageManager.getInstance().fetchMessageNum()
        noticeViewModel.getLastMessage()
    }

    /** Shows the tab's fragment, made on its first selection, and hides the others. */
    private fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            if (i == index) {
                if (fragment == null) transaction.add(R.id.main_container, newTab(i), "tab$i")
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    private fun newTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> VipListFragment()
        2 -> ChatFragment()
        else -> MineFragment()
    }

    private fun showBadge(badge: TextView, count: Int?) {
        if (count != null && count > 0) {
            badge.text = count.toString()
            badge.show()
        } else {
            badge.hide()
        }
    }
}
