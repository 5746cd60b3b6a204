package app.di;

import android.app.Application;

import g.b.k.d;
import g.o.a0;
import g.o.c0;

import j.s;
import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.f0;
import o.c.a.h0;
import o.c.a.j0;
import o.c.a.m0.q;
import o.c.a.m0.x;
import o.c.a.n_2;

import org.kodein.di.android.x.AndroidLifecycleScope;

public final class MainKodeinModule {
   /**
    * Registered as "MAIN_KODEIN_MODULE". Its bindings come from MainBindingsConfigurator.INSTANCE,
    * so editing configure changes every container that uses this module.
    */
   public static final n_2.h_2 module = new n_2.h_2("MAIN_KODEIN_MODULE", false, null, MainKodeinModule.MainBindingsConfigurator.INSTANCE, 6, null);

   public static final n_2.h_2 getModule() {
      return module;
   }

   /**
    * Stateless singleton. invoke casts its argument to n_2.b, so any other receiver type fails
    * with ClassCastException. It always returns s.a.
    */
   public static final class MainBindingsConfigurator extends k_2 implements l_2 {
      public static final MainKodeinModule.MainBindingsConfigurator INSTANCE;

      public MainBindingsConfigurator() {
         super(1);
      }

      public final void configure(n_2.b receiver) {
         j_2.b(receiver, "$receiver");
         // The HomeViewModel binding is built with AndroidLifecycleScope and context type d.
         // MainViewModelFactory therefore receives a context of that type.
         n_2.b.c binder = receiver.a(j0.a(new MainKodeinModule.MainBindingsConfigurator.MainViewModelToken()), null, null);
         AndroidLifecycleScope.a scope = AndroidLifecycleScope.c;
         h0 activityType = j0.a(new MainKodeinModule.MainBindingsConfigurator.MainDialogToken());
         n_2.a.b.a_2 builder = new n_2.a.b.a_2<>(activityType, scope);
         MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory factory = MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory.INSTANCE;
         q creatorOwner = builder.b();
         h0 contextType = builder.a();
         h0 createdType = j0.a(new MainKodeinModule.MainBindingsConfigurator.MainRepositoryToken());
         binder.a(new x<>(creatorOwner, contextType, createdType, null, true, factory));
      }

      @Override
      public Object invoke(Object receiver) {
         this.configure((n_2.b)receiver);
         return s.a;
      }

      static {
         INSTANCE = new MainKodeinModule.MainBindingsConfigurator();
      }

      public static final class MainViewModelFactory extends k_2<HomeViewModel> implements l_2<o.c.a.m0.l_2<? extends d>, HomeViewModel> {
         public static final MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory INSTANCE;

         public MainViewModelFactory() {
            super(1);
         }

         @Override
         public final HomeViewModel invoke(o.c.a.m0.l_2<? extends d> receiver) {
            j_2.b(receiver, "$receiver");
            c0 context = receiver.getContext();
            Application application = receiver.a().a(j0.a(new MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory.MainApplicationToken()), null);
            HomeViewModel.HomeViewModelFactory viewModelFactory = new HomeViewModel.HomeViewModelFactory(application);
            return new a0(context, viewModelFactory).a(HomeViewModel.class);
         }

         static {
            INSTANCE = new MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory();
         }

         public static final class MainApplicationToken extends f0<Application> {
         }
      }

      public static final class MainDialogToken extends f0<d> {
      }

      public static final class MainRepositoryToken extends f0<HomeViewModel> {
      }

      public static final class MainViewModelToken extends f0<HomeViewModel> {
      }
   }
}
