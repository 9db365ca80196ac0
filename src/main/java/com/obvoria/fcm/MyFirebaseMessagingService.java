/*
 * Turns Firebase data messages into a system notification and records refreshed device tokens.
 * onMessageReceived passes a message to sendNotification only when its data map is non-empty.
 * sendNotification reads the title, body and optional image keys, builds a high-priority
 * notification that opens NotificationActivity, downloads the image as the large icon and posts
 * the result. The image URL is held in the imageUrl field between reading it and using it.
 * onNewToken hands each new token to sendRegistrationToServer.
 */
package com.obvoria.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvoria.R;
import com.obvoria.activity.NotificationActivity;
import com.obvoria.utils.Debug;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import java.io.IOException;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public String imageUrl;

    /**
     * A missing title or body key leaves that text null, because the values come straight from the
     * data map.
     */
    private void sendNotification(RemoteMessage msgBody) {
        Intent i = new Intent(this, NotificationActivity.class);
        if (msgBody.getData().size() > 0) {
            Debug.e("call noti", "Data:" + msgBody.getData());
            Debug.e("call noti", "outtttttt");
            i.putExtra("isFromNotification", true);
            if (msgBody.getData().containsKey("image")) {
                imageUrl = msgBody.getData().get("image");
            }
        }
        // CLEAR_TOP brings an existing NotificationActivity to the front instead of stacking
        // another, and NEW_TASK is required to start an activity from a service context.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        String title = "";
        String message = "";
        if (msgBody.getData().size() > 0) {
            title = (msgBody.getData().get("title"));
            message = (msgBody.getData().get("body"));
        }

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification);

        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        notificationBuilder.setContentIntent(pendingIntent);
        // The download blocks the calling thread, which Firebase runs off the main thread. An
        // IOException is only printed, and the notification is then posted without a large icon.
        if (Utils.isNotEmpty(imageUrl)) {
            try {
                Bitmap bm = BitmapFactory.decodeStream(new URL(imageUrl).openConnection().getInputStream());
                notificationBuilder.setLargeIcon(bm);
            } catch (IOException e) {
                System.out.println(e);
            }
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating a channel whose id already exists keeps the
        // importance it was first given, so repeating this call on every message changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "default_channel_id",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true);
            }
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the one still shown.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        Debug.e(TAG, "Refreshed token: " + token);


        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Debug.e(TAG, "Message data payload: " + remoteMessage.getData());
            sendNotification(remoteMessage);
        }
    }


    /**
     * No network call happens here; the token is only handed to PreferenceManager.putDeviceToken.
     */
    private void sendRegistrationToServer(String token) {
        PreferenceManager.putDeviceToken(token);
    }


}
