package base

/**
 * State of a paged list. Bound to a SmartRefreshLayout by bindPaging.
 */
class PagingStatus : SingleLiveEvent<PagingStatus.State>() {

    sealed class State {
        object RefreshSuccess : State()
        object LoadMoreSuccess : State()
        object NoMoreData : State()
        class Error(val message: String) : State()
    }

    fun refreshSuccess() {
        value = State.RefreshSuccess
    }

    fun loadMoreSuccess() {
        value = State.LoadMoreSuccess
    }

    fun noMoreData() {
        value = State.NoMoreData
    }

    fun error(message: String) {
        value = State.Error(message)
    }
}
