package resource;

/**
 * A resource that wraps an object.
 */
public interface Resource {
  /**
   * Returns the class of the wrapped object.
   */
  Class getResourceClass();

  /**
   * Returns the wrapped object.
   */
  Object get();

  /**
   * Returns the size of the wrapped object.
   */
  int getSize();

  /**
   * Cleans up and recycles internal resources.
   */
  void recycle();
}
