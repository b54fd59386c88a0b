/*
 * Feeds a list of ListItem objects to a RecyclerView, with the mode fixed at construction choosing
 * the row layout and holder: the item layout with FirstItemHolder for mode 0, and
 * panel_choose_item with SecondItemHolder otherwise. Both modes bind only the item's title into
 * the holder's label.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalia.atexpert.R;

import java.util.ArrayList;

/**
 * Shows list items; mode 0 uses FirstItemHolder, any other mode SecondItemHolder.
 */
public final class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * Elements must be ListItem; onBindViewHolder casts each one, so any other type throws
     * ClassCastException.
     */
    public final ArrayList items;
    public final int mode;
    public final Object listener;

    public ItemListAdapter(ArrayList items, Object listener, int mode) {
        this.mode = mode;
        this.items = items;
        this.listener = listener;
    }

    @Override
	public final int getItemCount() {
        // Both branches return the full list size, so every element gets a row in either mode.
        switch (mode) {
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup
                                                 parent, int viewType) {
        switch (mode) {
            case 0: {
                // Inflating with attachToRoot false lets RecyclerView attach the row itself, while
                // the parent still supplies layout params.
                return new FirstItemHolder(this,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout
                                .item, parent, false));

            }
            default: {
                return new SecondItemHolder(this,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout
                                .panel_choose_item, parent, false));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // This cast holds because onCreateViewHolder built the holder under the same mode.
                FirstItemHolder listHolder = (FirstItemHolder) holder;
                ListItem item = (ListItem) this.items.get(position);
                listHolder.label.setText(item.title);

                break;
            }
            default: {
                SecondItemHolder secondHolder = (SecondItemHolder) holder;
                ListItem item = (ListItem) this.items.get(position);
                secondHolder.label.setText(item.title);
                break;
            }
        }
    }
}
