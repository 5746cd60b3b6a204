@file:JvmName("StatusExtensions")

package app.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import base.PagingStatus
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Ends the refresh layout's refresh and load-more indicators as the paged list reports back; an
 * error ends both and is shown as a toast.
 */
fun PagingStatus.bindPaging(owner: LifecycleOwner, refreshLayout: RefreshLayout) {
    observe(owner, Observer { state ->
        when (state) {
            is PagingStatus.State.RefreshSuccess -> {
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(false)
            }
            is PagingStatus.State.LoadMoreSuccess -> refreshLayout.finishLoadMore()
            is PagingStatus.State.NoMoreData -> refreshLayout.finishLoadMoreWithNoMoreData()
            is PagingStatus.State.Error -> {
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
                ToastUtils.showShort(state.message)
            }
        }
    })
}
