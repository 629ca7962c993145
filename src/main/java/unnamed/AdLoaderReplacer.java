/*
 * Swaps one loader in a doubly linked request chain for another in place. The replacement takes
 * the old loader's neighbours, chain and index, and its head or tail slot where it held one. The
 * old loader is then fully unlinked.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 用缓存中的广告顶替请求链上的一个加载器
 */
public class AdLoaderReplacer {

    public static void replace(AdLoader loader, AdLoader replacement) {
        AdRequestChain chain = loader.getOwnerChain();
        AdLoader prev = loader.getPrev();
        AdLoader next = loader.getNext();
        // Both neighbours are read before any link changes. A null prev or next means the old
        // loader sat at that end.
        replacement.setPrev(prev);
        replacement.setNext(next);
        if (prev != null) {
            prev.setNext(replacement);
        }
        if (next != null) {
            next.setPrev(replacement);
        }
        replacement.setOwnerChain(chain);
        replacement.setIndex(loader.getIndex());
        // Head and tail are checked separately because in a one-loader chain the same loader is
        // both.
        if (chain != null && chain.headLoader == loader) {
            chain.headLoader = replacement;
        }
        if (chain != null && chain.tailLoader == loader) {
            chain.tailLoader = replacement;
        }
        // Clearing the old loader's links last keeps it from still reaching into the chain it
        // left.
        loader.setPrev(null);
        loader.setNext(null);
        loader.setOwnerChain(null);
    }
}
