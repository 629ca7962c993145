/*
 * Extends BaseAdInfo with a public page index field and no behavior.
 */
package unnamed;

public class BannerHolder extends BaseAdInfo {
    public int pageIndex;
}
