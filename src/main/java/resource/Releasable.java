package resource;

/**
 * Interface for managing resources.
 */
public interface Releasable {
  /**
   * Called when the holder no longer needs the resources this object keeps.
   */
  void release();
}
