/*
 * Calls APIManager directly against the running backend, with a RecordingListener receiving its
 * callbacks. Each test makes one request and awaits the event recorded under that request's
 * constant. The three tests cover a successful balance read, a login refused for its checksum, and
 * a request to a port with nothing listening. The URL override in the last test is restored in a
 * finally block because the field is shared by every test.
 */
package com.obvoria.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvoria.R;
import com.obvoria.testutil.RecordingListener;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.Constant;
import com.obvoria.utils.URLs;
import com.obvoria.utils.Utils;

import android.content.Context;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** APIManager against the running stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class APIManagerTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    private Context context;
    private APIManager apiManager;
    /**
     * Collects the callbacks per request code, and await blocks until the event for the given code
     * arrives.
     */
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        apiManager = new APIManager(context);
        apiManager.setListner(listener);
    }

    /**
     * Joins the parts with '|' and appends the decrypted salt before hashing with SHA-512; for
     * example, parts a and b hash the string "a|b|" followed by the salt.
     */
    private String checksum(String... parts) {
        String salt = Utils.GetDecryptStr(context.getString(R.string.login_checksum_saltkey));
        return Utils.getSHA512(String.join("|", parts) + "|" + salt);
    }

    /**
     * Sends a fixed login (AG1001 on device dev-1 at the stored coordinates, flag false) with
     * whatever checksum the caller built.
     */
    private void login(String checksum) {
        apiManager.loginKYCLocation(Constant.LOGIN, "agent@example.com", "agent123", "AG1001", "dev-1",
                23.0225, 72.5714, false, checksum);
    }

    @Test
    public void signedInAgentGetsItsBalance() {
        TestBackend.signIn("AG1001");
        apiManager.getAgentAvailableBalance(Constant.AVAILABLE_BAL_FOR_AGENT);
        RecordingListener.Event reply = listener.await(Constant.AVAILABLE_BAL_FOR_AGENT);
        JsonObject balance = JsonParser.parseString(reply.body).getAsJsonObject();
        assertEquals("5000.00", balance.get("Balance").getAsString());
    }

    @Test
    public void refusedChecksumReachesOnApiFailure() {
        // The checksum covers "Distributor" and "other-device", which this login never sends, so
        // the server's own hash differs and it answers 400.
        login(checksum("agent@example.com", "agent123", "AG1001", "Distributor", "other-device", "23.0225", "72.5714", "false"));
        RecordingListener.Event reply = listener.await(Constant.LOGIN);
        assertEquals("failure", reply.kind);
        assertEquals(400, reply.statusCode);
        assertTrue(reply.body.contains("Checksum mismatch"));
        // A null login OTP for AG1001 shows the refused login issued none.
        assertEquals(null, TestBackend.otp("Login", "AG1001"));
    }

    @Test
    public void unreachableServerReachesOnApiFailure() throws Exception {
        // Binding port 0 gets a free port and closing the socket leaves it unbound, so the request
        // that follows is refused at connect time.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // URLs.GetNotification is a mutable static, so it is saved here and put back in finally
        // even if an assertion fails.
        String written = URLs.GetNotification;
        URLs.GetNotification = "http://127.0.0.1:" + closedPort + "/appversion/api/Notifications";
        try {
            apiManager.getNotification(Constant.GET_NOTIFICATION);
            RecordingListener.Event reply = listener.await(Constant.GET_NOTIFICATION);
            assertEquals("failure", reply.kind);
            // With no HTTP response at all, the failure callback carries status code 0.
            assertEquals(0, reply.statusCode);
        } finally {
            URLs.GetNotification = written;
        }
    }
}
