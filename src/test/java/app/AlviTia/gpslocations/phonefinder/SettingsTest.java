/*
 * Robolectric tests of Settings, which keeps the security code under the Security key of the
 * Details preferences. An empty code is refused with a toast; a non-empty code is saved, after
 * which MainActivity opens and Settings finishes. A saved code is shown in sectext, and edit
 * reveals the field prefilled so the code can be changed. The tests also check that MainActivity's
 * button leads here and that back finishes Settings.
 */
package app.AlviTia.gpslocations.phonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.AlviTia.gpslocations.MainActivity;
import app.AlviTia.gpslocations.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These are the same preferences MsgActivity checks incoming texts against in
     * PhoneFinderSmsTest.
     */
    private final SharedPreferences details =
            RuntimeEnvironment.getApplication().getSharedPreferences("Details", Context.MODE_PRIVATE);

    @Test
    public void mainActivityOpensSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.settings).performClick();
        assertEquals(Settings.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCodeIsRefusedAndACodeIsSaved() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Code!", ShadowToast.getTextOfLatestToast());
        // Refusing writes nothing at all, not even an empty string.
        assertFalse(details.contains("Security"));

        ((EditText) settings.findViewById(R.id.security)).setText("1234");
        settings.findViewById(R.id.submit).performClick();
        assertEquals("1234", details.getString("Security", null));
        assertEquals("Successfully Entered!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void savedCodeShowsAndEditSavesANewOne() {
        details.edit().putString("Security", "1234").commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        EditText sec = (EditText) settings.findViewById(R.id.security);
        assertEquals("Your Code: 1234", ((TextView) settings.findViewById(R.id.sectext)).getText().toString());

        settings.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, sec.getVisibility());
        assertEquals("1234", sec.getText().toString());
        sec.setText("5678");
        settings.findViewById(R.id.submit).performClick();
        assertEquals("5678", details.getString("Security", null));
    }

    @Test
    public void backFinishesWithNoAdLoaded() {
        // The InterstitialAd stub's isLoaded always gives false, so this covers back pressed when
        // no ad has loaded.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
