package app.util.pool;

import androidx.annotation.NonNull;

/**
 * A class that allows changing and enforcing a set of states that determine an object's validity.
 */
public abstract class StateVerifier {

  /**
   * Sets whether the object has been recycled.
   */
  public abstract void setRecycled(boolean isRecycled);

  /**
   * Throws an {@link IllegalStateException} if the object has been recycled.
   */
  public abstract void throwIfRecycled();

  /**
   * Each call returns a new verifier whose flag starts as false, meaning not recycled.
   */
  @NonNull
  public static StateVerifier create() {
    return new DefaultStateVerifier();
  }

  /**
   * Default implementation of {@link StateVerifier}.
   *
   * Keeps the recycled state in a volatile flag.
   */
  public static class DefaultStateVerifier extends StateVerifier {

    /**
     * Volatile, so a release on one thread is seen by throwIfRecycled on another.
     */
    public volatile boolean isRecycled;

    @Override
    public void setRecycled(boolean isRecycled) {
      this.isRecycled = isRecycled;
    }

    @Override
    public void throwIfRecycled() {
      if (isRecycled) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
