package com.ixsalia.atexpert;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import ui.list.ItemListAdapter;
import ui.list.ListItem;

/** Clicks list rows as a user does: scrolls the row into view and taps it. */
final class Rows {

    private Rows() {
    }

    /** Taps the row of the horizontal list whose title starts with the given words. */
    static void pick(RecyclerView list, String title) {
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        int position = 0;
        while (!((ListItem) adapter.items.get(position)).title.startsWith(title)) {
            position++;
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
