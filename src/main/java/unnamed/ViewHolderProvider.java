/*
 * Declares a generic contract that hands out a view holder typed to an AdViewBinder subtype.
 */
package unnamed;

public interface ViewHolderProvider<VH extends AdViewBinder> {

    VH getViewHolder();
}
