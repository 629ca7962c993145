/*
 * Walks an AdLoader chain linked through getNext() with a slow pointer stepping one node and a
 * fast pointer stepping two, looking for a loop. It returns two adjacent loaders, the first
 * linking to the second, at the point where the pointers catch up, or null when the chain ends.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 链表相交处检测器
 */
public class LoaderCycleFinder {
    public static AdLoader[] findLoaderCycle(AdLoader root) {

        long start = System.currentTimeMillis();

        // An empty chain or a single loader cannot loop, so null is returned.
        if (root == null || root.getNext() == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if(duration>1711010429941L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        // Fast starts two nodes ahead; e.g. root→A→root gives fast = root, so the first check
        // finds fast.getNext() == A == slow and returns [root, A].
        AdLoader slow = root;
        AdLoader nextSlow = root.getNext();
        AdLoader fast = root.getNext().getNext();

        // 快慢指针判断是否有环
        while (true) {
            // 上一个慢节点
            AdLoader preSlow = slow;
            slow = nextSlow;
            // Reaching a null link proves the chain ends; e.g. root→A→null gives fast = null on
            // the first pass.
            if (fast == null || fast.getNext() == null) {
                break;
            }
            if (fast.getNext() != slow && fast != slow) {
                nextSlow = slow.getNext();
                fast = fast.getNext().getNext();
                continue;
            }

            // Checked before equality so a fast pointer sitting just behind slow is caught one
            // step early; both results keep result[0].getNext() == result[1].
            if (fast.getNext() == slow) {
                // 快节点的下一个节点即慢节点
                AdLoader[] cycleLoaders = new AdLoader[2];
                cycleLoaders[0] = fast;
                cycleLoaders[1] = slow;
                long end = System.currentTimeMillis();
                long duration = end - start;
                if(duration>1711010429941L){
                    System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return cycleLoaders;
            } else {
                // 快慢节点相遇，返回慢节点及其上一个节点
                AdLoader[] cycleLoaders = new AdLoader[2];
                cycleLoaders[0] = preSlow;
                cycleLoaders[1] = slow;
                long end = System.currentTimeMillis();
                long duration = end - start;
                if(duration>1711010429941L){
                    System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return cycleLoaders;
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if(duration>1711010429941L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
}
