/*
 * Lists intervention plans with a search box, pull-to-refresh and paging, and opens a detail page
 * for the tapped plan. Its adapter and view model come from a Kodein container built for this
 * activity, which extends the closest parent container and imports the plan module. Both are
 * resolved by type on first use. The current search text is kept in keyword and passed to every
 * reload and next-page request, and each text change triggers a reload. observeData binds the view
 * model's paging and loading status and feeds each emitted plan list into the adapter.
 */
package com.fentanix.akbnysb.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.BaseActivity;
import base.PagingStatus;
import app.extension.LoadingExtensions;
import app.extension.StatusExtensions;
import app.extension.ViewExtensions;
import app.shared.core.feature.plan.PlanAdapter;
import app.plan.PlanViewModel;
import app.plan.PlanModule;
import app.widget.decor.SpaceItemDecoration;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.InterventionPlan;
import com.fentanix.akbnysb.widget.CustomToolBar;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;
import org.kodein.di.android.RetainedKt;
import org.kodein.di.TypeReference;

/**
 * 干预方案列表页
 */
public final class PlanActivity extends BaseActivity {
    /**
     * Property descriptors passed to provideDelegate in the constructor: index 0 is adapter and
     * index 1 is viewModel, matching the order used there.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlanActivity.class), "adapter", "getAdapter()Lcom/fentanix/akbnysb/business/plan/PlanAdapter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlanActivity.class), "viewModel", "getViewModel()Lcom/fentanix/akbnysb/business/plan/PlanViewModel;"))};
    public HashMap viewCache;
    public final Lazy adapterDelegate;
    /**
     * Starts empty, so the first reload in loadData passes an empty keyword.
     */
    public String keyword = "";
    /**
     * Built on first getValue. getKodein returns it, so the adapter and view model delegates
     * depend on it.
     */
    public final Lazy kodeinDelegate;
    public final Lazy viewModelDelegate;

    public PlanActivity() {
        super(R.layout.activity_plan);
        // 页面保留的 Kodein 容器：继承最近的上层容器，并导入方案模块
        KodeinPropertyDelegateProvider<Context> closestProvider = ClosestKt.closestKodein();
        Copy.All copy = Copy.All.INSTANCE;
        // Only a Lazy is obtained here; the parent container is looked up when the retained
        // container's builder first invokes the provider.
        Lazy<Kodein> parentKodein = closestProvider.provideDelegate(this, null);
        KodeinProvider kodeinProvider = new KodeinProvider(parentKodein);
        this.kodeinDelegate = RetainedKt.retainedKodein(this, false, new KodeinInit(kodeinProvider, copy));
        // These delegates are Lazy, so nothing is resolved until getAdapter or getViewModel is
        // first called. The TypeReference subclasses keep the full generic type for the lookup.
        this.adapterDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new AdapterTypeToken()), null).provideDelegate(this, properties[0]);
        this.viewModelDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelTypeToken()), null).provideDelegate(this, properties[1]);
    }

    /**
     * Reuses views by id. A null result is stored but reads back as a miss, so it is searched for
     * again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final PlanAdapter getAdapter() {
        return (PlanAdapter) this.adapterDelegate.getValue();
    }

    public final PlanViewModel getViewModel() {
        return (PlanViewModel) this.viewModelDelegate.getValue();
    }

    @Override // BaseActivity
    public void initView(Bundle savedInstanceState) {
        ((CustomToolBar) findCachedView(R.id.tool_bar)).setTitleText("干预方案列表");
        EditText searchEt = (EditText) findCachedView(R.id.et_search);
        Intrinsics.checkExpressionValueIsNotNull(searchEt, "et_search");
        searchEt.setHint("请输入方案名称");
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getAdapter());
        recyclerView.addItemDecoration(new SpaceItemDecoration(15.0f, 15.0f));
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedView(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Pull-to-refresh reloads with the current keyword, so a refresh keeps the active
                // search.
                getViewModel().reloadPlans(keyword);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Load-more also passes the keyword, so later pages belong to the same search.
                getViewModel().loadNextPage(keyword);
            }
        });
        getAdapter().setEmptyView(R.layout.layout_empty_view);
        getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkParameterIsNotNull(adapter, "adapter");
                Intrinsics.checkParameterIsNotNull(view, "view");
                // position indexes the adapter's data, which is the list last set from the plans
                // LiveData in observeData.
                InterventionPlan plan = getAdapter().getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", plan.getId());
                // The detail page receives only the plan id, under the key id.
                ActivityUtils.startActivity(bundle, PlanDetailActivity.class);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing, stores the text and reloads at once; typing five
                // characters sends five reloads.
                setKeyword(String.valueOf(editable));
                // The clear icon is shown only while the box holds text.
                if (editable == null || editable.length() == 0) {
                    ViewExtensions.hide((ImageView) PlanActivity.this.findCachedView(R.id.del_iv));
                }
                else {
                    ViewExtensions.show((ImageView) PlanActivity.this.findCachedView(R.id.del_iv));
                }
            }
        });
        ((ImageView) findCachedView(R.id.del_iv)).setOnClickListener(new View.OnClickListener() {
            // Clearing the box goes through the text watcher above, which reloads with an empty
            // keyword and hides this icon.
            @Override
            public final void onClick(View view) {
                ((EditText) PlanActivity.this.findCachedView(R.id.et_search)).setText("");
            }
        });
    }

    /**
     * Stores the keyword before reloading, so later refresh and load-more requests use the same
     * search text.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
        getViewModel().reloadPlans(keyword);
    }

    @Override // BaseActivity
    public Kodein getKodein() {
        // Supplies the container used by the Instance delegates; the first call builds it through
        // KodeinInit.
        return (Kodein) this.kodeinDelegate.getValue();
    }

    @Override // BaseActivity
    public void loadData() {
        // Reloads with the stored keyword, which is empty on first start.
        setKeyword(this.keyword);
    }

    @Override // BaseActivity
    public void observeData() {
        PagingStatus refreshState = getViewModel().getPlanStatus();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedView(R.id.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
        StatusExtensions.bindPaging(refreshState, this, refreshLayout);
        final class FinishPage extends Lambda implements Function0 {
            public FinishPage() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                finishPage();
                return Unit.INSTANCE;
            }

            public final void finishPage() {
                PlanActivity.this.finish();
            }
        }
        // The finish callback is handed to bindLoading, which decides when to close the page.
        LoadingExtensions.bindLoading(getViewModel().getLoadStatus(), this, null, null, new FinishPage(), null);
        getViewModel().getPlans().observe(this, new Observer<List<InterventionPlan>>() {
            @Override
            public void onChanged(List<InterventionPlan> plans) {
                // Each emitted list replaces the adapter's data as a whole rather than appending;
                // when it is empty, the empty view set in initView shows.
                showPlans(plans);
            }

            public final void showPlans(List<InterventionPlan> list) {
                getAdapter().setList(list);
            }
        });
    }

    public static final class AdapterTypeToken extends TypeReference<PlanAdapter> {
    }

    /**
     * Builder block for retainedKodein. It extends the parent container with Copy.All and then
     * imports the plan module, so the plan bindings are added to what the parent provides.
     */
    public static final class KodeinInit extends Lambda implements Function1 {
        public final Function0 parentKodein;
        public final Copy copy;

        public KodeinInit(Function0 parentKodein, Copy copy) {
            super(1);
            this.parentKodein = parentKodein;
            this.copy = copy;
        }

        public final void configureKodein(Kodein.MainBuilder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$this$retainedKodein");
            // The parent is read here, when the builder runs, by invoking the provider that wraps
            // the closest container's Lazy.
            builder.extend((Kodein) parentKodein.invoke(), false, copy);
            builder.importAll(new Kodein.Module[]{PlanModule.getModule()}, false);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object builder) {
            configureKodein((Kodein.MainBuilder) builder);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts the parent container's Lazy to a Function0, so KodeinInit fetches the parent only
     * when it needs it.
     */
    public static final class KodeinProvider extends Lambda<Kodein> implements Function0<Kodein> {
        public final Lazy parentKodein;

        public KodeinProvider(Lazy parentKodein) {
            super(0);
            this.parentKodein = parentKodein;
        }

        @Override
        public final Kodein invoke() {
            return (Kodein) this.parentKodein.getValue();
        }
    }

    /**
     * Captures PlanViewModel as a full generic type for the view model delegate.
     */
    public static final class ViewModelTypeToken extends TypeReference<PlanViewModel> {
    }
}
