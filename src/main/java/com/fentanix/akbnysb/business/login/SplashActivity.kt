/*
 * Splash screen that gets first-run consent to the agreement, checks for an app update, then
 * forwards the user. On a first launch a non-cancelable agreement dialog appears. Accepting stores
 * the consent, requests permissions and then checks for updates. Declining opens a second dialog
 * that either reopens the first or closes the activity. On later launches the update check runs at
 * once. The view model's updateInfo result decides the next step: a forced update shows only the
 * update dialog, and any other result forwards after one second to MainActivity or LoginActivity.
 */
package com.fentanix.akbnysb.business.login

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.orhanobut.hawk.Hawk
import com.vector.update_app.UpdateAppBean
import com.fentanix.akbnysb.BuildConfig
import com.fentanix.akbnysb.R
import com.fentanix.akbnysb.business.MainActivity
import app.login.LoginModule
import app.login.SplashViewModel
import app.misc.util.UpdateDialogHelper
import app.helper.LoginManager
import com.common.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedSubKodein
import org.kodein.di.generic.instance

/**
 * 闪屏页
 * */
class SplashActivity : BaseActivity(R.layout.activity_splash) {

    /**
     * Child container that adds the login module's bindings, so the viewModel below can be
     * resolved from it and kept across configuration changes.
     */
    override val kodein by retainedSubKodein(closestKodein()) {
        import(LoginModule.getLoginModule())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to true when the key is absent, so a fresh install shows the agreement. Only
        // ConfirmFirstClickListener writes false, so declining leaves the dialog to appear again
        // on the next launch.
        val isFirstInstall = Hawk.get("IS_FIRST_INSTALL_DOCTOR", true)
        if (isFirstInstall) {
            showFirstAgreement()
        } else {
            viewModel.checkUpdate()
        }
    }

    /**
     * Resolved lazily from the kodein container above on first use, which happens in observeData
     * or initView.
     */
    private val viewModel by instance<SplashViewModel>()

    override fun observeData() {
        // A forced update shows only the update dialog and never navigates. An optional update
        // passes its bean forward so the next screen can offer it. No update passes null.
        viewModel.updateInfo.observe(this, Observer {
            if (it.isUpdate) {
                if (it.isConstraint) {
                    UpdateDialogHelper.showUpdateDialog(it)
                } else {
                    initLogin(it)
                }
            } else {
                initLogin(null)
            }
        })
    }

    /**
     * Runs in lifecycleScope, so if the activity is destroyed during the 1000 ms delay the
     * coroutine is cancelled and no navigation happens. The bean travels under
     * "update_dialog_values" and may be null. finish() removes the splash screen from the back
     * stack.
     */
    private fun initLogin(values: UpdateAppBean?) {
        lifecycleScope.launch {
            delay(1000)
            val data = Bundle()
            data.putSerializable("update_dialog_values", values)
            val target =
                if (LoginManager.isLogin()) MainActivity::class.java else LoginActivity::class.java
            ActivityUtils.startActivity(data, target)
            finish()
        }

    }

    /**
     * First-run dialog. It cannot be cancelled, so the user must pick one of its two buttons.
     */
    fun showFirstAgreement() {
        val dialog = MaterialDialog(this)
        dialog.cornerRadius(12f)// 设置圆角
        dialog.customView(
            R.layout.dagong_includ_first_privacy,
            noVerticalPadding = true,
            dialogWrapContent = true
        )//使用自定义布局
        dialog.cancelable(false)
        val contents =
            "阅读完整的" + "《软件许可使用协议》" + "和" + "《用户隐私条款》" + "了解详细内容"
        // Both markers come from the same literals that built contents, so indexOf always finds
        // them. For example, the five-character prefix gives index1 = 5, and the 10-character
        // title spans 5 to 15. "和" sits at 15, so index2 = 16 and the 8-character title spans 16
        // to 24.
        val index1 = contents.indexOf("《软件许可使用协议》")
        val index2 = contents.indexOf("《用户隐私条款》")
        //设置文字
        val spannableString = SpannableStringBuilder(contents)
        //设置样式
        spannableString.setSpan(
            ServiceAgreementSpan("《软件许可使用协议》", this),
            index1,
            index1 + "《软件许可使用协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            PrivacyPolicySpan("《用户隐私条款》", this),
            index2,
            index2 + "《用户隐私条款》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置点击可用
        dialog.findViewById<TextView>(R.id.tv_agreement).movementMethod =
            LinkMovementMethod.getInstance()
        //设置高亮
        dialog.findViewById<TextView>(R.id.tv_agreement).text = spannableString
        // Makes the body text scroll inside the wrap-content dialog. The confirmation dialog does
        // not set this.
        dialog.findViewById<TextView>(R.id.tv_content).movementMethod =
            ScrollingMovementMethod.getInstance()
        //点击事件
        dialog.findViewById<TextView>(R.id.confirm_tv)
            .setOnClickListener(ConfirmFirstClickListener(dialog, this))
        dialog.findViewById<TextView>(R.id.cancel_tv)
            .setOnClickListener(CancelFirstClickListener(dialog, this))
        dialog.show()
    }

    /**
     * Saves the consent before requesting permissions, so the agreement is not shown again even if
     * the permission request is interrupted.
     */
    class ConfirmFirstClickListener(
        private val dialog: MaterialDialog,
        private val activity: SplashActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            //同意协议
            Hawk.put("IS_FIRST_INSTALL_DOCTOR", false)
            activity.requestPermissions()
            dialog.dismiss()
        }

    }

    /**
     * Declining the first dialog does not exit right away. It replaces the dialog with a second
     * confirmation dialog.
     */
    class CancelFirstClickListener(
        private val dialog: MaterialDialog,
        private val activity: SplashActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            //再次确认用户协议
            activity.showAgreementDialog()
            dialog.dismiss()
        }

    }

    /**
     * Confirmation dialog shown after a decline. It uses the same link text, built the same way,
     * on a different layout. Its buttons either return to the first dialog or close the activity.
     */
    private fun showAgreementDialog() {
        val dialog = MaterialDialog(this)
        dialog.cornerRadius(12f)// 设置圆角
        dialog.customView(
            R.layout.dagong_includ_privacy,
            noVerticalPadding = true,
            dialogWrapContent = true
        )//使用自定义布局
        dialog.cancelable(false)
        val contents =
            "阅读完整的" + "《软件许可使用协议》" + "和" + "《用户隐私条款》" + "了解详细内容"
        val index1 = contents.indexOf("《软件许可使用协议》")
        val index2 = contents.indexOf("《用户隐私条款》")
        //设置文字
        val spannableString = SpannableStringBuilder(contents)
        //设置样式
        spannableString.setSpan(
            ServiceAgreementSpanAgain("《软件许可使用协议》", this),
            index1,
            index1 + "《软件许可使用协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            PrivacyPolicySpanAgain("《用户隐私条款》", this),
            index2,
            index2 + "《用户隐私条款》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置点击可用
        dialog.findViewById<TextView>(R.id.tv_agreement).movementMethod =
            LinkMovementMethod.getInstance()
        //设置高亮
        dialog.findViewById<TextView>(R.id.tv_agreement).text = spannableString
        //点击事件
        dialog.findViewById<TextView>(R.id.confirm_tv)
            .setOnClickListener(ConfirmClickListener(dialog, this))
        dialog.findViewById<TextView>(R.id.cancel_tv)
            .setOnClickListener(CancelClickListener(dialog, this))
        dialog.show()
    }

    /**
     * Takes the user back to the first dialog, where consent can still be given.
     */
    class ConfirmClickListener(
        private val dialog: MaterialDialog,
        private val activity: SplashActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            //重新显示协议
            activity.showFirstAgreement()
            dialog.dismiss()
        }

    }

    /**
     * Closes the splash screen without saving consent, so IS_FIRST_INSTALL_DOCTOR stays true and
     * the agreement reappears on the next launch.
     */
    class CancelClickListener(
        private val dialog: MaterialDialog,
        private val activity: SplashActivity
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
            dialog.dismiss()
        }

    }

    /**
     * Link for the software licence title. It opens a page whose address is formatted from
     * url_service_agreement with BuildConfig.API_HOST_WEB, using the span's title.
     */
    class ServiceAgreementSpan(
        private val title: String?,
        private val activity: SplashActivity
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            LoginManager.openWebPage(
                title,
                activity.getString(R.string.url_service_agreement, BuildConfig.API_HOST_WEB)
            )
        }

        /**
         * Keeps the base link styling but sets a fixed colour and removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#7C9DE1")
            ds.isUnderlineText = false
        }

    }

    /**
     * Same as ServiceAgreementSpan, except the address comes from url_user_privacy.
     */
    class PrivacyPolicySpan(private val title: String?, private val activity: SplashActivity) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            LoginManager.openWebPage(
                title,
                activity.getString(R.string.url_user_privacy, BuildConfig.API_HOST_WEB)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#7C9DE1")
            ds.isUnderlineText = false
        }

    }

    /**
     * Behaves the same as ServiceAgreementSpan; it is the instance used in the confirmation
     * dialog.
     */
    class ServiceAgreementSpanAgain(
        private val title: String?,
        private val activity: SplashActivity
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            LoginManager.openWebPage(
                title,
                activity.getString(R.string.url_service_agreement, BuildConfig.API_HOST_WEB)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#7C9DE1")
            ds.isUnderlineText = false
        }

    }

    /**
     * Behaves the same as PrivacyPolicySpan; it is the instance used in the confirmation dialog.
     */
    class PrivacyPolicySpanAgain(
        private val title: String?,
        private val activity: SplashActivity
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            LoginManager.openWebPage(
                title,
                activity.getString(R.string.url_user_privacy, BuildConfig.API_HOST_WEB)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#7C9DE1")
            ds.isUnderlineText = false
        }

    }

    /**
     * Requests the storage, location, phone and camera permission groups. Granted and denied both
     * call checkUpdate, so startup continues whatever the user answers, and updateInfo then drives
     * navigation in observeData.
     */
    private fun requestPermissions() {
        // 无论授权与否都继续检查更新
        PermissionUtils.permission("STORAGE", "LOCATION", "PHONE", "CAMERA")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    viewModel.checkUpdate()
                }

                override fun onDenied() {
                    viewModel.checkUpdate()
                }
            }).request()
    }


}
