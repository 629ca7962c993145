/*
 * Declares callbacks, on top of those from two inherited listener interfaces, for the initialize,
 * move, finish and release stages of a paging source and of a group, each reporting group and page
 * or row indexes.
 */
package unnamed;

public interface CellListener extends PolicyListener, RefreshStateListener {
   void onPagingInitialized(PagingSource source, int currentGroupIndex, int currentPageIndex);

   void onGroupInitialized(Group group, int groupIndex, int rowIndex);

   /**
    * Move callbacks also carry the direction, a peak velocity and the change in vertical offset.
    */
   void onPagingMoved(PagingSource source, boolean isDown, float maxVelocity, int verticalOffsetDelta, int currentGroupIndex, int currentPageIndex);

   void onPagingFinished(PagingSource source, boolean isDown);

   void onGroupFinished(Group group, boolean isDown);

   void onGroupMoved(Group group, boolean isDown, float maxVelocity, int verticalOffsetDelta, int currentGroupIndex, int currentPageIndex);

   void onGroupReleased(Group group, int groupIndex, int rowIndex);

   void onPagingReleased(PagingSource source, int currentGroupIndex, int currentPageIndex);
}
