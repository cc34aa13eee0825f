/*
 * Signs in as an agent and works on the sub-agent list, finding rows by their shown name. It
 * switches an existing sub-agent off and waits for the list to show it. It then adds a new
 * sub-agent through the add screen, opens that new card and changes its last name. Each screen
 * reached by a tap is built by hand from the Intent the previous screen started. The last list
 * must still show both the switch-off and the edit.
 */
package com.mobile.oway.myapplication.myaccount.subAgentInfo;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An agent lists the sub-agents, switches one off, adds a new one and edits it. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubAgentsJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Searches the given screen's own RecyclerView, so after each screen change it has to be
     * called with the newly built activity.
     */
    private static View row(SubAgentInfoActivity screen, String name) {
        return AccountSteps.row(screen.findViewById(R.id.subAgentListRecView), R.id.subAgentNameText, name);
    }

    @Test
    public void agentTogglesAddsAndEditsSubAgents() {
        SubAgentInfoActivity list = AccountSteps.openFromMenu(AccountSteps.agentAccount("agent@example.com", "Agent#2024"),
                R.string.sub_agent_information, SubAgentInfoActivity.class);
        View kyaw = row(list, "Kyaw Zin");
        // The switch must start checked: the tap toggles it, so an already-off switch would be
        // turned on and the wait below would never end.
        assertTrue(((Checkable) kyaw.findViewById(R.id.subAgentStatusSwitch)).isChecked());
        tap(kyaw.findViewById(R.id.subAgentStatusSwitch));
        // The row is looked up again on every poll, so the check follows whatever view the list
        // currently shows for that name.
        TestBackend.waitUntil("switched off", () -> !((Checkable) row(list, "Kyaw Zin").findViewById(R.id.subAgentStatusSwitch)).isChecked());

        tap(list.findViewById(R.id.addSubAgentButton));
        AddUpdateSubAgentActivity add = Robolectric.buildActivity(AddUpdateSubAgentActivity.class, next(list, AddUpdateSubAgentActivity.class)).setup().get();
        // The first name and phone are typed straight into their fields, while the last name and
        // e-mail go through their TextInputLayouts via AccountSteps.type.
        type(add.findViewById(R.id.firstNameField), "Mya");
        AccountSteps.type(add, R.id.lastNameLayout, "Thu");
        AccountSteps.type(add, R.id.emailLayout, "mya.thu@example.com");
        type(add.findViewById(R.id.phoneNumberField), "9420008888");
        tap(add.findViewById(R.id.saveButton));
        SubAgentInfoActivity added = Robolectric.buildActivity(SubAgentInfoActivity.class, next(add, SubAgentInfoActivity.class)).setup().get();

        tap(row(added, "Mya Thu").findViewById(R.id.subAgentCard));
        // Tapping the card opens the same AddUpdateSubAgentActivity, here editing the sub-agent
        // just added.
        AddUpdateSubAgentActivity edit = Robolectric.buildActivity(AddUpdateSubAgentActivity.class, next(added, AddUpdateSubAgentActivity.class)).setup().get();
        AccountSteps.type(edit, R.id.lastNameLayout, "Thu Zar");
        tap(edit.findViewById(R.id.saveButton));
        SubAgentInfoActivity edited = Robolectric.buildActivity(SubAgentInfoActivity.class, next(edit, SubAgentInfoActivity.class)).setup().get();
        // Checked on the freshly built list, so the switch-off must still show after the add and
        // edit round trips.
        assertFalse(((Checkable) row(edited, "Kyaw Zin").findViewById(R.id.subAgentStatusSwitch)).isChecked());
        // The result is not used; only the lookup of the edited full name is made here.
        row(edited, "Mya Thu Zar");
    }
}
