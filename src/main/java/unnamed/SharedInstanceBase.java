package unnamed;

/** The base of {@link SharedInstance} (nothing calls members of it). */
public class SharedInstanceBase {
}
