package unnamed;

import android.util.SparseArray;

public class ItemRegistry<T extends ManagedItem> {
    private final SparseArray<T> items;
    
    public ItemRegistry() {
        this.items = new SparseArray<>();
    }
    
    public void releaseAll() {
        SparseArray<T> copy = items.clone();
        items.clear();
        for (int i = 0; i < copy.size(); i++) {
            copy.get(copy.keyAt(i)).release();
        }
    }
    
    public void release(int id) {
        T task = remove(id);
        if (task == null) return;
        task.release();
    }
    
    public void setItemState(int id, int state) {
        T task = get(id);
        if (task == null) return;
        task.setState(state);
        task.setActive(false);
    }
    
    public void put(T item) {
        items.remove(item.getId());
        items.put(item.getId(), item);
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
        int state = 3;
        task.setState(state);
        task.setProgress(downloaded, total);
    }
    
    public boolean contains(int id) {
        return get(id) != null;
    }
}
