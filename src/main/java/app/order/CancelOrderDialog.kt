package app.order

import android.content.Context
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.fentanix.akbnysb.R

/**
 * Asks for the reason and the refund amount of a cancel, then hands them to onConfirm.
 */
fun showCancelOrderDialog(context: Context, onConfirm: (reason: String, amount: String) -> Unit) {
    MaterialDialog(context).show {
        title(text = "取消订单")
        customView(R.layout.dialog_order_cancel)
        negativeButton(text = "返回")
        positiveButton(text = "确定") {
            val view = it.getCustomView()
            onConfirm(
                view.findViewById<EditText>(R.id.reason_et)!!.text.toString(),
                view.findViewById<EditText>(R.id.amount_et)!!.text.toString()
            )
        }
    }
}
