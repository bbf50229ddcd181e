package tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media session's pending result. */
public final class PendingResult {

    public static final class Owner {
        public final List<PendingResult> pending = new ArrayList<>();
    }

    public final Owner owner;
    public final ResultCallback callback;
    public final Object value;
    public boolean completed;

    public PendingResult(Owner owner, ResultCallback callback, Object value) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        owner.pending.add(this);
    }
}
