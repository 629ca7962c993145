/*
 * Base for rules that test an UpdateInfo2 and may throw while checking.
 */
package unnamed;

public abstract class UpdateRule {
    public abstract boolean matches(UpdateInfo2 info) throws Exception;
}
