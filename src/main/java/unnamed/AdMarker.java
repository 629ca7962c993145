package unnamed;

/**
 * Marker interface.
 */
public interface AdMarker {
}
