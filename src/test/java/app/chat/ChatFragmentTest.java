package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.MainActivity;
import com.fentanix.akbnysb.business.chat.ChatActivity;
import com.fentanix.akbnysb.business.vip.ComplaintActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.StandIn;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private ChatFragment fragment;
    private ConversationListLayout list;

    @Before
    public void openConversations() throws Exception {
        StandIn.fresh();
        TestApp.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_chat).performClick();
        assertTrue(TestApp.settleUntil(() -> {
            fragment = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
            return fragment != null && fragment.getView() != null && fragment.getAdapter().getItemCount() == 2;
        }));
        list = fragment.getView().findViewById(R.id.conversation_list);
    }

    @Test
    public void loginListsTheConversationsAndAChatSendsAndReads() {
        assertEquals("vip01", fragment.getAdapter().getItem(0).getId());
        assertEquals(2, fragment.getAdapter().getItem(0).getUnRead());
        assertEquals(1, fragment.getAdapter().getItem(1).getUnRead());

        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestApp.imageLoaded(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.conversation_avatar)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestApp.settle(100);
        ViewGroup bar = chat.findViewById(R.id.tool_bar);
        assertEquals(0, bar.getTop());
        assertEquals(bar.getBottom(), chat.findViewById(R.id.chat_layout).getTop());
        assertEquals("张伟", ((TextView) bar.getChildAt(1)).getText().toString());
        chat.findViewById(R.id.tool_bar_right).performClick();
        Intent complaint = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        ((EditText) chat.findViewById(R.id.chat_input)).setText("少吃盐，明天复测");
        chat.findViewById(R.id.chat_send).performClick();
        TestApp.settle(200);

        List<V2TIMMessage> theirs = V2TIMManager.getInstance().getMessages("vip01", "doctor01");
        assertEquals("少吃盐，明天复测", theirs.get(theirs.size() - 1).getTextElem().getText());
        assertEquals(0, fragment.getAdapter().getItem(0).getUnRead());
    }

    @Test
    public void longPressMenuPinsAndDeletes() {
        fragment.showPopMenu(1, fragment.getAdapter().getItem(1), 0, 0);
        fragment.popMenuList.performItemClick(null, 0, 0);   // 置顶聊天
        TestApp.settle(100);
        assertEquals("vip02", fragment.getAdapter().getItem(0).getId());
        assertTrue(fragment.getAdapter().getItem(0).isTop());

        fragment.showPopMenu(0, fragment.getAdapter().getItem(0), 0, 0);
        assertEquals("取消置顶", fragment.mConversationPopActions.get(0).getActionName());
        fragment.popMenuList.performItemClick(null, 1, 1);   // 删除
        TestApp.settle(100);
        assertEquals(1, fragment.getAdapter().getItemCount());
        assertEquals("vip01", fragment.getAdapter().getItem(0).getId());
    }
}
