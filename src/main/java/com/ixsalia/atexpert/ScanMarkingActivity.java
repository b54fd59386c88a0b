/*
 * Reads an image of an equipment marking label, either taken with the camera or picked from the
 * gallery depending on the "value" extra, runs text detection on it, and turns the recognized text
 * into plain-language descriptions that are shown in four text views and read aloud. onCreate
 * binds every view and may start the capture or pick at once; onActivityResult passes the chosen
 * image Uri on to imageLauncher, and recognizeImage does the detection and matching for a given
 * Uri. imageUri is the one piece of state that spans calls: launchCamera sets it before the
 * capture starts, onSaveInstanceState keeps it across recreation, and onActivityResult reads or
 * deletes it. recognizeImage matches the text with ordered substring tests, so the first pattern
 * that fits in each chain wins, and describeMarking supplies the sentence for each matched code.
 */
package com.ixsalia.atexpert;

import frame.FrameBuilder;

import dimension.ImageDimensions;

import ui.click.ResultCallback;
import ui.click.ScanMarkingClickListener;
import ui.click.TtsInitListener;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.D_2;

import androidx.activity.result.ActivityResultLauncher;

import ocr.RecognizedTextBlock;

import com.google.android.gms.internal.vision.g_2;
import com.google.android.gms.internal.vision.h_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import input.ImageInput;
import input.ImageSourceOptions;

import detector.TextDetector;

import java.io.IOException;

    /**
     * The public view fields are filled in onCreate and are null until then, so any code that
     * reaches them has to run after onCreate has bound them.
     */
    public class ScanMarkingActivity extends AppCompatActivity {

        public static final int INITIAL_STATE = 0;

        /**
         * Private request codes for the two startActivityForResult calls; onActivityResult tells a
         * camera result from a gallery result only by these values, so they have to stay
         * different.
         */
        private static final int CAMERA_REQUEST_CODE = 1001;
        private static final int GALLERY_REQUEST_CODE = 1000;
        /**
         * Permission request code matched in onRequestPermissionsResult; a result under this code
         * is read as two grants, camera at index 0 and storage at index 1.
         */
        public static final int CAMERA_PERMISSION_CODE = 200;
        /**
         * A result under this code is read as a single grant, at index 0, for storage.
         */
        public static final int STORAGE_PERMISSION_CODE = 400;

        /**
         * Shows the raw detected text, with its line breaks replaced by double spaces.
         */
        public TextView recognizedText;
        /**
         * Shows the decoded bitmap of the image being recognized.
         */
        public ImageView imageView;
        public TextView captureButton;
        /**
         * Uri of the MediaStore entry that launchCamera creates for the camera app to write into;
         * null until launchCamera runs or a saved value is restored, and left alone by the gallery
         * path, which hands its own Uri straight on.
         */
        public Uri imageUri;
        /**
         * Created in every onCreate and shut down in onDestroy; recognizeImage queues its speech
         * on it.
         */
        public TextToSpeech tts;
        /**
         * Detected text with all whitespace removed, as left by the last recognizeImage call;
         * every marking test runs against it.
         */
        public String normalizedText;
        /**
         * The "value" extra: "camera" or "gallery" starts an acquisition on a fresh start, while
         * any other value, or none at all, starts nothing.
         */
        public String mode;

        /**
         * Registered in a field initializer, so registration happens while the activity is being
         * constructed; the AndroidX result API requires registration before the activity is
         * started. onActivityResult feeds it an ImageInput holding the chosen Uri and default
         * source options.
         */
        public final ActivityResultLauncher imageLauncher = registerForActivityResult(new D_2(5), new ResultCallback(1, this));


         /**
          * Two panels switched by visibility; onCreate always shows pickerLayout and hides
          * resultLayout, after recreation as well.
          */
         public LinearLayout pickerLayout ,resultLayout;
         /**
          * The four result views; each run of recognizeImage that gets past detection sets or
          * clears every one of them, and their combined text is what gets spoken.
          */
         public TextView gasText, protectionText, temperatureText, groupText;


        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // setDefaultNightMode sets the default for the whole process, not only for this
            // screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // findViewById only finds views once this layout is set, so all the binding below has
            // to follow it.
            setContentView(R.layout.activity_scan_marking);

            recognizedText = findViewById(R.id.recognizedMarkings);
            imageView = findViewById(R.id.imageView);
            captureButton = findViewById(R.id.captureButton);
            gasText = findViewById(R.id.gasTextView);
            protectionText = findViewById(R.id.protectionTextView);
            temperatureText = findViewById(R.id.temperatureTextView);
            groupText = findViewById(R.id.groupTextView);
            pickerLayout = findViewById(R.id.pickerLayout);
            resultLayout = findViewById(R.id.resultLayout);

            Intent intent = getIntent();
            // getStringExtra returns null when the extra is absent; the literal-first equals calls
            // below then simply fail instead of throwing.
            mode = intent.getStringExtra("value");

            // startActivityForResult returns at once, so the rest of onCreate still runs and all
            // views are bound before any result arrives. A recreated screen starts nothing again:
            // the capture or pick already open answers it, into the saved imageUri.
            if (savedInstanceState != null) {
                // A gallery-mode run stores a null imageUri, so the restored value can be null
                // here.
                imageUri = savedInstanceState.getParcelable("imageUri");
            } else if ("camera".equals(mode)) {
                launchCamera();
            } else if ("gallery".equals(mode)) {
                pickFromGallery();
            }

            // Both panels are reset on every onCreate, including after recreation, so the screen
            // starts on the picker panel even if results were showing before.
            pickerLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);

            // The TextToSpeech constructor returns before the engine is ready; readiness is
            // reported to the listener passed here, so speech requested before that may not be
            // heard.
            tts = new TextToSpeech(this, new TtsInitListener(this, 1));

            // All four listeners share one class and differ only in the integer passed alongside
            // the activity.
            captureButton.setOnClickListener(new ScanMarkingClickListener(this, 0));

            // Tapping anywhere on a panel, not only on a child inside it, triggers that panel's
            // listener.
            pickerLayout.setOnClickListener(new ScanMarkingClickListener(this, 1));
            resultLayout.setOnClickListener(new ScanMarkingClickListener(this, 2));
            // The openSettings view is bound locally because nothing here uses it again after its
            // listener is set.
            ImageView backImage = findViewById(R.id.openSettings);
            backImage.setOnClickListener(new ScanMarkingClickListener(this, 3));
        }

        @Override
        public final void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Only imageUri is saved; onCreate reads it back so that a capture finishing after
            // recreation still finds the Uri it was written to.
            outState.putParcelable("imageUri", imageUri);
        }

        @Override
        public final void onDestroy() {
            // Releases the speech engine's service binding, which would otherwise outlive this
            // screen.
            tts.shutdown();
            super.onDestroy();
        }

        /**
         * Runs the action a permission request was made for once its grants arrive; grants are
         * read by position, so the order of permissions in the request has to match the indexes
         * checked here.
         */
        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            switch (requestCode) {
                case CAMERA_PERMISSION_CODE:
                    // At least two results are needed; an interrupted request delivers empty
                    // arrays, and then nothing runs and no toast appears.
                    if (grantResults.length > 1) {
                        boolean cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        boolean storageGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                        // Both grants are required; a single refusal is enough to skip the camera
                        // and show the toast instead.
                        if (cameraGranted && storageGranted) {
                            // launchCamera inserts a new MediaStore entry on each call, so every
                            // granted retry gets a fresh imageUri.
                            launchCamera();
                        } else {
                            Toast.makeText(this, "Camera and storage permission denied", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;

                case STORAGE_PERMISSION_CODE:
                    // An empty result array skips this case without a toast, just as for the
                    // camera code.
                    if (grantResults.length > 0) {
                        boolean storageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        if (storageGranted) {
                            pickFromGallery();
                        } else {
                            Toast.makeText(this, "Storage permission denied", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        }

        /**
         * Routes results from launchCamera and pickFromGallery by request code; on success it
         * hands the image Uri to imageLauncher wrapped with default source options, and for a
         * non-OK camera result it removes the unused entry.
         */
        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // A cancelled pick does nothing.
            if (resultCode == Activity.RESULT_OK) {
                // The picked image's Uri comes back as the data of the result Intent.
                if (requestCode == GALLERY_REQUEST_CODE) {
                    imageLauncher.launch(new ImageInput(data.getData(), new ImageSourceOptions()));
                }

                // The camera app writes into the Uri given as EXTRA_OUTPUT, so the result Intent
                // is not read here; imageUri, possibly restored from saved state, names the new
                // image.
                if (requestCode == CAMERA_REQUEST_CODE) {
                    imageLauncher.launch(new ImageInput(imageUri, new ImageSourceOptions()));
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // A cancelled capture leaves the entry that launchCamera inserted empty.
                getContentResolver().delete(imageUri, null, null);
            }
        }

        /**
         * Decodes the image at the given Uri, detects text in it, fills the four result views from
         * ordered substring tests on that text, then speaks the combined results. The parameter
         * shadows the imageUri field, so gallery and camera Uris are handled alike. If the bitmap
         * cannot be read, only a toast appears; if the detector is not operational, it is released
         * and the result views and speech are left untouched.
         */
        public final void recognizeImage(Uri imageUri) {
            try {

                // getBitmap throws IOException when the Uri cannot be opened or decoded, which
                // jumps to the catch below before any view has changed.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // The bitmap is shown before detection, so it stays on screen even when detection
                // cannot run.
                imageView.setImageBitmap(bitmap);

                // The detector is built on the application context rather than on the activity.
                Context applicationContext = getApplicationContext();
                // A new detector is built on every call, and released once it is done with.
                TextDetector textRecognizer = new TextDetector(22, new h_2(applicationContext, new g_2(null)));

                // A detector that cannot run is released straight away, and the method returns
                // before any result view changes or anything is spoken.
                if (!textRecognizer.isOperational()) {
                    textRecognizer.release();
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The frame carries the decoded bitmap, and its metadata holds that same bitmap's
                // width and height in pixels.
                FrameBuilder frame = new FrameBuilder(7);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                frame.bitmap = bitmap;
                ImageDimensions dimensions = frame.metadata;
                dimensions.width = width;
                dimensions.height = height;

                SparseArray<RecognizedTextBlock> items = textRecognizer.detect(frame);
                textRecognizer.release();
                StringBuilder sb = new StringBuilder();

                // Blocks are visited by index, which in a SparseArray is ascending key order, and
                // each value is followed by a newline; zero blocks give an empty string, which
                // then fails every pattern below.
                for (int i = 0; i < items.size(); i++) {
                    RecognizedTextBlock item = items.valueAt(i);
                    sb.append(item.getValue()).append("\n");
                }

                // Newlines become two spaces for display. Example: blocks "II 2G" and "Ex d IIB
                // T4" give "II 2G  Ex d IIB T4  " here, and "II2GExdIIBT4" as normalizedText
                // below, which later yields 2G, Ex d, T4 and IIB.
                String rawText = sb.toString().replaceAll("\\n", "  ");
                // The spaced text is what the user sees; only the stripped copy made next is used
                // for matching.
                recognizedText.setText(rawText);

                // Normalize the text - remove spaces and line breaks for easier matching
                normalizedText = rawText.replaceAll("\\s+", "");

                // Gas Marking (Group 1 & 2 , Category, EPL)
                if (normalizedText.contains("1G") |
                        normalizedText.contains("lG") |
                        normalizedText.contains("IG") |
                        normalizedText.contains("iG") |
                        normalizedText.contains("Ga") |
                        normalizedText.toLowerCase().contains("zone0") |
                        normalizedText.contains("ne0") |
                        normalizedText.contains("neo")) {
                    // The gas and dust chain stops at its first match. The dust branches come
                    // before 3G because the 3G tests for "zone2" and "ne2" also match zone20,
                    // zone21 and zone22, which must resolve to 1D, 2D or 3D first. Traced with
                    // "II2GExdIIBT4": nothing in this 1G set is present, so this branch is
                    // skipped, and "2G" selects the next one.
                    gasText.setText("1G : " + describeMarking("1G"));
                } else if (normalizedText.contains("2G") | normalizedText.contains("zG") | normalizedText.contains("ZG") |
                            normalizedText.contains("Gb") | normalizedText.toLowerCase().contains("zone1") |
                            normalizedText.contains("ne1") | normalizedText.contains("nel") | normalizedText.contains("neI")) {
                    gasText.setText("2G : " + describeMarking("2G"));
                } else if (normalizedText.contains("1D") | normalizedText.contains("lD") | normalizedText.contains("ID") |
                            normalizedText.contains("Da") | normalizedText.toLowerCase().contains("zone20") | normalizedText.contains("ne20") | normalizedText.contains("ne2o")) {
                    gasText.setText("1D : " + describeMarking("1D"));
                } else if (normalizedText.contains("2D") | normalizedText.contains("zD") | normalizedText.contains("ZD") |
                            normalizedText.contains("Db") | normalizedText.toLowerCase().contains("zone21") |
                            normalizedText.contains("ne21") | normalizedText.contains("ne2l") | normalizedText.contains("ne2I")) {
                    gasText.setText("2D : " + describeMarking("2D"));
                } else if (normalizedText.contains("3D") | normalizedText.contains("Dc") | normalizedText.contains("DC") |
                            normalizedText.toLowerCase().contains("zone22") | normalizedText.contains("ne22") | normalizedText.contains("ne2z")) {
                    gasText.setText("3D : " + describeMarking("3D"));
                } else if (normalizedText.contains("3G") | normalizedText.contains("Gc") | normalizedText.contains("GC") |
                            normalizedText.toLowerCase().contains("zone2") | normalizedText.contains("ne2") | normalizedText.contains("nez")) {
                    // Reached only when no dust branch matched, so a lowercase "zone2" hit here
                    // cannot be zone20, zone21 or zone22, which those branches already caught.
                    gasText.setText("3G : " + describeMarking("3G"));
                } else if (normalizedText.contains("M1") | normalizedText.contains("Ma") | normalizedText.contains("MI") |
                            normalizedText.contains("Ml") | normalizedText.contains("m1") | normalizedText.contains("mI") | normalizedText.contains("ml")) {
                    // The mining categories come after every G and D test, so a label that also
                    // carries a G or D code shows that code instead.
                    gasText.setText("M1 : " + describeMarking("M1"));
                } else if (normalizedText.contains("M2") | normalizedText.contains("Mb") | normalizedText.contains("Mz") |
                            normalizedText.contains("MZ") | normalizedText.contains("m2") | normalizedText.contains("mz") |
                            normalizedText.contains("mZ") | normalizedText.contains("classiii") |normalizedText.contains("classlll") |
                            normalizedText.contains("class111")) {
                    gasText.setText("M2 : " + describeMarking("M2"));
                }
                else {
                    // Clear if no matching pattern found
                    gasText.setText("");
                }

                // Explosion Protection
                if (normalizedText.toLowerCase().contains("exd") | normalizedText.toLowerCase().contains("xd") | normalizedText.contains("db") |
                        normalizedText.contains("dc")) {
                    // The protection chain also stops at its first hit, and several tests are
                    // short case-sensitive pairs such as "db", "dc", "eb" or "ta", so the order of
                    // the branches decides which type is shown when more than one pattern is
                    // present. In the traced example the lowercase copy "ii2gexdiibt4" contains
                    // "exd", so Ex d is chosen here.
                    protectionText.setText("Ex d : " + describeMarking("Ex d")); }
                else if (normalizedText.toLowerCase().contains("exe") | normalizedText.toLowerCase().contains("xe")  |
                        normalizedText.contains("eb")) {
                    protectionText.setText("Ex e : " + describeMarking("Ex e")); }
                else if (normalizedText.toLowerCase().contains("exna") | normalizedText.toLowerCase().contains("xna") | normalizedText.contains("nA")){
                    protectionText.setText("Ex nA : " + describeMarking("Ex nA")); }
                else if (normalizedText.toLowerCase().contains("exi") | normalizedText.toLowerCase().contains("xi") |
                        normalizedText.toLowerCase().contains("exl")| normalizedText.toLowerCase().contains("ex1")) {
                    // "exl" and "ex1" take a lowercase l or the digit 1 in place of i; because
                    // each test runs on the lowercase copy, "EXI" matches as well.
                    protectionText.setText("Ex i : " + describeMarking("Ex i")); }
                else if (normalizedText.toLowerCase().contains("exp") | normalizedText.toLowerCase().contains("xp") |
                        normalizedText.toLowerCase().contains("py") | normalizedText.toLowerCase().contains("pz")) {
                    protectionText.setText("Ex p : " + describeMarking("Ex p")); }
                else if (normalizedText.toLowerCase().contains("exm") | normalizedText.toLowerCase().contains("xm")) {
                    protectionText.setText("Ex m : " + describeMarking("Ex m")); }
                else if (normalizedText.toLowerCase().contains("exo") | normalizedText.toLowerCase().contains("xo") |
                        normalizedText.toLowerCase().contains("x0")| normalizedText.contains("ob")| normalizedText.contains("oc")) {
                    // The lowercase tests accept the letter o or the digit 0 after the x, so "Ex0"
                    // and "EXO" both pick Ex o.
                    protectionText.setText("Ex o : " + describeMarking("Ex o")); }
                else if (normalizedText.toLowerCase().contains("exq") | normalizedText.toLowerCase().contains("xq") |
                        normalizedText.toLowerCase().contains("x9") | normalizedText.contains("qb")) {
                    protectionText.setText("Ex q : " + describeMarking("Ex q")); }
                else if (normalizedText.toLowerCase().contains("exnc") | normalizedText.contains("nC")) {
                    // "nC" is case-sensitive, like "nA" and "nR", so a word such as "Inc" on the
                    // label does not select it.
                    protectionText.setText("Ex nC : " + describeMarking("Ex nC")); }
                else if (normalizedText.toLowerCase().contains("exnr") | normalizedText.toLowerCase().contains("xnr") |
                        normalizedText.toLowerCase().contains("xnp") | normalizedText.contains("nR")) {
                    protectionText.setText("Ex nR : " + describeMarking("Ex nR")); }
                else if (normalizedText.toLowerCase().contains("ext") | normalizedText.toLowerCase().contains("xt") |
                        normalizedText.contains("tb")| normalizedText.contains("ta")| normalizedText.contains("tc")) {
                    protectionText.setText("Ex t : " + describeMarking("Ex t")); }
                else if (normalizedText.toLowerCase().contains("ops") | normalizedText.toLowerCase().contains("0ps") |
                        normalizedText.contains("shb")| normalizedText.contains("sha")| normalizedText.contains("shc")) {
                    // describeMarking is looked up with "Op s", space included, so the key has to
                    // be written exactly like this.
                    protectionText.setText("Op s : " + describeMarking("Op s")); }
                else {
                    protectionText.setText(""); }

                // Surface Temperature
                if (normalizedText.contains("T80")) { temperatureText.setText("T80 : The equipment has a maximum surface temperature of 80 C"); }
                else if (normalizedText.contains("T85")) { temperatureText.setText("T85 : The equipment has a maximum surface temperature of 85 C"); }
                else if (normalizedText.contains("T90")) { temperatureText.setText("T90 : The equipment has a maximum surface temperature of 90 C"); }
                else if (normalizedText.contains("T100")) { temperatureText.setText("T100 : The equipment has a maximum surface temperature of 100 C"); }
                else if (normalizedText.contains("T110")) { temperatureText.setText("T110 : The equipment has a maximum surface temperature of 110 C"); }
                else if (normalizedText.contains("T120")) { temperatureText.setText("T120 : The equipment has a maximum surface temperature of 120 C"); }
                else if (normalizedText.contains("T125")) { temperatureText.setText("T125 : The equipment has a maximum surface temperature of 125 C"); }
                else if (normalizedText.contains("T130")) { temperatureText.setText("T130 : The equipment has a maximum surface temperature of 130 C"); }
                else if (normalizedText.contains("T135")) { temperatureText.setText("T135 : The equipment has a maximum surface temperature of 135 C"); }
                else if (normalizedText.contains("T150")) { temperatureText.setText("T150 : The equipment has a maximum surface temperature of 150 C"); }
                else if (normalizedText.contains("T200")) { temperatureText.setText("T200 : The equipment has a maximum surface temperature of 200 C"); }
                else if (normalizedText.contains("T250")) { temperatureText.setText("T250 : The equipment has a maximum surface temperature of 250 C"); }
                else if (normalizedText.contains("T300")) { temperatureText.setText("T300 : The equipment has a maximum surface temperature of 300 C"); }
                else if (normalizedText.contains("T350")) { temperatureText.setText("T350 : The equipment has a maximum surface temperature of 350 C"); }
                else if (normalizedText.contains("T400")) { temperatureText.setText("T400 : The equipment has a maximum surface temperature of 400 C"); }

                else if (normalizedText.contains("T1") | normalizedText.contains("TI") | normalizedText.contains("Tl"))
                    { temperatureText.setText("T1 : " + describeMarking("T1")); }
                else if (normalizedText.contains("T2A") | normalizedText.contains("TzA") | normalizedText.contains("TZA"))
                    { temperatureText.setText("T2A : " + describeMarking("T2A")); }
                else if (normalizedText.contains("T2B") | normalizedText.contains("TzB") |
                        normalizedText.contains("TZB")| normalizedText.contains("T28")
                        | normalizedText.contains("Tz8")| normalizedText.contains("TZ8"))
                    { temperatureText.setText("T2B : " + describeMarking("T2B")); }
                else if (normalizedText.contains("T2C") | normalizedText.contains("TzC") |
                        normalizedText.contains("TZC") | normalizedText.contains("T2c"))
                    { temperatureText.setText("T2C : " + describeMarking("T2C")); }
                else if (normalizedText.contains("T2") | normalizedText.contains("Tz") | normalizedText.contains("TZ"))
                    { temperatureText.setText("T2 : " + describeMarking("T2")); }
                else if (normalizedText.contains("T3A"))
                    { temperatureText.setText("T3A : " + describeMarking("T3A")); }
                else if (normalizedText.contains("T3B") | normalizedText.contains("T38"))
                    { temperatureText.setText("T3B : " + describeMarking("T3B")); }
                else if (normalizedText.contains("T3C") | normalizedText.contains("T3c"))
                    { temperatureText.setText("T3C : " + describeMarking("T3C")); }
                else if (normalizedText.contains("T3"))
                    { temperatureText.setText("T3 : " + describeMarking("T3")); }
                else if (normalizedText.contains("T6"))
                    { temperatureText.setText("T6 : " + describeMarking("T6")); }
                else if (normalizedText.contains("T4A"))
                    { temperatureText.setText("T4A : " + describeMarking("T4A")); }
                else if (normalizedText.contains("T4"))
                    { temperatureText.setText("T4 : " + describeMarking("T4")); }
                else if (normalizedText.contains("T5"))
                    { temperatureText.setText("T5 : " + describeMarking("T5")); }
                else {
                    // Reached when no temperature pattern matched. Above, the written degree
                    // values T80 to T400 are tested first with fixed texts, so "T135" is not read
                    // as T1 and "T200" not as T2; after them each subclass comes before its class,
                    // so T2A, T2B and T2C precede T2, T3A to T3C precede T3, and T4A precedes T4.
                    // In the traced example "T4" fails every earlier test and selects T4, 135 C.
                    temperatureText.setText("");
                }

            // Gas Group (Group 2)
                if ((normalizedText.toLowerCase().contains("iiia") |
                        normalizedText.toLowerCase().contains("111a") |
                        normalizedText.toLowerCase().contains("1i1a") |
                        normalizedText.toLowerCase().contains("i11a") |
                        normalizedText.toLowerCase().contains("llla") |
                        normalizedText.toLowerCase().contains("il1a") |
                        normalizedText.toLowerCase().contains("1lia") |
                        normalizedText.toLowerCase().contains("ll1a")) |
                        ((normalizedText.toLowerCase().contains("iia") |
                        normalizedText.toLowerCase().contains("ila") |
                        normalizedText.toLowerCase().contains("i1a") |
                        normalizedText.toLowerCase().contains("lla") |
                        normalizedText.toLowerCase().contains("lia") |
                        normalizedText.toLowerCase().contains("l1a") |
                        normalizedText.toLowerCase().contains("11a") |
                        normalizedText.toLowerCase().contains("1ia") |
                        normalizedText.toLowerCase().contains("1la")))
                        & (normalizedText.contains("1D") | normalizedText.contains("lD") |
                        normalizedText.contains("ID") | normalizedText.contains("Da") |
                        normalizedText.contains("ne20") | normalizedText.contains("ne2o") |
                        normalizedText.contains("2D") | normalizedText.contains("zD") | normalizedText.contains("ZD") |
                        normalizedText.contains("Db") | normalizedText.toLowerCase().contains("zone21") |
                        normalizedText.contains("ne21") | normalizedText.contains("ne2l") | normalizedText.contains("ne2I") |
                        normalizedText.contains("3D") | normalizedText.contains("Dc") | normalizedText.contains("DC") |
                        normalizedText.toLowerCase().contains("zone22") | normalizedText.contains("ne22") | normalizedText.contains("ne2z"))) {
                    // Each dust group, IIIA, IIIB or IIIC, is chosen when a three-stroke token
                    // such as "iiia" is present on its own, or when a two-stroke token such as
                    // "iia" appears together with any dust category marker from the gas chain.
                    // These come before IIA, IIB and IIC because any text containing "iiia" also
                    // contains "iia".
                    groupText.setText("IIIA : " + describeMarking("IIIA")); }

                else if ((normalizedText.toLowerCase().contains("iiib") |
                        normalizedText.toLowerCase().contains("111b") |
                        normalizedText.toLowerCase().contains("1iib") |
                        normalizedText.toLowerCase().contains("i11b") |
                        normalizedText.toLowerCase().contains("lllb") |
                        normalizedText.toLowerCase().contains("illb") |
                        normalizedText.toLowerCase().contains("1ilb") |
                        normalizedText.toLowerCase().contains("il1b")) |
                        ((normalizedText.toLowerCase().contains("iib") |
                        normalizedText.toLowerCase().contains("ilb") |
                        normalizedText.toLowerCase().contains("i1b") |
                        normalizedText.toLowerCase().contains("llb") |
                        normalizedText.toLowerCase().contains("lib") |
                        normalizedText.toLowerCase().contains("l1b") |
                        normalizedText.toLowerCase().contains("11b") |
                        normalizedText.toLowerCase().contains("1ib") |
                        normalizedText.toLowerCase().contains("1lb")))
                        & (normalizedText.contains("1D") | normalizedText.contains("lD") |
                        normalizedText.contains("ID") | normalizedText.contains("Da") |
                        normalizedText.contains("ne20") | normalizedText.contains("ne2o") |
                        normalizedText.contains("2D") | normalizedText.contains("zD") | normalizedText.contains("ZD") |
                        normalizedText.contains("Db") | normalizedText.toLowerCase().contains("zone21") |
                        normalizedText.contains("ne21") | normalizedText.contains("ne2l") | normalizedText.contains("ne2I") |
                        normalizedText.contains("3D") | normalizedText.contains("Dc") | normalizedText.contains("DC") |
                        normalizedText.toLowerCase().contains("zone22") | normalizedText.contains("ne22") | normalizedText.contains("ne2z"))) {
                    // Same structure as IIIA. In the traced example "iib" is present but no dust
                    // marker is, and no three-stroke "b" token exists either, so this branch fails
                    // and IIB is chosen further down.
                    groupText.setText("IIIB : " + describeMarking("IIIB")); }

                else if ((normalizedText.toLowerCase().contains("iiic") |
                        normalizedText.toLowerCase().contains("111c") |
                        normalizedText.toLowerCase().contains("1iic") |
                        normalizedText.toLowerCase().contains("i11c") |
                        normalizedText.toLowerCase().contains("lllc") |
                        normalizedText.toLowerCase().contains("illc") |
                        normalizedText.toLowerCase().contains("11lc") |
                        normalizedText.toLowerCase().contains("1l1c") |
                        ((normalizedText.toLowerCase().contains("iic") |
                        normalizedText.toLowerCase().contains("ilc") |
                        normalizedText.toLowerCase().contains("i1c") |
                        normalizedText.toLowerCase().contains("llc") |
                        normalizedText.toLowerCase().contains("lic") |
                        normalizedText.toLowerCase().contains("l1c") |
                        normalizedText.toLowerCase().contains("11c") |
                        normalizedText.toLowerCase().contains("1ic") |
                        normalizedText.toLowerCase().contains("1lc"))
                        & (normalizedText.contains("1D") | normalizedText.contains("lD") |
                        normalizedText.contains("ID") | normalizedText.contains("Da") |
                        normalizedText.contains("ne20") | normalizedText.contains("ne2o") |
                        normalizedText.contains("2D") | normalizedText.contains("zD") | normalizedText.contains("ZD") |
                        normalizedText.contains("Db") | normalizedText.toLowerCase().contains("zone21") |
                        normalizedText.contains("ne21") | normalizedText.contains("ne2l") | normalizedText.contains("ne2I") |
                        normalizedText.contains("3D") | normalizedText.contains("Dc") | normalizedText.contains("DC") |
                        normalizedText.toLowerCase().contains("zone22") | normalizedText.contains("ne22") | normalizedText.contains("ne2z")))))
                    { groupText.setText("IIIC : " + describeMarking("IIIC")); }

                else if (normalizedText.toLowerCase().contains("iia") |
                        normalizedText.toLowerCase().contains("ila") |
                        normalizedText.toLowerCase().contains("i1a") |
                        normalizedText.toLowerCase().contains("lla") |
                        normalizedText.toLowerCase().contains("lia") |
                        normalizedText.toLowerCase().contains("l1a") |
                        normalizedText.toLowerCase().contains("11a") |
                        normalizedText.toLowerCase().contains("1ia") |
                        normalizedText.toLowerCase().contains("1la")) {
                    // A two-stroke "a" token only gets this far when no dust marker is present,
                    // since with one the IIIA branch would already have matched.
                    groupText.setText("IIA : " + describeMarking("IIA")); }

                else if (normalizedText.toLowerCase().contains("iib+h2") |
                        normalizedText.toLowerCase().contains("11b+h2") |
                        normalizedText.toLowerCase().contains("1ib+h2") |
                        normalizedText.toLowerCase().contains("i1b+h2") |
                        normalizedText.toLowerCase().contains("llb+h2") |
                        normalizedText.toLowerCase().contains("ilb+h2") |
                        normalizedText.toLowerCase().contains("1lb+h2") |
                        normalizedText.toLowerCase().contains("l1b+h2"))
                        { groupText.setText("IIB+H2: " + describeMarking("IIB+H2")); }

                else if (normalizedText.toLowerCase().contains("iib") |
                        normalizedText.toLowerCase().contains("ilb") |
                        normalizedText.toLowerCase().contains("i1b") |
                        normalizedText.toLowerCase().contains("llb") |
                        normalizedText.toLowerCase().contains("lib") |
                        normalizedText.toLowerCase().contains("l1b") |
                        normalizedText.toLowerCase().contains("11b") |
                        normalizedText.toLowerCase().contains("1ib") |
                        normalizedText.toLowerCase().contains("1lb")) {
                    // Tested after IIB+H2 because every "iib+h2" text also contains "iib"; the "+"
                    // is still there, since normalization removes only whitespace.
                    groupText.setText("IIB : " + describeMarking("IIB")); }

                else if (normalizedText.toLowerCase().contains("iic") |
                        normalizedText.toLowerCase().contains("ilc") |
                        normalizedText.toLowerCase().contains("i1c") |
                        normalizedText.toLowerCase().contains("llc") |
                        normalizedText.toLowerCase().contains("lic") |
                        normalizedText.toLowerCase().contains("l1c") |
                        normalizedText.toLowerCase().contains("11c") |
                        normalizedText.toLowerCase().contains("1ic") |
                        normalizedText.toLowerCase().contains("1lc")) {
                    // Like IIA and IIB, this is reached for a two-stroke "c" token only when no
                    // dust marker is present.
                    groupText.setText("IIC : " + describeMarking("IIC")); }

                else {
                groupText.setText(""); }

            // Group (NEC STD.)
                String gasTextTxt = "";
                // gasTextTxt keeps the class description so the division branch can put it in
                // front of the division text; it stays empty when no class matched.
                String divisionText = "";
            // The NEC checks run after the IEC ones and overwrite gasText whenever a class is
            // found. Class III is tested first, because "classii" also matches "classiii".
            if (normalizedText.toLowerCase().contains("classiii") |
                    normalizedText.toLowerCase().contains("classill") |
                    normalizedText.toLowerCase().contains("classlll") |
                    normalizedText.toLowerCase().contains("class111")) {
                // A class match replaces whatever the gas chain put into gasText, leaving only the
                // class description and a trailing separator.
                gasTextTxt = describeMarking("class III");
                gasText.setText(gasTextTxt + " , "); }

            else if (normalizedText.toLowerCase().contains("classii") |
                    normalizedText.toLowerCase().contains("class11") |
                    normalizedText.toLowerCase().contains("classll") |
                    normalizedText.toLowerCase().contains("classi1") |
                    normalizedText.toLowerCase().contains("classil") |
                    normalizedText.toLowerCase().contains("class1i") |
                    normalizedText.toLowerCase().contains("class1l") |
                    normalizedText.toLowerCase().contains("classli") |
                    normalizedText.toLowerCase().contains("classl1")){
                // Reached only without any Class III token, so these two-stroke forms stand for
                // Class II alone.
                gasTextTxt = describeMarking("class II");
                gasText.setText(gasTextTxt + " , "); }

            else if (normalizedText.toLowerCase().contains("classi") |
                    normalizedText.toLowerCase().contains("class1") |
                    normalizedText.toLowerCase().contains("classl") |
                    normalizedText.toLowerCase().contains("class|") |
                    normalizedText.toLowerCase().contains("class"))
                    { gasTextTxt = describeMarking("class I");
                // The last alternative, a bare "class", makes any text containing "class" that is
                // not Class II or III read as Class I.
                gasText.setText(gasTextTxt + " , "); }

            // Division matching runs whether or not a class matched, and rewrites gasText as class
            // text, separator and division text. Example: with no class found, gasTextTxt is empty
            // and gasText becomes " , " followed by the Division 1 sentence.
            if (normalizedText.toLowerCase().contains("division1") |
                    normalizedText.toLowerCase().contains("on1") |
                    normalizedText.toLowerCase().contains("0n1"))
                    { divisionText= describeMarking("Division 1");
                gasText.setText(gasTextTxt + " , " + divisionText); }

            else if (normalizedText.toLowerCase().contains("division2") |
                    normalizedText.toLowerCase().contains("on2") |
                    normalizedText.toLowerCase().contains("0n2") |
                    normalizedText.toLowerCase().contains("onz"))
                    { divisionText= describeMarking("Division 2");
                gasText.setText(gasTextTxt + " , " + divisionText); }

            // The NEC group letters replace groupText only when one is found; with no match the
            // IEC group result above is kept. Each test accepts "group" or "groups" before the
            // letter, in any case.
            if (normalizedText.toLowerCase().contains("groupa") |
                    normalizedText.toLowerCase().contains("groupsa")) {
                groupText.setText("Group A : " + describeMarking("Group A")); }

            else if (normalizedText.toLowerCase().contains("groupb") |
                    normalizedText.toLowerCase().contains("groupsb")) {
                groupText.setText("Group B : " + describeMarking("Group B")); }

            else if (normalizedText.toLowerCase().contains("groupc") |
                    normalizedText.toLowerCase().contains("groupsc")) {
                groupText.setText("Group C : " + describeMarking("Group C")); }

            else if (normalizedText.toLowerCase().contains("groupd") |
                    normalizedText.toLowerCase().contains("groupsd")) {
                groupText.setText("Group D : " + describeMarking("Group D")); }

            else if (normalizedText.toLowerCase().contains("groupe") |
                    normalizedText.toLowerCase().contains("groupse")) {
                groupText.setText("Group E : " + describeMarking("Group E")); }

            else if (normalizedText.toLowerCase().contains("groupf") |
                    normalizedText.toLowerCase().contains("groupsf")) {
                groupText.setText("Group F : " + describeMarking("Group F")); }

            else if (normalizedText.toLowerCase().contains("groupg") |
                    normalizedText.toLowerCase().contains("groupsg")) {
                groupText.setText("Group G : " + describeMarking("Group G")); }

            // Every view was set or cleared earlier in this call, so this test looks only at the
            // current image's results.
            if (gasText.getText().toString().isEmpty() &&
                        protectionText.getText().toString().isEmpty() &&
                        temperatureText.getText().toString().isEmpty() &&
                        groupText.getText().toString().isEmpty()) {
                // The failure text goes into gasText and is therefore spoken as well.
                gasText.setText("Can't Recognize a Valid Marking , Please try Again");
            }

            // Empty views still contribute their separating spaces, so the spoken string may start
            // or end with blanks; in the traced example it is the 2G, Ex d, T4 and IIB texts in
            // that order.
            String textToSpeak = gasText.getText().toString() + " " +
                    protectionText.getText().toString() + " " +
                    temperatureText.getText().toString() + " " +
                    groupText.getText().toString();
            // QUEUE_ADD appends to anything still being spoken from an earlier call instead of
            // cutting it off; the null parameters and utterance id mean no per-utterance tracking.
            tts.speak(textToSpeak, TextToSpeech.QUEUE_ADD, null, null);

            } catch (IOException e) {
                // Reached when the bitmap could not be loaded; detection, the result views and
                // speech are all skipped.
                e.printStackTrace();
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Creates an empty MediaStore image entry, stores its Uri in imageUri, and asks a camera
         * app to write the photo there. imageUri has to be set before startActivityForResult,
         * because onActivityResult reads it for both the success and the cancel path.
         */
        public final void launchCamera() {
            ContentValues values = new ContentValues();
            // Title and description become metadata on the new entry; every call inserts another
            // entry with the same values.
            values.put(MediaStore.Images.Media.TITLE, "NewPic");
            values.put(MediaStore.Images.Media.DESCRIPTION, "ATEX OCR");
            imageUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
            );
            // ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT makes the camera app save the full image into
            // the given Uri rather than return a thumbnail in the result Intent.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }

        /**
         * Asks for one image of any image subtype; the chosen item's Uri arrives in
         * onActivityResult under GALLERY_REQUEST_CODE.
         */
        public final void pickFromGallery() {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }

        /**
         * Maps a marking code to its sentence by exact string match, so keys are case- and
         * space-sensitive: "Ex d" matches but "Exd" or "ex d" does not. recognizeImage passes only
         * literal keys, and an unknown key returns the failure sentence instead of null. As with
         * any switch on a String, a null argument throws NullPointerException. Written degree
         * codes such as T80 are not looked up here; recognizeImage writes those texts itself.
         */
        public static String describeMarking(String marking) {
            return switch (marking) {
                case "1G" ->
                    "This Equipment is designed to be installed in Continually present Gas explosive atmosphere ";
                case "2G" ->
                    "This Equipment is designed to be installed in Gas explosive atmosphere That is likely to occure in normal operation";
                case "1D" ->
                    "This Equipment is designed to be installed in Continually present Dust explosive atmosphere ";
                case "2D" ->
                    "This Equipment is designed to be installed in Dust explosive atmosphere That is likely to occure in normal operation";
                case "3D" ->
                    "This Equipment is designed to be installed in Dust explosive atmosphere That is not likely to occure in normal operation but may occur for short periods ";
                case "3G" ->
                    "This Equipment is designed to be installed in Gas explosive atmosphere That is not likely to occure in normal operation but may occur for short periods ";
                case "M1" ->
                    "This Equipment is designed to be installed in Underground Coal Mines susceptible to firedamp with a very high level of protection for mines in mining atmosphere (containing duts and methane)";
                case "M2" ->
                    "This Equipment is designed to be installed in Underground Coal Mines susceptible to firedamp with a high level of protection for mines in mining atmosphere (containing duts and methane)";
                case "Ex d" ->
                    "the Equipment is protected with flame proof enclosure that contain the explosion ,quench the flame and prevents transmission of the explosion outside it";
                case "Ex e" ->
                    "the Equipment has an increased safety protection that prevents high temperature and spark in the Equipment";
                case "Ex nA" ->
                    "the Equipment has an increased safety type 'n' protection that prevents arc , spark and hot surface in the Equipment";
                case "Ex i" ->
                    "the Equipment has an Intrinsic safety protection that limit the energy of spark and surface temperature";
                case "Ex nC" ->
                    "the Equipment has a protection of Type 'n' (Sealing and hermetically sealed) which keep the flammable gas out ";
                case "Ex nR" ->
                    "the Equipment has a protection of Type 'n' (Restricted Breathing) which keep the flammable gas out ";
                case "Ex m" ->
                    "the Equipment is protected by encapsulation of incendive parts to keep the flammable Gas / Dust out";
                case "Ex o" ->
                    "the Equipment is protected by immersion of its parts in oil to isolate from explosive Gas atmosphere";
                case "Ex p" ->
                    "the Equipment is protected by purging and pressurizing the enclosure to prevent the arising of ignition";
                case "Ex q" ->
                    "the Equipment is protected by Sand / Quartz Powder filling that prevents transmission of explosion outside (quench the flame)";
                case "Ex t" ->
                    "the Equipment is protected from dust by rugged tight enclosure";
                // Each subclass limit lies between its own class and the next class: T2A at 280 C
                // sits between T2 at 300 C and T3 at 200 C, and T4A at 120 C between T4 at 135 C
                // and T5 at 100 C.
                case "T1" ->
                    "the Equipment has a Maximum Surface Temperature of 450 C";
                case "T2" ->
                    "the Equipment has a Maximum Surface Temperature of 300 C";
                case "T3" ->
                    "the Equipment has a Maximum Surface Temperature of 200 C";
                case "T4" ->
                    "the Equipment has a Maximum Surface Temperature of 135 C";
                case "T5" ->
                    "the Equipment has a Maximum Surface Temperature of 100 C";
                case "T6" ->
                    "the Equipment has a Maximum Surface Temperature of 85 C";
                case "T2A" ->
                    "the Equipment has a Maximum Surface Temperature of 280 C";
                case "T2B" ->
                    "the Equipment has a Maximum Surface Temperature of 260 C";
                case "T2C" ->
                    "the Equipment has a Maximum Surface Temperature of 230 C";
                case "T3A" ->
                    "the Equipment has a Maximum Surface Temperature of 180 C";
                case "T3B" ->
                    "the Equipment has a Maximum Surface Temperature of 165 C";
                case "T3C" ->
                    "the Equipment has a Maximum Surface Temperature of 160 C";
                case "T4A" ->
                    "the Equipment has a Maximum Surface Temperature of 120 C";
                case "Op s" ->
                    "the Equipment has optical radiation protection that make it iherently safe ,protected by shutdown";
                case "IIB" ->
                    "the Equipment is designed to work in atmospheres containing ethylene or gases of an equivalent hazard";
                case "IIB+H2" ->
                    "the Equipment is designed to work in atmospheres containing Ethylene and hydrogen";
                case "IIC" ->
                    "the Equipment is designed to work in atmospheres containing hydrogen or gases of an equivalent hazard (acetylene)";
                case "IIA" ->
                    "the Equipment is designed to work in atmospheres containing propane or gases of an equivalent hazard";
                case "IIIA" ->
                    "the Equipment is designed to work in atmospheres containing flyings (fibres) (dust)";
                case "IIIB" ->
                    "the Equipment is designed to work in atmospheres containing combustible non-conductive dusts.";
                case "IIIC" ->
                    "the Equipment is designed to work in atmospheres containing combustible conductive dusts";
                // The NEC keys use a lowercase "class" followed by a space, matching the literals
                // recognizeImage passes.
                case "class III" ->
                    "the Equipment is designed to be installed in combustible Fibers and Flyings Atmosphere";
                case "class II" ->
                    "the Equipment is designed to be installed in combustible Dusts Atmosphere";
                case "class I" ->
                    "the Equipment is designed to be installed in combustible Gases Atmosphere";
                case "Division 1" ->
                    "This explosive atmosphere is continually present or likely to occure in normal operation ";
                case "Division 2" ->
                    "This explosive atmosphere is not likely to occure in normal operation but may occur for short periods";
                case "Group A" ->
                    "Equipment is designed to be installed in atmospheres containing acetylene or gases of an equivalent hazard";
                case "Group B" ->
                    "Equipment is designed to be installed in atmospheres containing hydrogen or gases of an equivalent hazard";
                case "Group C" ->
                    "Equipment is designed to be installed in atmospheres containing ethylene or gases of an equivalent hazard";
                case "Group D" ->
                    "Equipment is designed to be installed in atmospheres containing propane or gases of an equivalent hazard";
                case "Group E" ->
                    "Equipment is designed to be installed in atmospheres containing combustible metal dusts";
                case "Group F" ->
                    "Equipment is designed to be installed in atmospheres containing combustible carbonaceous dusts";
                case "Group G" ->
                    "Equipment is designed to be installed in atmospheres containing combustible dusts (not metal or carbonaceous Dust)";
                // Any key not listed above, such as a misspelled or differently spaced one, ends
                // up here.
                default ->
                    "failed to recognize The input marking , please try again";
            };
        }


}
