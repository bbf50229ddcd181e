// Stand-in for leanback's object adapter observable.
package observable;

import java.util.ArrayList;

/** Tells registered observers about changes of an item list, newest observer last. */
public final class DataObservable {
    /** Hears changes of the list; range changes count as a change unless overridden. */
    public abstract static class Observer {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    private final ArrayList<Observer> observers = new ArrayList<>();

    public DataObservable(int kind) {
    }

    public void registerObserver(Observer observer) {
        // A null observer is accepted here; android.database.Observable throws
        // IllegalArgumentException for null.
        if (observers.contains(observer)) {
            throw new IllegalStateException("Observer " + observer + " is already registered.");
        }
        observers.add(observer);
    }

    public void notifyChanged() {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onChanged();
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
