package com.mobile.oway.myapplication.myaccount.subAgentInfo;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.laidOut;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 53: an agent lists the sub-agents, switches one off, adds a new one and edits it. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubAgentsJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static View row(SubAgentInfoActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.subAgentListRecView);
        TestBackend.waitUntil("sub-agent " + name, () -> {
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.subAgentNameText)).getText())) return true;
            }
            return false;
        });
        for (int i = 0; ; i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.subAgentNameText)).getText())) return list.getChildAt(i);
        }
    }

    @Test
    public void agentTogglesAddsAndEditsSubAgents() {
        SubAgentInfoActivity list = AccountSteps.openFromMenu(AccountSteps.agentAccount("agent@example.com", "Agent#2024"),
                R.string.sub_agent_information, SubAgentInfoActivity.class);
        View kyaw = row(list, "Kyaw Zin");
        assertTrue(((Checkable) kyaw.findViewById(R.id.subAgentStatusSwitch)).isChecked());
        kyaw.findViewById(R.id.subAgentStatusSwitch).performClick();
        TestBackend.waitUntil("switched off", () -> !((Checkable) row(list, "Kyaw Zin").findViewById(R.id.subAgentStatusSwitch)).isChecked());

        list.findViewById(R.id.addSubAgentButton).performClick();
        AddUpdateSubAgentActivity add = Robolectric.buildActivity(AddUpdateSubAgentActivity.class, next(list, AddUpdateSubAgentActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.firstNameField)).setText("Mya");
        type(add, R.id.lastNameLayout, "Thu");
        type(add, R.id.emailLayout, "mya.thu@example.com");
        ((EditText) add.findViewById(R.id.phoneNumberField)).setText("9420008888");
        add.findViewById(R.id.saveButton).performClick();
        SubAgentInfoActivity added = Robolectric.buildActivity(SubAgentInfoActivity.class, next(add, SubAgentInfoActivity.class)).setup().get();

        row(added, "Mya Thu").findViewById(R.id.subAgentCard).performClick();
        AddUpdateSubAgentActivity edit = Robolectric.buildActivity(AddUpdateSubAgentActivity.class, next(added, AddUpdateSubAgentActivity.class)).setup().get();
        type(edit, R.id.lastNameLayout, "Thu Zar");
        edit.findViewById(R.id.saveButton).performClick();
        SubAgentInfoActivity edited = Robolectric.buildActivity(SubAgentInfoActivity.class, next(edit, SubAgentInfoActivity.class)).setup().get();
        assertFalse(((Checkable) row(edited, "Kyaw Zin").findViewById(R.id.subAgentStatusSwitch)).isChecked());
        row(edited, "Mya Thu Zar");
    }
}
