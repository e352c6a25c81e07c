/*
 * Holds one image path and whether the user has it selected.
 */
package app.ui;

public class ScannedItem {

    public ScannedItem (String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
    public String path;
    public boolean selected;
}
