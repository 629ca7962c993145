package unnamed;

/**
 * 空实现
 */
public class EmptyOffsetCallback implements OffsetCallback {
}
