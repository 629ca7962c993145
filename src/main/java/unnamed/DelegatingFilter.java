/*
 * Adapts a FilterCallback into the filter type it extends: accept forwards each item to the
 * callback, and a null callback rejects every item.
 */
package unnamed;

public class DelegatingFilter extends ChannelInfo {

    private final FilterCallback callback;
    public DelegatingFilter(FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean accept(ItemData item) {
        return callback != null && callback.accept(item);
    }

    public interface FilterCallback {
        boolean accept(ItemData item);
    }
}
