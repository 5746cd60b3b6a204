/*
 * Backs the home screen with three LiveData streams and a push socket. The constructor creates the
 * socket against the PUSH_HOST build setting and connects it. Once the socket is open it
 * identifies the user, and each incoming message is routed by its code to either the order counts
 * or the plan counts. onCleared closes the socket, and HomeFragment calls reconnect on later
 * resumes.
 */
package app.home;

import android.app.Application;

import com.fentanix.akbnysb.models.Banner;
import com.fentanix.akbnysb.models.OrderNum;
import com.fentanix.akbnysb.BuildConfig;
import com.fentanix.akbnysb.models.PlanNum;

import app.helper.AppConfig;

import base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.net.URI;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

public final class HomeViewModel extends BaseViewModel {
    /**
     * Property reference used as the key for the apiService Kodein delegate; the static block sets
     * it before the constructor reads it.
     */
    public static final KProperty[] delegatedProperties;

    public final MutableLiveData<List<Banner>> liveBanners;

    /**
     * Order counts, posted from socket messages whose code is order.
     */
    public final MutableLiveData<OrderNum> liveOrders;

    /**
     * Plan counts, posted from socket messages whose code is interventionPlan.
     */
    public final MutableLiveData<PlanNum> livePlans;

    /**
     * Assigned in the constructor before connect, so callbacks that read it through getSocket find
     * it set.
     */
    public WebSocketClient socket;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl apiServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeViewModel.class), "apiService", "getApiService()Lcom/fentanix/akbnysb/net/ApiService;");
        Reflection.property1(apiServiceProperty);
        properties[0] = apiServiceProperty;
        delegatedProperties = properties;
    }

    public final MutableLiveData<List<Banner>> getLiveBanners() {
        return liveBanners;
    }

    public final MutableLiveData<OrderNum> getLiveOrders() {
        return liveOrders;
    }

    public final MutableLiveData<PlanNum> getLivePlans() {
        return livePlans;
    }

    public final WebSocketClient getSocket() {
        return socket;
    }

    @Override
    public void onCleared() {
        // Ends the connection when the owner is finished for good; HomeFragment only reconnects
        // and never closes.
        WebSocketClient client = this.socket;
        if (client != null) {
            client.close();
        }

        super.onCleared();
    }

    public HomeViewModel(Application app) {
        super(app);

        KodeinAwareKt.Instance(this, TypesKt.TT(new HomeApiServiceToken()), null).provideDelegate(this,
                delegatedProperties[0]);
        this.liveBanners = new MutableLiveData<>();
        this.liveOrders = new MutableLiveData<>();
        this.livePlans = new MutableLiveData<>();

        URI serverUri = URI.create(BuildConfig.PUSH_HOST);
        // Pushes live order and intervention plan counts
        this.socket = new WebSocketClient(serverUri) {
            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Only logs the close; nothing here reconnects, which is left to
                // HomeFragment.onResume.
                LogUtils.d(new Object[]{"WebSocket Close..."});
            }

            @Override
            public void onError(Exception ex) {
                LogUtils.d(new Object[]{"WebSocket Error --->" + ex});
            }

            @Override
            public void onMessage(String message) {
                // Socket callbacks arrive off the main thread, which is why postValue is used
                // below rather than setValue.
                LogUtils.d(new Object[]{"WebSocket Message --->" + message});

                try {
                    // The payload sits under data, and its code picks the target. For example, a
                    // data object with code order is parsed whole as OrderNum and posted to
                    // liveOrders, while any other unknown code returns with nothing posted.
                    String data = JsonUtils.getString(message, "data");
                    Object counts;
                    MutableLiveData target;
                    if (Intrinsics.areEqual(JsonUtils.getString(data, "code"), "order")) {
                        counts = GsonUtils.fromJson(data, OrderNum.class);
                        target = HomeViewModel.this.getLiveOrders();
                    } else {
                        if (!Intrinsics.areEqual(JsonUtils.getString(data, "code"), "interventionPlan")) {
                            return;
                        }

                        counts = GsonUtils.fromJson(data, PlanNum.class);
                        target = HomeViewModel.this.getLivePlans();
                    }

                    target.postValue(counts);
                } catch (Throwable e) {
                    LogUtils.e(new Object[]{"WebSocket 数据解析异常"});
                }

            }

            @Override
            public void onOpen(ServerHandshake handshake) {
                LogUtils.d(new Object[]{"WebSocket Open..."});
                WebSocketClient client = HomeViewModel.this.getSocket();
                if (client != null) {
                    // Sends app_user_ followed by the stored user id; for a user id of 42 the text
                    // is app_user_42.
                    client.send("app_user_" + AppConfig.AppPrefs.getUserId());
                }

            }
        };
        WebSocketClient client = this.socket;
        if (client != null) {
            // connect starts the handshake without blocking, and onOpen follows once the handshake
            // succeeds.
            client.connect();
        }

    }

    public static final class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            return (T) new HomeViewModel(this.application);
        }

        public HomeViewModelFactory(Application app) {
            super();
            this.application = app;
        }
    }
}
