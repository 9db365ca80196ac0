/*
 * Feeds a data-only RemoteMessage straight to MyFirebaseMessagingService, then follows the
 * notification it posts. It checks the content title, recovers the intent behind the
 * notification's PendingIntent, and opens NotificationActivity with that intent as a tap would.
 * Firebase is set up by hand before the service is built. The screen then fills itself from the
 * backend, so its text and image are polled rather than read at once.
 */
package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.RemoteMessage;
import com.obvoria.fcm.MyFirebaseMessagingService;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A push message becomes a notification that opens NotificationActivity with the latest notice. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void notificationOpensNotificationActivity() {
        // Signs AG1001 in on the backend before any screen asks it for data.
        TestBackend.signIn("AG1001");
        // On a device the manifest's FirebaseInitProvider does this; Robolectric runs no providers,
        // and a FirebaseApp made by an earlier test in this JVM may lack the manifest's components.
        for (FirebaseApp app : FirebaseApp.getApps(RuntimeEnvironment.getApplication())) {
            // Deleting every existing app first leaves no default app, so the next call builds a
            // new one from this application's resources.
            app.delete();
        }
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // If the new app cannot supply Crashlytics, this fails here rather than later inside the
        // service.
        assertNotNull(FirebaseCrashlytics.getInstance());
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Service window").addData("body", "Money transfer pauses on Sunday.").build());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification the shadow recorded at index 0.
        Notification notification = shadowOf(nm).getNotification(0);
        assertEquals("Service window", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent returns the Intent wrapped in the PendingIntent, which is what a tap on
        // the notification would send.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(intent.getBooleanExtra("isFromNotification", false));

        NotificationActivity screen = LoginSteps.open(NotificationActivity.class, intent);
        ApiWait.until(() -> "Service window".contentEquals(screen.binding.tvTitle.getText()));
        assertEquals("Service window", screen.binding.tvTitle.getText().toString());
        // The expected description differs from the pushed body. The screen must therefore show
        // the notice it fetched, not the message data.
        assertTrue(screen.binding.tvDescription.getText().toString().startsWith("Money transfer is paused"));
        ApiWait.until(() -> {   // the notice's image; Picasso hands loaded images over 200 ms after they come in
            // Robolectric's main looper is paused, so each poll moves virtual time forward by 200
            // ms to let the delayed image hand-over run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return screen.binding.ivNotification.getDrawable() != null;
        });
        // No dialog may have appeared anywhere in the flow.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
