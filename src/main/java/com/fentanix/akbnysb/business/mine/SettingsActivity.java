/*
 * Runs a settings screen that shows the app version, shows and clears the cache size, and opens
 * the About screen. The constructor sets up a retained Kodein container that extends the closest
 * parent container and imports the login module, plus a lazy SplashViewModel resolved from that
 * container. When the version row is tapped it calls checkUpdate, and the result reaches
 * UpdateObserver through getUpdateInfo, which observeData subscribes to. The cache row opens a
 * confirm dialog; confirming clears the cache and then refreshes the displayed size, which
 * loadData also sets when the screen first loads.
 */
package com.fentanix.akbnysb.business.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fentanix.akbnysb.BuildConfig;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.widget.TextMenu;

import app.login.SplashViewModel;
import app.login.LoginModule;
import app.misc.util.CleanDataUtils;
import app.misc.util.UpdateDialogHelper;
import com.common.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vector.update_app.UpdateAppBean;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import java.util.HashMap;

import org.kodein.di.Copy;
import org.kodein.di.TypesKt;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeReference;

public final class SettingsActivity extends BaseActivity {
    /**
     * Holds one KProperty describing viewModel. The constructor passes it to provideDelegate, and
     * the static initializer fills it before any instance can be built.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy kodein;
    public final Lazy viewModelLazy;
    public HashMap viewCache;

    // Metadata of the delegated viewModel property
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "viewModel",
                "getViewModel()Lcom/fentanix/akbnysb/business/login/SplashViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
    }

    /**
     * The first call resolves the view model from the Kodein container. Later calls return the
     * same instance held by the Lazy.
     */
    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Asks CleanDataUtils for the total cache size as display text and puts it in the cache row.
     * It runs once from loadData and again after each clear.
     */
    public final void updateCacheSize() {
        TextMenu cacheMenu = (TextMenu) this.findCachedViewById(R.id.cache);
        String cacheSize = CleanDataUtils.getTotalCacheSize(this);
        Intrinsics.checkExpressionValueIsNotNull(cacheSize, "CleanDataUtils.getTotalCacheSize(this)");
        cacheMenu.setContentText(cacheSize);
    }

    /**
     * Builds a rounded confirm dialog from dialog_confirm. Because cancelable(false) is set, the
     * dialog only closes through its two buttons, which both dismiss it.
     */
    public final void showClearCacheDialog() {
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.cornerRadius(Float.valueOf(6.0F), null);
        dialog.cancelable(false);
        // Inflates the custom layout into the dialog. The findViewById calls below look inside
        // this layout, so they must come after this call.
        com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.customView(dialog, Integer.valueOf(R.layout.dialog_confirm), null, false, true, false, true);
        TextView messageView = (TextView) dialog.findViewById(R.id.message_tv);
        Intrinsics.checkExpressionValueIsNotNull(messageView, "this.message_tv");
        // The message includes the cache size measured when the dialog opens, so the prompt shows
        // how much will be cleared.
        messageView.setText("确认清除缓存（" + CleanDataUtils.getTotalCacheSize(this) + "）？");
        TextView confirmView = (TextView) dialog.findViewById(R.id.confirm_tv);
        Intrinsics.checkExpressionValueIsNotNull(confirmView, "this.confirm_tv");
        confirmView.setText("确定");
        TextView cancelView = (TextView) dialog.findViewById(R.id.cancel_tv);
        Intrinsics.checkExpressionValueIsNotNull(cancelView, "this.cancel_tv");
        cancelView.setText("取消");
        // The confirm listener gets the activity so it can refresh the size row after clearing.
        confirmView.setOnClickListener(new ClearConfirmListener(dialog, this));
        cancelView.setOnClickListener(new ClearCancelListener(dialog));
        dialog.show();
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein.getValue();
    }

    @Override
    public void loadData() {
        this.updateCacheSize();
    }

    @Override
    public void observeData() {
        // Observes with this activity as lifecycle owner, so update results are only delivered
        // while the screen is active. UpdateObserver keeps no activity reference.
        this.getViewModel().getUpdateInfo().observe(this, UpdateObserver.INSTANCE);
    }

    public SettingsActivity() {
        super(R.layout.activity_settings);
        // closestKodein yields a delegate that finds the nearest parent container; provideDelegate
        // turns it into a Lazy, so the parent is not looked up yet.
        org.kodein.di.android.KodeinPropertyDelegateProvider<Context> closestKodein = org.kodein.di.android.ClosestKt.closestKodein();
        Copy.NonCached copy = Copy.NonCached.INSTANCE;
        Lazy<Kodein> parentKodein = closestKodein.provideDelegate(this, null);
        // Wraps the parent Lazy as a Function0, so KodeinInit reads the parent only when it
        // configures the retained container.
        ParentKodein parentProvider = new ParentKodein(parentKodein);
        this.kodein = org.kodein.di.android.RetainedKt.retainedKodein(this, false, new KodeinInit(parentProvider, copy));
        // Resolves SplashViewModel by the generic type captured in ViewModelToken, tied to the
        // viewModel property metadata built in the static block.
        this.viewModelLazy = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelToken()), null).provideDelegate(this, delegatedProperties[0]);
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextMenu versionCodeMenu = (TextMenu) this.findCachedViewById(R.id.version_code);
        // Shows the build's version name. Tapping the row starts an update check instead of only
        // displaying the version.
        versionCodeMenu.setContentText(BuildConfig.VERSION_NAME);
        versionCodeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getViewModel().checkUpdate();
            }
        });
        ((TextMenu) this.findCachedViewById(R.id.about)).setOnClickListener(AboutClickListener.INSTANCE);
        ((TextMenu) this.findCachedViewById(R.id.cache)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                showClearCacheDialog();
            }
        });
    }

    /**
     * A stateless singleton that opens AboutActivity through ActivityUtils, which resolves the
     * current activity as the starting context.
     */
    public static final class AboutClickListener implements View.OnClickListener {
        public static final AboutClickListener INSTANCE = new AboutClickListener();

        @Override
        public final void onClick(View it) {
            ActivityUtils.startActivity(AboutActivity.class);
        }
    }

    /**
     * Closes the dialog without clearing anything.
     */
    public static final class ClearCancelListener implements View.OnClickListener {
        public final MaterialDialog dialog;

        @Override
        public final void onClick(View it) {
            this.dialog.dismiss();
        }

        public ClearCancelListener(MaterialDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Runs in a fixed order: clear the cache, redraw the size row so it shows the reduced size,
     * then close the dialog.
     */
    public static final class ClearConfirmListener implements View.OnClickListener {
        public final MaterialDialog dialog;
        public final SettingsActivity activity;

        @Override
        public final void onClick(View it) {
            CleanDataUtils.clearAllCache(this.activity);
            this.activity.updateCacheSize();
            this.dialog.dismiss();
        }

        public ClearConfirmListener(MaterialDialog dialog, SettingsActivity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }
    }

    /**
     * The configuration block that retainedKodein runs with a Kodein.MainBuilder. It returns Unit
     * to satisfy Function1.
     */
    public static final class KodeinInit extends Lambda implements Function1 {
        public final Function0 kodeinProvider;
        public final Copy copy;

        @Override
        public Object invoke(Object builder) {
            this.configureKodein((Kodein.MainBuilder) builder);
            return Unit.INSTANCE;
        }

        public KodeinInit(Function0 kodeinProvider, Copy copy) {
            super(1);
            this.kodeinProvider = kodeinProvider;
            this.copy = copy;
        }

        public final void configureKodein(Kodein.MainBuilder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$this$retainedKodein");
            // Inherits all parent bindings using the NonCached copy mode. Passing false as
            // allowOverride means the imported module may not replace a parent binding.
            builder.extend((Kodein) this.kodeinProvider.invoke(), false, this.copy);
            builder.importAll(new Kodein.Module[]{LoginModule.getLoginModule()}, false);
        }
    }

    /**
     * Defers reading the parent container until the builder calls invoke.
     */
    public static final class ParentKodein extends Lambda<Kodein> implements Function0<Kodein> {
        public final Lazy kodeinLazy;

        @Override
        public final Kodein invoke() {
            return (Kodein) this.kodeinLazy.getValue();
        }

        public ParentKodein(Lazy kodeinLazy) {
            super(0);
            this.kodeinLazy = kodeinLazy;
        }
    }

    /**
     * A stateless singleton. When an update exists it shows the update dialog; otherwise it shows
     * a short toast saying the app is already the newest version.
     */
    public static final class UpdateObserver implements Observer<UpdateAppBean> {
        public static final UpdateObserver INSTANCE = new UpdateObserver();

        @Override
        public final void onChanged(UpdateAppBean updateApp) {
            Intrinsics.checkExpressionValueIsNotNull(updateApp, "updateApp");
            if (updateApp.isUpdate()) {
                UpdateDialogHelper.showUpdateDialog(updateApp);
            } else {
                ToastUtils.showShort("已是最新版本");
            }

        }
    }

    /**
     * An empty subclass that keeps SplashViewModel as a reified generic type, so TT can build a
     * type token that survives erasure.
     */
    public static final class ViewModelToken extends TypeReference<SplashViewModel> {}
}
