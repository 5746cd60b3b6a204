package app.badge;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.helper.IMManager;
import app.helper.MessageManager;

import base.BaseViewModel;

/**
 * Exposes unread counts for the badges. Each value mirrors its manager's LiveData and is forwarded
 * only while something observes the mediator here.
 */
public final class BadgeViewModel extends BaseViewModel {

    public final MediatorLiveData<Integer> orderCount = new MediatorLiveData<>();
    public final MediatorLiveData<Integer> messageCount = new MediatorLiveData<>();

    public BadgeViewModel(Application app) {
        super(app);
        orderCount.addSource(MessageManager.Companion.getInstance().getUnreadCount(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer data) {
                getOrderCount().setValue(data);
            }
        });
        messageCount.addSource(IMManager.Companion.getInstance().getUnreadCount(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer data) {
                getMessageCount().setValue(data);
            }
        });
    }

    public final MediatorLiveData<Integer> getOrderCount() {
        return this.orderCount;
    }

    public final MediatorLiveData<Integer> getMessageCount() {
        return this.messageCount;
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public Factory(Application app) {
            super();
            this.application = app;
        }

        /**
         * Ignores modelClass and always builds a BadgeViewModel, so asking this factory for any
         * other class fails at the caller's cast.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) (new BadgeViewModel(this.application));
        }
    }
}
