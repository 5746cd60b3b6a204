package base

/**
 * State of one request: loading, then success or error. Bound to a loading dialog by bindLoading.
 */
class LoadStatus : SingleLiveEvent<LoadStatus.State>() {

    sealed class State {
        object Loading : State()
        object Success : State()
        class Error(val message: String) : State()
    }

    fun loading() {
        value = State.Loading
    }

    fun success() {
        value = State.Success
    }

    fun error(message: String) {
        value = State.Error(message)
    }
}
