/*
 * Exposes a login flag to the UI by copying every value from the IM manager's login-state LiveData
 * into its own MediatorLiveData. A nested factory lets ViewModelProvider build it from an
 * Application.
 */
package app.chat;

import android.app.Application;

import app.helper.IMManager;

import base.BaseViewModel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

public final class StateViewModel extends BaseViewModel {
    /**
     * Kotlin property references used as keys for Kodein's delegate lookups. The static block
     * fills them before any constructor reads index 0.
     */
    public static final KProperty[] delegatedProperties;

    public final MediatorLiveData<Boolean> loginState;

    public StateViewModel(Application app) {
        super(app);
        KodeinAwareKt.Instance(this, TypesKt.TT(new ApiServiceToken()), null).provideDelegate(this, delegatedProperties[0]);
        this.loginState = new MediatorLiveData<>();
        // Mirrors the manager's state into this view model's own live data
        this.loginState.addSource(IMManager.Companion.getInstance().getLoginState(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // postValue hands the value to the main thread, and if several values arrive
                // before it runs, only the latest is delivered. The source is only observed while
                // loginState itself has an active observer.
                StateViewModel.this.getLoginState().postValue(it);
            }
        });
    }

    public final MediatorLiveData<Boolean> getLoginState() {
        return this.loginState;
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl apiServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StateViewModel.class), "apiService", "getApiService()Lcom/fentanix/akbnysb/net/ApiService;");
        Reflection.property1(apiServiceProperty);
        properties[0] = apiServiceProperty;
        delegatedProperties = properties;
    }

    public static final class StateViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            return (T) new StateViewModel(this.application);
        }

        public StateViewModelFactory(Application app) {
            super();
            this.application = app;
        }
    }
}
