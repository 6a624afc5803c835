/*
 * Firebase messaging service whose onMessageReceived only defers to the base class, adding no
 * handling of its own.
 */
package vys.com.packadventista20;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class GCMNotificationsIntentService extends FirebaseMessagingService

{

    @Override

    public void onMessageReceived(RemoteMessage message)

    {

        super.onMessageReceived(message);

    }

}
