/*
 * Drives ScanMarkingActivity under Robolectric through its gallery and camera flows, and checks
 * what it shows and speaks. Each test starts the screen with a "value" extra of "gallery" or
 * "camera". By the time start returns, the screen has already started a pick or capture request.
 * answer then sends back a result carrying a PNG that plate draws with the JDK, and idles the main
 * looper so the screen's decoding runs. Expected field text is built from describeMarking, so the
 * tests pin down which code each field picks out and how it is prefixed, not the wording of the
 * descriptions.
 */
package com.ixsalia.atexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanMarkingActivityTest.RealImagesMedia.class)
public class ScanMarkingActivityTest {

    /**
     * Robolectric's MediaStore shadow hands back a blank bitmap; this one runs Android's own
     * getBitmap, which decodes the image that the Uri names.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealImagesMedia {
        /**
         * Robolectric calls this in place of the framework's static getBitmap. The file the Uri
         * names is then decoded for real, so the drawn text reaches text recognition instead of a
         * blank bitmap.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return reflector(Media.class).getBitmap(resolver, uri);
        }

        /**
         * With direct = true, calls through this interface go to the framework's own
         * implementation and skip the shadows. Without it, the call would come back into the
         * getBitmap above and recurse.
         */
        @ForType(value = MediaStore.Images.Media.class, direct = true)
        interface Media {
            @Static
            Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
        }
    }

    /**
     * Each test gets a fresh directory, removed after the test. It holds the plate PNGs and is the
     * parent of the nonexistent file used for the load-failure case.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** A PNG with the given lines drawn black on white by the JDK, as a photo of a plate. */
    private Uri plate(String... lines) throws IOException {
        // The height is an 80-pixel margin plus 70 pixels per line. One line gives 900x150 and two
        // lines give 900x220. No lines gives a blank 900x80 image, which the unreadable-marking
        // case relies on.
        BufferedImage image = new BufferedImage(900, 80 + 70 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 44));
        for (int i = 0; i < lines.length; i++) {
            // Baselines sit at y = 90, 160 and so on, 70 pixels apart, matching the height rule.
            // In a two-line plate the second baseline is 160, inside the 220-pixel height.
            g.drawString(lines[i], 40, 90 + 70 * i);
        }
        g.dispose();
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        // A file Uri, which the getBitmap shadow above can open and decode.
        return Uri.fromFile(file);
    }

    /**
     * setup runs create, start and resume. The launch-time pick or capture request is therefore
     * already pending when this returns. The controller itself is kept only where a test recreates
     * the screen.
     */
    private static ActivityController<ScanMarkingActivity> launch(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanMarkingActivity.class).putExtra("value", mode);
        return Robolectric.buildActivity(ScanMarkingActivity.class, intent).setup();
    }

    private static ScanMarkingActivity start(String mode) {
        return launch(mode).get();
    }

    /** Answers the screen's pending pick or capture, as the picker or camera app would. */
    private static void answer(ScanMarkingActivity scan, int resultCode, Intent data) {
        // This consumes the pending request. Each call to answer therefore needs a request started
        // beforehand, which is why the tests call pickFromGallery before every further answer.
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(request.intent, resultCode, data);
        // Idling runs the work that the result handling posts to the main looper, so the views and
        // speech are updated before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The order is gas, protection, temperature, group. The spoken-text checks join the fields in
     * this same order.
     */
    private static String[] fields(ScanMarkingActivity scan) {
        return new String[] {scan.gasText.getText().toString(), scan.protectionText.getText().toString(),
                scan.temperatureText.getText().toString(), scan.groupText.getText().toString()};
    }

    @Test
    public void galleryImageIsReadDecodedAndSpoken() throws IOException {
        ScanMarkingActivity scan = start("gallery");
        // peek, unlike get, leaves the request pending, so the following answer can still consume
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(scan).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1000, pick.requestCode);

        answer(scan, Activity.RESULT_OK, new Intent().setData(plate("II 2G Ex db IIC T4 Gb")));
        assertNotNull(scan.imageView.getDrawable());
        String[] fields = fields(scan);
        // From "II 2G Ex db IIC T4 Gb", four codes are each shown as "code : description". The
        // protection term is reported as "Ex d", not "Ex db".
        assertEquals("2G : " + ScanMarkingActivity.describeMarking("2G"), fields[0]);
        assertEquals("Ex d : " + ScanMarkingActivity.describeMarking("Ex d"), fields[1]);
        assertEquals("T4 : " + ScanMarkingActivity.describeMarking("T4"), fields[2]);
        assertEquals("IIC : " + ScanMarkingActivity.describeMarking("IIC"), fields[3]);
        // When a result arrives, the spoken text is the four fields joined by single spaces.
        assertEquals(String.join(" ", fields), shadowOf(scan.tts).getLastSpokenText());
    }

    @Test
    public void cameraCaptureIsDecodedWithNecRules() throws IOException {
        ScanMarkingActivity scan = start("camera");
        ShadowActivity.IntentForResult capture = shadowOf(scan).peekNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1001, capture.requestCode);
        // The capture is told to write into the screen's imageUri. The decoding later reads from
        // that same Uri.
        assertEquals(scan.imageUri, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        Uri photo = plate("Class I Division 1 Group D T3");
        // The content resolver will return this PNG's bytes for imageUri, as if the camera app had
        // written the photo there. The capture result itself carries no data.
        shadowOf(scan.getContentResolver()).registerInputStream(scan.imageUri,
                new FileInputStream(new File(photo.getPath())));
        answer(scan, Activity.RESULT_OK, null);
        String[] fields = fields(scan);
        // A Class/Division marking fills the gas field with two descriptions joined by " , ", with
        // no code prefix. With no Ex term present, the protection field stays empty.
        assertEquals(ScanMarkingActivity.describeMarking("class I") + " , " + ScanMarkingActivity.describeMarking("Division 1"), fields[0]);
        assertEquals("", fields[1]);
        assertEquals("T3 : " + ScanMarkingActivity.describeMarking("T3"), fields[2]);
        assertEquals("Group D : " + ScanMarkingActivity.describeMarking("Group D"), fields[3]);
    }

    @Test
    public void blankUnreadableAndCancelledImages() throws IOException {
        ScanMarkingActivity scan = start("gallery");
        // A cancelled pick sets no image and nothing is spoken.
        answer(scan, Activity.RESULT_CANCELED, null);
        assertNull(scan.imageView.getDrawable());
        assertNull(shadowOf(scan.tts).getLastSpokenText());

        scan.pickFromGallery();
        // The Uri names a file that does not exist, so loading fails and the screen shows a toast.
        answer(scan, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(folder.getRoot(), "missing.png"))));
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());

        scan.pickFromGallery();
        // A blank plate yields no marking. The gas field shows the retry message and the other
        // three fields are empty. Joining the four fields with single spaces leaves exactly three
        // trailing spaces in the spoken text.
        answer(scan, Activity.RESULT_OK, new Intent().setData(plate()));
        assertEquals("Can't Recognize a Valid Marking , Please try Again", scan.gasText.getText().toString());
        assertEquals("Can't Recognize a Valid Marking , Please try Again   ", shadowOf(scan.tts).getLastSpokenText());
    }

    @Test
    public void decodingRules() throws IOException {
        ScanMarkingActivity scan = start("gallery");
        answer(scan, Activity.RESULT_OK, new Intent().setData(plate("II 2D Ex tb IIIC T135 Db")));
        assertEquals("2D : " + ScanMarkingActivity.describeMarking("2D"), scan.gasText.getText().toString());
        assertEquals("Ex t : " + ScanMarkingActivity.describeMarking("Ex t"), scan.protectionText.getText().toString());
        // This expected text is written out in full, not taken from describeMarking. Its
        // description carries the number 135 from the T135 code.
        assertEquals("T135 : The equipment has a maximum surface temperature of 135 C", scan.temperatureText.getText().toString());
        assertEquals("IIIC : " + ScanMarkingActivity.describeMarking("IIIC"), scan.groupText.getText().toString());

        scan.pickFromGallery();
        // Covers a protection code kept with its letter suffix ("Ex nA") and a temperature class
        // with a suffix ("T2A").
        answer(scan, Activity.RESULT_OK, new Intent().setData(plate("II 3G Ex nA IIA T2A Gc")));
        assertEquals("3G : " + ScanMarkingActivity.describeMarking("3G"), scan.gasText.getText().toString());
        assertEquals("Ex nA : " + ScanMarkingActivity.describeMarking("Ex nA"), scan.protectionText.getText().toString());
        assertEquals("T2A : " + ScanMarkingActivity.describeMarking("T2A"), scan.temperatureText.getText().toString());
        assertEquals("IIA : " + ScanMarkingActivity.describeMarking("IIA"), scan.groupText.getText().toString());

        scan.pickFromGallery();
        answer(scan, Activity.RESULT_OK, new Intent().setData(plate("Class II Division 2 Group F T6")));
        assertEquals(ScanMarkingActivity.describeMarking("class II") + " , " + ScanMarkingActivity.describeMarking("Division 2"),
                scan.gasText.getText().toString());
        assertEquals("T6 : " + ScanMarkingActivity.describeMarking("T6"), scan.temperatureText.getText().toString());
        assertEquals("Group F : " + ScanMarkingActivity.describeMarking("Group F"), scan.groupText.getText().toString());

        scan.pickFromGallery();
        // The marking spans two drawn lines. The class comes from the first line and the
        // protection term from the second, and the unrelated trailing words affect neither.
        answer(scan, Activity.RESULT_OK, new Intent().setData(plate("Class III Division 1", "Ex nR IIB T4 Acme Inc")));
        assertEquals(ScanMarkingActivity.describeMarking("class III") + " , " + ScanMarkingActivity.describeMarking("Division 1"),
                scan.gasText.getText().toString());
        assertEquals("Ex nR : " + ScanMarkingActivity.describeMarking("Ex nR"), scan.protectionText.getText().toString());
    }

    @Test
    public void cameraResultStillArrivesAfterRecreation() throws IOException {
        ActivityController<ScanMarkingActivity> controller = launch("camera");
        // The capture target is fixed before recreation, and the photo's bytes are registered for
        // that Uri.
        Uri target = controller.get().imageUri;
        shadowOf(controller.get().getContentResolver()).registerInputStream(target,
                new FileInputStream(new File(plate("II 2G Ex db IIC T4 Gb").getPath())));
        ScanMarkingActivity scan = controller.recreate().get();
        // The recreated screen must keep the same imageUri. Otherwise the returned capture would
        // be read from a Uri the camera never wrote.
        assertEquals(target, scan.imageUri);
        answer(scan, Activity.RESULT_OK, null);
        // After the one result is handled, no further pick or capture request is pending.
        assertNull(shadowOf(scan).getNextStartedActivityForResult());
        assertEquals("Ex d : " + ScanMarkingActivity.describeMarking("Ex d"), scan.protectionText.getText().toString());
    }

    @Test
    public void captureButtonAsksForMissingPermissions() {
        ScanMarkingActivity camera = start("camera");
        // Discards the launch-time request, so the later read sees only the request started once
        // permission is granted.
        shadowOf(camera).getNextStartedActivityForResult();
        camera.captureButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        // The camera screen asks for two permissions under request code 200. A grant result of 0
        // is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. One denial is enough to show the
        // toast; only when both are granted does the capture start, with code 1001.
        camera.onRequestPermissionsResult(200, request.requestedPermissions, new int[] {0, -1});
        assertEquals("Camera and storage permission denied", ShadowToast.getTextOfLatestToast());
        camera.onRequestPermissionsResult(200, request.requestedPermissions, new int[] {0, 0});
        assertEquals(1001, shadowOf(camera).getNextStartedActivityForResult().requestCode);

        ScanMarkingActivity gallery = start("gallery");
        shadowOf(gallery).getNextStartedActivityForResult();
        gallery.captureButton.performClick();
        request = shadowOf(gallery).getLastRequestedPermission();
        // The gallery screen asks for a single permission, under request code 400.
        assertEquals(400, request.requestCode);
        gallery.onRequestPermissionsResult(400, request.requestedPermissions, new int[] {-1});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
        gallery.onRequestPermissionsResult(400, request.requestedPermissions, new int[] {0});
        assertEquals(1000, shadowOf(gallery).getNextStartedActivityForResult().requestCode);

        // Once storage access is already granted, the click starts the pick directly, without
        // asking again.
        shadowOf(gallery.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        gallery.captureButton.performClick();
        assertEquals(1000, shadowOf(gallery).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void layoutsStopAndReplaySpeechAndSettingsGoesBack() throws IOException {
        ScanMarkingActivity scan = start("gallery");
        answer(scan, Activity.RESULT_OK, new Intent().setData(plate("II 2G Ex db IIC T4 Gb")));
        // Tapping the picker layout hides it, shows the result layout and stops speech.
        scan.pickerLayout.performClick();
        assertEquals(View.GONE, scan.pickerLayout.getVisibility());
        assertEquals(View.VISIBLE, scan.resultLayout.getVisibility());
        assertTrue(shadowOf(scan.tts).isStopped());
        scan.resultLayout.performClick();
        assertEquals(View.VISIBLE, scan.pickerLayout.getVisibility());
        // Tapping the result layout brings the picker back and speaks the fields again. This time
        // they are joined by four spaces and followed by four more, unlike the single spaces used
        // when a result first arrives.
        assertEquals(String.join("    ", fields(scan)) + "    ", shadowOf(scan.tts).getLastSpokenText());

        // The settings control finishes this screen.
        scan.findViewById(R.id.openSettings).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void engineReadySetsTheLanguage() {
        ScanMarkingActivity scan = start("gallery");
        // English is marked as available before the init callback fires. When init succeeds, the
        // language the screen selects then becomes the engine's current language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        shadowOf(scan.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, shadowOf(scan.tts).getCurrentLanguage());
    }
}
