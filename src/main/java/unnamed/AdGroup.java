/*
 * A mutable holder that pairs a group name with its list of AdItem entries.
 */
package unnamed;

import java.util.ArrayList;

public class AdGroup {

    private String name;
    private ArrayList<AdItem> items;

    public void setItems(ArrayList<AdItem> items) {
        // Keeps the caller's list itself, so later changes to that list show through getItems.
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public ArrayList<AdItem> getItems() {
        return items;
    }

    public void setName(String name) {
        this.name = name;
    }
}
