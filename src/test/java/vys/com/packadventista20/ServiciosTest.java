/*
 * Checks that the manifest routes the Firebase messaging action and the job-dispatcher action to
 * the app's two services, and that each service can be created and called.
 */
package vys.com.packadventista20;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ServiciosTest {

    /**
     * Asks the package manager which service in this app answers the action. If none does,
     * resolveService gives null and the field access throws, failing the test.
     */
    static String servicioPara(String accion) {
        Intent intent = new Intent(accion).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo servicio = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        return servicio.serviceInfo.name;
    }

    @Test
    public void messagingServiceIsRegisteredAndTakesAMessage() {
        assertEquals(GCMNotificationsIntentService.class.getName(), servicioPara("com.google.firebase.MESSAGING_EVENT"));
        // Passes as long as handling an empty message does not throw.
        Robolectric.buildService(GCMNotificationsIntentService.class).create().get()
                .onMessageReceived(new RemoteMessage());
    }

    @Test
    public void jobServiceIsRegisteredLogsAndReportsTheJobFinished() {
        assertEquals(MyJobService.class.getName(), servicioPara("com.firebase.jobdispatcher.ACTION_EXECUTE"));
        MyJobService servicio = Robolectric.buildService(MyJobService.class).create().get();
        // A null JobParameters is accepted. A false return tells the dispatcher that no work is
        // still running.
        assertFalse(servicio.onStartJob(null));
        assertEquals("Performing long running task in scheduled job",
                ShadowLog.getLogsForTag("MyJobService").get(0).msg);
    }
}
