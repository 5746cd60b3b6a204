/*
 * Shows one notice in full. loadData reads the notice_id extra and asks NoticeDetailViewModel to
 * fetch that notice. When the notice LiveData emits, the observer fills in the title and a
 * formatted time, then adds a WebFragment that renders the notice content as HTML. Loading status
 * is bound to the base activity's loading UI, and the view model is resolved from a retained
 * Kodein container that extends the closest parent and imports NoticeModule.
 */
package com.fentanix.akbnysb.business.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.Notice;
import com.fentanix.akbnysb.widget.CustomToolBar;

import app.extension.DateFormatter;
import app.extension.LoadingExtensions;
import app.notice.ui.NoticeDetailViewModel;
import app.notice.ui.NoticeModule;
import app.web.WebFragment;
import com.common.base.BaseActivity;
import com.blankj.utilcode.util.FragmentUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import java.util.Date;
import java.util.HashMap;

import org.kodein.di.Copy;
import org.kodein.di.TypesKt;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeReference;

public final class NoticeDetailActivity extends BaseActivity {
    /**
     * A Lazy holding the retained Kodein container. It is built by KodeinInit when getKodein first
     * reads it.
     */
    public final Lazy kodein;
    public final Lazy viewModelLazy;
    public HashMap viewCache;
    /**
     * One KProperty for viewModel, filled by the static block and used by the constructor's
     * provideDelegate call.
     */
    public static final KProperty[] delegatedProperties;

    public final NoticeDetailViewModel getViewModel() {
        return (NoticeDetailViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein.getValue();
    }

    @Override
    public void loadData() {
        // A missing extra becomes an empty string, so getNoticeDetail always receives a non-null
        // id.
        String noticeIdExtra = this.getIntent().getStringExtra("notice_id");
        String noticeId = noticeIdExtra == null ? "" : noticeIdExtra;
        this.getViewModel().getNoticeDetail(noticeId);
    }

    @Override
    public void observeData() {
        // Ties the view model's loading status to this activity's lifecycle. The null arguments
        // leave the remaining options of bindLoading unset.
        LoadingExtensions.bindLoading(this.getViewModel().getLoadingStatus(), this, null, null, null, null);
        this.getViewModel().getNoticeLiveData().observe(this, new Observer<Notice>() {
            @Override
            public final void onChanged(Notice notice) {
                // Views are fetched through the cache, so repeated emissions reuse the same
                // TextView instances.
                TextView titleView = (TextView) NoticeDetailActivity.this.findCachedViewById(R.id.title_tv);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "title_tv");
                titleView.setText(notice.getTitle());
                String updateDate = notice.getUpdateDate();
                // A null updateDate skips parsing and hands a null date to getTimeFormatText.
                Date date = updateDate != null ? DateFormatter.parseDate(updateDate) : null;
                TextView timeView = (TextView) NoticeDetailActivity.this.findCachedViewById(R.id.time_tv);
                Intrinsics.checkExpressionValueIsNotNull(timeView, "time_tv");
                timeView.setText(DateTimeUtil.getTimeFormatText(date));
                // Each emission builds a new WebFragment and adds it to the container.
                Fragment fragment = new WebFragment();
                Bundle bundle = new Bundle();
                // The notice body is passed as an HTML string in the fragment arguments under the
                // web_Html key.
                bundle.putString("web_Html", notice.getContent());
                fragment.setArguments(bundle);
                // The container id comes from the chat UI library's R class, so the activity
                // layout must contain a view with that id.
                FragmentUtils.add(NoticeDetailActivity.this.getSupportFragmentManager(), fragment, com.tencent.qcloud.tim.uikit.R.id.container);
            }
        });
    }

    /**
     * Sets up the same way as the other screens: the parent container is found lazily, wrapped,
     * and extended by a retained container, and the view model is resolved by type token.
     */
    public NoticeDetailActivity() {
        super(R.layout.activity_notice_detail);
        org.kodein.di.android.KodeinPropertyDelegateProvider<Context> closestKodein = org.kodein.di.android.ClosestKt.closestKodein();
        Copy.NonCached copy = Copy.NonCached.INSTANCE;
        Lazy<Kodein> parentKodein = closestKodein.provideDelegate(this, null);
        ParentKodein parentProvider = new ParentKodein(parentKodein);
        this.kodein = org.kodein.di.android.RetainedKt.retainedKodein(this, false, new KodeinInit(parentProvider, copy));
        this.viewModelLazy = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelToken()), null).provideDelegate(this, delegatedProperties[0]);
    }

    // Metadata of the delegated viewModel property
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NoticeDetailActivity.class), "viewModel",
                "getViewModel()Lcom/fentanix/akbnysb/business/notice/NoticeDetailViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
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
        ((CustomToolBar) this.findCachedViewById(R.id.tool_bar)).setTitleText("详情");
    }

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

        /**
         * Extends the parent without allowing overrides, using NonCached copy, and then adds
         * NoticeModule's bindings on top.
         */
        public final void configureKodein(Kodein.MainBuilder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$this$retainedKodein");
            builder.extend((Kodein) this.kodeinProvider.invoke(), false, this.copy);
            builder.importAll(new Kodein.Module[]{NoticeModule.getModule()}, false);
        }
    }

    /**
     * Delays reading the parent container's Lazy until invoke is called during configuration.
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
     * Keeps NoticeDetailViewModel as a generic type so TT can produce a type token for lookup.
     */
    public static final class ViewModelToken extends TypeReference<NoticeDetailViewModel> {}
}
