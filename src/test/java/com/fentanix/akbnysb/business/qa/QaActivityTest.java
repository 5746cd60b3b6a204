package com.fentanix.akbnysb.business.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.business.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.StandIn;
import app.TestApp;
import app.helper.IMManager;
import base.PagingStatus;
import h.a0.a.b.quiz.QaViewModel;

@RunWith(RobolectricTestRunner.class)
public class QaActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        TestApp.login();
    }

    private static RecyclerView listOf(QaActivity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        boolean shown = TestApp.settleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() >= Math.min(rows, 2));
        assertTrue(list.getAdapter().getItemCount() + " rows, " + list.getChildCount() + " shown", shown);
        return list;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tickedQuestionnairesGoToTheChatAsInvites() {
        IMManager.Companion.getInstance().login();
        assertTrue(TestApp.settleUntil(() -> "doctor01".equals(V2TIMManager.getInstance().getLoginUser())));
        ChatInfo member = new ChatInfo();
        member.setId("vip01");
        member.setChatName("张伟");
        member.setType(V2TIMConversation.V2TIM_C2C);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", member)).setup().get();
        chat.findViewById(R.id.chat_action_qa).performClick();

        Intent next = nextStarted();
        assertEquals("vip01", next.getStringExtra("chat_id"));
        QaActivity qa = Robolectric.buildActivity(QaActivity.class, next).setup().get();
        RecyclerView list = listOf(qa, 4);  // the four questionnaires to send
        assertEquals("问卷名称：高血压风险评估问卷", ((TextView) list.getChildAt(0).findViewById(R.id.tvQaTitle)).getText().toString());
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        qa.findViewById(R.id.send_tv).performClick();

        List<String> sent = new ArrayList<>();
        for (V2TIMMessage m : V2TIMManager.getInstance().getMessages("doctor01", "vip01")) {
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) sent.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8).replace("\\/", "/"));
        }
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).contains("高血压风险评估问卷") && sent.get(0).contains("questionnaire/index.html?id=q1"));
        assertTrue(sent.get(1).contains("饮食习惯调查") && sent.get(1).contains("questionnaire/index.html?id=q2"));
    }

    @Test
    public void listPagesUntilTheServersCount() {
        QaViewModel vm = new QaViewModel(RuntimeEnvironment.getApplication());
        vm.setPageSize(3);
        vm.loadFirstPage("", null);
        assertTrue(TestApp.settleUntil(() -> vm.getQaList().getValue() != null && vm.getQaList().getValue().size() == 3));
        vm.loadNextPage("", null);
        assertTrue(TestApp.settleUntil(() -> vm.getQaList().getValue().size() == 4));
        assertEquals(PagingStatus.State.NoMoreData.INSTANCE, vm.getListState().getValue());
    }

    @Test
    public void answersShowTheirNumberAndLineBreaks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaActivity.class).putExtra("vip_id", "v1");
        RecyclerView list = listOf(Robolectric.buildActivity(QaActivity.class, intent).setup().get(), 2);
        list.getChildAt(0).performClick();  // 张伟's answered 高血压风险评估问卷

        RecyclerView answers = Robolectric.buildActivity(QaResultActivity.class, nextStarted()).setup().get().findViewById(R.id.recyclerView);
        assertTrue(TestApp.settleUntil(() -> answers.getChildCount() == 3));
        assertEquals("2，您平时的血压范围？", ((TextView) answers.getChildAt(1).findViewById(R.id.tvInstruction)).getText().toString());
        assertEquals("收缩压140-150\n舒张压90-95", ((TextView) answers.getChildAt(1).findViewById(R.id.tvAnswer)).getText().toString());
    }

    @Test
    public void aQuestionnaireToSendShowsItsQuestions() {
        RecyclerView list = listOf(Robolectric.buildActivity(QaActivity.class).setup().get(), 4);
        list.getChildAt(1).performClick();  // 饮食习惯调查

        RecyclerView questions = Robolectric.buildActivity(QaResultActivity.class, nextStarted()).setup().get().findViewById(R.id.recyclerView);
        assertTrue(TestApp.settleUntil(() -> questions.getChildCount() == 2));
        assertEquals("2，您口味偏咸吗？", ((TextView) questions.getChildAt(1).findViewById(R.id.tvInstruction)).getText().toString());
    }
}
