/*
 * Shows one VIP member's details and links from them to orders, complaints, Q&A, intervention
 * plans, the phone dialer and chat. The constructor sets up lazy delegates: a retained Kodein
 * container that extends the closest parent container with the VIP module, the view model resolved
 * from that container, and the Vip and ChatInfo read from the launching intent. loadData picks the
 * lookup from what the intent carried, using a Vip's id if one was passed and otherwise the chat
 * info's id. observeData binds the loading state and redraws the header views whenever the view
 * model's vip detail changes. Each click handler reads that latest value at click time, so before
 * the first load it sees null.
 */
package com.fentanix.akbnysb.business.vip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.common.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.order.OrderActivity;
import com.fentanix.akbnysb.business.plan.InterventionVipDetailActivity;
import com.fentanix.akbnysb.business.qa.QaActivity;
import app.helper.AppConfig;
import app.vip.VipDetailViewModel;
import app.helper.LoginManager;
import app.misc.util.ImageLoader;
import com.fentanix.akbnysb.models.Vip;
import app.extension.DateFormatter;
import app.extension.LoadingExtensions;
import com.fentanix.akbnysb.widget.TextMenu;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;
import org.kodein.di.android.RetainedKt;

public final class VipDetailActivity extends BaseActivity {

    /**
     * Retained container; reading it runs KodeinConfigurator, which is also when the parent
     * container is first resolved.
     */
    public final Lazy kodeinDelegate;
    /**
     * Resolved from the Kodein container on the first getViewModel call.
     */
    public final Lazy viewModelDelegate;
    public final Lazy chatInfoLazyDelegate;
    /**
     * Holds the Vip from the "VIP" extra, or null when that extra is absent or of another type.
     */
    public final Lazy vipLazyDelegate;
    /**
     * Created on the first findCachedViewById call; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Property metadata for the viewModel delegate; entry 0 is passed to provideDelegate in the
     * constructor, and static initialisation fills it before any instance exists.
     */
    public static final KProperty[] delegates;

    static {
        // One entry, for the single delegated property, viewModel.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VipDetailActivity.class), "viewModel", "getViewModel()Lcom/fentanix/akbnysb/business/vip/VipDetailViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        delegates = properties;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextMenu) findCachedViewById(R.id.mark_panel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Passes the loaded member's id as "vip_id"; if the detail has not loaded yet, the
                // key is still put, with a null value.
                Bundle param = new Bundle();
                Vip value = VipDetailActivity.this.getViewModel().getVipDetail().getValue();
                param.putString("vip_id", value != null ? value.getId() : null);
                ActivityUtils.startActivity(param, OrderActivity.class);
            }
        });
        ((TextView) findCachedViewById(R.id.complaint_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same pattern as the order panel, but keyed "complainedId" for ComplaintActivity,
                // which resolves from this package because it is not imported.
                Bundle param = new Bundle();
                Vip value = VipDetailActivity.this.getViewModel().getVipDetail().getValue();
                param.putString("complainedId", value != null ? value.getId() : null);
                ActivityUtils.startActivity(param, ComplaintActivity.class);
            }
        });
        ((TextMenu) findCachedViewById(R.id.qa_panel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same "vip_id" key as the order panel, sent to the Q&A screen.
                Bundle param = new Bundle();
                Vip value = VipDetailActivity.this.getViewModel().getVipDetail().getValue();
                param.putString("vip_id", value != null ? value.getId() : null);
                ActivityUtils.startActivity(param, QaActivity.class);
            }
        });
        ((TextMenu) findCachedViewById(R.id.intervention_panel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Bundle param = new Bundle();
                // Sends the whole Vip object, possibly null, rather than only its id.
                param.putSerializable("VIP", VipDetailActivity.this.getViewModel().getVipDetail().getValue());
                // The date sent is one day before now at the same time of day; for example, a
                // click on the 10th sends the 9th.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -1);
                Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().a\u2026TE, -1)\n                }");
                param.putSerializable("time_date", calendar.getTime());
                ActivityUtils.startActivity(param, InterventionVipDetailActivity.class);
            }
        });
        ((TextView) findCachedViewById(R.id.phone_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Does nothing until the detail has loaded and carries a phone number.
                Vip value = VipDetailActivity.this.getViewModel().getVipDetail().getValue();
                if (value == null) {
                    return;
                }
                String phone = value.getPhone();
                if (phone == null) {
                    return;
                }
                VipDetailActivity.this.callPhone(phone);
            }
        });
        ((TextView) findCachedViewById(R.id.chat_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Vip value = VipDetailActivity.this.getViewModel().getVipDetail().getValue();
                if (value == null) {
                    return;
                }
                // A missing account becomes an empty string instead of stopping the chat.
                String account = value.getAccout();
                String displayName = "";
                if (account == null) {
                    account = "";
                }
                String note = value.getNote();
                // The chat title prefers a non-empty note over the nickname; a null or empty note
                // with nickname "X" gives "X", and with a null nickname gives "".
                boolean useNickName = true;
                if (note != null && note.length() != 0) {
                    useNickName = false;
                }
                if (useNickName) {
                    String nickName = value.getNickName();
                    if (nickName != null) {
                        displayName = nickName;
                    }
                } else {
                    if (note != null) {
                        displayName = note;
                    }
                }
                LoginManager.INSTANCE.startChat(account, displayName, false);
            }
        });
    }

    /**
     * Reads the "chatInfo" extra once; later calls return the same cached value.
     */
    public final ChatInfo getChatInfo() {
        Lazy lazy = this.chatInfoLazyDelegate;
        return (ChatInfo) lazy.getValue();
    }

    public final VipDetailViewModel getViewModel() {
        return (VipDetailViewModel) this.viewModelDelegate.getValue();
    }

    public final Vip getVip() {
        Lazy lazy = this.vipLazyDelegate;
        return (Vip) lazy.getValue();
    }

    /**
     * Hands the retained container to the Kodein-aware delegates, including the view model lookup.
     */
    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodeinDelegate.getValue();
    }

    @Override
    public void loadData() {
        // A Vip extra takes precedence; the chat info is used only when no Vip was passed.
        if (getVip() != null) {
            VipDetailViewModel viewModel = getViewModel();
            Vip vip = getVip();
            String id = null;
            if (vip != null) {
                id = vip.getId();
            }
            // A null id becomes "", so loadVipDetail is still called rather than skipped.
            if (id == null) {
                id = "";
            }
            viewModel.loadVipDetail(id);
            return;
        }
        // Falls back to the IM-based lookup; with no chat info either, it is called with "".
        VipDetailViewModel viewModel = getViewModel();
        ChatInfo chatInfo = getChatInfo();
        String id = null;
        if (chatInfo != null) {
            id = chatInfo.getId();
        }
        if (id == null) {
            id = "";
        }
        viewModel.loadVipDetailByIm(id);
    }

    @Override
    public void observeData() {
        // Ties the view model's loading state to this activity's lifecycle; the remaining options
        // are left null.
        LoadingExtensions.bindLoading(getViewModel().getLoadingState(), this, null, null, null, null);
        getViewModel().getVipDetail().observe(this, new Observer<Vip>() {
            @Override
            public final void onChanged(Vip it) {
                String text;
                // A null detail leaves the views showing whatever they showed before.
                if (it != null) {
                    ImageLoader.Companion imageLoader = ImageLoader.companion;
                    ImageView imageView = (ImageView) VipDetailActivity.this.findCachedViewById(R.id.header_iv);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "header_iv");
                    // The avatar URL is the configured image base URL joined with the headimg
                    // path, drawn with a corner radius of 9 and the member avatar drawable as
                    // placeholder.
                    imageLoader.loadRoundedImage(imageView, Intrinsics.stringPlus(AppConfig.AppPrefs.getImageBaseUrl(), it.getHeadimg()), 9.0f, R.drawable.ic_avatar_member);
                    TextView nameView = (TextView) VipDetailActivity.this.findCachedViewById(R.id.name_tv);
                    Intrinsics.checkExpressionValueIsNotNull(nameView, "name_tv");
                    String note = it.getNote();
                    if (note == null || note.length() == 0) {
                        text = it.getNickName();
                    } else {
                        text = note;
                    }
                    // Uses the same note-over-nickname rule as the chat title, but String.valueOf
                    // shows "null" when the note is empty and the nickname is null, where the chat
                    // title would use "".
                    nameView.setText(String.valueOf(text));
                    TextView nickNameView = (TextView) VipDetailActivity.this.findCachedViewById(R.id.nike_name_tv);
                    Intrinsics.checkExpressionValueIsNotNull(nickNameView, "nike_name_tv");
                    StringBuilder sb = new StringBuilder();
                    // Fixed label prefix followed by the nickname, or the prefix alone when the
                    // nickname is null.
                    sb.append("\u6635\u79f0\uff1a");
                    String nickName = it.getNickName();
                    if (nickName == null) {
                        nickName = "";
                    }
                    sb.append(nickName);
                    nickNameView.setText(sb.toString());
                    TextView ageView = (TextView) VipDetailActivity.this.findCachedViewById(R.id.age_tv);
                    Intrinsics.checkExpressionValueIsNotNull(ageView, "age_tv");
                    // Without a birthday the field shows "--" with no label; otherwise it shows
                    // the label plus the age DateFormatter computes.
                    if (it.getBirthday() == null) {
                        text = "--";
                    } else {
                        text = "\u5e74\u9f84\uff1a" + DateFormatter.getAge(it.getBirthday());
                    }
                    ageView.setText(text);
                    TextView phoneTextView = (TextView) VipDetailActivity.this.findCachedViewById(R.id.phone_tv);
                    Intrinsics.checkExpressionValueIsNotNull(phoneTextView, "phone_tv");
                    // Same rule as the age field: "--" alone when there is no phone, otherwise the
                    // label plus the formatted number.
                    if (it.getPhone() == null) {
                        text = "--";
                    } else {
                        text = "\u7535\u8bdd\uff1a" + DateFormatter.formatPhone(it.getPhone());
                    }
                    phoneTextView.setText(text);
                    ((ImageView) VipDetailActivity.this.findCachedViewById(R.id.sex_iv)).setImageResource(Intrinsics.areEqual(it.getGender(), "2") ? R.drawable.ic_sex_woman : R.drawable.ic_sex_man);
                    // In the line above, gender "2" picks the woman icon and any other value,
                    // including null, the man icon.
                    TextView crowdTypeView = (TextView) VipDetailActivity.this.findCachedViewById(R.id.person_tv);
                    Intrinsics.checkExpressionValueIsNotNull(crowdTypeView, "person_tv");
                    // A null label shows "--". The date panel below shows the remaining service
                    // days followed by a unit suffix, so 30 gives "30" plus the suffix, or "--"
                    // when the value is null.
                    String crowdTypeLabel = it.getCrowdTypeLabel();
                    crowdTypeView.setText(crowdTypeLabel == null ? "--" : crowdTypeLabel);
                    ((TextMenu) VipDetailActivity.this.findCachedViewById(R.id.date_panel)).setContentText(it.getRemainingServiceDay() != null ? it.getRemainingServiceDay() + "\u5929" : "--");
                }
            }
        });
    }

    /**
     * Passes the layout to BaseActivity and builds every delegate field; each resolves on first
     * access, not here.
     */
    public VipDetailActivity() {
        super(R.layout.activity_vip_detail);
        // Retained Kodein container that extends the closest parent container and imports the VIP module
        KodeinPropertyDelegateProvider<Context> closestKodein = ClosestKt.closestKodein();
        // Copy mode handed to extend inside KodeinConfigurator.
        Copy.NonCached copy = Copy.NonCached.INSTANCE;
        // Looks up the closest container from this activity's context, wrapped in a Lazy.
        Lazy<Kodein> parentKodein = closestKodein.provideDelegate(this, null);
        // Wrapping the Lazy defers reading the parent until the configurator calls the provider.
        KodeinProvider provider = new KodeinProvider(parentKodein);
        this.kodeinDelegate = RetainedKt.retainedKodein(this, false, new KodeinConfigurator(provider, copy));
        // Binds the view model by type through the token, keyed on delegates[0]. It is resolved
        // on the first getViewModel call.
        this.viewModelDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new ViewModelTypeToken()), null).provideDelegate(this, delegates[0]);
        // Reads the "VIP" extra; a missing extra or one of another type yields null instead of a
        // ClassCastException.
        final class VipInitializer extends Lambda<Vip> implements Function0<Vip> {
            public VipInitializer() {
                super(0);
            }

            @Override
            public final Vip invoke() {
                Serializable serializableExtra = VipDetailActivity.this.getIntent().getSerializableExtra("VIP");
                return (Vip) (!(serializableExtra instanceof Vip) ? null : serializableExtra);
            }
        }
        this.vipLazyDelegate = LazyKt.lazy(new VipInitializer());
        // Same as VipInitializer, for the "chatInfo" extra and the ChatInfo type.
        final class ChatInfoInitializer extends Lambda<ChatInfo> implements Function0<ChatInfo> {
            public ChatInfoInitializer() {
                super(0);
            }

            @Override
            public final ChatInfo invoke() {
                Serializable serializableExtra = VipDetailActivity.this.getIntent().getSerializableExtra("chatInfo");
                return (ChatInfo) (!(serializableExtra instanceof ChatInfo) ? null : serializableExtra);
            }
        }
        this.chatInfoLazyDelegate = LazyKt.lazy(new ChatInfoInitializer());
    }

    /**
     * Calls findViewById once per id and caches the result; a null result is stored, but because
     * null fails the check it is looked up again on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call; for example, "123"
     * becomes the URI tel:123.
     */
    public final void callPhone(String phoneNum) {
        Intrinsics.checkParameterIsNotNull(phoneNum, "phoneNum");
        Intent intent = new Intent("android.intent.action.DIAL");
        Uri uri = Uri.parse("tel:" + phoneNum);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(\"tel:$phoneNum\")");
        intent.setData(uri);
        startActivity(intent);
    }
}
