/*
 * Hosts one InterventionVipFragment per tab in a ViewPager2 and lets the user pick a date that is
 * pushed to a shared parent view model. Each child TextView of tabLayout yields a page, and the
 * child's tag, text and position become that page's arguments. A year-month-day picker limited to
 * the last 20 days writes selectedDate. updateDateText then shows that date on the search label
 * and posts it to dateLiveData. loadData picks the starting tab from the "index" extra and seeds
 * the date from "time_date", and onResume posts the date again.
 */
package com.fentanix.akbnysb.business.plan

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import app.misc.util.TabPageBinder
import app.plan.InterventionVipFragment
import app.plan.InterventionVipParentViewModel
import app.plan.PlanModule
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_vip_intervention.*
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

class InterventionVipActivity : BaseActivity(R.layout.activity_vip_intervention) {

    override val kodein by retainedSubKodein(closestKodein()) {
        import(PlanModule.getModule())
    }

    /**
     * Parent view model; its dateLiveData is how the chosen date reaches the rest of the screen.
     */
    private val viewModel: InterventionVipParentViewModel by instance()

    /**
     * Stays null until the picker or the "time_date" extra sets it, and while null updateDateText
     * changes nothing.
     */
    private var selectedDate: Date? = null

    /**
     * Without an "index" extra this is 0, the first tab.
     */
    private val tabIndex by lazy {
        intent.getIntExtra("index", 0)
    }

    private val datePicker by lazy {
        val startDate = Calendar.getInstance()
        // startDate is 20 days before now and endDate is now. On the 25th, startDate falls on
        // the 5th.
        startDate.add(Calendar.DAY_OF_MONTH, -20)
        val endDate = Calendar.getInstance()
        // Runs when a date is confirmed in the picker; it stores the date, then refreshes the
        // label and posts the date.
        val builder = com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, _ ->
            selectedDate = date
            updateDateText()
        }
        builder.setRangDate(startDate, endDate)
        // year, month and day only
        val elements = arrayOf(
            true,
            true,
            true,
            false,
            false,
            false
        ).toBooleanArray()
        builder.setType(elements)
        // Attaches the picker to the activity's content root so it overlays this screen.
        builder.setDecorView(findViewById<ViewGroup>(android.R.id.content))
        builder.build()
    }

    override fun initView(savedInstanceState: Bundle?) {

        val pageList = mutableListOf<Fragment>()

        // Every child must be a TextView, or the cast throws ClassCastException.
        for (i in 0 until tabLayout.childCount) {
            val child = tabLayout.getChildAt(i) as TextView
            pageList.add(InterventionVipFragment().apply {
                arguments = Bundle().apply {
                    // The safe cast gives a null status when a tab's tag is missing or not a
                    // String.
                    putString("status", child.tag as? String)
                    putString("tab", child.text.toString())
                    putInt("index", i)
                }
            })
        }

        vp2.apply {
            // Swiping is off, so pages change only through the tab binding.
            isUserInputEnabled = false
            // Keeps up to 3 pages on each side of the current one alive; with 4 tabs, every page
            // stays created.
            offscreenPageLimit = 3
            adapter = object : FragmentStateAdapter(this@InterventionVipActivity) {
                // Returns the prebuilt fragment for the position rather than creating a new one.
                override fun createFragment(position: Int): Fragment {
                    return pageList[position]
                }

                override fun getItemCount(): Int {
                    return pageList.size
                }
            }
        }.let {
            TabPageBinder.factory.attach(it, tabLayout)
            findViewById<TextView>(R.id.et_search).setOnClickListener {
                datePicker.show()
            }
            // The delete icon opens the picker too, and it leaves selectedDate unchanged.
            findViewById<ImageView>(R.id.del_iv).setOnClickListener {
                datePicker.show()
            }
            findViewById<TextView>(R.id.detail_bt).setOnClickListener {
                com.blankj.utilcode.util.ActivityUtils.startActivity(PlanChartActivity::class.java)
            }
        }
    }

    override fun loadData() {
        vp2.setCurrentItem(tabIndex)
        // Null when the extra is missing or isn't a Date; the label then keeps its layout text.
        selectedDate = intent.getSerializableExtra("time_date") as? Date
        updateDateText()
    }

    private fun updateDateText() {
        // When the date is null, nothing happens. Otherwise the label is formatted like
        // "2024年3月5日" and the same date is pushed to dateLiveData.
        selectedDate?.let {
            findViewById<TextView>(R.id.et_search).text = TimeUtils.date2String(it, "yyyy年M月d日")
            // postValue delivers on the main thread later, and if several posts come before that,
            // observers receive only the last one.
            viewModel.dateLiveData.postValue(it)
        }
    }

    override fun onResume() {
        // Posts the current date again on every resume, so dateLiveData gets it again after the
        // screen comes back.
        updateDateText()
        super.onResume()
    }
}
