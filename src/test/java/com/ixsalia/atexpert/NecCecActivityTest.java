/*
 * Robolectric tests of NecCecActivity, which builds NEC or CEC area markings from a scheme,
 * hazard, zone, atmosphere and temperature pick, plus a protection pick in the zone scheme. start
 * launches it with the standard as the value extra. The tests follow picks into the result text,
 * the toasts, the numeric selected flags, the code fields and chooser and panel visibility, and
 * check that each header resets its steps.
 */
package com.ixsalia.atexpert;

import static com.ixsalia.atexpert.Rows.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.list.ItemListAdapter;
import ui.list.ListItem;

@RunWith(RobolectricTestRunner.class)
public class NecCecActivityTest {

    private static NecCecActivity start(String standard) {
        // The standard goes in as the value extra, the way MainActivity sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NecCecActivity.class).putExtra("value", standard);
        return Robolectric.buildActivity(NecCecActivity.class, intent).setup().get();
    }

    /** Every pick of the zone-scheme example but the protection. */
    private static NecCecActivity zoneSchemeBeforeProtection() {
        NecCecActivity nec = start("nec");
        pick(nec.schemeList, "Zone Scheme");
        pick(nec.hazardList, "combustible Gases");
        pick(nec.zoneList, "Gas / Dust is normally present");
        pick(nec.atmosphereList, "atmospheres containing ethylene");
        // typeList holds the temperature rows, so 135 C is picked there.
        pick(nec.typeList, "135 C");
        return nec;
    }

    @Test
    public void zoneSchemeMarking() {
        NecCecActivity nec = zoneSchemeBeforeProtection();
        // Without the protection pick, the zone-scheme result stays empty.
        assertEquals("", nec.resultText.getText().toString());
        pick(nec.protectionList, "flame proof");
        // Zone-scheme result: Class I, Zone 1, AEx db, IIB for ethylene, T4 for 135 C and Gb.
        assertEquals("  Class I  Zone 1 AEx db IIB  T4  Gb", nec.resultText.getText().toString());
    }

    @Test
    public void divisionSchemeNeedsNoProtection() {
        NecCecActivity nec = start("nec");
        pick(nec.schemeList, "Division Scheme");
        // The division scheme hides the zone options, so no protection step is needed.
        assertEquals(View.GONE, nec.zoneOptionsPanel.getVisibility());
        pick(nec.hazardList, "combustible Dust");
        pick(nec.zoneList, "Gas / Dust is abnormally present");
        pick(nec.atmosphereList, "atmospheres containing combustible metal dusts");
        pick(nec.typeList, "100 C");
        // Division marking: dust gives Class II, abnormal presence Division 2, metal dusts Group E
        // and 100 C T5, with no protection code.
        assertEquals("  Class II  Division 2  Group E  T5  ", nec.resultText.getText().toString());
    }

    @Test
    public void picksOutOfOrderAreRefused() {
        NecCecActivity nec = start("nec");
        // A pick made before the scheme is refused.
        pick(nec.hazardList, "combustible Gases");
        assertEquals("Please Select the Scheme first !", ShadowToast.getTextOfLatestToast());
        pick(nec.schemeList, "Zone Scheme");
        // Zone and atmosphere picks need the hazard first; the protection pick needs the
        // atmosphere.
        pick(nec.zoneList, "Gas / Dust is always present");
        assertEquals("Please Select the Hazards type  first !", ShadowToast.getTextOfLatestToast());
        pick(nec.atmosphereList, "atmospheres containing propane");
        assertEquals("Please Select the Hazards type  first !", ShadowToast.getTextOfLatestToast());
        pick(nec.protectionList, "flame proof");
        assertEquals("Please Select the Atmosphere first !", ShadowToast.getTextOfLatestToast());
        // No refused pick sets its flag, so the four flags sum to zero.
        assertEquals(0.0, nec.hazardSelected + nec.zoneSelected + nec.atmosphereSelected + nec.protectionSelected, 0);
    }

    @Test
    public void protectionMustFitTheZone() {
        // Each case holds a zone row, a hazard row, a protection row, the expected protection code
        // or null, and the expected refusal toast or null.
        String[][] cases = {
                {"Gas / Dust is always present", "combustible Dust", "flame proof", null, "Not valid for Dust environment ! , \n Please Select another one"},
                {"Gas / Dust is always present", "combustible Gases", "increased safety \n", null, "Not valid for the Selected  environment ! , \n Please Select another one"},
                {"Gas / Dust is normally present", "combustible Gases", "protection by enclosure", null, "Not Valid for Gas environment! \n please select another item"},
                {"Gas / Dust is always present", "combustible Gases", "Purged", null, "Not Valid for the Selected environment! \n please select another item"},
                {"Gas / Dust is normally present", "combustible Dust", "oil immersion", null, "Not Valid for the Selected environment! \n please select another item"},
                {"Gas / Dust is abnormally present", "combustible Dust", "Intrinsic safety", "AEx ic", null},
                {"Gas / Dust is always present", "combustible Dust", "protection by enclosure", "AEx ta", null},
                {"Gas / Dust is abnormally present", "combustible Gases", "Type 'n' (Sealing", "AEx nC", null},
                {"Gas / Dust is normally present", "combustible Gases", "powder filling", "AEx qb", null},
                {"Gas / Dust is normally present", "combustible Dust", "Moulding", "AEx mb", null},
        };
        for (String[] c : cases) {
            // Each case gets a fresh activity and a cleared toast record, so no earlier pick, flag
            // or toast carries over.
            NecCecActivity nec = start("nec");
            ShadowToast.reset();
            pick(nec.schemeList, "Zone Scheme");
            pick(nec.hazardList, c[1]);
            pick(nec.zoneList, c[0]);
            pick(nec.protectionList, c[2]);
            // The protection row text labels each assertion, so a failure names its case.
            assertEquals(c[2], c[3], nec.protectionCode);
            assertEquals(c[2], c[4], ShadowToast.getTextOfLatestToast());
            assertEquals(c[2], c[3] == null ? 0.0 : 1.0, nec.protectionSelected, 0);
            // An accepted protection closes its chooser; a refused one leaves it open for another
            // pick.
            assertEquals(c[2], c[3] == null ? View.VISIBLE : View.GONE, nec.protectionChooser.getVisibility());
        }
    }

    private static String titles(NecCecActivity screen) {
        StringBuilder titles = new StringBuilder();
        // The titles of typeList's adapter rows are joined in order, each followed by a comma.
        for (Object item : ((ItemListAdapter) screen.typeList.getAdapter()).items) {
            titles.append(((ListItem) item).title).append(',');
        }
        return titles.toString();
    }

    @Test
    public void necAndCecOfferTheirTemperatures() {
        // NEC offers six temperatures and CEC fourteen; the CEC rows include subdivided classes
        // such as T3C for 160 C and T2D for 215 C.
        assertEquals("450 C,300 C,200 C,135 C,100 C,85 C,", titles(start("nec")));
        NecCecActivity cec = start("cec");
        assertEquals("450 C,300 C,280 C,260 C,230 C,215 C,200 C,180 C,165 C,160 C,135 C,120 C,100 C,85 C,", titles(cec));
        pick(cec.typeList, "160 C");
        assertEquals("T3C", cec.temperatureClass);
        // The type header reopens the temperature chooser, so a second pick replaces the class.
        cec.typeHeader.performClick();
        pick(cec.typeList, "215 C");
        assertEquals("T2D", cec.temperatureClass);
    }

    @Test
    public void headersResetTheirStepsAndResetImageGoesBack() {
        NecCecActivity nec = zoneSchemeBeforeProtection();
        pick(nec.protectionList, "flame proof");

        nec.protectionHeader.performClick();
        // The protection header sets the result to a dash placeholder, reopens the protection
        // chooser and hides its panel.
        assertEquals("  - - - - - - -  ", nec.resultText.getText().toString());
        assertEquals(View.VISIBLE, nec.protectionChooser.getVisibility());
        assertEquals(View.GONE, nec.protectionPanel.getVisibility());
        pick(nec.protectionList, "increased safety \n");
        // Picking increased safety again rebuilds the marking with AEx eb and keeps the other
        // picks.
        assertEquals("  Class I  Zone 1 AEx eb IIB  T4  Gb", nec.resultText.getText().toString());

        nec.zoneHeader.performClick();
        // The zone header clears the zone and also the protection flag.
        assertEquals(0.0, nec.zoneSelected + nec.protectionSelected, 0);
        assertEquals(View.VISIBLE, nec.zoneChooser.getVisibility());
        nec.hazardHeader.performClick();
        assertEquals(View.VISIBLE, nec.hazardChooser.getVisibility());
        nec.atmosphereHeader.performClick();
        assertEquals(0.0, nec.atmosphereSelected, 0);
        nec.typeHeader.performClick();
        assertEquals(0.0, nec.temperatureSelected, 0);
        nec.schemeHeader.performClick();
        // The scheme header clears the scheme and hazard flags and reopens the scheme chooser.
        assertEquals(0.0, nec.schemeSelected + nec.hazardSelected, 0);
        assertEquals(View.VISIBLE, nec.schemeChooser.getVisibility());

        nec.findViewById(R.id.resetButton).performClick();
        // The reset image finishes the activity.
        assertTrue(nec.isFinishing());
    }
}
