package ui.click;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.ixsalia.atexpert.ManualIpActivity;
import com.ixsalia.atexpert.ScanMarkingActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * With kind 0, owner must be a ManualIpActivity; any other kind needs a ScanMarkingActivity. A
 * mismatch throws ClassCastException.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int kind;

    public final AppCompatActivity owner;

    public TtsInitListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onInit(int status) {
        switch (kind) {
            case 0: {
                // A status of 0 is TextToSpeech.SUCCESS; any other status is only logged.
                if (status == 0) {
                    ManualIpActivity manualIp = (ManualIpActivity) owner;
                    int result = manualIp.textToSpeech.setLanguage(Locale.ENGLISH);
                    // This Bundle is set only after a successful init. ManualIpClickListener
                    // passes it to speak as the params argument.
                    manualIp.savedState = new Bundle();
                    // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED. Both are only
                    // logged, and the engine is kept for later speak calls.
                    if (result == -1 || result == -2) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
                break;
            }
            default: {
                if (status == 0) {
                    ScanMarkingActivity scanMarking = (ScanMarkingActivity) owner;
                    int result = scanMarking.tts.setLanguage(Locale.ENGLISH);
                    Bundle empty = new Bundle();
                    scanMarking.getClass();
                    if (result == -1 || result == -2) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
                break;
            }
        }
    }
}
