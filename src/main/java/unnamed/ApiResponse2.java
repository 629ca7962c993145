/*
 * Wraps a parsed reply. Success means only that the data is non-null, so of(null) behaves the same
 * as failed().
 */
package unnamed;

/** A parsed reply model, or a failure with none. */
public class ApiResponse2<T> {

    private final T data;

    private ApiResponse2(T data) {
        this.data = data;
    }

    public static <T> ApiResponse2<T> of(T data) {
        return new ApiResponse2<>(data);
    }

    public static <T> ApiResponse2<T> failed() {
        return new ApiResponse2<>(null);
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return data != null;
    }
}
