/*
 * Marks itself changed before each notify, so every notifyObservers(arg) call reaches the
 * registered observers.
 */
package unnamed;

import java.util.Observable;

/**
 * 请求链事件的被观察者：每次通知都送达所有观察者
 */
public class TimedObservable extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
