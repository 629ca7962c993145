/*
 * Lookup of an ad position's type and channel config by position id.
 */
package unnamed;

public interface AdPositionLookup {

    int getPositionType(String positionId);

    AdChannel getPositionConfig(String positionId);
}
