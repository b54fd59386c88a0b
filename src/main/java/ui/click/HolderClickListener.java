/*
 * Turns a row click in an item list into a callback. It reaches the owning ItemListAdapter through
 * the holder's owner field, looks up the row's ListItem in the adapter's items by the holder's
 * adapter position at click time, and hands the item to the adapter's listener.
 */
package ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.list.FirstItemHolder;
import ui.list.ItemClickListener;
import ui.list.ItemListAdapter;
import ui.list.ItemSelectListener;
import ui.list.ListItem;
import ui.list.SecondItemHolder;

/**
 * Row click of the item lists: mode 2 for a FirstItemHolder, 3 for a SecondItemHolder. The clicked
 * row's ListItem goes to the adapter's listener.
 */
public final class HolderClickListener implements View.OnClickListener {

    public final int mode;

    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(int mode, RecyclerView.ViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemListAdapter owner = mode == 2 ? ((FirstItemHolder) holder).owner : ((SecondItemHolder) holder).owner;
        ListItem item = (ListItem) owner.items.get(holder.getAdapterPosition());
        // ItemClickListener is checked first, so a listener implementing both interfaces, such as
        // ListSelectListener, takes this branch.
        if (owner.listener instanceof ItemClickListener) {
            ((ItemClickListener) owner.listener).onItemSelected(item);
        } else {
            ((ItemSelectListener) owner.listener).onItemSelected(item);
        }
    }
}
