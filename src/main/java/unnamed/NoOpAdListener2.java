/*
 * Gives every AdEventListener callback an empty body, so it can be passed wherever a listener is
 * required but the caller does not want to react to ad events. None of the callbacks read their
 * arguments, keep any state or throw. A subclass can override only the callbacks it needs and
 * inherit empty bodies for the rest.
 */
package unnamed;

public class NoOpAdListener2 implements AdEventListener {
    /**
     * Video completion and skipping are both ignored, so a caller using this listener gets no sign
     * of whether a video played to the end.
     */
    @Override public void onVideoFinished() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    @Override public void onAdImpression() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    @Override public void onAdShowed() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * A reward event is dropped here, so any reward logic has to live in a listener that overrides
     * this method.
     */
    @Override public void onAdReward() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * The placeholder passed on load is not kept or inspected; nothing on it is touched by this
     * listener.
     */
    @Override public void onLoaded(EmptyAdPlaceholder placeholder) { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * The LabeledId passed to the saved and removed callbacks is ignored, so this listener cannot
     * tell which item changed.
     */
    @Override public void onSaved(LabeledId message) { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    @Override public void onRemoved(LabeledId message) { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * Both error paths, this one and onAdFailed, are swallowed, so failures reported to this
     * listener leave no trace.
     */
    @Override public void onAdError() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    @Override public void onAdClicked() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    @Override public void onAdClosed() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * The error text is discarded; to see why a load failed, a caller has to supply a listener
     * that overrides this method.
     */
    @Override public void onAdFailed(String error) { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    @Override public void onAdLoaded() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    @Override public void onSkippedVideo() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429751L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
}
