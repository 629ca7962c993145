/*
 * Groups two callback interfaces, one that reads and reports an int speed and one that receives
 * timer start, tick, reset and end events.
 */
package unnamed;

/**
 * 回调接口集合
 */
public interface AdCallbacks {

    /**
     * 速度监听接口
     */
    interface SpeedListener {
        int getSpeed();
        void onSpeedChanged(int speed);
    }

    /**
     * 计时器回调接口
     */
    interface TimerCallback {
        void start(long l);
        void tick(long l);
        void reset();
        void end(long l);
    }
}
