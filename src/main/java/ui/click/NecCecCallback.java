/*
 * Passes each selected list item unchanged to the NecCecActivity it was built with, whatever kind
 * it was given. It is typed as both an ItemSelectListener and an ItemClickListener, so one object
 * can be handed to either kind of list hook.
 */
package ui.click;

import com.ixsalia.atexpert.NecCecActivity;

import ui.list.ItemClickListener;
import ui.list.ItemSelectListener;
import ui.list.ListItem;

public final class NecCecCallback implements ItemSelectListener, ItemClickListener {

    public final int kind;

    public final NecCecActivity activity;

    public NecCecCallback(NecCecActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem item) {
        switch (kind) {
            case 0: {
                activity.onItemSelected(item);
                break;
            }
            default: {
                activity.onItemSelected(item);
                break;
            }
        }
    }
}
