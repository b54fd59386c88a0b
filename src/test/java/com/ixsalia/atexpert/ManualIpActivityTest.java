/*
 * Robolectric tests of ManualIpActivity, which reads a typed equipment marking, splits it into
 * four described fields and speaks them through TextToSpeech. decode types a marking, presses the
 * option button and returns the four field texts. described builds the expected texts with the
 * activity's own describeMarking, so the tests check which token each field takes rather than its
 * wording.
 */
package com.ixsalia.atexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ManualIpActivityTest {

    /**
     * The error the input layout shows for text that is not a marking, listing three example
     * formats.
     */
    private static final String INVALID = "Please enter Valid Marking!, Ex\n -II 2G Ex db IIC T4 Gb\n"
            + " -Class I Division 1 GroupA T4\n -Class I Zone 1 Ex db IIC T4 Gb";

    /**
     * The controller is kept so a test can drive the activity on to destroy.
     */
    private ActivityController<ManualIpActivity> controller;
    private ManualIpActivity screen;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(ManualIpActivity.class).setup();
        screen = controller.get();
    }

    private String[] decode(String marking) {
        screen.inputLayout.getEditText().setText(marking);
        screen.optionButton.performClick();
        return new String[] {screen.firstText.getText().toString(), screen.secondText.getText().toString(),
                screen.thirdText.getText().toString(), screen.fourthText.getText().toString()};
    }

    private static String[] described(String... tokens) {
        String[] sentences = new String[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            // An empty token maps to an empty field, matching a field the marking leaves blank.
            sentences[i] = tokens[i].isEmpty() ? "" : ManualIpActivity.describeMarking(tokens[i]);
        }
        return sentences;
    }

    @Test
    public void typedMarkingIsDescribedAndSpoken() {
        // The result panel stays hidden until a marking is decoded.
        assertEquals(View.GONE, screen.resultPanel.getVisibility());
        String[] fields = decode("II 2G Ex db IIC T4 Gb");
        assertEquals(View.VISIBLE, screen.resultPanel.getVisibility());
        // II 2G Ex db IIC T4 Gb fills the fields with 2G, Ex d, T4 and IIC in that order; the
        // protection field is described from Ex d, not Ex db.
        assertEquals(String.join("|", described("2G", "Ex d", "T4", "IIC")), String.join("|", fields));
        // All four fields are spoken as one string, each followed by three spaces.
        assertEquals(String.join("   ", fields) + "   ", shadowOf(screen.textToSpeech).getLastSpokenText());
        // A valid marking leaves no error on the input.
        assertNull(screen.inputLayout.getError());
    }

    @Test
    public void necMarkingGivesClassDivisionAndGroup() {
        // An NEC marking puts class and division together in the first field, joined by a comma,
        // leaves the protection field empty and is described as Group A although the input writes
        // GroupA.
        String[] fields = decode("Class I Division 1 GroupA T4");
        assertEquals(ManualIpActivity.describeMarking("class I") + " , " + ManualIpActivity.describeMarking("Division 1"), fields[0]);
        assertEquals("", fields[1]);
        assertEquals(ManualIpActivity.describeMarking("T4"), fields[2]);
        assertEquals(ManualIpActivity.describeMarking("Group A"), fields[3]);
    }

    @Test
    public void emptyOrUnknownTextShowsTheError() {
        // Empty input shows the error and keeps the panel hidden.
        decode("");
        assertEquals(INVALID, screen.inputLayout.getError().toString());
        assertEquals(View.GONE, screen.resultPanel.getVisibility());

        // Unknown text also shows the error, writes a cannot-read message in the first field and
        // speaks nothing.
        decode("hello");
        assertEquals(INVALID, screen.inputLayout.getError().toString());
        assertEquals("Can't Read the marking", screen.firstText.getText().toString());
        assertNull(shadowOf(screen.textToSpeech).getLastSpokenText());
    }

    @Test
    public void orderSensitiveRulesPickTheLongerToken() {
        // Where one token contains another, the longer one must win: tb gives Ex t with IIIA,
        // IIB+H2 beats IIB, T2A beats T2, and class II or III beats class I.
        assertEquals(String.join("|", described("2D", "Ex t", "T4", "IIIA")), String.join("|", decode("II 2D Ex tb IIIA T4 Db")));
        assertEquals(ManualIpActivity.describeMarking("IIB+H2"), decode("II 2G Ex db IIB+H2 T4 Gb")[3]);
        assertEquals(ManualIpActivity.describeMarking("T2A"), decode("Ex e T2A")[2]);
        assertEquals(ManualIpActivity.describeMarking("class II") + " , " + ManualIpActivity.describeMarking("Division 2"),
                decode("Class II Division 2 Group F")[0]);
        assertEquals(ManualIpActivity.describeMarking("class III") + " , " + ManualIpActivity.describeMarking("Division 1"),
                decode("Class III Division 1")[0]);
        // Words after the marking leave the protection field reading Ex nR.
        assertEquals(ManualIpActivity.describeMarking("Ex nR"), decode("II 3G Ex nR IIB T4 Gc Acme Inc")[1]);
        assertEquals(String.join("|", described("1D", "Ex i", "T6", "IIIC")), String.join("|", decode("II 1D Ex ia IIIC T6 Da")));
        assertEquals(String.join("|", described("3G", "Ex nA", "T3", "IIA")), String.join("|", decode("II 3G Ex nA IIA T3 Gc")));
    }

    @Test
    public void optionLayoutsStopAndReplayAndBackArrowLeaves() {
        String[] fields = decode("II 2G Ex db IIC T4 Gb");
        // The first option layout stops speech and swaps to the second. The second replays the
        // fields, now each followed by four spaces, and swaps back.
        screen.firstOptionLayout.performClick();
        assertEquals(View.VISIBLE, screen.secondOptionLayout.getVisibility());
        assertEquals(View.GONE, screen.firstOptionLayout.getVisibility());
        assertTrue(shadowOf(screen.textToSpeech).isStopped());
        screen.secondOptionLayout.performClick();
        assertEquals(View.VISIBLE, screen.firstOptionLayout.getVisibility());
        assertEquals(String.join("    ", fields) + "    ", shadowOf(screen.textToSpeech).getLastSpokenText());

        screen.findViewById(R.id.back_arrow).performClick();
        assertTrue(screen.isFinishing());
        // Destroying the activity shuts the speech engine down.
        controller.destroy();
        assertTrue(shadowOf(screen.textToSpeech).isShutdown());
    }

    @Test
    public void engineReadySetsTheLanguage() {
        ShadowTextToSpeech tts = shadowOf(screen.textToSpeech);
        // A failed init leaves speechParams null.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(screen.speechParams);
        // English is registered as available before the successful init, which is expected to
        // select it and create speechParams.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNotNull(screen.speechParams);
        assertEquals(Locale.ENGLISH, tts.getCurrentLanguage());
    }
}
