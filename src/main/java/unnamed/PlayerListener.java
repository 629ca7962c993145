package unnamed;

/**
 * 播放器视图（PlayerView）所接的监听器
 */
public interface PlayerListener {
}
