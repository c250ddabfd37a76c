/*
 * Robolectric tests for ProtocolActivity's consent dialog and permission flow. Each launch acts on
 * the latest alert dialog, then checks which activity starts next and that the launched one
 * finishes.
 */
package org.cocos2dx.cpp.protocol;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.widget.TextView;

import org.cocos2dx.cpp.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    /**
     * setup() runs create, start and resume, so the dialog is already showing on return.
     */
    private static Activity launch() {
        return Robolectric.buildActivity(ProtocolActivity.class).setup().get();
    }

    private static Activity click(int button) {
        var activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        return activity;
    }

    private static void assertFinished(Activity activity, Class<?> started) {
        // Runs posted main-looper work before the started intent is inspected.
        ShadowLooper.idleMainLooper();
        var intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started, intent == null ? null : shadowOf(intent).getIntentClass());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsDialog() {
        String name = launch().getString(R.string.app_name);
        TextView text = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.center_content);
        // With limit -1, empty trailing pieces are kept, so 3 pieces means the app name appears
        // exactly twice.
        assertEquals(3, text.getText().toString().split(name, -1).length);
    }

    @Test
    public void disagreeBackAndOtherRequestCodeClose() {
        assertFinished(click(AlertDialog.BUTTON_NEGATIVE), null);
        var activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        assertFinished(activity, null);
        activity = launch();
        activity.onRequestPermissionsResult(1, null, null);
        assertFinished(activity, null);
    }

    @Test
    public void agreeOpensGameThenAsksForMissingPermissions() {
        // Once the user has agreed, later launches go on to the permission check.
        assertFinished(click(AlertDialog.BUTTON_POSITIVE), AppActivity.class);
        var application = shadowOf(RuntimeEnvironment.getApplication());
        // With READ_PHONE_STATE granted, only WRITE_EXTERNAL_STORAGE should be requested, under
        // code 0.
        application.grantPermissions(READ_PHONE_STATE);
        var activity = launch();
        var request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(0, request.requestCode);
        // Even null results for code 0 lead to SplashActivity.
        activity.onRequestPermissionsResult(0, null, null);
        assertFinished(activity, SplashActivity.class);
        application.grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertFinished(launch(), SplashActivity.class);
    }

    @Test
    public void splashOpensGame() {
        assertFinished(Robolectric.buildActivity(SplashActivity.class).setup().get(), AppActivity.class);
    }
}
