package unnamed;

/** The init callback {@link AdSdkHolder} keeps until it is taken (nothing calls members of it). */
public interface InitCallback {
}
