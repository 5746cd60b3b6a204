package h.a0.a.b.quiz;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class QaViewModelFactory extends Lambda<QaViewModel> implements Function1<NoArgSimpleBindingKodein<? extends AppCompatActivity>, QaViewModel> {

    public static final QaViewModelFactory instance;

    public QaViewModelFactory() {
        super(1);
    }

    @Override
    public final QaViewModel invoke(NoArgSimpleBindingKodein<? extends AppCompatActivity> receiver) {
        ViewModelStoreOwner context = receiver.getContext();
        // Looked up on every call, even when the view model already exists.
        Application application = receiver.getDkodein().Instance(TypesKt.TT(new ApplicationToken()), null);
        QaViewModel.Factory factory = new QaViewModel.Factory(application);
        // ViewModelProvider returns the owner's stored QaViewModel if present, so the factory only
        // matters on the first request.
        return new ViewModelProvider(context, factory).get(QaViewModel.class);
    }

    static {
        instance = new QaViewModelFactory();
    }
}
