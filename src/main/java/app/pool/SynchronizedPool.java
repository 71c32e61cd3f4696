/*
 * Serializes acquire and release of the inherited ObjectPool on one private lock, so several
 * threads can share one pool.
 */
package app.pool;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool extends ObjectPool {
    public SynchronizedPool(int size) {
        super(size);
    }

    private final Object lock = new Object();

    @Override
    public boolean release(Object instance) {
        // A null instance throws here, before the lock is taken.
        Intrinsics.checkNotNullParameter(instance, "instance");
        boolean released;
        synchronized (lock) {
            released = super.release(instance);
        }
        return released;
    }

    @Override
    public Object acquire() {
        Object instance;
        synchronized (lock) {
            instance = super.acquire();
        }
        return instance;
    }
}
