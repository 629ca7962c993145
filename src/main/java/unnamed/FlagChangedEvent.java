/*
 * Immutable event carrying one boolean, fixed by the constructor.
 */
package unnamed;

/**
 * 开关变更事件：AppPrefs 写入开关后以粘性事件发出
 */
public class FlagChangedEvent {
    public final boolean flag;

    public FlagChangedEvent(boolean flag) {
        this.flag = flag;
    }
}
