package app.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

/** Builds pools that create missing objects with a factory and reset objects on release. */
public final class Pools {
  /**
   * One instance serves every type: reset ignores its argument, so the unchecked cast in
   * noOpResetter cannot fail at run time.
   */
  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
          // Do nothing.
        }
      };

  /**
   * Returns a pool of {@link Poolable} objects that automatically performs state checking by
   * setting the recycled state of the verifier in {@link Poolable#getStateVerifier()}.
   *
   * @param delegate The pool that stores released objects.
   * @param factory The factory that will be used to create new instances if the pool is empty.
   * @param <T> The type of objects the pool will contain.
   */
  @NonNull
  public static <T extends Poolable> Pool<T> withPoolableReset(
      Pool<T> delegate,
      @NonNull Factory<T> factory) {
    // No resetter work is needed here because ResetPool itself sets the recycled flag of any
    // Poolable on acquire and release.
    return wrapPool(delegate, factory, Pools.<T>noOpResetter());
  }

  /**
   * Creates a pool from the given delegate and resetter that will use the given factory to create
   * new instances when the pool is empty.
   *
   * @param delegate The delegate pool.
   * @param factory The factory used to create new instances when the pool is empty.
   * @param resetter The resetter that will be called on any instance added to the delegate pool.
   * @param <T> The type of object the pool contains.
   */
  @NonNull
  public static <T> Pool<T> wrapPool(
      Pool<T> delegate,
      @NonNull Factory<T> factory,
      @NonNull Resetter<T> resetter) {
    return new ResetPool<>(delegate, factory, resetter);
  }

  /**
   * Returns a new {@link Resetter} that performs no logic in
   * {@link Resetter#reset(Object)}.
   *
   * @param <T> The type of object the resetter will accept and perform no logic on.
   */
  @NonNull
  public static <T> Resetter<T> noOpResetter() {
    //noinspection unchecked
    return (Resetter<T>) NO_OP_RESETTER;
  }

  /**
   * Returns a pool of {@link Poolable} objects backed by a new pool of the given size.
   *
   * @param size The size of the backing pool.
   * @param factory The factory that will be used to create new instances if the pool is empty.
   * @param <T> The type of objects the pool will contain.
   */
  @NonNull
  public static <T extends Poolable> Pool<T> simplePool(
      int size,
      @NonNull Factory<T> factory) {
    return withPoolableReset(new SimplePool<T>(size), factory);
  }

  /** Returns {@link #listPool(int)} with a size of 20. */
  @NonNull
  public static <T> Pool<List<T>> listPool() {
    return listPool(20);
  }

  /**
   * Returns a pool of lists that creates empty {@link ArrayList}s and clears lists on release.
   *
   * @param size The size of the backing pool.
   * @param <T> The type of the list elements.
   */
  @NonNull
  public static <T> Pool<List<T>> listPool(int size) {
    return wrapPool(
        new SimplePool<List<T>>(size),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            // The list is emptied on release, so a caller must not keep using a list after handing
            // it back because its contents are gone.
            object.clear();
          }
        });
  }

  /**
   * Factory for re-creating reusable objects.
   *
   * @param <T> The type of object that this factory can re-create.
   */
  public interface Factory<T> {
    /** Returns a new instance of the underlying object. */
    @NonNull
    T create();
  }

  /**
   * Resetter for cleaning up re-usable objects.
   *
   * @param <T> The type of object that this resetter can clean up.
   */
  public interface Resetter<T> {
    /**
     * Cleans up the object before it is returned to the pool.
     *
     * @param object The object to reset
     */
    void reset(@NonNull T object);
  }

  /**
   * Interface for objects contained in {@link Pools}.
   */
  public interface Poolable {
    /** Simple accessors for a {@link StateVerifier}. */
    @NonNull
    StateVerifier getStateVerifier();
  }

  /**
   * A pool that marks {@link Pools.Poolable} objects as recycled, cleans them up with its
   * resetter and then adds them to the delegate on release, and creates new objects with its
   * factory when the delegate is empty on acquire.
   *
   * @param <T> The type of object the ResetPool can store.
   */
  public static final class ResetPool<T> implements Pool<T> {
    /**
     * The fields are public and final, so a pool's delegate, factory and resetter cannot be
     * swapped after construction.
     */
    public final Pool<T> delegate;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    /**
     * Arguments are stored without null checks, so a null factory or resetter fails only when
     * first used.
     */
    public ResetPool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
      this.delegate = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Nullable
    @Override
    public T acquire() {
      // A null from the delegate means it is empty. The factory then makes a fresh object, so
      // while the factory keeps its @NonNull contract this method does not return null.
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        // The level check keeps the string concatenation off this path when verbose logging is
        // disabled.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      // Both reused and newly created Poolables are marked as not recycled before being handed
      // out, so throwIfRecycled passes while the caller holds the object.
      if (result instanceof Pools.Poolable) {
        ((Pools.Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The flag is set and the resetter runs before the delegate is asked to store the instance.
      // Both therefore take effect even when the delegate returns false and does not keep it.
      if (instance instanceof Pools.Poolable) {
        ((Pools.Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      // The delegate's result is passed through unchanged.
      return delegate.release(instance);
    }
  }
}
