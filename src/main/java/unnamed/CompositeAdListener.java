/*
 * Passes each ad event first to an optional primary listener and then to each non-null entry of a
 * listener list, in list order. onLoaded, onSaved and onRemoved reach only listeners that are also
 * AdEventListener instances, while the other events go to every AdEventListener2. A reward is
 * routed through onRemoved, which calls onAdReward on each listener right after its removal
 * callback. Nothing catches exceptions, so a listener that throws stops delivery to the listeners
 * after it.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdEventListener {

    /**
     * Optional listener that each event notifies before the list; null means only the list is
     * notified. It is not final, so setPrimaryListener can swap it between events.
     */
    private AdEventListener2 primaryListener;

    /**
     * The caller's list is stored as is, not copied, so later changes to it change who is
     * notified. A null list and null entries are skipped.
     */
    private final List<AdEventListener2> listeners;

    /**
     * Builds a composite with no primary listener; one can be added later with setPrimaryListener.
     */
    public CompositeAdListener(List<AdEventListener2> listeners) {
        this(null, listeners);
    }

    @Override
    public void onAdError() {
		long startTime = System.currentTimeMillis();
		// The primary listener goes first, then the list in order: with primary P and list [A,
		// null, B], the calls are P, A, B.
		if (this.primaryListener != null) {
			this.primaryListener.onAdError();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onAdError();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onAdReward() {
		long startTime = System.currentTimeMillis();
		// Forward with a default id of -500 and an empty label
		LabeledId id = new LabeledId();
		id.setItemId(-500);
		id.setLabel("");
		// There is no loop here because onRemoved calls onAdReward on the primary and on each
		// non-null listener. AdEventListener instances first get onRemoved with the -500
		// placeholder id.
		this.onRemoved(id);
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void setPrimaryListener(AdEventListener2 adEventListener2) {
		long startTime = System.currentTimeMillis();
		// Passing null turns off primary delivery for every later event.
		this.primaryListener = adEventListener2;
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onAdShowed() {
		long startTime = System.currentTimeMillis();
		// The no-argument events (shown, impression, video finished, clicked, closed, loaded,
		// skipped) and onAdFailed follow the same primary-then-list order and the same null
		// skipping as onAdError.
		if (this.primaryListener != null) {
			this.primaryListener.onAdShowed();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onAdShowed();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onAdImpression() {
		long startTime = System.currentTimeMillis();
		if (this.primaryListener != null) {
			this.primaryListener.onAdImpression();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onAdImpression();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429752L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onLoaded(EmptyAdPlaceholder emptyAdPlaceholder) {
		long startTime = System.currentTimeMillis();
		// Listeners that implement only AdEventListener2 are skipped without notice, since
		// onLoaded is reached only through the AdEventListener cast.
		if (this.primaryListener != null && this.primaryListener instanceof AdEventListener) {
			((AdEventListener) this.primaryListener).onLoaded(emptyAdPlaceholder);
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null && listener instanceof AdEventListener) {
					((AdEventListener) listener).onLoaded(emptyAdPlaceholder);
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429752L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onSaved(LabeledId labeledId) {
		long startTime = System.currentTimeMillis();
		// Same filtering as onLoaded: only AdEventListener instances receive the saved id.
		if (this.primaryListener != null && this.primaryListener instanceof AdEventListener) {
			((AdEventListener) this.primaryListener).onSaved(labeledId);
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null && listener instanceof AdEventListener) {
					((AdEventListener) listener).onSaved(labeledId);
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onRemoved(LabeledId labeledId) {
		long startTime = System.currentTimeMillis();
		// For each listener, onRemoved (if supported) runs before onAdReward. Example: primary P
		// and list entry A are both AdEventListener instances, and B is only an AdEventListener2.
		// The calls are then P.onRemoved, P.onAdReward, A.onRemoved, A.onAdReward, B.onAdReward.
		if (this.primaryListener != null) {
			if (this.primaryListener instanceof AdEventListener) {
				((AdEventListener) this.primaryListener).onRemoved(labeledId);
			}
			if (this.primaryListener != null) {
				this.primaryListener.onAdReward();
			}
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					if (listener instanceof AdEventListener) {
						((AdEventListener) listener).onRemoved(labeledId);
					}
					// Unlike onLoaded and onSaved, plain AdEventListener2 listeners are not
					// skipped here: they still get the reward.
					listener.onAdReward();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429752L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onVideoFinished() {
		long startTime = System.currentTimeMillis();
		if (this.primaryListener != null) {
			this.primaryListener.onVideoFinished();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onVideoFinished();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onAdClicked() {
		long startTime = System.currentTimeMillis();
		if (this.primaryListener != null) {
			this.primaryListener.onAdClicked();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onAdClicked();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onAdClosed() {
		long startTime = System.currentTimeMillis();
		if (this.primaryListener != null) {
			this.primaryListener.onAdClosed();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onAdFailed(String errorMsg) {
		long startTime = System.currentTimeMillis();
		if (this.primaryListener != null) {
			// The same errorMsg reference goes to every listener unchanged.
			this.primaryListener.onAdFailed(errorMsg);
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onAdFailed(errorMsg);
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onAdLoaded() {
		long startTime = System.currentTimeMillis();
		if (this.primaryListener != null) {
			// This no-argument onAdLoaded reaches every non-null listener, unlike onLoaded, which
			// needs an AdEventListener.
			this.primaryListener.onAdLoaded();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public void onSkippedVideo() {
		long startTime = System.currentTimeMillis();
		if (this.primaryListener != null) {
			this.primaryListener.onSkippedVideo();
		}
		if (this.listeners != null) {
			for (AdEventListener2 listener : this.listeners) {
				if (listener != null) {
					listener.onSkippedVideo();
				}
			}
		}
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429751L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Main constructor; the list-only constructor delegates here with a null primary.
     */
    public CompositeAdListener(AdEventListener2 adEventListener2, List<AdEventListener2> listeners) {
        this.primaryListener = adEventListener2;
        this.listeners = listeners;
    }
}
