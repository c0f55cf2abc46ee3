/*
 * Robolectric tests for the SMS phone-finder flow. An SMS broadcast must open MsgActivity with its
 * text and sender. A text equal to the code saved under Details/Security makes MsgActivity reply
 * to the sender with the next fix as "lat,lon,2845"; any other text sends nothing. A reply in that
 * form opens a map. receive starts MsgActivity directly, and replyAfterFix feeds one fix and
 * returns the SMS that went out.
 */
package app.AlviTia.gpslocations.phonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

@RunWith(RobolectricTestRunner.class)
public class PhoneFinderSmsTest {
    // An SMS-DELIVER PDU from +15551234567 with the text "1234".
    private static final byte[] PDU = {0x00, 0x04, 0x0B, (byte) 0x91, 0x51, 0x55, 0x21, 0x43, 0x65, (byte) 0xF7,
            0x00, 0x00, 0x62, 0x21, 0x61, 0x00, 0x00, 0x00, 0x00, 0x04, 0x31, (byte) 0xD9, (byte) 0x8C, 0x06};

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLocationManager location =
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    private MsgActivity receive(String text) {
        // commit() writes synchronously, so the code is stored before MsgActivity reads it during
        // setup below.
        app.getSharedPreferences("Details", Context.MODE_PRIVATE).edit().putString("Security", "1234").commit();
        Intent intent = new Intent(app, MsgActivity.class).putExtra("Message", text).putExtra("Sender", "+1555");
        return Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
    }

    private TextSmsParams replyAfterFix(String provider) {
        // Clearing first means a null result shows that this fix sent nothing, rather than an
        // earlier call having sent nothing either.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        Location fix = new Location(provider);
        fix.setLatitude(12.5);
        fix.setLongitude(45.25);
        // The fix goes only to listeners of its own provider, so the caller must pass the provider
        // SingleShotLocationProvider chose.
        location.simulateLocation(fix);
        // The listener was registered on the main looper, so the fix and the SMS reply only run
        // once that looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    @Test
    public void receivedSmsOpensMsgActivityWithTextAndSender() {
        // The broadcast reaches SMSReceiver through its manifest registration; the idle below lets
        // the delivery run.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {PDU}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application shadow, since the receiver starts the activity from the app
        // context, not from an Activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1234", started.getStringExtra("Message"));
        assertEquals("+15551234567", started.getStringExtra("Sender"));
    }

    @Test
    public void savedCodeSendsTheGpsFixOrElseTheNetworkFix() {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        receive("1234");
        TextSmsParams reply = replyAfterFix(LocationManager.GPS_PROVIDER);
        assertEquals("+1555", reply.getDestinationAddress());
        // Coordinates print as Java doubles (12.5, 45.25), followed by the fixed 2845 field that
        // replyOpensTheMapAtItsPlace feeds back in.
        assertEquals("12.5,45.25,2845", reply.getText());

        // With GPS off the network provider is chosen, so the second fix must come from
        // NETWORK_PROVIDER to be heard.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        receive("1234");
        assertEquals("12.5,45.25,2845", replyAfterFix(LocationManager.NETWORK_PROVIDER).getText());
    }

    @Test
    public void anotherTextSendsNothing() {
        receive("4321");
        // The saved code is 1234, so 4321 must register no listener and send no SMS.
        assertNull(replyAfterFix(LocationManager.GPS_PROVIDER));
    }

    @Test
    public void replyOpensTheMapAtItsPlace() {
        Intent map = shadowOf(receive("12.5,45.25,2845")).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:12.5,45.25 (here)", map.getData().toString());
        // A bare 2845 with no coordinates must not open a map.
        assertNull(shadowOf(receive("2845")).getNextStartedActivity());
    }
}
