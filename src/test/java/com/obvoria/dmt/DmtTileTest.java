/*
 * Checks where each DMT tile of the agent dashboard sends a signed-in agent. tile() starts
 * MainActivity, opens one service and returns the next Intent it starts, waiting for the server's
 * registration answer. NSDL sends an unregistered agent to registration, ISU sends a registered
 * one to the sender login, and YB SOR goes straight to its login.
 */
package com.obvoria.dmt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvoria.activity.MainActivity;
import com.obvoria.dmt2nsdl.AgentRegistrationDMT2NSDLActivity;
import com.obvoria.dmtiserveu.LoginDMTISUActivity;
import com.obvoria.dmtsor.LoginDMTYBSORActivity;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's DMT tiles ask the provider whether the agent is registered before the sender login (NSDL, ISU). */
@RunWith(RobolectricTestRunner.class)
public class DmtTileTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    private Intent tile(String kCode, int service) {
        TestBackend.signIn(kCode);
        // An explicit Intent naming MainActivity is given so the launched screen matches a normal
        // start.
        MainActivity main = DmtSteps.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.openAgentService(service);
        // DmtSteps.next waits, because the tile first queries the provider before starting any
        // screen.
        return DmtSteps.next(main);
    }

    @Test
    public void unregisteredAgentIsSentToRegistrationAndRegisteredOneToSenderLogin() {
        assertEquals(AgentRegistrationDMT2NSDLActivity.class.getName(),
                tile("AG1002", DashBoardAgentFragmentNew.SERVICE_DMT2_NSDL).getComponent().getClassName());
        assertEquals(LoginDMTISUActivity.class.getName(),
                tile("AG1001", DashBoardAgentFragmentNew.SERVICE_DMT_ISU).getComponent().getClassName());
        // Same registered agent as the ISU case, so YB SOR's result does not depend on
        // registration.
        assertEquals(LoginDMTYBSORActivity.class.getName(),   // YB SOR has no agent registration step
                tile("AG1001", DashBoardAgentFragmentNew.SERVICE_DMT_YB_SOR).getComponent().getClassName());
    }
}
