@file:JvmName("ViewExtensions")

package app.extension

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import com.fentanix.akbnysb.widget.EditMenu

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Keeps this view enabled while both fields have text and the box is ticked.
 */
fun View.bindEnabled(first: EditMenu, second: EditMenu, checkBox: CheckBox) {
    val update = {
        isEnabled = !first.contentText.isNullOrEmpty() && !second.contentText.isNullOrEmpty() &&
                checkBox.isChecked
    }
    first.editText.addTextChangedListener(TextChangeWatcher(update))
    second.editText.addTextChangedListener(TextChangeWatcher(update))
    checkBox.setOnCheckedChangeListener { _, _ -> update() }
    update()
}

/**
 * Keeps this view enabled while every field has text.
 */
infix fun View.linkEnabled(fields: Array<out EditMenu>) {
    val update = {
        isEnabled = fields.all { !it.contentText.isNullOrEmpty() }
    }
    fields.forEach { it.editText.addTextChangedListener(TextChangeWatcher(update)) }
    update()
}

private class TextChangeWatcher(private val onChange: () -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChange()
    }
}
