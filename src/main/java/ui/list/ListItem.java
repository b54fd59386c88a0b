package ui.list;

public final class ListItem {

    /**
     * Both fields are final. ItemListAdapter binds only the title.
     */
    public final String title;
    public final String description;

    /**
     * @param title       title string
     * @param description Description string
     */
    public ListItem(String title, String description) {
        this.description = description;
        this.title = title;
    }
}
