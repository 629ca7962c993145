/*
 * Keeps a view shifted by a chosen offset from where its layout placed it. onViewLayout records
 * that base position after each layout pass and reapplies the stored offsets. The setters store
 * new offsets and move the view at once, and the enabled flags block changes along either axis.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int topAndBottomOffset;
    private int leftAndRightOffset;

    private boolean verticalOffsetEnabled = true;
    private boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    private void applyOffsets() {
        // Moves the view by the desired offset minus its current shift from the base. For example,
        // with layoutTop 100, the top now at 110 and an offset of 30, the view moves by 20 and
        // ends at top 130.
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
    }

    public boolean isVerticalOffsetEnabled() {
        return this.verticalOffsetEnabled;
    }

    public void setVerticalOffsetEnabled(boolean verticalOffsetEnabled) {
        this.verticalOffsetEnabled = verticalOffsetEnabled;
    }

    public boolean isHorizontalOffsetEnabled() {
        return this.horizontalOffsetEnabled;
    }

    public void setHorizontalOffsetEnabled(boolean horizontalOffsetEnabled) {
        this.horizontalOffsetEnabled = horizontalOffsetEnabled;
    }

    public int getTopAndBottomOffset() {
        return this.topAndBottomOffset;
    }

    public int getLeftAndRightOffset() {
        return this.leftAndRightOffset;
    }

    public void onViewLayout() {
        // Must run after the view is laid out, since layout puts the view back at its base and
        // these fields are the reference that applyOffsets measures from.
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        applyOffsets();
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    public int getLayoutLeft() {
        return this.layoutLeft;
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns false without moving the view when the axis is disabled or the offset is
        // unchanged.
        if (!this.verticalOffsetEnabled || this.topAndBottomOffset == offset) return false;
        this.topAndBottomOffset = offset;
        applyOffsets();
        return true;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (!this.horizontalOffsetEnabled || this.leftAndRightOffset == offset) return false;
        this.leftAndRightOffset = offset;
        applyOffsets();
        return true;
    }

    public boolean setOffsets(int leftOffset, int topOffset) {
        if (!(this.horizontalOffsetEnabled || this.verticalOffsetEnabled)) return false;
        // With one axis disabled, only the other offset is set, through its own setter. With both
        // enabled, both offsets are stored and applied in one move.
        if (!this.horizontalOffsetEnabled || !this.verticalOffsetEnabled) {
            return !this.horizontalOffsetEnabled ? setTopAndBottomOffset(topOffset) : setLeftAndRightOffset(leftOffset);
        }
        if (this.leftAndRightOffset == leftOffset && this.topAndBottomOffset == topOffset) return false;
        this.leftAndRightOffset = leftOffset;
        this.topAndBottomOffset = topOffset;
        applyOffsets();
        return true;
    }
}
