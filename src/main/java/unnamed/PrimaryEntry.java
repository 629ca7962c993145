package unnamed;

/** The old flags a {@link ValueHolder2} event carries (nothing reads members of it). */
public class PrimaryEntry {
}
