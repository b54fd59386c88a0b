package ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.click.HolderClickListener;

/**
 * View holder used by the adapter in any mode other than 0.
 */
public final class SecondItemHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter owner;

    public final TextView label;

    /**
     * Container for item layout items
     *
     * @param owner instance of list adapter
     * @param view  instance of current view
     */
    public SecondItemHolder(final ItemListAdapter owner,
                            final View view) {
        super(view);
        this.owner = owner;
        // The label is looked up by numeric id and is null if the inflated layout lacks that view.
        label = view.findViewById(2131296762);
        // This holder uses click mode 3 and FirstItemHolder uses 2, so both holder kinds share one
        // listener class.
        view.setOnClickListener(new HolderClickListener
                (3, this));
    }
}
