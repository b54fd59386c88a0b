/*
 * Lets AtexGenerateActivity receive list picks. It implements both list listener interfaces with
 * one onItemSelected method, so either dispatch branch in HolderClickListener ends in the
 * activity's onItemSelected.
 */
package click;

import com.ixsalia.atexpert.AtexGenerateActivity;

import ui.list.ItemClickListener;
import ui.list.ItemSelectListener;
import ui.list.ListItem;

/**
 * Forwards every picked item unchanged to AtexGenerateActivity.onItemSelected, whatever the kind.
 */
public final class ListSelectListener implements ItemSelectListener, ItemClickListener {

    public final int kind;

    public final AtexGenerateActivity activity;

    public ListSelectListener(AtexGenerateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ListItem item) {
        activity.onItemSelected(item);
    }
}
