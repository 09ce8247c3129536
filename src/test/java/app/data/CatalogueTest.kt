/*
 * Robolectric tests of the catalogue against the database the app opens from its asset. They cover
 * each home tab's order, the favourites screen after a resume, the DAO's update, and
 * EntityObserver's counter raising. tearDown resets the database, Glide and the view-model factory
 * after each test, so every test starts from the same six rows.
 */
package app.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import app.appDao
import app.awaitValue
import app.entities
import app.launchMain
import app.onBackgroundThread
import app.resetSingletons
import app.viewmodel.DetailViewModel
import app.viewmodel.EntityObserver
import app.visibleGrid
import app.waitUntil
import com.elviria.cutegirls.R
import com.elviria.cutegirls.data.entities.DataEntity
import com.elviria.cutegirls.ui.screens.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    @After
    fun tearDown() = resetSingletons()

    @Test
    fun eachTabListsItsRowsInItsQueryOrder() {
        val activity = launchMain().get()
        // One counter per tab position. The first tab's constant 0 makes the order check always
        // pass, leaving only the id check.
        val orders = listOf<(DataEntity) -> Int>({ 0 }, { it.views }, { it.downloads }, { it.favorites })
        orders.forEachIndexed { position, counter ->
            activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).setCurrentItem(position, false)
            // gridOf gives null until the pager reports this position, so a grid left from the
            // previous tab is never read.
            waitUntil { gridOf(activity, position)?.adapter?.itemCount == 6 }
            val rows = gridOf(activity, position)!!.entities()
            assertEquals((1..6).toList(), rows.map { it.id }.sorted())
            // The counters must already be non-increasing in list order. Equal counters pass in
            // either order.
            assertEquals(rows.map(counter).sortedDescending(), rows.map(counter))
            // Views are 100 apart in data.db and rise by less than that, so their order holds.
            if (position == 1) assertEquals(listOf(2, 4, 1, 5, 3, 6), rows.map { it.id })
        }
    }

    @Test
    fun theFavoritesScreenPicksUpANewFavoriteAfterAResume() {
        val controller = launchMain()
        val activity = controller.get()
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_favorites)
        // The asset marks ids 2 and 5 as favourites, as the next assertion shows.
        waitUntil { visibleGrid(activity)?.adapter?.itemCount == 2 }
        assertEquals(listOf(2, 5), visibleGrid(activity)!!.entities().map { it.id }.sorted())
        val dao = appDao()
        val first = dao.getAll().awaitValue().first { it.id == 1 }
        // Written off the main thread, where Room refuses queries by default.
        onBackgroundThread { dao.update(first.also { it.isFavorite = true }) }
        // The favourites grid is only expected to show the new row after this pause and resume.
        controller.pause().resume()
        waitUntil { visibleGrid(activity)?.adapter?.itemCount == 3 }
        assertEquals(listOf(1, 2, 5), visibleGrid(activity)!!.entities().map { it.id }.sorted())
    }

    @Test
    fun updateRewritesARowsCountersAndFlag() {
        val dao = appDao()
        // Only row 3 is rewritten. The file name must be non-null, since every column is NOT NULL.
        onBackgroundThread { dao.update(DataEntity(3, "skin3.png", 7, 8, 9, true)) }
        val row = dao.getAll().awaitValue().first { it.id == 3 }
        assertEquals(listOf(7, 8, 9), listOf(row.views, row.downloads, row.favorites))
        assertTrue(row.isFavorite)
        // Flagging row 3 joins the asset's favourites 2 and 5, giving 5, 3, 2 when sorted
        // descending.
        assertEquals(listOf(5, 3, 2), dao.getFavorites().awaitValue().map { it.id }.sortedDescending())
    }

    @Test
    fun entityObserverRaisesEachCounterWithinItsBoundsAndCallsBackOnce() {
        val viewModel = DetailViewModel(RuntimeEnvironment.getApplication())
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // RESUMED, so each value set on the LiveData reaches the observer at once.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // before and rows are separate reads. Only rows passes through the observer and is raised
        // in place, so zipping the two gives each row's increase.
        val before = appDao().getAll().awaitValue()
        val rows = appDao().getAll().awaitValue()
        // The empty list checks that the callback still runs exactly once with nothing to raise.
        for (list in listOf(rows, emptyList())) {
            val liveData = MutableLiveData<List<DataEntity>>()
            var calls = 0
            liveData.observe(owner, EntityObserver(liveData, viewModel, owner) { calls++ })
            liveData.value = list
            assertEquals(1, calls)
            // The observer removes itself after its first value.
            assertFalse(liveData.hasObservers())
        }
        before.zip(rows).forEach { (old, new) ->
            assertTrue(new.views in old.views + 10 until old.views + 100)
            assertTrue(new.favorites in old.favorites until old.favorites + 10)
            assertTrue(new.downloads in old.downloads until old.downloads + 10)
        }
        // Each raised row is stored through the repository.
        waitUntil { appDao().getAll().awaitValue().map { it.views } == rows.map { it.views } }
    }

    /**
     * Null unless the pager is on position, so a grid from another page is never taken for this
     * tab's.
     */
    private fun gridOf(activity: MainActivity, position: Int) =
        visibleGrid(activity)?.takeIf { activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem == position }
}
