package ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.click.HolderClickListener;

/**
 * View holder used by the adapter in mode 0.
 */
public final class FirstItemHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter owner;

    public final TextView label;

    /**
     * Container for item layout items
     *
     * @param owner instance of list adapter
     * @param view      instance of current view
     */
	public FirstItemHolder(final ItemListAdapter owner,
                               final View view) {
        super(view);
        this.owner = owner;
        // The label is looked up by numeric id and is null if the inflated layout lacks that view.
        label = view.findViewById(2131296358);
        // This holder uses click mode 2 and SecondItemHolder uses 3, so both holder kinds share
        // one listener class.
        view.setOnClickListener(new HolderClickListener
                (2, this));
    }
}
