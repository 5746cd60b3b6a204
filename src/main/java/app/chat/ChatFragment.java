/*
 * Shows the signed-in user's conversation list, with a long-press menu for pinning and deleting
 * conversations. Its Kodein container is built lazily from the closest parent Kodein plus the chat
 * bindings, and lazy delegates take the view model and the list adapter from that container.
 * observeData starts the flow: each true login state runs loadConversations, which attaches the
 * adapter and fetches a ConversationProvider, and then setupConversationList, which wires the
 * click, swipe-delete and long-press handlers. Views come through findViewCached, whose cache is
 * cleared when the view is destroyed. The popup menu's state is kept in popupWindow, popMenuList
 * and mConversationPopActions.
 */
package app.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import androidx.lifecycle.Observer;

import base.BaseFragment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.helper.AppPrefs;
import app.helper.LoginManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.LazyKodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;
import org.kodein.di.android.x.ClosestKt;

public final class ChatFragment extends BaseFragment {
   /**
    * Kotlin property references for the three delegated properties, in a fixed order: index 0 is
    * kodein, 1 is viewModel and 2 is adapter. getKodein and the constructor pick entries by index,
    * so this order must match those uses.
    */
   public static final KProperty[] delegates;
   /**
    * The most recent menu window created by showPopMenu; null until a menu is first shown. A menu
    * item click dismisses whichever window this field holds at that moment.
    */
   public PopupWindow popupWindow;
   /**
    * Reassigned to the list inside each newly inflated menu layout.
    */
   public ListView popMenuList;
   /**
    * The provider delivered by the last successful loadConversations, which is also handed to the
    * adapter.
    */
   public ConversationProvider conversationProvider;
   /**
    * View lookups keyed by id for findViewCached; created on the first lookup and emptied in
    * onDestroyView.
    */
   public HashMap viewCache;
   public final LazyKodein kodein;
   /**
    * Yields one PopDialogAdapter, created on the first getPopDialogAdapter call and reused by
    * every later menu.
    */
   public final Lazy popDialogAdapterDelegate;
   /**
    * Filled by initView. showPopMenu relabels the pin entry for each conversation and uses this
    * same list as the menu's data source, so a clicked row's position is also its index in this
    * list.
    */
   public final ArrayList<PopMenuAction> mConversationPopActions;
   /**
    * Lazy delegates that resolve from Kodein on first access through getViewModel and getAdapter.
    */
   public final Lazy viewModelDelegate;
   /**
    * The adapter binding builds a new ConversationListAdapter on each lookup, but this Lazy keeps
    * the first one, so the fragment works with a single adapter throughout.
    */
   public final Lazy adapterDelegate;

   static {
      KProperty[] properties = new KProperty[3];
      PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatFragment.class), "kodein", "getKodein()Lorg/kodein/di/LazyKodein;");
      Reflection.property1(kodeinProperty);
      properties[0] = kodeinProperty;
      PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatFragment.class), "viewModel", "getViewModel()Lcom/fentanix/akbnysb/business/chat/ChatViewModel;");
      Reflection.property1(viewModelProperty);
      properties[1] = viewModelProperty;
      PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatFragment.class), "adapter",
              "getAdapter()Lcom/tencent/qcloud/tim/uikit/modules/conversation/ConversationListAdapter;");
      Reflection.property1(adapterProperty);
      properties[2] = adapterProperty;
      delegates = properties;
   }

   /**
    * Calls the delegate's getValue with property reference 0 and returns the same LazyKodein
    * object held in the field.
    */
   @Override
   public LazyKodein getKodein() {
      LazyKodein lazyKodein = this.kodein;
      lazyKodein.getValue(this, delegates[0]);
      return lazyKodein;
   }

   /**
    * Anchors the menu at the pressed row's left edge and vertical middle. The half height uses
    * integer division: a row at y 200 with height 101 gives 200 + 50 = 250.
    */
   public final void showPopMenuAt(View view, int position, ConversationInfo conversationInfo) {
      float x = view.getX();
      float popY = view.getY();
      popY = popY + view.getHeight() / 2;
      this.showPopMenu(position, conversationInfo, x, popY);
   }

   /**
    * Returns without a window when there are no actions. Otherwise it inflates a new menu layout,
    * sets the pin entry's label for this conversation and binds the shared adapter to the action
    * list. It then passes the root view and the coordinates, truncated to ints, to PopWindowUtil.
    */
   public final void showPopMenu(int position, ConversationInfo conversationInfo, float x, float y) {
      if(this.mConversationPopActions.size() == 0) {
         return;
      }

      View itemPop = LayoutInflater.from(this.getActivity()).inflate(R.layout.pop_menu_layout, null);
      View popListView = itemPop.findViewById(R.id.pop_menu_list);
      Intrinsics.checkExpressionValueIsNotNull(popListView, "itemPop.findViewById(R.id.pop_menu_list)");
      this.popMenuList = (ListView)popListView;

      // itemPosition indexes the action list, while position and conversationInfo, captured from
      // this call, identify the conversation the action applies to.
      this.popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public final void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
            PopMenuAction menuAction = ChatFragment.this.mConversationPopActions.get(itemPosition);
            Intrinsics.checkExpressionValueIsNotNull(menuAction, "mConversationPopActions[position]");
            if(menuAction.getActionClickListener() != null) {
               menuAction.getActionClickListener().onActionClick(position, conversationInfo);
            }

            // Reads the field when the click happens, so it dismisses the most recently shown
            // window.
            PopupWindow window = ChatFragment.this.popupWindow;
            if(window != null) {
               window.dismiss();
            }

         }
      });
      int index = 0;

      // Only a label that matches is changed. For a pinned conversation, a label equal to the pin
      // string becomes the unpin string; for an unpinned one, an unpin label becomes the pin
      // string; every other action is skipped. Example: long-pressing a pinned chat turns the pin
      // entry into unpin, and a later long-press on an unpinned chat turns it back.
      for(int size = this.mConversationPopActions.size(); index < size; ++index) {
         PopMenuAction action = this.mConversationPopActions.get(index);
         Intrinsics.checkExpressionValueIsNotNull(action, "mConversationPopActions[i]");
         String actionName;
         if(conversationInfo.isTop()) {
            if(!Intrinsics.areEqual(action.getActionName(), this.getResources().getString(R.string.chat_top_sticky))) {
               continue;
            }

            actionName = this.getResources().getString(R.string.conversation_cancel_sticky_on_top);
         } else {
            if(!Intrinsics.areEqual(action.getActionName(), this.getResources().getString(R.string.conversation_cancel_sticky_on_top))) {
               continue;
            }

            actionName = this.getResources().getString(R.string.chat_top_sticky);
         }

         action.setActionName(actionName);
      }

      ListView adapterList = this.popMenuList;
      if(adapterList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mConversationPopList");
         throw null;
      }

      // The adapter is attached first and then given the action list itself, so the labels set
      // above are the ones shown.
      adapterList.setAdapter(this.getPopDialogAdapter());
      this.getPopDialogAdapter().setDataSource(this.mConversationPopActions);
      this.popupWindow = PopWindowUtil.popupWindow(itemPop, this.getView(), (int)x, (int)y);
      // getView is null when the fragment has no view; in that case no auto-dismiss is scheduled.
      View root = this.getView();
      if(root != null) {
         // Close the menu on its own after ten seconds: this menu's window, not one opened later.
         final PopupWindow shown = this.popupWindow;
         root.postDelayed(new Runnable() {
            @Override
            public final void run() {
               if(shown != null) {
                  shown.dismiss();
               }

            }
         }, 10000L);
      }

   }

   /**
    * Builds the two menu actions, hides the library's title bar, and defers adapter observation
    * until the title bar's posted runnable runs.
    */
   @Override
   public void initView(Bundle savedInstanceState) {
      // Nothing else fills the long-press menu: pin/unpin (renamed per conversation in showPopMenu) and delete.
      PopMenuAction topAction = new PopMenuAction();
      topAction.setActionName(this.getResources().getString(R.string.chat_top_sticky));
      // Each listener looks up the layout when clicked instead of capturing it, so it acts on
      // whatever view findViewCached returns at that moment.
      topAction.setActionClickListener((position, data) -> ((ConversationLayout)this.findViewCached(com.fentanix.akbnysb.R.id.conversation_layout)).setConversationTop(position, (ConversationInfo)data));
      this.mConversationPopActions.add(topAction);
      PopMenuAction deleteAction = new PopMenuAction();
      deleteAction.setActionName("删除");
      deleteAction.setActionClickListener((position, data) -> ((ConversationLayout)this.findViewCached(com.fentanix.akbnysb.R.id.conversation_layout)).deleteConversation(position, (ConversationInfo)data));
      this.mConversationPopActions.add(deleteAction);
      LinearLayout titleBarLayout = (TitleBarLayout)((ConversationLayout)this.findViewCached(com.fentanix.akbnysb.R.id.conversation_layout)).findViewById(com.fentanix.akbnysb.R.id.conversation_title);
      Intrinsics.checkExpressionValueIsNotNull(titleBarLayout, "titleBarLayout");
      // 8 is View.GONE.
      titleBarLayout.setVisibility(8);
      // Once laid out, show the empty view whenever the conversation list has no items.
      titleBarLayout.post(new Runnable() {
         @Override
         public final void run() {
            // At this point getAdapter forces the adapter delegate. Because that Lazy keeps one
            // instance, the observer watches the same adapter that loadConversations attaches.
            ChatFragment.this.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
               // Only onChanged is overridden. Range notifications such as inserts or removals go
               // to the base class's empty handlers and do not update the empty view.
               @Override
               public void onChanged() {
                  super.onChanged();
                  View emptyView = ChatFragment.this.findViewCached(com.fentanix.akbnysb.R.id.empty_view);
                  if(emptyView != null) {
                     // 8 hides the empty view when items exist; 0 is View.VISIBLE and shows it
                     // when the count is zero.
                     emptyView.setVisibility(ChatFragment.this.getAdapter().getItemCount() > 0 ? 8 : 0);
                  }
                  LogUtils.e(new Object[]{"adapter size\uff1a" + ChatFragment.this.getAdapter().getItemCount()});
               }
            });
         }
      });
   }

   /**
    * Passes the fragment layout to BaseFragment and sets up the lazy pieces; nothing is resolved
    * from Kodein here. The chain runs from the closest-Kodein delegate, through ChatKodeinSource,
    * to ChatKodeinInitializer, which Kodein.lazy runs when the container is first used.
    */
   public ChatFragment() {
      super(com.fentanix.akbnysb.R.layout.fragment_chat);
      KodeinPropertyDelegateProvider<Object> kodeinProvider = ClosestKt.closestKodein(this);
      Copy.NonCached copy = Copy.NonCached.INSTANCE;
      Lazy<Kodein> closestKodein = kodeinProvider.provideDelegate(this, null);
      ChatFragment.ChatKodeinSource kodeinSource = new ChatFragment.ChatKodeinSource(closestKodein);
      this.kodein = Kodein.Companion.lazy(false, new ChatFragment.ChatKodeinInitializer(kodeinSource, copy));
      this.popDialogAdapterDelegate = LazyKt.lazy(ChatFragment.PopDialogAdapterFactory.INSTANCE);
      this.mConversationPopActions = new ArrayList<>();
      // delegates[1] and delegates[2] tie these delegates to the viewModel and adapter property
      // references. The type tokens keep StateViewModel and ConversationListAdapter as exact
      // lookup types despite erasure.
      this.viewModelDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new ChatFragment.ChatViewModelToken()), null).provideDelegate(this, delegates[1]);
      this.adapterDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new ChatFragment.ChatAdapterToken()), null).provideDelegate(this, delegates[2]);
   }

   public final PopDialogAdapter getPopDialogAdapter() {
      return (PopDialogAdapter)this.popDialogAdapterDelegate.getValue();
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view, or finds it under the current root and caches it. With no root view
    * it returns null and caches nothing. A lookup that finds no view stores null, and since null
    * reads as absent, the next call searches again.
    */
   public View findViewCached(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }
         view = root.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   /**
    * Observes with the fragment as lifecycle owner. A true value loads conversations and then
    * installs the list handlers; false does nothing, so the list stays as it was last set.
    */
   @Override
   public void observeData() {
      this.getViewModel().getLoginState().observe(this, new Observer<Boolean>() {
         @Override
         public final void onChanged(Boolean it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            if(it.booleanValue()) {
               ChatFragment.this.loadConversations();
               ChatFragment.this.setupConversationList();
            }

         }
      });
   }

   /**
    * Forces the view model delegate on the first call. The ChatKodeinModule binding ties the
    * instance to this fragment's ViewModelStore.
    */
   public final StateViewModel getViewModel() {
      Lazy viewModelLazy = this.viewModelDelegate;
      return (StateViewModel)viewModelLazy.getValue();
   }

   public final ConversationListAdapter getAdapter() {
      Lazy adapterLazy = this.adapterDelegate;
      return (ConversationListAdapter)adapterLazy.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Empties the cache once the view hierarchy is gone, so a recreated view is not served
      // children of the old one.
      this.clearViewCache();
   }

   public final void setupConversationList() {
      ConversationLayout layout = (ConversationLayout)this.findViewCached(com.fentanix.akbnysb.R.id.conversation_layout);
      Intrinsics.checkExpressionValueIsNotNull(layout, "conversation_layout");
      // An avatar corner radius of 4 dp, converted to pixels for the current screen density.
      layout.getConversationList().setItemAvatarRadius(SizeUtils.dp2px(4.0F));
      layout.getConversationList().setOnItemClickListener(ChatFragment.ConversationClickHandler.INSTANCE);
      layout.getConversationList().setOnSwipeDeletedListener(new ConversationListLayout.OnItemClickListener() {
         @Override
         public final void onItemClick(View view, int position, ConversationInfo conversationInfo) {
            // Closes the swiped row before the conversation at that position is deleted.
            ChatFragment.this.getAdapter().closeItem(position);
            ((ConversationLayout)ChatFragment.this.findViewCached(com.fentanix.akbnysb.R.id.conversation_layout)).deleteConversation(position, conversationInfo);
         }
      });
      // A long press opens the pin/delete menu anchored at the pressed row.
      layout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
         @Override
         public final void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            Intrinsics.checkExpressionValueIsNotNull(conversationInfo, "conversationInfo");
            ChatFragment.this.showPopMenuAt(view, position, conversationInfo);
         }
      });
   }

   public final void loadConversations() {
      ConversationLayout layout = (ConversationLayout)this.findViewCached(com.fentanix.akbnysb.R.id.conversation_layout);
      Intrinsics.checkExpressionValueIsNotNull(layout, "conversation_layout");
      // The adapter is attached before loading, so onSuccess only has to hand it the provider.
      layout.getConversationList().setAdapter(this.getAdapter());
      // The note from AppPrefs is given to the manager before the load request starts.
      ConversationManagerKit.getInstance().setNote(AppPrefs.INSTANCE.getNote());
      ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
         @Override
         public void onSuccess(Object data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // The result must be a ConversationProvider; any other type fails the cast with
            // ClassCastException.
            ChatFragment.this.conversationProvider = (ConversationProvider)data;
            ChatFragment.this.getAdapter().setDataProvider(ChatFragment.this.conversationProvider);
         }

         @Override
         public void onError(String module, int errCode, String errMsg) {
            Intrinsics.checkParameterIsNotNull(module, "module");
            Intrinsics.checkParameterIsNotNull(errMsg, "errMsg");
            // On failure only a toast appears and the adapter keeps its previous provider. The
            // app's context reads the text, as the fragment may be detached when this runs.
            ToastUtil.toastLongMessage(TUIKit.getAppContext().getString(R.string.conversation_load_fail));
         }
      });
   }

   /**
    * TypeReference subclasses keep the generic type at runtime, so Kodein can find
    * ConversationListAdapter and StateViewModel by their exact types.
    */
   public static final class ChatAdapterToken extends TypeReference<ConversationListAdapter> {
   }

   public static final class ChatViewModelToken extends TypeReference<StateViewModel> {
   }

   /**
    * The function given to LazyKt.lazy; its invoke builds the single PopDialogAdapter that the
    * fragment keeps.
    */
   public static final class PopDialogAdapterFactory extends Lambda<PopDialogAdapter> implements Function0<PopDialogAdapter> {
      public static final ChatFragment.PopDialogAdapterFactory INSTANCE;

      public PopDialogAdapterFactory() {
         super(0);
      }

      @Override
      public final PopDialogAdapter invoke() {
         return new PopDialogAdapter();
      }

      static {
         INSTANCE = new ChatFragment.PopDialogAdapterFactory();
      }
   }

   // Supplies the closest Kodein when the lazy Kodein is first built.
   public static final class ChatKodeinSource extends Lambda<Kodein> implements Function0<Kodein> {
      public final Lazy kodeinLazy;

      public ChatKodeinSource(Lazy kodeinLazy) {
         super(0);
         this.kodeinLazy = kodeinLazy;
      }

      @Override
      public final Kodein invoke() {
         return (Kodein)this.kodeinLazy.getValue();
      }
   }

   // Extends the closest Kodein and imports the chat bindings.
   public static final class ChatKodeinInitializer extends Lambda implements Function1 {
      public final Function0 kodeinSource;
      public final Copy copy;

      public ChatKodeinInitializer(Function0 kodeinSource, Copy copy) {
         super(1);
         this.kodeinSource = kodeinSource;
         this.copy = copy;
      }

      /**
       * Extends the closest Kodein without allowing overrides, using Copy.NonCached, then imports
       * ChatKodeinModule, also without overrides. The chat bindings are thus added on top of the
       * parent's bindings.
       */
      public final void configure(Kodein.MainBuilder builder) {
         Intrinsics.checkParameterIsNotNull(builder, "$this$lazy");
         builder.extend((Kodein)this.kodeinSource.invoke(), false, this.copy);
         builder.importAll(new Kodein.Module[]{ChatKodeinModule.getModule()}, false);
      }

      @Override
      public Object invoke(Object builder) {
         // Any argument other than a Kodein.MainBuilder fails the cast with ClassCastException;
         // the result is always Unit.
         this.configure((Kodein.MainBuilder)builder);
         return Unit.INSTANCE;
      }
   }

   /**
    * A stateless shared handler: a tapped row starts a chat through LoginManager with the row's
    * id, title and group flag. A null id fails the null check before that call.
    */
   public static final class ConversationClickHandler implements ConversationListLayout.OnItemClickListener {
      public static final ChatFragment.ConversationClickHandler INSTANCE;

      @Override
      public final void onItemClick(View view, int position, ConversationInfo conversationInfo) {
         Intrinsics.checkExpressionValueIsNotNull(conversationInfo, "messageInfo");
         String id = conversationInfo.getId();
         Intrinsics.checkExpressionValueIsNotNull(id, "messageInfo.id");
         LoginManager.INSTANCE.startChat(id, conversationInfo.getTitle(), conversationInfo.isGroup());
      }

      static {
         INSTANCE = new ChatFragment.ConversationClickHandler();
      }
   }
}
