package unnamed;

/**
 * 主界面发给主业务的事件
 */
public class MainEvent {
}
