/*
 * Checks FactoryPools.createPool with room for one Item, whose PoolState records whether the item
 * sits in the pool.
 */
package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoryPoolsTest {
    class Item : FactoryPools.Poolable {
        private val state = PoolState.Default()
        override fun getPoolState(): PoolState = state
        val inPool get() = state.inPool
    }

    @Test
    fun thePoolCreatesWhenEmptyKeepsUpToItsSizeAndTracksInPool() {
        var created = 0
        val pool = FactoryPools.createPool(1) { created++; Item() }
        val first = pool.acquire()!!
        val second = pool.acquire()!!
        assertEquals(2, created)
        assertFalse(first.inPool)
        assertTrue(pool.release(first))
        assertTrue(first.inPool)
        // The single slot already holds first, so second is refused; the next acquire hands back
        // first, and created stays at 2.
        assertFalse(pool.release(second))
        assertSame(first, pool.acquire())
        assertFalse(first.inPool)
        assertEquals(2, created)
    }
}
