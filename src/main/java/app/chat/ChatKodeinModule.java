/*
 * Declares the Kodein module that the chat fragment imports into its own container. Its single
 * configurator registers two bindings. StateViewModel is a singleton scoped to a Fragment context,
 * obtained by asking a ViewModelProvider for the fragment's view model. ConversationListAdapter is
 * a provider that builds a new adapter on every lookup. Nested TypeReference subclasses carry the
 * generic types Kodein needs, and each function object is a stateless shared INSTANCE.
 */
package app.chat;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;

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
import org.kodein.di.bindings.NoArgBindingKodein;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import org.kodein.di.bindings.Provider;
import org.kodein.di.bindings.Singleton;

import org.kodein.di.android.x.AndroidLifecycleScope;

public final class ChatKodeinModule {
   /**
    * Created once when the class loads. The false flag stops it from silently overriding existing
    * bindings, and the empty prefix leaves binding names as they are.
    */
   public static final Kodein.Module module = new Kodein.Module("CHAT_KODEIN_MODULE", false, "", ChatKodeinModule.ChatBindingsConfigurator.INSTANCE);

   public static final Kodein.Module getModule() {
      return module;
   }

   public static final class ChatBindingsConfigurator extends Lambda implements Function1 {
      public static final ChatKodeinModule.ChatBindingsConfigurator INSTANCE;

      public ChatBindingsConfigurator() {
         super(1);
      }

      /**
       * Runs when the module is imported. The view model binding uses
       * AndroidLifecycleScope.multiItem with the Fragment type as its context, so instances are
       * kept per Fragment context and lookups must come from a Fragment.
       */
      public final void configure(Kodein.Builder receiver) {
         Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
         Kodein.Builder.TypeBinder viewModelBinder = receiver.Bind(TypesKt.TT(new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelTypeToken()), null, null);
         AndroidLifecycleScope.multiItem scope = AndroidLifecycleScope.multiItem;
         TypeToken fragmentType = TypesKt.TT(new ChatKodeinModule.ChatBindingsConfigurator.ChatFragmentToken());
         Kodein.BindBuilder.WithScope.Impl scopedBuilder = new Kodein.BindBuilder.WithScope.Impl<>(fragmentType, scope);
         ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory viewModelFactory = ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory.INSTANCE;
         TypeToken contextType = scopedBuilder.getContextType();
         TypeToken viewModelType = TypesKt.TT(new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelRef());
         viewModelBinder.with(new Singleton<>(scope, contextType, viewModelType, null, true, viewModelFactory));
         Kodein.Builder.TypeBinder adapterBinder = receiver.Bind(TypesKt.TT(new ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterTypeToken()), null, null);
         ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory adapterFactory = ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory.INSTANCE;
         TypeToken anyContextType = receiver.getContextType();
         TypeToken adapterType = TypesKt.TT(new ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterProviderToken());
         // A Provider, not a singleton: every retrieval builds a new adapter, and any context type
         // is accepted.
         adapterBinder.with(new Provider<>(anyContextType, adapterType, adapterFactory));
      }

      @Override
      public Object invoke(Object receiver) {
         this.configure((Kodein.Builder)receiver);
         return Unit.INSTANCE;
      }

      static {
         INSTANCE = new ChatKodeinModule.ChatBindingsConfigurator();
      }

      public static final class ChatViewModelFactory extends Lambda<StateViewModel> implements Function1<NoArgSimpleBindingKodein<? extends Fragment>, StateViewModel> {
         public static final ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory INSTANCE;

         public ChatViewModelFactory() {
            super(1);
         }

         /**
          * Takes the Application from the surrounding Kodein and uses the fragment as
          * ViewModelStoreOwner. ViewModelProvider therefore returns the fragment's existing
          * StateViewModel if it has one, and creates one through StateViewModelFactory only when
          * none exists yet.
          */
         @Override
         public final StateViewModel invoke(NoArgSimpleBindingKodein<? extends Fragment> receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            ViewModelStoreOwner context = receiver.getContext();
            Application application = receiver.getDkodein().Instance(TypesKt.TT(new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory.ChatApplicationToken()), null);
            StateViewModel.StateViewModelFactory factory = new StateViewModel.StateViewModelFactory(application);
            return new ViewModelProvider(context, factory).get(StateViewModel.class);
         }

         static {
            INSTANCE = new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory();
         }

         public static final class ChatApplicationToken extends TypeReference<Application> {
         }
      }

      public static final class ChatAdapterFactory extends Lambda<ConversationListAdapter> implements Function1<NoArgBindingKodein<? extends Object>, ConversationListAdapter> {
         public static final ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory INSTANCE;

         public ChatAdapterFactory() {
            super(1);
         }

         @Override
         public final ConversationListAdapter invoke(NoArgBindingKodein<? extends Object> receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            // Ignores the receiver and returns a new, empty adapter.
            return new ConversationListAdapter();
         }

         static {
            INSTANCE = new ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory();
         }
      }

      public static final class ChatAdapterProviderToken extends TypeReference<ConversationListAdapter> {
      }

      public static final class ChatViewModelRef extends TypeReference<StateViewModel> {
      }

      public static final class ChatFragmentToken extends TypeReference<Fragment> {
      }

      public static final class ChatViewModelTypeToken extends TypeReference<StateViewModel> {
      }

      public static final class ChatAdapterTypeToken extends TypeReference<ConversationListAdapter> {
      }
   }
}
