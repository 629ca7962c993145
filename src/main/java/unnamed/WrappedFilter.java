/*
 * Delegates canHandle and isValid to the wrapped UpdateCondition, but always reports itself
 * disabled, whatever the inner condition says.
 */
package unnamed;

public class WrappedFilter extends UpdateCondition {
    private UpdateCondition inner;

    public WrappedFilter(UpdateCondition inner) {
        this.inner = inner;
    }

    @Override
    public boolean canHandle(UpdateInfo2 info) {
        return inner.canHandle(info);
    }

    @Override
    public boolean isValid() {
        return inner.isValid();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
