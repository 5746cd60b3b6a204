@file:JvmName("LoadingExtensions")
@file:Suppress("DEPRECATION")

package app.extension

import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import base.LoadStatus
import com.blankj.utilcode.util.ToastUtils

/**
 * Shows a loading dialog while the status is loading and closes it on success or error; an
 * error is shown as a toast. The callbacks run after the dialog is handled.
 */
fun LoadStatus.bindLoading(
    owner: LifecycleOwner,
    loadingText: String? = null,
    onLoading: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onError: ((String) -> Unit)? = null
) {
    var dialog: ProgressDialog? = null
    observe(owner, Observer { state ->
        when (state) {
            is LoadStatus.State.Loading -> {
                val context = if (owner is Fragment) owner.requireContext() else owner as Context
                dialog = dialog ?: ProgressDialog(context).apply {
                    setMessage(loadingText ?: "加载中...")
                    setCancelable(false)
                }
                dialog?.show()
                onLoading?.invoke()
            }
            is LoadStatus.State.Success -> {
                dialog?.dismiss()
                onSuccess?.invoke()
            }
            is LoadStatus.State.Error -> {
                dialog?.dismiss()
                ToastUtils.showShort(state.message)
                onError?.invoke(state.message)
            }
        }
    })
}
