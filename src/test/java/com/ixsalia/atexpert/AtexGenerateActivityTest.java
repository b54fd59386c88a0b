/*
 * Robolectric tests that drive AtexGenerateActivity's step-by-step marking builder. They pick rows
 * in its lists and press its step buttons, then check the result text, the toasts, the numeric
 * selected flags and which chooser rows and result layouts are visible. Each test starts from a
 * freshly set-up activity. The static pick helper from Rows is called with a list and the text of
 * a row.
 */
package com.ixsalia.atexpert;

import static com.ixsalia.atexpert.Rows.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AtexGenerateActivityTest {

    private AtexGenerateActivity atex;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so its views and lists exist
        // before each test body.
        atex = Robolectric.buildActivity(AtexGenerateActivity.class).setup().get();
    }

    private String result() {
        return atex.resultText.getText().toString();
    }

    @Test
    public void surfaceGasMarking() {
        pick(atex.areaList, "(On Surface)");
        pick(atex.environmentList, "Gas is normally present");
        pick(atex.typeList, "flame proof");
        pick(atex.gasGroupList, "atmospheres containing ethylene");
        // Four of the five steps are chosen, and the marking stays empty until the temperature is
        // picked too.
        assertEquals("", result());
        pick(atex.tempList, "200 C");
        // The finished marking joins group II, category 2 G, Ex db, IIB, T3 for 200 C and Gb, each
        // field set off by two spaces.
        assertEquals("  II  2 G  Ex db  IIB  T3  Gb  ", result());
        // Completing a step shows its result layout and hides its chooser row.
        assertEquals(View.VISIBLE, atex.tempLayout.getVisibility());
        assertEquals(View.GONE, atex.tempRow.getVisibility());
    }

    @Test
    public void underGroundMarking() {
        pick(atex.areaList, "(Under Ground)");
        // An under-ground area shows the coal info and swaps the protection-type list for the
        // group list.
        assertEquals(View.VISIBLE, atex.coalHeaderLayout.getVisibility());
        assertEquals(View.VISIBLE, atex.coalInfoLayout.getVisibility());
        assertEquals(View.GONE, atex.typeList.getVisibility());
        assertEquals(View.VISIBLE, atex.groupList.getVisibility());
        pick(atex.groupList, "Very high level");
        pick(atex.tempList, "135 C");
        // The wider gap after M1 stands where the surface marking carries its Ex code.
        assertEquals("  I  M1    I  T4  Ma  ", result());
    }

    @Test
    public void newEnvironmentOrAreaReopensTheStepsItVoids() {
        surfaceGasMarking();
        atex.environmentButton.performClick();
        pick(atex.environmentList, "Gas is always present");
        // A new environment voids the protection choice, so the marking empties and the group row
        // opens again.
        assertEquals("", result());
        assertEquals(View.VISIBLE, atex.groupRow.getVisibility());
        // Only the protection is picked again; the kept gas group and temperature rebuild the
        // marking with 1 G, Ex da and Ga.
        pick(atex.typeList, "flame proof");
        assertEquals("  II  1 G  Ex da  IIB  T3  Ga  ", result());

        atex.areaButton.performClick();
        pick(atex.areaList, "(Under Ground)");
        assertEquals("", result());
        // After the switch to under ground, the temperature alone does not finish the marking; the
        // group pick does.
        pick(atex.tempList, "135 C");
        assertEquals("", result());
        pick(atex.groupList, "Very high level");
        assertEquals("  I  M1    I  T4  Ma  ", result());
        atex.areaButton.performClick();
        pick(atex.areaList, "(On Surface)");
        assertEquals("", result());
        assertEquals(View.GONE, atex.coalInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, atex.typeList.getVisibility());
        assertEquals(View.GONE, atex.groupList.getVisibility());
        pick(atex.environmentList, "Gas is normally present");
        pick(atex.typeList, "flame proof");
        pick(atex.gasGroupList, "atmospheres containing ethylene");
        // The 135 C picked during the under-ground pass is kept, so the surface marking now ends
        // in T4 rather than T3.
        assertEquals("  II  2 G  Ex db  IIB  T4  Gb  ", result());
    }

    @Test
    public void picksOutOfOrderAreRefused() {
        // Environment and gas group picks made before any area are refused with the same toast.
        pick(atex.environmentList, "Gas is always present");
        assertEquals("Please Select the Equipment Installation area first !", ShadowToast.getTextOfLatestToast());
        pick(atex.gasGroupList, "atmospheres containing propane");
        assertEquals("Please Select the Equipment Installation area first !", ShadowToast.getTextOfLatestToast());
        pick(atex.areaList, "(On Surface)");
        // With an area but no environment, the protection pick is refused.
        pick(atex.typeList, "flame proof");
        assertEquals("Please Select the Equipment Installation Environment first !", ShadowToast.getTextOfLatestToast());
        // None of the refused picks set a flag, so the three flags sum to zero.
        assertEquals(0.0, atex.environmentSelected + atex.gasGroupSelected + atex.typeSelected, 0);
        // The group row stays open because no protection was accepted.
        assertEquals(View.VISIBLE, atex.groupRow.getVisibility());
    }

    @Test
    public void protectionMustFitTheZone() {
        pick(atex.areaList, "(On Surface)");
        // Each case holds an environment row, a protection row, the expected protection code or
        // null, and the expected refusal toast or null.
        String[][] cases = {
                {"Dust is normally present", "flame proof", null, "Not valid for Dust environment ! , \n Please Select another one"},
                {"Gas is always present", "protection by enclosure", null, "Not Valid for Gas environment! \n please select another item"},
                {"Gas is always present", "Purged", null, "Not Valid for the Selected environment! \n please select another item"},
                {"Gas is normally present", "increased safety type'n'", null, "Not valid for the Selected  environment ! , \n Please Select another one"},
                {"Dust is normally present", "powder filling", null, "Not Valid for the Selected environment! \n please select another item"},
                {"Dust is always present", "Intrinsic safety", "Ex ia", null},
                {"Dust is abnormally present", "protection by enclosure", "Ex tc", null},
                {"Gas is normally present", "oil immersion", "Ex ob", null},
                {"Gas is abnormally present", "Type 'n' (Restricted", "Ex nR", null},
                {"Dust is normally present", "optical radiation", "Op shb", null},
        };
        for (String[] c : cases) {
            // The protection code, its flag and the toast record are cleared, so one case's
            // outcome cannot leak into the next.
            atex.protectionType = null;
            atex.typeSelected = 0;
            ShadowToast.reset();
            pick(atex.environmentList, c[0]);
            // The type button reopens the protection chooser, which an earlier accepted case may
            // have closed.
            atex.typeButton.performClick();
            pick(atex.typeList, c[1]);
            // The protection row text is the assertion message, so a failure names its case.
            assertEquals(c[1], c[2], atex.protectionType);
            assertEquals(c[1], c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(c[1], c[2] == null ? 0.0 : 1.0, atex.typeSelected, 0);
            // Reopening the environment chooser lets the next case pick a new environment.
            atex.environmentButton.performClick();
        }
    }

    @Test
    public void stepButtonsReopenTheirListsAndBackLeaves() {
        surfaceGasMarking();
        // The type button reopens the group row that holds the protection list and hides that
        // step's result layout.
        atex.typeButton.performClick();
        assertEquals(View.VISIBLE, atex.groupRow.getVisibility());
        assertEquals(View.GONE, atex.groupLayout.getVisibility());
        pick(atex.typeList, "increased safety \n");
        // A new protection pick replaces only that step; the other steps' choices still build the
        // marking.
        assertEquals("  II  2 G  Ex eb  IIB  T3  Gb  ", result());

        View[][] steps = {
                {atex.areaButton, atex.areaRow, atex.areaLayout},
                {atex.environmentButton, atex.environmentRow, atex.environmentLayout},
                {atex.gasGroupButton, atex.gasGroupRow, atex.gasGroupLayout},
                {atex.tempButton, atex.tempRow, atex.tempLayout},
        };
        // Each remaining step button shows its own chooser row and hides its own result layout.
        for (View[] step : steps) {
            step[0].performClick();
            assertEquals(View.VISIBLE, step[1].getVisibility());
            assertEquals(View.GONE, step[2].getVisibility());
        }
        // Pressing the temperature button left tempSelected at 1.
        assertEquals(1.0, atex.tempSelected, 0);

        // The back image finishes the screen.
        atex.findViewById(R.id._IMG_Back).performClick();
        assertTrue(atex.isFinishing());
    }
}
