/*
 * Single-method callback that receives an ApiErrorInfo, so it can be implemented with a lambda.
 */
package unnamed;

public interface ResultHandler {
    void handle(ApiErrorInfo apiErrorInfo);
}
