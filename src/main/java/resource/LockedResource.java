/*
 * Both unlock and recycle are synchronized and check the state verifier first. A recycle request
 * made while the wrapper is locked only sets recycled, and unlock carries it out later. Once the
 * wrapped resource is recycled, the field is cleared and this wrapper goes back to POOL. get,
 * getSize and getResourceClass delegate to wrapped, so they need it to be set.
 */
package resource;

import core.FactoryPool;

import pool.Poolable;
import pool.Pools;
import pool.StateVerifier;

/**
 * A wrapper resource that defers recycling of the wrapped {@link Resource} while it is locked.
 */
public final class LockedResource implements Resource, Poolable {
  public static final FactoryPool POOL = Pools.create(20,
          new com.bumptech.glide.manager.j_2(13));

  public Resource wrapped;
  public boolean locked;
  public boolean recycled;

  public final StateVerifier stateVerifier = new StateVerifier();

  public synchronized void unlock() {
    stateVerifier.verify();
    // Unlocking twice throws, so every unlock must pair with a lock.
    if (!locked) {
      throw new IllegalStateException("Already unlocked");
    }
    locked = false;
    // Carries out a recycle that was requested while the wrapper was locked.
    if (recycled) {
      recycle();
    }
  }

  @Override
  public Class getResourceClass() {
    return wrapped.getResourceClass();
  }

  @Override
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  @Override
  public Object get() {
    return wrapped.get();
  }

  @Override
  public int getSize() {
    return wrapped.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.verify();
    recycled = true;
    // While locked, only the flag is recorded, and wrapped stays usable until unlock.
    if (!locked) {
      wrapped.recycle();
      // wrapped is cleared before the release, so a pooled wrapper holds no reference to the old
      // resource.
      wrapped = null;
      POOL.release(this);
    }
  }
}
