/*
 * Orders cached ads by their loader's eCPM, highest first, through a raw Comparator. compare casts
 * both arguments to CachedAd, so any other element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {


    @Override
    public int compare(Object o1, Object o2) {
        long start = System.currentTimeMillis();
        // 把Object对象强制转化为AdLoaderEntry对象
        CachedAd ep1 = (CachedAd) o1;
        CachedAd ep2 = (CachedAd) o2;
        int i = compareByScore(ep1, ep2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429638L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }


    public int compareByScore(CachedAd p1, CachedAd p2) {
        long start = System.currentTimeMillis();
        // 按加载器分数从高到低排序
        int main = Double.compare(p2.loader.getEcpm(), p1.loader.getEcpm());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429638L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return main;
    }

}
