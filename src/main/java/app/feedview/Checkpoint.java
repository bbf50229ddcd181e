/*
 * Plain mutable holder for a label, a timestamp and an active flag.
 */
package app.feedview;

public final class Checkpoint {
	public String label;
	public long timestamp;
	public boolean active = false;
}
