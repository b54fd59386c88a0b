/*
 * Resets parts of the NecCecActivity selection screen on click, with the mode fixed at
 * construction choosing how much. Modes 0 to 5 each hide some panels, show their choosers again,
 * set the matching selected fields to 0 and write the same dash placeholder into resultText. Any
 * other mode calls onBackPressed. Mode 0 resets all six steps, mode 1 zone, hazard and protection,
 * mode 2 zone and protection, and modes 3, 4 and 5 one step each.
 */
package ui.click;

import android.view.View;

import com.ixsalia.atexpert.NecCecActivity;

/**
 * Click handler for NecCecActivity; the mode selects which panels and selections are reset.
 */
public final class NecCecClickListener implements View.OnClickListener {
    /**
     * Fixed by the creator; a value outside 0 to 5 makes every click act as back.
     */
    public final int mode;
    public final NecCecActivity activity;

    public NecCecClickListener(NecCecActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.schemePanel.setVisibility(View.GONE);
                activity.zonePanel.setVisibility(View.GONE);
                activity.hazardPanel.setVisibility(View.GONE);
                activity.atmospherePanel.setVisibility(View.GONE);
                activity.typePanel.setVisibility(View.GONE);
                activity.protectionPanel.setVisibility(View.GONE);

                activity.schemeChooser.setVisibility(View.VISIBLE);
                activity.zoneChooser.setVisibility(View.VISIBLE);
                activity.hazardChooser.setVisibility(View.VISIBLE);
                activity.atmosphereChooser.setVisibility(View.VISIBLE);
                activity.typeChooser.setVisibility(View.VISIBLE);
                activity.protectionChooser.setVisibility(View.VISIBLE);

                // Mode 0 also shows zoneOptionsPanel again, which undoes the hiding that mode 2
                // does for the division scheme.
                activity.zoneOptionsPanel.setVisibility(View.VISIBLE);

                activity.schemeSelected = 0;
                activity.hazardSelected = 0;
                activity.zoneSelected = 0;
                activity.atmosphereSelected = 0;
                // temperatureSelected is the field paired with the type panel and chooser, the
                // same pairing mode 4 resets.
                activity.temperatureSelected = 0;
                activity.protectionSelected = 0;

                // This placeholder is written in all six reset modes, so changing it means
                // changing the other five copies too.
                activity.resultText.setText("  - - - - - - -  ");


                break;
            }
            case 1: {
                activity.zonePanel.setVisibility(View.GONE);
                activity.hazardPanel.setVisibility(View.GONE);
                activity.protectionPanel.setVisibility(View.GONE);

                activity.zoneChooser.setVisibility(View.VISIBLE);
                activity.hazardChooser.setVisibility(View.VISIBLE);
                activity.protectionChooser.setVisibility(View.VISIBLE);

                // Mode 1 leaves the scheme, atmosphere and type selections and their panels
                // untouched.
                activity.hazardSelected = 0;
                activity.zoneSelected = 0;
                activity.protectionSelected = 0;

                activity.resultText.setText("  - - - - - - -  ");
                break;
            }
            case 2: {
                // the division scheme has no protection panel to reset
                if (activity.scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) {
                    // Reached only when scheme matches that text exactly, newline and brackets
                    // included; scheme must be non-null, or equals throws NullPointerException.
                    // This branch alone hides zoneOptionsPanel.
                    activity.zonePanel.setVisibility(View.GONE);
                    activity.zoneChooser.setVisibility(View.VISIBLE);
                    activity.zoneOptionsPanel.setVisibility(View.GONE);
                } else {
                    activity.zonePanel.setVisibility(View.GONE);
                    activity.protectionPanel.setVisibility(View.GONE);
                    activity.zoneChooser.setVisibility(View.VISIBLE);
                    activity.protectionChooser.setVisibility(View.VISIBLE);
                }

                // Both fields are zeroed in either branch, even though the division branch leaves
                // the protection panel's visibility alone.
                activity.zoneSelected = 0;
                activity.protectionSelected = 0;

                activity.resultText.setText("  - - - - - - -  ");
                break;
            }
            case 3: {
                activity.atmosphereChooser.setVisibility(View.VISIBLE);
                activity.atmospherePanel.setVisibility(View.GONE);

                activity.atmosphereSelected = 0;
                activity.resultText.setText("  - - - - - - -  ");
                break;
            }
            case 4: {
                activity.typeChooser.setVisibility(View.VISIBLE);
                activity.typePanel.setVisibility(View.GONE);
                activity.temperatureSelected = 0;
                activity.resultText.setText("  - - - - - - -  ");
                break;
            }
            case 5: {
                activity.protectionChooser.setVisibility(View.VISIBLE);
                activity.protectionPanel.setVisibility(View.GONE);
                activity.protectionSelected = 0;
                activity.resultText.setText("  - - - - - - -  ");
                break;
            }
            default: {
                // Unknown modes leave the screen's state as it is and simply navigate back.
                activity.onBackPressed();
                break;
            }
        }
    }
}
