/*
 * Keeps ManagedItem objects keyed by their notification id in a SparseArray and drives their
 * notifications. A state or progress update reaches an item only while it is registered, and
 * release or releaseAll cancels its notification.
 */
package unnamed;

import android.util.SparseArray;

public class ItemRegistry<T extends ManagedItem> {
    private final SparseArray<T> items;
    
    public ItemRegistry() {
        this.items = new SparseArray<>();
    }
    
    public void releaseAll() {
        // Snapshots and clears first, so the registry is already empty while each item's
        // cancelNotification runs.
        SparseArray<T> copy = items.clone();
        items.clear();
        for (int i = 0; i < copy.size(); i++) {
            copy.get(copy.keyAt(i)).cancelNotification();
        }
    }
    
    public void release(int id) {
        T task = remove(id);
        if (task == null) return;
        task.cancelNotification();
    }
    
    public void setItemState(int id, int state) {
        T task = get(id);
        if (task == null) return;
        task.setTarget(state);
        task.updateNotification(false);
    }
    
    public void put(T item) {
        // A new item replaces any earlier one with the same notification id, without cancelling
        // the old one's notification.
        items.remove(item.getNotificationId());
        items.put(item.getNotificationId(), item);
    }
    
    public T get(int id) {
        return items.get(id);
    }
    
    public T remove(int id) {
        T item = get(id);
        if (item != null) {
            items.remove(id);
            return item;
        }
        return null;
    }
    
    public void setItemProgress(int id, int downloaded, int total) {
        T task = get(id);
        if (task == null) return;
        // Every progress update first sets the item's state to 3.
        int state = 3;
        task.setTarget(state);
        // Note the argument order: total comes before downloaded.
        task.setProgressAndUpdate(total, downloaded);
    }
    
    public boolean contains(int id) {
        return get(id) != null;
    }
}
