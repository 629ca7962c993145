/*
 * Holds a level threshold that starts at 100 and is adjusted once, during construction, by
 * detectVersion. That method compares a decoded string against six decoded values and maps a match
 * to a level from 7 down to 2. isAtLeast then tests a caller's level against that threshold, while
 * isModern and isLegacy return fixed answers.
 */
package unnamed;

/**
 * 级别配置类
 */
public class LogConfig {

    /**
     * 日志文件设置
     */
    public static class Settings {
        public static String logFilePath;
    }
    
    private final int baseLevel;
    private int level;
    private final boolean debugMode;
    private final boolean releaseMode;
    
    public LogConfig() {
        this.baseLevel = 100;
        this.level = 100;
        this.debugMode = false;
        this.releaseMode = true;
        
        detectVersion();
    }
    
    /**
     * 根据预设字符串调整级别
     */
    private synchronized void detectVersion() {
        // When nothing matches, level keeps its initial 100.
        String version = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        if (version != null) {
            if (version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }
    
    /**
     * 检查是否达到指定级别
     */
    public final boolean isAtLeast(int targetLevel) {
        // True when targetLevel is at or above the current level. For example, level 5 accepts 5
        // and 6 but not 4, and with the default 100 only values of 100 or more pass.
        return targetLevel >= level;
    }
    
    public final boolean isModern() {
        return true;
    }
    
    public final boolean isLegacy() {
        return false;
    }
}
