/*
 * Object pools that build a new instance through a Factory whenever the pool is empty, and mark
 * Poolable objects as in or out of the pool through their PoolState. createPool wraps a
 * fixed-capacity SimplePool with the shared no-op Resetter. acquire clears the flag. release sets
 * the flag and resets the instance before handing it to the delegate.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public interface Poolable {
        public PoolState getPoolState();
    }


    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // Holds at most size idle instances; SimplePool's constructor throws
        // IllegalArgumentException when size is zero or less.
        Pools.SimplePool<T> pool = new Pools.SimplePool<>(size);
        Resetter noOpResetter = FactoryPools.noOpResetter;
        return new FactoryPools.SynchronizedPool<>(pool, factory, noOpResetter);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    public static final class SynchronizedPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public SynchronizedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public T acquire() {
            var instance = this.delegate.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + ((Object) instance).getClass());
                }
            }
            // The cast below requires each Poolable to return a PoolState.Default; any other
            // PoolState type throws ClassCastException.
            if (instance instanceof Poolable) {
                ((PoolState.Default) (((Poolable) instance).getPoolState())).inPool = false;
            }
            return (T) instance;
        }

        // Resets the instance and hands it back to the pool.
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.Default) (((Poolable) instance).getPoolState())).inPool = true;
            }
            this.resetter.reset(instance);
            // With size 2 and two instances already held, the delegate returns false and drops the
            // instance, after the flag and reset above have already been applied. Releasing an
            // instance that is already in the delegate throws IllegalStateException.
            return this.delegate.release(instance);
        }
    }

    /**
     * Shared by every pool that createPool builds, so released instances keep whatever state they
     * had.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object instance) {
        }
    };
}
