/*
 * Holds a typed list of ad items and answers whether any item in it is available, and whether the
 * list is of the single type, which is type value 1.
 */
package unnamed;

import java.util.List;

public class AdItemList {
    private int type;
    private List<AdItem> items;

    /**
     * Scans in list order and stops at the first available item; an empty list gives false, and
     * items must be set first or the loop throws NullPointerException.
     */
    public boolean hasAvailableItem() {
        for (AdItem item : items) {
            if (item.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public int getType() {
        return type;
    }

    public List<AdItem> getItems() {
        return items;
    }

    public void setItems(List<AdItem> items) {
        this.items = items;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSingleType() {
        return type == 1;
    }
}
