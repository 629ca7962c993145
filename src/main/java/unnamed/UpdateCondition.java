package unnamed;

/**
 * 更新前，做一下检查。
 */
public abstract class UpdateCondition {

    /**
     * 是否开启插件更新。
     */
    public abstract boolean isEnabled();

    /**
     * 当前更新没有超时。
     */
    public abstract boolean isValid();

    /**
     * 当前是否处理更新提示。
     */
    public abstract boolean canHandle(UpdateInfo2 retainInfo);
}
