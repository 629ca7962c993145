/*
 * A pool of ad loaders tagged with a channel name. Every override calls the AbstractAdLoaderPool
 * version and returns its result unchanged, adding only an elapsed-time check that prints and
 * never alters behaviour. The channel name is fixed at construction.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends AbstractAdLoaderPool {

    /**
     * Set once in the constructor and returned as is by getChannelName; it may be null if null was
     * passed.
     */
    private final String channelName;

    public ChannelAdLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public int getPriority() {
        long l = System.currentTimeMillis();
        // Priority comes entirely from the parent pool.
        int i = super.getPriority();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void loadAd(AdLoader loader, boolean z) {
        long l = System.currentTimeMillis();
        // Loading, including the meaning of the boolean flag, is handled by the parent pool.
        super.loadAd(loader, z);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long l = System.currentTimeMillis();
        String str = this.channelName;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean isAvailable(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Availability is decided by the parent pool; this override returns its answer unchanged.
        boolean isAvailable = super.isAvailable(adLoader);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public void setLoadLimit(int loadLimit) {
        long l = System.currentTimeMillis();
        // The limit is stored and enforced by the parent pool.
        super.setLoadLimit(loadLimit);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
