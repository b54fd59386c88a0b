/*
 * Handles clicks on ScanMarkingActivity, with the mode fixed at construction picking one of four
 * actions. Mode 0 stops speech, returns to the picker and starts the image source named by the
 * activity's mode string once its permissions are granted. Mode 1 switches to the result layout,
 * mode 2 switches back to the picker and reads the gas, protection, temperature and group texts
 * aloud, and other modes act as back.
 */
package ui.click;

import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixsalia.atexpert.ScanMarkingActivity;

/**
 * Click handler for ScanMarkingActivity; the mode selects the action.
 */
public final class ScanMarkingClickListener implements View.OnClickListener {
    public final int mode;
    public final ScanMarkingActivity activity;

    public ScanMarkingClickListener(ScanMarkingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Speech is stopped and the layouts switched only when tts exists; with a null tts
                // the layouts stay as they are and only the source step runs.
                if (activity.tts != null) {
                    activity.tts.stop();
                    activity.pickerLayout.setVisibility(View.VISIBLE);
                    activity.resultLayout.setVisibility(View.GONE);
                }

                // pick the image source, asking for the permissions first when missing
                switch (activity.mode) {
                    // A null activity.mode makes this String switch throw NullPointerException;
                    // any value other than these two cases does nothing.
                    case "camera":{
                        // The camera needs both camera and storage permission, while the gallery
                        // needs storage only. The request codes differ, so a permission result
                        // can be matched to its source.
                        if(ActivityCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                            activity.launchCamera();
                        else
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, ScanMarkingActivity.CAMERA_PERMISSION_CODE);
                        break;
                    }

                    case "gallery":{
                        if(ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                            activity.pickFromGallery();
                        else
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, ScanMarkingActivity.STORAGE_PERMISSION_CODE);
                        break;
                    }
                }

                break;
            }
            case 1: {
                activity.pickerLayout.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.VISIBLE);
                // Unlike mode 0, the layout switch here happens whether or not tts exists.
                if (activity.tts != null) activity.tts.stop();
                break;
            }
            case 2: {
                activity.pickerLayout.setVisibility(View.VISIBLE);
                activity.resultLayout.setVisibility(View.GONE);
                // Each of the four field texts is followed by four spaces before the next is
                // appended.
                String toSpeak = activity.gasText.getText().toString() + "    " + activity.protectionText.getText().toString() + "    " +
                        activity.temperatureText.getText().toString() + "    " + activity.groupText.getText().toString() + "    ";
                // QUEUE_ADD appends to speech already queued instead of interrupting it; tts is
                // used here without a null check, so mode 2 requires it to be set.
                activity.tts.speak(toSpeak, TextToSpeech.QUEUE_ADD, null, null);

                break;
            }
            default: {
                // Any mode other than 0, 1 or 2 navigates back.
                activity.onBackPressed();
                break;
            }
        }
    }
}
