/*
 * Runs a reset-password-by-SMS form against a LoginViewModel taken from a retained sub-Kodein that
 * imports the login module. The user enters a phone number, requests a code, and then submits the
 * number, code and new password. The view model reports back through LiveData for loading, reset
 * success and a countdown. A countdown value of -1 means idle, while any other value locks the
 * get-code button, and the phone field's watcher also checks that value. A successful reset shows
 * a toast and closes the screen three seconds later.
 */
package com.fentanix.akbnysb.business.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.fentanix.akbnysb.R
import app.extension.bindLoading
import app.login.LoginModule
import app.login.LoginViewModel
import app.extension.linkEnabled
import kotlinx.android.synthetic.main.activity_find_password.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

class FindPasswordActivity : BaseActivity(R.layout.activity_find_password) {
    /**
     * A retained sub-container survives configuration changes, so the same view model instance is
     * kept across rotation.
     */
    override val kodein: Kodein by retainedSubKodein(closestKodein()) {
        import(LoginModule.loginModule)
    }

    private val viewModel: LoginViewModel by instance()

    override fun initView(savedInstanceState: Bundle?) {
        // The linkEnabled extension ties whether the confirm button is enabled to the three input
        // fields.
        confirmBtn linkEnabled arrayOf(inputTelEt, inputCodeEt, newPasswordEt)
        getCodeTv.setOnClickListener {
            viewModel.requestFindPasswordCode(inputTelEt.contentText)
        }
        confirmBtn.setOnClickListener {
            viewModel.resetPasswordBySms(inputTelEt.contentText, newPasswordEt.contentText, inputCodeEt.contentText)
        }

        inputTelEt.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Get-code is enabled only from 11 characters on, and not while a countdown runs. For
                // example, 10 typed characters keep it disabled and grey.
                if (s != null && s.length >= 11 && (viewModel.countdownValue.value ?: -1) == -1) {
                    getCodeTv.isEnabled = true
                    getCodeTv.setTextColor(0xff2d82ff.toInt())
                } else {
                    getCodeTv.isEnabled = false
                    getCodeTv.setTextColor(0xff999999.toInt())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun observeData() {
        viewModel.loading.bindLoading(this)
        viewModel.resetSuccess.observe(this, Observer {
            if (it) {
                ToastUtils.showShort("密码修改成功！您所有终端密码都已修改，3秒后自动跳转登陆页！")
                // The delay runs in lifecycleScope, so if the activity is destroyed first, the
                // coroutine is cancelled and finish is never reached.
                lifecycleScope.launch {
                    delay(3000)
                    finish()
                }
            }
        })
        viewModel.countdownValue.observe(this, Observer {
            // For example, a value of 42 disables the button and shows "42S后重试获取", and -1
            // re-enables it with the normal label.
            if (it != -1) {
                getCodeTv.isEnabled = false
                getCodeTv.text = "${it}S后重试获取"
            } else {
                getCodeTv.isEnabled = true
                getCodeTv.text = getString(R.string.repeat_get_code)
            }
        })

    }
}
