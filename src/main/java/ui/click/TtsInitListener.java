/*
 * Finishes text-to-speech setup for one of two screens, chosen by the kind code given with the
 * owner. Kind 0 treats owner as a ManualIpActivity, and any other value treats it as a
 * ScanMarkingActivity; a mismatch fails the cast. After a successful init, it sets English on that
 * screen's engine field and only logs when the language data is missing or unsupported. A failed
 * init is only logged.
 */
package ui.click;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.ixsalia.atexpert.ManualIpActivity;
import com.ixsalia.atexpert.ScanMarkingActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    /**
     * Decides both the branch and the cast of owner, so it must match the owner's runtime type.
     */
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
                // Any status other than SUCCESS is only logged.
                if (status == TextToSpeech.SUCCESS) {
                    ManualIpActivity manualIp = (ManualIpActivity) owner;
                    int result = manualIp.textToSpeech.setLanguage(Locale.ENGLISH);
                    // speechParams is created only here, after a successful init and whether or
                    // not English is available. The parse click then passes it to speak.
                    manualIp.speechParams = new Bundle();
                    // Missing data and an unsupported language are only logged, and the engine is
                    // kept for later speak calls.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
                break;
            }
            default: {
                if (status == TextToSpeech.SUCCESS) {
                    ScanMarkingActivity scanMarking = (ScanMarkingActivity) owner;
                    // Unlike kind 0, this branch creates no parameter bundle.
                    int result = scanMarking.tts.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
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
