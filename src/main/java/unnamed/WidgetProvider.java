package unnamed;

/**
 * 主业务提供的桌面小组件
 */
public interface WidgetProvider {
}
