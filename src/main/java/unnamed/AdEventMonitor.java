/*
 * Each callback override here has the same body: it reads the clock twice in a row, takes the
 * difference, and prints it with a decoded suffix only when it exceeds a very large constant.
 * Nothing runs between the two reads, so the difference stays near zero. As a result, no callback
 * stores state, forwards its argument or prints under a normal clock.
 */
package unnamed;

/**
 * 广告事件监听器，各回调均不做处理。
 */
public class AdEventMonitor implements ResultCallback8 {

    /**
     * The received ad object is ignored; nothing is stored or passed on.
     */
    @Override
    public void onResult(Object ad) {
        // The measured interval covers no work, only two consecutive System.currentTimeMillis
        // reads, and is compared with a constant far beyond any plausible call duration.
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdError() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdReward() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShowed() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdImpression() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onVideoFinished() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The failure message is accepted but never read.
     */
    @Override
    public void onAdFailed(String msg) {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoaded() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        long $s = System.currentTimeMillis();
        long $e = System.currentTimeMillis() - $s;
        if ($e > 1711010429752L) System.out.println($e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
