package unnamed;

/** The page an {@link AdPage} holds beside its WebView (nothing calls members of it). */
public interface PageView {
}
