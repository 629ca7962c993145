/*
 * Joins BaseListener and ListDataCallback into one type, adding no members.
 */
package unnamed;

public interface PolicyListener extends BaseListener,ListDataCallback {
}
