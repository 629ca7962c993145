/*
 * Gives access, through getInner, to the ad request chain that another chain wraps.
 */
package unnamed;

/**
 * 包装另一条广告链的链：取出被包装的内部链
 */
public interface ChainWrapper {
    AdRequestChain getInner();
}
