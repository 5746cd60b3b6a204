package app.chat;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;

import g.o.a0;
import g.o.c0;

import j.s;
import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.f0;
import o.c.a.h0;
import o.c.a.j0;
import o.c.a.m0.i_2;
import o.c.a.m0.q;
import o.c.a.m0.x;
import o.c.a.n_2;

import org.kodein.di.android.x.AndroidLifecycleScope;

/**
 * Bindings imported by ChatFragment's container: a StateViewModel built with AndroidLifecycleScope
 * and a ConversationListAdapter.
 */
public final class ChatKodeinModule {
   public static final n_2.h_2 module = new n_2.h_2("CHAT_KODEIN_MODULE", false, null, ChatKodeinModule.ChatBindingsConfigurator.INSTANCE, 6, null);

   public static final n_2.h_2 getModule() {
      return module;
   }

   public static final class ChatBindingsConfigurator extends k_2 implements l_2 {
      public static final ChatKodeinModule.ChatBindingsConfigurator INSTANCE;

      public ChatBindingsConfigurator() {
         super(1);
      }

      public final void configure(n_2.b receiver) {
         j_2.b(receiver, "$receiver");
         // The view model binding uses context type Fragment, so ChatViewModelFactory receives the
         // fragment as its context. Resolving it needs a Fragment context.
         n_2.b.c viewModelBinder = receiver.a(j0.a(new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelTypeToken()), null, null);
         AndroidLifecycleScope.a scope = AndroidLifecycleScope.c;
         h0 fragmentType = j0.a(new ChatKodeinModule.ChatBindingsConfigurator.ChatFragmentToken());
         n_2.a.b.a_2 scopedBuilder = new n_2.a.b.a_2<>(fragmentType, scope);
         ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory viewModelFactory = ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory.INSTANCE;
         q creatorOwner = scopedBuilder.b();
         h0 contextType = scopedBuilder.a();
         h0 viewModelType = j0.a(new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelProviderToken());
         viewModelBinder.a(new x<>(creatorOwner, contextType, viewModelType, null, true, viewModelFactory));
         // The adapter binding accepts any context type. Its factory ignores the receiver and
         // returns a new ConversationListAdapter each time it runs.
         n_2.b.c adapterBinder = receiver.a(j0.a(new ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterTypeToken()), null, null);
         ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory adapterFactory = ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory.INSTANCE;
         h0 anyContextType = receiver.a();
         h0 adapterType = j0.a(new ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterProviderToken());
         adapterBinder.a(new o.c.a.m0.n_2<>(anyContextType, adapterType, adapterFactory));
      }

      @Override
      public Object invoke(Object receiver) {
         this.configure((n_2.b)receiver);
         return s.a;
      }

      static {
         INSTANCE = new ChatKodeinModule.ChatBindingsConfigurator();
      }

      public static final class ChatViewModelFactory extends k_2<StateViewModel> implements l_2<o.c.a.m0.l_2<? extends Fragment>, StateViewModel> {
         public static final ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory INSTANCE;

         public ChatViewModelFactory() {
            super(1);
         }

         @Override
         public final StateViewModel invoke(o.c.a.m0.l_2<? extends Fragment> receiver) {
            j_2.b(receiver, "$receiver");
            c0 context = receiver.getContext();
            Application application = receiver.a().a(j0.a(new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory.ChatApplicationToken()), null);
            StateViewModel.StateViewModelFactory factory = new StateViewModel.StateViewModelFactory(application);
            return new a0(context, factory).a(StateViewModel.class);
         }

         static {
            INSTANCE = new ChatKodeinModule.ChatBindingsConfigurator.ChatViewModelFactory();
         }

         public static final class ChatApplicationToken extends f0<Application> {
         }
      }

      /**
       * Holds no state, so the single INSTANCE can serve every container that imports this module.
       */
      public static final class ChatAdapterFactory extends k_2<ConversationListAdapter> implements l_2<i_2<? extends Object>, ConversationListAdapter> {
         public static final ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory INSTANCE;

         public ChatAdapterFactory() {
            super(1);
         }

         @Override
         public final ConversationListAdapter invoke(i_2<? extends Object> receiver) {
            j_2.b(receiver, "$receiver");
            return new ConversationListAdapter();
         }

         static {
            INSTANCE = new ChatKodeinModule.ChatBindingsConfigurator.ChatAdapterFactory();
         }
      }

      public static final class ChatAdapterProviderToken extends f0<ConversationListAdapter> {
      }

      public static final class ChatViewModelProviderToken extends f0<StateViewModel> {
      }

      public static final class ChatFragmentToken extends f0<Fragment> {
      }

      public static final class ChatViewModelTypeToken extends f0<StateViewModel> {
      }

      public static final class ChatAdapterTypeToken extends f0<ConversationListAdapter> {
      }
   }
}
