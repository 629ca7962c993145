package unnamed;

/** Receives one value: the request params to fill, or the parsed model of a reply. */
public interface ResponseListener<T> {
    /**
     * It has a single method, so a lambda can implement it.
     */
    void accept(T value);
}
