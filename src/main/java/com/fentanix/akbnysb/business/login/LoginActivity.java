/*
 * Login screen with two tabs, password login and SMS-code login, both driven by a LoginViewModel
 * resolved from a retained Kodein container. initView wires the agreement link, an optional update
 * dialog from the intent, the button and tab listeners, and prefills both phone fields from the
 * stored user. observeData binds loading, login success and the SMS countdown to the views. Tab
 * changes call updateLoginPanels, which swaps the visible panel, rebinds the login button and
 * carries the phone number across. Every view lookup goes through findViewCached, which memoizes
 * findViewById results in viewCache.
 */
package com.fentanix.akbnysb.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.common.base.BaseActivity;
import com.vector.update_app.UpdateAppBean;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.MainActivity;
import app.extension.LoadingExtensions;
import app.login.LoginViewModel;
import app.extension.ViewExtensions;
import app.helper.LoginManager;
import app.misc.util.UpdateDialogHelper;
import com.fentanix.akbnysb.widget.EditMenu;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

import org.kodein.di.Copy;
import org.kodein.di.TypesKt;
import org.kodein.di.KodeinAwareKt;

public final class LoginActivity extends BaseActivity {

    /**
     * Property metadata for the delegated viewModel property, passed to provideDelegate when the
     * view model lazy is created; it holds a single entry at index 0.
     */
    public static final KProperty[] viewModelProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "viewModel", "getViewModel()Lcom/fentanix/akbnysb/business/login/LoginViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        viewModelProperties = properties;
    }

    /**
     * Retained container built by KodeinConfig: it extends the closest parent container, fetched
     * lazily through KodeinProvider, with non-cached copies, and then adds the login module.
     */
    public final Lazy kodein = org.kodein.di.android.RetainedKt.retainedKodein(this, false,
            new KodeinConfig(new KodeinProvider(org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null)), Copy.NonCached.INSTANCE));
    /**
     * Resolves LoginViewModel from the container returned by getKodein; ViewModelTypeToken carries
     * the generic type, and resolution happens on the first getValue.
     */
    public final Lazy viewModel = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelTypeToken()), null).provideDelegate(this, viewModelProperties[0]);
    /**
     * The stored user's phone or an empty string, computed once on first access by
     * UserPhoneProvider.
     */
    public final Lazy userPhone = LazyKt.lazy(UserPhoneProvider.INSTANCE);
    /**
     * Created on the first findViewCached call and maps view ids to the views that were looked up.
     */
    public HashMap viewCache;

    public LoginActivity() {
        super(R.layout.activity_login);

    }

    @Override
    public org.kodein.di.Kodein getKodein() {
        return (org.kodein.di.Kodein) kodein.getValue();
    }

    @Override
    public void observeData() {
        // Ties the view model's loading state to this activity's loading display.
        LoadingExtensions.bindLoading(getViewModel().getLoading(), this, null, null, null, null);
        // Only an explicit true navigates, and null or false leave the screen unchanged. The
        // first-install flag is cleared before MainActivity starts, and finish removes the login
        // screen from the back stack.
        getViewModel().getLoginSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean success) {
                if (Intrinsics.areEqual(success, true)) {
                    com.orhanobut.hawk.Hawk.put("IS_FIRST_INSTALL_DOCTOR", false);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }
            }
        });
        getViewModel().getCountdownValue().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer countdown) {
                // -1 ends the countdown and re-enables the button
                if (countdown != null && countdown.intValue() == -1) {
                    TextView getCodeTv = (TextView) findViewCached(R.id.getCodeTv);
                    Intrinsics.checkExpressionValueIsNotNull(getCodeTv, "getCodeTv");
                    getCodeTv.setEnabled(true);
                    getCodeTv.setText(getString(R.string.repeat_get_code));
                    return;
                }

                // Any other value is taken as the seconds remaining: for example, 60 is shown as
                // 60 followed by the retry suffix, and the button stays disabled until -1 arrives.
                TextView getCodeTv = (TextView) findViewCached(R.id.getCodeTv);
                Intrinsics.checkExpressionValueIsNotNull(getCodeTv, "getCodeTv");
                getCodeTv.setEnabled(false);
                getCodeTv.setText(countdown + "S后重试获取");
            }
        });
    }

    /**
     * Called on every tab selection change. It shows the active panel and hides the other, and
     * binds the login button's enabled state to that panel's code or password field, its phone
     * field and the protocol checkbox.
     */
    public final void updateLoginPanels() {
        EditMenu targetPhoneEt;
        int sourcePhoneEtId;
        // Index 1 is the SMS-code tab, and any other index is treated as password login.
        if (((DslTabLayout) findViewCached(R.id.tabLayout)).getCurrentItemIndex() == 1) {
            TextView loginBtn = (TextView) findViewCached(R.id.loginBtn);
            Intrinsics.checkExpressionValueIsNotNull(loginBtn, "loginBtn");
            ViewExtensions.bindEnabled(loginBtn, (EditMenu) findViewCached(R.id.codeEt), (EditMenu) findViewCached(R.id.codePhoneEt),
                    (CheckBox) findViewCached(R.id.protocolCb));
            ViewExtensions.show((LinearLayout) findViewCached(R.id.codeLoginPanel));
            ViewExtensions.hide((LinearLayout) findViewCached(R.id.pwdLoginPanel));
            targetPhoneEt = (EditMenu) findViewCached(R.id.codePhoneEt);
            sourcePhoneEtId = R.id.pwdPhoneEt;
        } else {
            TextView loginBtn = (TextView) findViewCached(R.id.loginBtn);
            Intrinsics.checkExpressionValueIsNotNull(loginBtn, "loginBtn");
            ViewExtensions.bindEnabled(loginBtn, (EditMenu) findViewCached(R.id.pwdEt), (EditMenu) findViewCached(R.id.pwdPhoneEt),
                    (CheckBox) findViewCached(R.id.protocolCb));
            ViewExtensions.show((LinearLayout) findViewCached(R.id.pwdLoginPanel));
            ViewExtensions.hide((LinearLayout) findViewCached(R.id.codeLoginPanel));
            targetPhoneEt = (EditMenu) findViewCached(R.id.pwdPhoneEt);
            sourcePhoneEtId = R.id.codePhoneEt;
        }
        // Copies the phone number from the panel just hidden into the one now shown, so a number
        // typed in the password panel appears in the code panel after switching to tab 1.
        targetPhoneEt.setContentText(((EditMenu) findViewCached(sourcePhoneEtId)).getContentText());
    }

    /**
     * Returns the view for an id, calling findViewById only on a cache miss.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        // A null lookup is stored as well, but it reads back as a miss, so an absent view is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order of setup: agreement text and update dialog first, then click and tab listeners,
        // then the prefilled phone fields and the phone watcher.
        setupAgreementText();

        handleUpdateIntent();

        ((TextView) findViewCached(R.id.loginBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // Uses the same tab index rule as updateLoginPanels to decide whether to send
                // phone and code or phone and password.
                if (((DslTabLayout) findViewCached(R.id.tabLayout)).getCurrentItemIndex() == 1) {
                    getViewModel().loginBySms(((EditMenu) findViewCached(R.id.codePhoneEt)).getContentText(), ((EditMenu) findViewCached(R.id.codeEt)).getContentText());
                } else {
                    getViewModel().loginByPassword(((EditMenu) findViewCached(R.id.pwdPhoneEt)).getContentText(), ((EditMenu) findViewCached(R.id.pwdEt)).getContentText());
                }
            }
        });

        ((TextView) findViewCached(R.id.forgetPwdBtn)).setOnClickListener(ForgetPasswordClick.INSTANCE);

        // Registers a selection-change callback on the tab layout. Every selection change calls
        // updateLoginPanels, and the callback's index and flag arguments are ignored.
        class TabLayoutConfigurer extends Lambda implements Function1 {

            public TabLayoutConfigurer() {
                super(1);
            }

            public final void configureTabs(com.angcyo.tablayout.DslTabLayoutConfig config) {
                class TabSelectedCallback extends Lambda implements Function4 {

                    public TabSelectedCallback() {
                        super(4);
                    }

                    @Override
                    public Object invoke(Object newIndex, Object selectIndexList, Object select, Object end) {
                        onTabSelected(((Number) newIndex).intValue(), (List) selectIndexList, ((Boolean) select).booleanValue(),
                                ((Boolean) end).booleanValue());
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void onTabSelected(int newIndex, List selectIndexList, boolean select, boolean end) {
                        Intrinsics.checkParameterIsNotNull(selectIndexList, "selectIndexList");
                        updateLoginPanels();
                    }
                }
                config.setOnSelectIndexChange(new TabSelectedCallback());
            }

            @Override
            public Object invoke(Object config) {
                configureTabs((com.angcyo.tablayout.DslTabLayoutConfig) config);
                return kotlin.Unit.INSTANCE;
            }
        }
        ((DslTabLayout) findViewCached(R.id.tabLayout)).configTabLayoutConfig(new TabLayoutConfigurer());
        ((TextView) findViewCached(R.id.getCodeTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Requests a code for the phone entered in the code panel; the view model's
                // countdown then drives this button through observeData.
                getViewModel().requestLoginCode(((EditMenu) findViewCached(R.id.codePhoneEt)).getContentText());
            }
        });

        ((EditMenu) findViewCached(R.id.codePhoneEt)).setContentText(getUserPhone());
        ((EditMenu) findViewCached(R.id.pwdPhoneEt)).setContentText(getUserPhone());
        ((EditMenu) findViewCached(R.id.codePhoneEt)).getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // the code can be requested once 11 digits are entered, and not while a countdown runs
                Integer countdown = getViewModel().getCountdownValue().getValue();
                TextView getCodeTv = (TextView) findViewCached(R.id.getCodeTv);
                Intrinsics.checkExpressionValueIsNotNull(getCodeTv, "getCodeTv");
                // For example, 11 characters while the countdown is at 30 keep the button
                // disabled. The countdown observer re-enables the button at -1 without checking
                // the phone length.
                if (editable != null && editable.length() >= 11 && (countdown == null || countdown == -1)) {
                    getCodeTv.setEnabled(true);
                    getCodeTv.setTextColor((int) 4281172735L);
                    return;
                }
                getCodeTv.setEnabled(false);
                getCodeTv.setTextColor((int) 4288256409L);
            }
        });
    }

    /**
     * Reads an optional update payload from the launching intent and passes it to the update
     * dialog helper.
     */
    public final void handleUpdateIntent() {
        Object serializable;
        Object updateBean;
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            serializable = extras.getSerializable("update_dialog_values");
        } else {
            serializable = null;
        }
        // A missing bundle, a missing key or a value of another type all become null.
        if (!(serializable instanceof UpdateAppBean)) {
            updateBean = null;
        } else {
            updateBean = serializable;
        }
        UpdateAppBean updateAppBean = (UpdateAppBean) updateBean;
        // Runs on every initView, so the helper receives null when the intent carried no update
        // data.
        UpdateDialogHelper.showUpdateDialog(updateAppBean);
    }

    /**
     * Forces the userPhone lazy, which reads the stored user only on the first call.
     */
    public final String getUserPhone() {

        return (String) userPhone.getValue();
    }


    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Turns the agreement marker inside the login hint into a tappable link that opens the
     * agreement web page.
     */
    public final void setupAgreementText() {
        String hint = getString(R.string.login_hint);
        Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.login_hint)");
        // Position of the agreement marker in the hint; the span set below relies on the hint
        // containing it.
        final int markerStart = kotlin.text.StringsKt.indexOf(hint, "《用户协议》", 0, false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
        class AgreementSpan extends ClickableSpan {

            @Override
            public void onClick(View view) {
                Intrinsics.checkParameterIsNotNull(view, "widget");

                LoginManager loginManager = LoginManager.INSTANCE;
                String title = "《用户协议》";
                // The URL comes from a format resource filled in with the web host from the build
                // config.
                String url = getString(R.string.url_u, new Object[]{com.fentanix.akbnysb.BuildConfig.API_HOST_WEB});
                Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_u…BuildConfig.API_HOST_WEB)");
                loginManager.openWebPage(title, url);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkParameterIsNotNull(textPaint, "ds");
                // Keeps the superclass's link styling, then sets the primary color and removes the
                // underline.
                super.updateDrawState(textPaint);
                textPaint.setColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorPrimary));
                textPaint.setUnderlineText(false);
            }
        }
        // The end offset adds 6 for the marker's six characters. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not become part of the
        // span.
        spannableStringBuilder.setSpan(new AgreementSpan(), markerStart, markerStart + 6, 33);
        TextView agreementTv = (TextView) findViewCached(R.id.tv_agreement);
        Intrinsics.checkExpressionValueIsNotNull(agreementTv, "tv_agreement");
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setText(spannableStringBuilder);
    }
}
