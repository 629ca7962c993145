/*
 * Pauses the ImageLoader while an AbsListView is being dragged or flung, when the matching flag is
 * set, and resumes it once scrolling stops. Each scroll event is then passed on to an optional
 * wrapped listener, so an existing listener keeps working when this one is installed.
 */
package unnamed;

import android.widget.AbsListView;

public class ScrollDelegate implements AbsListView.OnScrollListener {
    private ImageLoader pagingHandler;
    private final AbsListView.OnScrollListener delegate;
    private final boolean loadOnDrag;
    private final boolean loadOnFling;

    public ScrollDelegate(ImageLoader pagingHandler, boolean loadOnDrag, boolean loadOnFling) {
        // Uses no wrapped listener, so events reach only the ImageLoader.
        this(pagingHandler, loadOnDrag, loadOnFling, null);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll touches only the wrapped listener; pause and resume depend on state changes
        // alone.
        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                // A true loadOnDrag pauses loading during touch scrolling; when it is false,
                // loading goes on while the user drags.
                if (loadOnDrag) {
                    pagingHandler.pause();
                }
                break;
            case SCROLL_STATE_FLING:
                if (loadOnFling) {
                    pagingHandler.pause();
                }
                break;
            case SCROLL_STATE_IDLE:
                // Idle always resumes, whatever the flags are, so a pause from a drag or fling
                // never outlasts the scroll.
                pagingHandler.resume();
                break;
        }
        // The wrapped listener hears about the state change only after the ImageLoader has been
        // paused or resumed.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }

    public ScrollDelegate(ImageLoader pagingHandler, boolean loadOnDrag, boolean loadOnFling, AbsListView.OnScrollListener delegate) {
        this.pagingHandler = pagingHandler;
        this.loadOnDrag = loadOnDrag;
        this.loadOnFling = loadOnFling;
        this.delegate = delegate;
    }
}
