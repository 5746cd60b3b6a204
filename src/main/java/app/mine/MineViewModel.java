package app.mine;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.helper.AppConfig;
import app.net.ApiService;

import com.fentanix.akbnysb.models.DoctorResp;

import base.BaseViewModel;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;

public final class MineViewModel extends BaseViewModel {

    public static final KProperty[] propertyDelegates;
    /**
     * Mirrors AppConfig user info. Values reach it only while the mediator has an active observer.
     */
    public final MediatorLiveData<DoctorResp> doctorLiveData = new MediatorLiveData<>();

    static {
        // Single slot for "apiService", read by the delegate set up in the constructor.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MineViewModel.class), "apiService", "getApiService()Lcom/fentanix/akbnysb/net/ApiService;");
        Reflection.property1(reference);
        properties[0] = reference;
        propertyDelegates = properties;
    }

    public MineViewModel(Application app) {
        super(app);
        // The api service delegate is created but never read
        KodeinAwareKt.Instance(this, TypesKt.TT(new MineViewModel.ApiServiceTypeToken()), null).provideDelegate(this, propertyDelegates[0]);
        doctorLiveData.addSource(AppConfig.AppPrefs.getUserInfo(), new Observer<DoctorResp>() {
            @Override
            public final void onChanged(DoctorResp data) {
                getDoctorLiveData().setValue(data);
            }
        });
    }

    public final MediatorLiveData<DoctorResp> getDoctorLiveData() {
        return this.doctorLiveData;
    }

    public static final class ApiServiceTypeToken extends TypeReference<ApiService> {
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public Factory(Application app) {
            super();
            this.application = app;
        }

        /**
         * Ignores modelClass and always returns a MineViewModel, so requesting another class fails
         * at the caller's cast.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) (new MineViewModel(this.application));
        }
    }
}
