package unnamed;

/** A data source a {@link SourceBase} is built over (nothing calls members of it). */
public interface Source2<T> {
}
