/*
 * Shows one VIP's profile, passed in the intent under "VIP", above a tab pager with one
 * InterventionVipTabFragment per tab view. Each fragment's arguments come from its tab's tag and
 * text, its position and the VIP id. The date picker, opened from the search field or the delete
 * icon, and the "time_date" intent extra both set selectedDate. updateDateText then shows that
 * date and writes it into the view model's date. The chat button starts a chat using the VIP's
 * account and display name.
 */
package com.fentanix.akbnysb.business.plan

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.DslTabLayout
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import app.plan.InterventionVipDetailParentViewModel
import app.plan.PlanModule
import app.vip.VipModules
import app.helper.AppConfig
import app.helper.LoginManager
import com.fentanix.akbnysb.models.Vip
import app.misc.util.ImageLoader
import app.misc.util.TabPageBinder
import com.blankj.utilcode.util.TimeUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_intervenion_vip_detail.*
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedKodein
import org.kodein.di.generic.instance

class InterventionVipDetailActivity : BaseActivity(R.layout.activity_intervenion_vip_detail) {
    // Retained child container of the closest parent container, with this screen's modules.
    override val kodein: Kodein by run {
        // The parent container is resolved right away through provideDelegate so the retained
        // child can extend it; Copy.None copies none of the parent's bindings into the child.
        val parentKodein = closestKodein().provideDelegate(this, null)
        retainedKodein {
            extend(parentKodein.value, copy = Copy.None)
            import(PlanModule.getModule())
            import(VipModules.vipModule)
        }
    }

    /**
     * ViewModel
     */
    private val viewModel: InterventionVipDetailParentViewModel by instance()

    private val vip: Vip? by lazy {
        intent.getSerializableExtra("VIP") as? Vip
    }

    /**
     * 选择日期的DatePick控件
     */
    private val datePicker: com.bigkoo.pickerview.view.TimePickerView by lazy {
        val startDate: Calendar = Calendar.getInstance()
        // The picker's range runs from 20 days before now up to now.
        startDate.add(Calendar.DATE, -20)
        val endDate: Calendar = Calendar.getInstance()
        com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, _ ->
            selectedDate = date
            updateDateText()
        }.apply {
            // Only the year, month and day columns are shown; the three time columns are off.
            setType(arrayOf(true, true, true, false, false, false).toBooleanArray())
            setDecorView(findViewById<ViewGroup>(android.R.id.content))
            setRangDate(startDate, endDate)
        }.build()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragments = ArrayList<Fragment>()
        for (index in 0 until findViewById<DslTabLayout>(R.id.tabLayout).childCount) {
            // Every child of the tab layout must be a TextView, or this cast throws; its tag
            // carries the status value.
            val textView = findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(index) as TextView
            val fragment = InterventionVipTabFragment()
            val bundle = Bundle()
            bundle.putString("status", textView.tag as? String)
            bundle.putString("tab", textView.text.toString())
            bundle.putInt("index", index)
            bundle.putString("id", vip?.id)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        // Swiping is disabled, so pages change only from code, such as the tab binding attached
        // below.
        vp2.isUserInputEnabled = false
        vp2.offscreenPageLimit = 1

        vp2.adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        TabPageBinder.factory.attach(vp2, tabLayout)
        et_search.setOnClickListener {
            datePicker.show()
        }

        del_iv.setOnClickListener {
            datePicker.show()
        }

        chat_tv.setOnClickListener {
            // Does nothing when no VIP was passed; a non-empty note wins over the nickname, and a
            // missing account becomes an empty string.
            vip?.let {
                LoginManager.startChat(
                    it.accout ?: "",
                    if (it.note.isNullOrEmpty()) it.nickName ?: ""
                    else it.note ?: ""
                )
            }
        }
    }

    override fun observeData() {
        vip?.let {
            ImageLoader.companion.loadRoundedImage(header_iv, AppConfig.AppPrefs.imageBaseUrl + it.headimg, 9F, R.drawable.loding)
            name_tv.text = "用户昵称：${if (it.note.isNullOrEmpty()) it.nickName ?: "" else it.note}"
            person_tv.text = it.crowdTypeLabel ?: ""
        }

        // When the extra is missing, selectedDate stays null and updateDateText leaves the text
        // and the view model's date unchanged.
        selectedDate = intent.getSerializableExtra("time_date") as? Date
        updateDateText()
    }


    private var selectedDate: Date? = null
    private fun updateDateText() {
        selectedDate?.let {
            // Month and day are printed without leading zeros in this pattern.
            et_search.text = TimeUtils.date2String(it, "yyyy年M月d日")
            viewModel.date.value = it
        }
    }
}
