/*
 * Lets the user pick intervention plans from a searchable, paged list and send the checked ones
 * with a chosen start date. The constructor sets up a retained Kodein container whose parent is
 * the closest container, and the adapter and view model are resolved from it lazily. initView
 * wires the toolbar, date picker, list, refresh layout and buttons, and observeData binds the view
 * model's paging, loading and plan list back to the UI. Search, pull-to-refresh and load-more all
 * call the view model with the current searchTitle. Confirming a date passes the checked plans and
 * the chat id to savePlans.
 */
package com.fentanix.akbnysb.business.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.InterventionPlan;
import com.fentanix.akbnysb.widget.CustomToolBar;

import app.extension.LoadingExtensions;
import app.extension.StatusExtensions;
import app.extension.ViewExtensions;
import app.plan.PlanSendAdapter;
import app.plan.PlanViewModel;
import app.widget.decor.SpaceItemDecoration;
import com.common.base.BaseActivity;
import base.PagingStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;
import org.kodein.di.android.RetainedKt;

public final class PlanSendActivity extends BaseActivity {
    // Property references handed to the Kodein instance delegates
    public static final KProperty[] delegatedProperties;
    /**
     * Built once in initView. The send button only shows it, and its select callback does the
     * saving.
     */
    public TimePickerView timePicker;
    /**
     * Created on first use by findCachedViewById, mapping each view id to the view found for it.
     */
    public HashMap viewCache;
    public final Lazy kodein;
    public final Lazy adapter;
    public final Lazy viewModel;
    /**
     * Reads the "chat_id" extra on first access, so it depends on the launching intent. It is null
     * if the extra is absent.
     */
    public final Lazy chatId;
    /**
     * The last search text, reused by refresh, load-more and loadData so they stay on the same
     * filtered results. It starts empty.
     */
    public String searchTitle;

    static {
        // Index 0 backs the adapter delegate and index 1 the view model delegate, matching the
        // provideDelegate calls in the constructor.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlanSendActivity.class), "adapter",
                "getAdapter()Lcom/fentanix/akbnysb/business/plan/PlanSendAdapter;");
        Reflection.property1(adapterProperty);
        properties[0] = adapterProperty;
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlanSendActivity.class), "viewModel",
                "getViewModel()Lcom/fentanix/akbnysb/business/plan/PlanViewModel;");
        Reflection.property1(viewModelProperty);
        properties[1] = viewModelProperty;
        delegatedProperties = properties;
    }

    /**
     * The layout id goes to BaseActivity. Every dependency set up here is lazy, so nothing is
     * resolved until first use.
     */
    public PlanSendActivity() {
        super(R.layout.activity_plan_send);
        KodeinPropertyDelegateProvider<Context> closestKodein = ClosestKt.closestKodein();
        Copy.NonCached copy = Copy.NonCached.INSTANCE;
        Lazy<Kodein> parentKodein = closestKodein.provideDelegate(this, null);
        KodeinLazyProvider parentProvider = new KodeinLazyProvider(parentKodein);
        // The parent is fetched only when this lazy is first read through getKodein(), not at
        // construction.
        kodein = RetainedKt.retainedKodein(this, false, new KodeinConfigurator(parentProvider, copy));
        // The type tokens carry the concrete types to resolve. Both instances come from this
        // activity's container when first read through getAdapter() or getViewModel().
        adapter = KodeinAwareKt.Instance(this, TypesKt.TT(new PlanSendAdapterTypeToken()), null).provideDelegate(this, delegatedProperties[0]);
        viewModel = KodeinAwareKt.Instance(this, TypesKt.TT(new PlanViewModelTypeToken()), null).provideDelegate(this, delegatedProperties[1]);
        chatId = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                return PlanSendActivity.this.getIntent().getStringExtra("chat_id");
            }
        });
        searchTitle = "";
    }

    /**
     * Searches the hierarchy once per id and returns the cached view afterwards. For example, the
     * first call with R.id.send_tv runs findViewById and the second returns the map entry. A null
     * result is stored but treated as a miss, so it is searched again.
     */
    public View findCachedViewById(int id) {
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

    @Override
    public void initView(Bundle savedInstanceState) {
        ((CustomToolBar) findCachedViewById(R.id.tool_bar)).setTitleText("选择干预方案");
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                ArrayList<InterventionPlan> plans = new ArrayList<>();
                for (InterventionPlan plan : getAdapter().getData()) {
                    if (plan.isSelected()) {
                        plans.add(plan);
                    }
                }
                getViewModel().savePlans(getChatId(), TimeUtils.date2String(date), plans);
            }
        });
        builder.setTitleText("开始执行时间");
        // The selectable range starts at the current time, and the end is passed as null.
        builder.setRangDate(Calendar.getInstance(), null);
        // The flags are year, month, day, hour, minute and second, so only the date parts are
        // pickable.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setDecorView((ViewGroup) findViewById(android.R.id.content));
        timePicker = builder.build();

        RecyclerView listSearch = (RecyclerView) findCachedViewById(R.id.list_search);
        listSearch.setLayoutManager(new LinearLayoutManager(listSearch.getContext()));
        listSearch.setAdapter(getAdapter());
        SpaceItemDecoration decoration = new SpaceItemDecoration(0.0F, 0.0F);
        // Only the first item gets an extra offset; the other spacings are zero.
        decoration.setFirstItemOffset(7.5F);
        listSearch.addItemDecoration(decoration);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh and load-more both pass searchTitle so paging stays within the current
                // filter.
                getViewModel().reloadPlans(searchTitle);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                getViewModel().loadNextPage(searchTitle);
            }
        });
        getAdapter().setEmptyView(R.layout.layout_empty_view);
        getAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = view.getId();
                // Tapping a row body opens its detail screen with request code 1, which
                // onActivityResult checks.
                if (id == R.id.content_item_ll) {
                    InterventionPlan data = getAdapter().getData().get(position);
                    Intent intent = new Intent(PlanSendActivity.this, PlanDetailActivity.class);
                    intent.putExtra("chat_id", getChatId());
                    intent.putExtra("id", data.getId());
                    ActivityUtils.startActivityForResult(PlanSendActivity.this, intent, 1);
                } else if (id == R.id.select_cb) {
                    InterventionPlan data = getAdapter().getData().get(position);
                    // The check state lives on the data item itself. Here adapter is the
                    // callback's parameter, which shadows the Lazy field of the same name.
                    data.setSelected(!data.isSelected());
                    adapter.notifyDataSetChanged();
                    updateSendButton();
                }
            }
        });
        EditText etSearch = (EditText) findCachedViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // Every edit reloads with the new text, so each change triggers one reload. The
                // clear icon shows only while there is text.
                loadPlans(String.valueOf(text));
                if (text == null || text.length() == 0) {
                    ViewExtensions.hide((ImageView) findCachedViewById(R.id.del_iv));
                } else {
                    ViewExtensions.show((ImageView) findCachedViewById(R.id.del_iv));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {}
        });
        ((ImageView) findCachedViewById(R.id.del_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditText) findCachedViewById(R.id.et_search)).setText("");
            }
        });
        ((TextView) findCachedViewById(R.id.send_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePicker.show();
            }
        });
        ((TextView) findCachedViewById(R.id.select_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks every plan, then redraws the list. updateSendButton then finds no
                // selection and disables the button.
                Iterator<InterventionPlan> iterator = getAdapter().getData().iterator();
                while (iterator.hasNext()) {
                    iterator.next().setSelected(false);
                }
                getAdapter().notifyDataSetChanged();
                updateSendButton();
            }
        });
    }

    public final void loadPlans(String currentSearch) {
        // Stores the text before reloading so later refresh and load-more calls reuse it.
        searchTitle = currentSearch;
        getViewModel().reloadPlans(currentSearch);
    }

    @Override
    public Kodein getKodein() {
        // The first read builds the retained container, which reads the parent through
        // KodeinLazyProvider at that point.
        return (Kodein) kodein.getValue();
    }

    @Override
    public void loadData() {
        // Uses the stored searchTitle, which is empty on the first load.
        loadPlans(searchTitle);
    }

    @Override
    public void observeData() {
        PagingStatus planStatus = getViewModel().getPlanStatus();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
        // Ties the view model's paging status to the refresh layout.
        StatusExtensions.bindPaging(planStatus, this, refreshLayout);
        // The Function0 closes this screen whenever bindLoading invokes it.
        LoadingExtensions.bindLoading(getViewModel().getLoadStatus(), this, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PlanSendActivity.this.finish();
                return Unit.INSTANCE;
            }
        }, null);
        getViewModel().getPlans().observe(this, new Observer<List<InterventionPlan>>() {
            @Override
            public void onChanged(List<InterventionPlan> plans) {
                // Each emitted list replaces the adapter's data as a whole.
                getAdapter().setList(plans);
            }
        });
    }

    public final PlanSendAdapter getAdapter() {
        return (PlanSendAdapter) adapter.getValue();
    }

    public final String getChatId() {
        return (String) chatId.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the detail screen, request code 1, also closes this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    public final PlanViewModel getViewModel() {
        return (PlanViewModel) viewModel.getValue();
    }

    public final void updateSendButton() {
        // Collects the ids of checked plans, with null ids counted as empty strings; only the
        // count is used. For example, two checked plans give the label "发送（2）", an enabled button
        // and the enabled background, while none gives "发送", a disabled button and the disabled
        // background.
        ArrayList<String> selectedIds = new ArrayList<>();
        for (InterventionPlan plan : getAdapter().getData()) {
            if (plan.isSelected()) {
                String id = plan.getId();
                if (id == null) {
                    id = "";
                }
                selectedIds.add(id);
            }
        }
        TextView sendTv = (TextView) findCachedViewById(R.id.send_tv);
        sendTv.setText(selectedIds.isEmpty() ? "发送" : "发送（" + selectedIds.size() + "）");
        sendTv.setEnabled(!selectedIds.isEmpty());
        sendTv.setBackgroundResource(selectedIds.isEmpty() ? R.drawable.bg_button_disabled : R.drawable.bg_button_enabled);
    }
}
