package ui.list;

/**
 * Has the same single method as ItemSelectListener, but neither type can stand in for the other.
 */
public interface ItemClickListener {
    /**
     * On item selected.
     *
     * @param listItem the selected list item
     */
    void onItemSelected(ListItem listItem); }
