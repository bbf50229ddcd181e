package widgets;

/** Marks a listener of a list's items (the subtitle file picker's callback). */
public interface ItemListener {
}
