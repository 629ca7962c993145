/*
 * Callback contract, extending AdEventListener2, for ad placeholders finishing loading and for
 * labeled ids being saved or removed.
 */
package unnamed;

public interface AdEventListener extends AdEventListener2 {
    void onLoaded(EmptyAdPlaceholder adPlaceholder);

    void onSaved(LabeledId labeledId);

    void onRemoved(LabeledId labeledId);
}
