/*
 * Checks SynchronizedPool with one slot, and the Interpolators helpers against worked values.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.animation.Interpolators;

@RunWith(RobolectricTestRunner.class)
public class PoolAndInterpolatorsTest {
    @Test
    public void poolHandsBackReleasedInstancesUpToItsSize() {
        SynchronizedPool pool = new SynchronizedPool(1);
        Object first = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(first));
        assertFalse(pool.release(new Object()));
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void interpolatorsLerpClampAndRound() {
        assertEquals(12.5f, Interpolators.lerp(10, 20, 0.25f), 0f);
        // lerpClamped maps 50 from 0 to 200 onto 0 to 100, giving 25, clamps 300 to 100, and with
        // the empty input range 5 to 5 returns 0.
        assertEquals(25f, Interpolators.lerpClamped(0, 100, 0, 200, 50), 0f);
        assertEquals(100f, Interpolators.lerpClamped(0, 100, 0, 200, 300), 0f);
        assertEquals(0f, Interpolators.lerpClamped(0, 100, 5, 5, 5), 0f);
        // A quarter of the way from 0 to 10 is 2.5, and the expected 3 shows the result isn't
        // truncated.
        assertEquals(3, Interpolators.lerpInt(0, 10, 0.25f));
    }
}
