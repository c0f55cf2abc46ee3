/*
 * Robolectric tests for StartScreen, the launcher screen. Tapping its save button must request
 * exactly StartScreen.perm with request code 123. If all 13 permissions are granted, MainActivity
 * opens and StartScreen finishes; if one is denied, a toast appears and nothing else starts. Both
 * tests begin through startFromLauncherAndClick.
 */
package app.AlviTia.gpslocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StartScreen activity;

    /**
     * Launches through the package's launcher intent rather than naming StartScreen, so the
     * manifest's launcher entry is checked too. It then taps BuSaveSetting and returns the
     * permissions asked for, in request order.
     */
    private String[] startFromLauncherAndClick() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartScreen.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout and its button exist before the
        // click.
        activity = Robolectric.buildActivity(StartScreen.class, launch).setup().get();
        activity.findViewById(R.id.BuSaveSetting).performClick();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(StartScreen.perm, Arrays.asList(request.requestedPermissions));
        return request.requestedPermissions;
    }

    @Test
    public void allPermissionsGrantedOpensMainActivity() {
        String[] asked = startFromLauncherAndClick();
        assertEquals(13, asked.length);
        shadowOf(app).grantPermissions(asked);
        // new int[13] is all zeros, which is PERMISSION_GRANTED, so this result array alone says
        // everything was granted.
        activity.onRequestPermissionsResult(123, asked, new int[13]);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneDeniedPermissionToastsAndStays() {
        String[] asked = startFromLauncherAndClick();
        // Grants only the first 12 and leaves asked[12] denied. The result array below still
        // reports all granted, so the toast can only come from StartScreen checking the
        // permissions it actually holds.
        shadowOf(app).grantPermissions(Arrays.copyOf(asked, 12));
        activity.onRequestPermissionsResult(123, asked, new int[13]);
        assertEquals("Test", ShadowToast.getTextOfLatestToast());
        // the permission request is all that was started
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
