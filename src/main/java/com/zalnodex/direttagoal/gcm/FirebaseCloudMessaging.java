/*
 * Receives push messages and, when the data payload holds a parseable event, posts a local
 * notification using that payload's "title" and "body" entries. onMessageReceived turns the
 * "event" JSON into a DTO through Utility. It then uses the event's match time as both the id and
 * the name of the channel. Every notification is posted under the same id, so each new one
 * replaces the one before. The other callbacks only log or pass straight to the base service.
 */
package com.zalnodex.direttagoal.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.LiveEventSubscribeResponseDTO;
import com.zalnodex.direttagoal.utility.Utility;

public class FirebaseCloudMessaging extends FirebaseMessagingService
{

    private final String TAG = FirebaseMessagingService.class.getCanonicalName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0)
        {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // A missing key gives null, which is passed on to the builder as it is.
            String body = remoteMessage.getData().get("body");
            String title = remoteMessage.getData().get("title");
            Log.d(TAG, "Title:[" + title + "]");
            Log.d(TAG, "Body:[" + body + "]");

            // The parsed result may be null, so each later use checks the DTO and each level of
            // its payload first.
            LiveEventSubscribeResponseDTO liveEventSubscribeResponseDTO = Utility.fromJSONStringToEvent(remoteMessage.getData().get("event"));
            if (liveEventSubscribeResponseDTO != null && liveEventSubscribeResponseDTO.getPayload() != null && liveEventSubscribeResponseDTO.getPayload().getEvent() != null
                    && liveEventSubscribeResponseDTO.getPayload().getSportEvent() != null)
            {
                Log.d(TAG, "Evento type:" + liveEventSubscribeResponseDTO.getPayload().getEvent().getType() + " match:" + liveEventSubscribeResponseDTO.getPayload().getSportEvent().getId());
            }

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // This check is looser than the logging check above: it needs only the DTO, payload
            // and event, so a missing sport event does not stop the notification.
            if(liveEventSubscribeResponseDTO != null && liveEventSubscribeResponseDTO.getPayload() != null && liveEventSubscribeResponseDTO.getPayload().getEvent() != null )
            {
                // The channel id is the match time turned into text, so events with equal match
                // times share one channel; a match time of 45 gives channel id "45".
                String channelId = "" + liveEventSubscribeResponseDTO.getPayload().getEvent().getMatchTime();

                // Notification channels exist only from API 26, so on older devices the channel id
                // given to the builder has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel(channelId, liveEventSubscribeResponseDTO.getPayload().getEvent().getMatchTime()+"", NotificationManager.IMPORTANCE_DEFAULT);
                    // Configure the notification channel.
                    mChannel.setDescription(liveEventSubscribeResponseDTO.getPayload().getEvent().getTime());
                    mChannel.enableLights(true);
                    // Sets the notification light color for notifications posted to this
                    // channel, if the device supports this feature.
                    mChannel.setLightColor(Color.RED);
                    // The pattern alternates off and on times in milliseconds: wait 0 ms, then
                    // vibrate for 500 ms, once.
                    mChannel.setVibrationPattern(new long[]{0, 500});
                    mChannel.enableVibration(true);
                    // Once a channel with this id exists, calling create again does not change its
                    // lights or vibration, so these settings apply only the first time.
                    mNotificationManager.createNotificationChannel(mChannel);

                }

                // DEFAULT_ALL sets sound, vibration and lights. It and the priority
                // take effect only below API 26; from 26 the channel settings decide.
                androidx.core.app.NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, channelId)
                                .setAutoCancel(true)   //Automatically delete the notification
                                .setDefaults(NotificationCompat.DEFAULT_ALL)
                                .setWhen(System.currentTimeMillis())
                                .setSmallIcon(R.drawable.direttagoal_small_icon_transparent) //Small Icon required
                                .setPriority(Notification.PRIORITY_MAX)// to show in lock screen
                                .setContentTitle(title)
                                .setContentText(body)
                                .setContentInfo("Info");

                // Because the id is always 1, a later notification replaces the earlier one
                // instead of stacking beside it.
                mNotificationManager.notify(1, mBuilder.build());
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A notification payload is only logged; this method builds nothing from it.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * These three overrides only hand off to the base service and add no behaviour.
     */
    @Override
    public void onDeletedMessages()
    {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String msgId)
    {
        super.onMessageSent(msgId);
    }

    @Override
    public void onSendError(String msgId, Exception e)
    {
        super.onSendError(msgId, e);
    }

    @Override
    public void onNewToken(String token)
    {
        // The refreshed registration token is only written to the log.
        Log.d(TAG, "Refreshed token: " + token);
    }

}
