package h.a0.a.b.quiz;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class QaResultViewModelFactory extends Lambda<QaResultViewModel> implements Function1<NoArgSimpleBindingKodein<? extends AppCompatActivity>, QaResultViewModel> {

    public static final QaResultViewModelFactory instance;

    public QaResultViewModelFactory() {
        super(1);
    }

    @Override
    public final QaResultViewModel invoke(NoArgSimpleBindingKodein<? extends AppCompatActivity> receiver) {
        ViewModelStoreOwner context = receiver.getContext();
        // Looked up on every call, even when the view model already exists.
        Application application = receiver.getDkodein().Instance(TypesKt.TT(new QaResultApplicationToken()), null);
        QaResultViewModel.Factory factory = new QaResultViewModel.Factory(application);
        // ViewModelProvider returns the owner's stored QaResultViewModel if present, so the factory
        // only matters on the first request.
        return new ViewModelProvider(context, factory).get(QaResultViewModel.class);
    }

    static {
        instance = new QaResultViewModelFactory();
    }
}
