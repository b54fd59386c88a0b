package ui.list;

/**
 * Takes the selected ListItem. It has the same method as ItemClickListener but is a separate type.
 */
public interface ItemSelectListener {
    /**
     * On item selected.
     *
     * @param listItem the selected list item
     */
    void onItemSelected(ListItem listItem);
}
