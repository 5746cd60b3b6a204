/*
 * Declares the main Kodein module, whose one binding supplies a HomeViewModel for each activity. A
 * stateless configurator registers a lifecycle-scoped singleton. Its factory takes the Application
 * from Kodein and asks a ViewModelProvider tied to the activity for the HomeViewModel.
 * TypeReference subclasses keep HomeViewModel and AppCompatActivity available as runtime types for
 * Kodein.
 */
package app.di;

import android.app.Application;

import app.home.HomeViewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import org.kodein.di.bindings.Singleton;

import org.kodein.di.android.x.AndroidLifecycleScope;

public final class MainKodeinModule {
   /**
    * Created once at class load. false forbids silent overrides, and the empty prefix leaves
    * binding names unchanged.
    */
   public static final Kodein.Module module = new Kodein.Module("MAIN_KODEIN_MODULE", false, "", MainKodeinModule.MainBindingsConfigurator.INSTANCE);

   public static final Kodein.Module getModule() {
      return module;
   }

   /**
    * Stateless singleton. invoke casts its argument to Kodein.Builder, so any other receiver type fails
    * with ClassCastException. It always returns Unit.INSTANCE.
    */
   public static final class MainBindingsConfigurator extends Lambda implements Function1 {
      public static final MainKodeinModule.MainBindingsConfigurator INSTANCE;

      public MainBindingsConfigurator() {
         super(1);
      }

      public final void configure(Kodein.Builder receiver) {
         Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
         // The HomeViewModel binding is built with AndroidLifecycleScope and context type AppCompatActivity.
         // MainViewModelFactory therefore receives a context of that type.
         Kodein.Builder.TypeBinder binder = receiver.Bind(TypesKt.TT(new MainKodeinModule.MainBindingsConfigurator.MainViewModelToken()), null, null);
         AndroidLifecycleScope.multiItem scope = AndroidLifecycleScope.multiItem;
         TypeToken activityType = TypesKt.TT(new MainKodeinModule.MainBindingsConfigurator.MainActivityTypeToken());
         Kodein.BindBuilder.WithScope.Impl builder = new Kodein.BindBuilder.WithScope.Impl<>(activityType, scope);
         MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory factory = MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory.INSTANCE;
         TypeToken contextType = builder.getContextType();
         TypeToken createdType = TypesKt.TT(new MainKodeinModule.MainBindingsConfigurator.MainViewModelTypeToken());
         binder.with(new Singleton<>(scope, contextType, createdType, null, true, factory));
      }

      @Override
      public Object invoke(Object receiver) {
         this.configure((Kodein.Builder)receiver);
         return Unit.INSTANCE;
      }

      static {
         INSTANCE = new MainKodeinModule.MainBindingsConfigurator();
      }

      public static final class MainViewModelFactory extends Lambda<HomeViewModel> implements Function1<NoArgSimpleBindingKodein<? extends AppCompatActivity>, HomeViewModel> {
         public static final MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory INSTANCE;

         public MainViewModelFactory() {
            super(1);
         }

         /**
          * Because the activity is the ViewModelStoreOwner, repeated requests from the same
          * activity get its stored HomeViewModel, and HomeViewModelFactory runs only when none
          * exists yet. The Application comes from whichever binding the enclosing Kodein provides.
          */
         @Override
         public final HomeViewModel invoke(NoArgSimpleBindingKodein<? extends AppCompatActivity> receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            ViewModelStoreOwner context = receiver.getContext();
            Application application = receiver.getDkodein().Instance(TypesKt.TT(new MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory.MainApplicationToken()), null);
            HomeViewModel.HomeViewModelFactory viewModelFactory = new HomeViewModel.HomeViewModelFactory(application);
            return new ViewModelProvider(context, viewModelFactory).get(HomeViewModel.class);
         }

         static {
            INSTANCE = new MainKodeinModule.MainBindingsConfigurator.MainViewModelFactory();
         }

         public static final class MainApplicationToken extends TypeReference<Application> {
         }
      }

      public static final class MainActivityTypeToken extends TypeReference<AppCompatActivity> {
      }

      public static final class MainViewModelTypeToken extends TypeReference<HomeViewModel> {
      }

      /**
       * This token is used in Bind, while MainViewModelTypeToken names the created type; both
       * stand for HomeViewModel.
       */
      public static final class MainViewModelToken extends TypeReference<HomeViewModel> {
      }
   }
}
