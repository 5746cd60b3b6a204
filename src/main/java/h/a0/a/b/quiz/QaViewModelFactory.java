package h.a0.a.b.quiz;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.j0;

public final class QaViewModelFactory extends Lambda<QaViewModel> implements Function1<o.c.a.m0.l_2<? extends g.b.k.d>, QaViewModel> {

    public static final QaViewModelFactory instance;

    public QaViewModelFactory() {
        super(1);
    }

    @Override
    public final QaViewModel invoke(o.c.a.m0.l_2<? extends g.b.k.d> receiver) {
        ViewModelStoreOwner context = receiver.getContext();
        // Looked up on every call, even when the view model already exists.
        Application application = receiver.a().a(j0.a(new ApplicationToken()), null);
        QaViewModel.Builder builder = new QaViewModel.Builder(application);
        // ViewModelProvider returns the owner's stored QaViewModel if present, so the builder only
        // matters on the first request.
        return new ViewModelProvider(context, builder).get(QaViewModel.class);
    }

    static {
        instance = new QaViewModelFactory();
    }
}
