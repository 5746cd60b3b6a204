/*
 * A search screen for Vip records, with a history of recent keywords kept through Hawk. Each
 * non-empty edit of et_search stores the keyword at the front of the history and asks VipViewModel
 * to refresh results. Pull-to-refresh and load-more query again with the current text. Clearing
 * the text hides the results and shows the history panel. observeData binds paging state, results
 * and total count, and tapping a result opens VipDetailActivity.
 */
package com.fentanix.akbnysb.business.vip

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.orhanobut.hawk.Hawk
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.models.Vip

import app.extension.bindPaging
import app.extension.hide
import app.extension.show
import app.widget.decor.SpaceItemDecoration
import app.vip.StringAdapter
import app.vip.VipAdapter
import app.vip.VipModules
import app.vip.VipViewModel

import com.common.base.BaseActivity

import kotlinx.android.synthetic.main.activity_vip_search.*

import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

class VipSearchActivity : BaseActivity(R.layout.activity_vip_search) {

    /**
     * The sub-container imports vipModule, so the adapters and the view model below come from it
     * and are retained across configuration changes.
     */
    override val kodein by retainedSubKodein(closestKodein()) {
        import(VipModules.vipModule)
    }

    private val searchAdapter by instance<VipAdapter>()

    private val searchHistoryAdapter by instance<StringAdapter>()

    private val viewModel by instance<VipViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // ROW with WRAP lays history keywords side by side, moving to a new line when the row is
        // full.
        list_history.layoutManager = FlexboxLayoutManager(list_history.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        list_history.adapter = searchHistoryAdapter
        list_search.layoutManager = LinearLayoutManager(list_search.context)
        list_search.adapter = searchAdapter
        list_search.addItemDecoration(SpaceItemDecoration(15f, 15f))
        refreshLayout.setOnRefreshListener {
            viewModel.refresh(et_search.text.toString())
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage(et_search.text.toString())
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every edit lands here, including setText from a history tap or from del_iv. Typing
            // "ab" therefore saves and searches "a" first, then "ab", and both stay in the
            // history.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    del_iv.hide()
                    ll_history.show()
                    refreshLayout.hide()
                } else {
                    saveSearchHistory(p0.toString())
                    del_iv.show()
                }
            }
        })
        cancel_tv.setOnClickListener {
            finish()
        }
        del_iv.setOnClickListener {
            et_search.setText("")
        }
        // setText has already saved this keyword through afterTextChanged. Saving it again moves
        // it to the front a second time and issues a second refresh.
        searchHistoryAdapter.setOnItemClickListener { adapter, _, position ->
            val keyword = adapter.data[position] as String
            et_search.setText(keyword)
            saveSearchHistory(keyword)
        }
        searchAdapter.setEmptyView(R.layout.layout_list_empty_view)
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val vip = adapter.data[position] as Vip
            val bundle = Bundle()
            bundle.putSerializable("VIP", vip)
            ActivityUtils.startActivity(bundle, VipDetailActivity::class.java)
        }
        ib_delete.setOnClickListener {
            // Same key that saveSearchHistory writes and loadData reads.
            Hawk.delete("SEARCH_VIP_HISTORY")
            // The adapter's own list is emptied in place and handed back so that the now-empty
            // history is redrawn.
            val searchHistoryList = searchHistoryAdapter.data
            searchHistoryList.clear()
            searchHistoryAdapter.setList(searchHistoryList)
        }
    }

    fun saveSearchHistory(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        refreshLayout.show()
        ll_history.hide()
        // This is the adapter's backing list, and it is edited in place before setList is called.
        var searchHistoryList = searchHistoryAdapter.data
        // Removing before inserting keeps each keyword once, newest first. Saving "b" into
        // ["a","b","c"] gives ["b","a","c"].
        searchHistoryList.remove(keyword)
        searchHistoryList.add(0, keyword)
        // Keep only the four most recent keywords
        if (searchHistoryList.size > 4) {
            // Trimming works on a copy, and subList(0, 4) drops the oldest entries. Five entries
            // become the first four.
            searchHistoryList = searchHistoryList.let {
                val list = mutableListOf<String>()
                list.addAll(it)
                list.subList(0, 4)
            }
        }
        // The trimmed list is stored under the same key that loadData reads, so the history
        // survives restarts.
        Hawk.put("SEARCH_VIP_HISTORY", searchHistoryList)
        searchHistoryAdapter.setList(searchHistoryList)
        viewModel.refresh(keyword)
    }

    override fun loadData() {
        searchHistoryAdapter.setList(Hawk.get<Collection<String>>("SEARCH_VIP_HISTORY"))
    }

    override fun observeData() {
        val pagingStatus = viewModel.pageState
        // Paging state drives the refresh and load-more indicators of refreshLayout.
        pagingStatus.bindPaging(this, refreshLayout)
        viewModel.vipList.observe(this, Observer {
            searchAdapter.setList(it)
        })
        viewModel.totalCount.observe(this, Observer {
            // The observed total count is written into the result-count label.
            num_tv.text = "搜索到${it}人"
        })
    }

}
