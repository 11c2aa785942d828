/*
 * Observable that also keeps its own list of registered observers, so callers can read them
 * through getObservers. Registration and clearing are mirrored into that list. notifyObservers
 * marks the object changed first, so each call reaches the observers even when no one called
 * setChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SafeObservable extends Observable {

    /**
     * Mirror of registered observers, filled by addObserver and emptied by deleteObservers.
     */
    private final List<Observer> observers = new ArrayList<>();

    /**
     * Duplicates are skipped, so the list holds each observer once, in order of first
     * registration.
     */
    @Override
    public synchronized void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears both the inherited registry and the mirror list, so they stay in step.
     */
    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the internal list itself, not a copy: callers see later additions and clearing, and
     * edits made through it do not reach the inherited registry.
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        List<Observer> result = observers;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Observable's no-argument notifyObservers delegates here with null, so it also gets the
     * forced setChanged.
     */
    @Override
    public void notifyObservers(Object arg) {
        long startTime = System.currentTimeMillis();
        setChanged();
        super.notifyObservers(arg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
