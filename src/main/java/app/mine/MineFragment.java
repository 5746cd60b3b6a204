package app.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.mine.SettingsActivity;
import com.fentanix.akbnysb.business.order.OrderActivity;
import com.fentanix.akbnysb.models.Company;
import com.fentanix.akbnysb.models.DoctorResp;
import com.fentanix.akbnysb.models.Role;
import com.fentanix.akbnysb.models.User;
import com.fentanix.akbnysb.widget.CustomToolBar;
import com.fentanix.akbnysb.widget.TextMenu;

import app.helper.AppConfig;
import app.helper.LoginManager;
import app.misc.util.ImageLoader;

import base.BaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.LazyKodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;
import org.kodein.di.android.x.ClosestKt;

public final class MineFragment extends BaseFragment {
    public HashMap viewCache;

    /**
     * Slot 0 belongs to "kodein" and slot 1 to "viewModel". The constructor, getKodein and
     * getViewModel read these slots by index, so the order must stay as filled below.
     */
    public static final KProperty[] propertyDelegates;
    public final LazyKodein kodein;
    public final Lazy viewModelDelegate;

    // Property references handed to the delegates of "kodein" and "viewModel"
    static {
        PropertyReference1Impl reference;

        KProperty[] properties = new KProperty[2];

        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MineFragment.class), "kodein", "getKodein()Lorg/kodein/di/LazyKodein;");
        Reflection.property1(reference);
        properties[0] = reference;

        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MineFragment.class), "viewModel", "getViewModel()Lcom/fentanix/akbnysb/business/mine/MineViewModel;");
        Reflection.property1(reference);
        properties[1] = reference;

        propertyDelegates = properties;
    }

    public MineFragment() {
        super(R.layout.fragment_mine);
        KodeinPropertyDelegateProvider<Object> parentKodeinProperty = ClosestKt.closestKodein(this);
        Copy.NonCached copy = Copy.NonCached.INSTANCE;
        Lazy<Kodein> parentKodein = parentKodeinProperty.provideDelegate(this, null);
        MineFragment.KodeinProvider provider = new MineFragment.KodeinProvider(parentKodein);
        // The parent container is reached only through KodeinProvider, which reads its Lazy when
        // invoked rather than here.
        this.kodein = Kodein.Companion.lazy(false, new MineFragment.KodeinModuleInit(provider, copy));

        // Held as a Lazy. getViewModel reads it through getValue, so nothing is taken from it
        // during construction.
        this.viewModelDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new MineFragment.ViewModelTypeToken()), null).provideDelegate(this, MineFragment.propertyDelegates[1]);
    }

    /**
     * Returns null while the fragment has no view. An id that is not found is stored as null and
     * searched again on the next call, so only found views are served from the map.
     */
    public View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        View view;
        if (cachedView == null) {
            view = this.getView();
            if (view == null) {
                return null;
            } else {
                cachedView = view.findViewById(id);
                this.viewCache.put(id, cachedView);
                return cachedView;
            }
        } else {
            return cachedView;
        }
    }

    /**
     * These casts assume the layout holds these ids with these types. A missing view fails here
     * with a NullPointerException.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        CustomToolBar toolBar;
        toolBar = (CustomToolBar) this.findViewByIdCached(R.id.tool_bar);
        toolBar.setRightClickListener(MineFragment.SettingsClickAction.instance);
        TextMenu orderMenu = (TextMenu) this.findViewByIdCached(R.id.order_manage);
        orderMenu.setOnClickListener(MineFragment.OrderClickAction.instance);
        TextView logoutView = (TextView) this.findViewByIdCached(R.id.login_out_tv);
        logoutView.setOnClickListener(MineFragment.LogoutClickAction.instance);
    }

    /**
     * Returns the same instance on every call; the property reference is passed each time it is
     * accessed.
     */
    @Override
    public LazyKodein getKodein() {
        LazyKodein lazyKodein = this.kodein;
        lazyKodein.getValue(this, propertyDelegates[0]);
        return lazyKodein;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void loadData() {
        // Null data is ignored, so the previous texts and avatar stay in place.
        this.getViewModel().getDoctorLiveData().observe(this, new Observer<DoctorResp>() {
            @Override
            public final void onChanged(DoctorResp data) {
                if (data != null) {
                    TextView nameView = (TextView) MineFragment.this.findViewByIdCached(R.id.nameTv);
                    User user = data.getUser();
                    String companyName = "";
                    String name;
                    // A missing user or a missing name shows as an empty name.
                    if (user == null || (name = user.getName()) == null) {
                        name = "";
                    }
                    nameView.setText(String.valueOf(name));
                    TextView roleView = (TextView) MineFragment.this.findViewByIdCached(R.id.ageTv);
                    StringBuilder strRole = new StringBuilder().append("角色：");
                    List<Role> roles = data.getRole();
                    String roleName;
                    // Only the first role is shown. A null or empty list leaves just the label.
                    if (roles == null || roles.isEmpty()) {
                        roleName = "";
                    } else {
                        Role firstRole = roles.get(0);
                        if (firstRole != null) {
                            roleName = firstRole.getName();
                        } else {
                            roleName = null;
                        }
                    }
                    roleView.setText(strRole.append(roleName).toString());
                    TextView companyView = (TextView) MineFragment.this.findViewByIdCached(R.id.certificationTv);
                    StringBuilder str = new StringBuilder().append("机构：");
                    Company company = data.getCompany();
                    // A missing company or company name leaves the organisation label with nothing
                    // after it.
                    if (company != null) {
                        String orgName = company.getName();
                        if (orgName != null) {
                            companyName = orgName;
                        }
                    }
                    companyView.setText(str.append(companyName).toString());
                    String linkUrl = AppConfig.AppPrefs.getImageBaseUrl() + (user != null ? user.getPhoto() : null);
                    ImageView avatarView = (ImageView) MineFragment.this.findViewByIdCached(R.id.avatarIv);
                    ImageLoader.companion.loadRoundedImage(avatarView, linkUrl, 6.0F, R.drawable.ic_avatar_mine);
                }
            }
        });
    }

    public final MineViewModel getViewModel() {
        Lazy lazyViewModel = this.viewModelDelegate;
        return (MineViewModel) lazyViewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view hierarchy. Without this, a recreated view would
        // get views from the old layout back from the cache.
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        // Status bar style is applied before the fragment resumes
        BarUtils.setStatusBarLightMode(requireActivity(), false);
        super.onResume();
    }

    public static final class ViewModelTypeToken extends TypeReference<MineViewModel> {
        public ViewModelTypeToken() {
        }
    }

    /**
     * The parent must be extended before MineModule is imported: the module's view model creator
     * resolves Application from this container, and only the parent supplies it.
     */
    public static final class KodeinModuleInit extends Lambda<Unit> implements Function1<Kodein.MainBuilder, Unit> {
        public final Function0 parentProvider;
        public final Copy copy;

        public KodeinModuleInit(Function0 parentProvider, Copy copy) {
            super(1);
            this.parentProvider = parentProvider;
            this.copy = copy;
        }

        // Extends the parent container and imports the mine module
        public final void configure(Kodein.MainBuilder builder) {
            builder.extend((Kodein) this.parentProvider.invoke(), false, this.copy);
            builder.importAll(new Kodein.Module[]{MineModule.getModule()}, false);
        }

        @Override
        public Unit invoke(Kodein.MainBuilder builder) {
            this.configure(builder);
            return Unit.INSTANCE;
        }
    }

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
     * Holds no state, so one shared instance serves every fragment.
     */
    public static final class OrderClickAction implements View.OnClickListener {
        public static final MineFragment.OrderClickAction instance = new MineFragment.OrderClickAction();

        public OrderClickAction() {
        }

        @Override
        public final void onClick(View view) {
            ActivityUtils.startActivity(OrderActivity.class);
        }
    }

    /**
     * A Kotlin function rather than a click listener, because the toolbar's right-click hook takes
     * a function. It holds no state and is shared.
     */
    public static final class SettingsClickAction extends Lambda<Unit> implements Function0<Unit> {
        public static final MineFragment.SettingsClickAction instance = new MineFragment.SettingsClickAction();

        public SettingsClickAction() {
            super(0);
        }

        public final void openSettings() {
            ActivityUtils.startActivity(SettingsActivity.class);
        }

        @Override
        public Unit invoke() {
            this.openSettings();
            return Unit.INSTANCE;
        }
    }

    public static final class LogoutClickAction implements View.OnClickListener {
        public static final MineFragment.LogoutClickAction instance = new MineFragment.LogoutClickAction();

        public LogoutClickAction() {
        }

        /**
         * Logs out as soon as the view is tapped, with no confirmation step.
         */
        @Override
        public final void onClick(View view) {
            LoginManager.INSTANCE.logout();
        }
    }
}
