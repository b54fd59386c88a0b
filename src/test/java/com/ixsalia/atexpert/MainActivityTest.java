/*
 * Robolectric tests of MainActivity, the home screen. Its tiles and drawer entries start other
 * screens. Scan tiles check camera and image permissions before starting the scan screen. The logo
 * opens and closes the drawer, and back asks for confirmation before leaving. Started intents are
 * read back from the shadow activity in the order they were started. ContactActivity and
 * AboutActivity get one short check at the end.
 */
package com.ixsalia.atexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next() {
        // Each call takes the next started intent in order, or null when none is left, so every
        // check consumes exactly one intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, String value) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The value extra picks the target screen's mode, such as nec or cec; null means no extra
        // was sent.
        assertEquals(value, intent.getStringExtra("value"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        // Tile ids pair with targets as the code wires them: scan_marking opens the generator,
        // charts_tables the nec view and atex_convertor the cec view.
        main.findViewById(R.id.scan_marking).performClick();
        assertOpens(AtexGenerateActivity.class, null);
        main.findViewById(R.id.charts_tables).performClick();
        assertOpens(NecCecActivity.class, "nec");
        main.findViewById(R.id.atex_convertor).performClick();
        assertOpens(NecCecActivity.class, "cec");
        main.findViewById(R.id.manual_marking).performClick();
        assertOpens(ManualIpActivity.class, null);
        main.findViewById(R.id.help).performClick();
        // The help tile opens a store details page through a market URI.
        assertEquals("market://details?id=com.example.gasadvancedcalculations", next().getDataString());
        main.findViewById(R.id.rate_app).performClick();
        // The rate tile only shows a toast.
        assertEquals("Soon , Stay Tuned", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanTilesAskForPermissionsFirst() {
        // The about tile acts as a scan tile: without granted permissions it requests them with
        // code 100, camera first.
        main.findViewById(R.id.about).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric records the permission dialog as a started intent, which is taken here so
        // that later checks see only later intents.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());

        // A denied first result shows a toast and starts nothing; the second entry, 0, equals
        // PERMISSION_GRANTED.
        main.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, 0});
        assertEquals("Permissions Denied. Please allow camera and storage permissions.", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        main.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, 0});
        // Granting the first result starts the scan screen with no value extra.
        assertOpens(ScanMarkingActivity.class, null);

        // With both permissions already granted, the tiles skip the request and pass their source
        // as the value extra: camera for about and gallery for saved_marking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.about).performClick();
        assertOpens(ScanMarkingActivity.class, "camera");
        main.findViewById(R.id.saved_marking).performClick();
        assertOpens(ScanMarkingActivity.class, "gallery");
    }

    /** Draws frames for a second, as the screen would, so that the drawer's slide settles. */
    private void settle() {
        View decor = main.getWindow().getDecorView();
        // The bitmap matches the decor's size so each draw has a target, and each 16 ms idle
        // advances the main looper to the next animation step.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void logoTogglesTheDrawer() {
        // One logo click opens the drawer at the start edge and a second click closes it, each
        // checked after the slide settles.
        main.logoImage.performClick();
        settle();
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.logoImage.performClick();
        settle();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        // Each entry holds a menu id, the expected screen class and the expected value extra, or
        // null where none is sent.
        Object[][] entries = {
                {R.id.camera, ScanMarkingActivity.class, "camera"},
                {R.id.gallery, ScanMarkingActivity.class, "gallery"},
                {R.id.cec, NecCecActivity.class, "cec"},
                {R.id.nec, NecCecActivity.class, "nec"},
                {R.id.generate_standard, AtexGenerateActivity.class, null},
                {R.id.about_us, AboutActivity.class, null},
                {R.id.contact_us, ContactActivity.class, null},
        };
        for (Object[] entry : entries) {
            // The call must return true, showing that the entry was handled, before its intent is
            // checked.
            assertTrue(main.navigationView.getMenu().performIdentifierAction((Integer) entry[0], 0));
            assertOpens((Class<?>) entry[1], (String) entry[2]);
        }
        // The rate entry opens the app's own store page.
        main.navigationView.getMenu().performIdentifierAction(R.id.rate_our_ap, 0);
        assertEquals("market://details?id=com.ixsalia.atexpert", next().getDataString());

        // The drawer is opened and the looper idled first, so the close entry has an open drawer
        // to shut.
        main.drawerLayout.openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
        main.navigationView.getMenu().performIdentifierAction(R.id.close_drawer, 0);
        settle();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backAsksBeforeExiting() {
        // Back goes through the dispatcher, so the activity's registered callback shows a dialog
        // instead of finishing.
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the dialog, and the screen stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back followed by the positive button finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void contactClosesOnBackImageAndAboutShowsItsText() {
        Activity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // ContactActivity's back image finishes it.
        contact.findViewById(R.id._IMG_Contact_Back).performClick();
        assertTrue(contact.isFinishing());

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // About's first view under the content root is a text that mentions markings.
        ViewGroup content = about.findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("markings"));
    }
}
