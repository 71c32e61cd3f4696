/*
 * Uses the array as a stack with poolSize as its top: release scans the held instances for the
 * same object before pushing, and acquire pops the top slot and nulls it, so the pool stops
 * referencing an instance once it is handed out.
 */
package app.pool;

/**
 * A fixed-size pool of reusable instances: acquire hands back the last released instance, or
 * null when the pool is empty; release keeps an instance while there is room.
 */
public class ObjectPool {
    private final Object[] pool;
    private int poolSize;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    public Object acquire() {
        if (poolSize == 0) {
            return null;
        }
        poolSize--;
        Object instance = pool[poolSize];
        pool[poolSize] = null;
        return instance;
    }

    public boolean release(Object instance) {
        for (int i = 0; i < poolSize; i++) {
            // Identity is compared, not equals, so two equal but distinct objects may both be
            // held, while releasing the same object twice throws.
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize++] = instance;
            return true;
        }
        return false;
    }
}
