/*
 * Robolectric tests of MainActivity, launched through launchMain and read through visibleGrid and
 * waitUntil: the home tabs and grid, opening a preview from a cell, how showInterstitialAd paces
 * the interstitial, the banner container, the drawer and TopInsetListener. Ad loads succeed at
 * once unless AdRequest.failLoadsForTesting is true, and several tests flip it midway to steer the
 * next load.
 */
package com.elviria.cutegirls.ui.screens

import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import app.entities
import app.launchMain
import app.resetSingletons
import app.ui.main.TopInsetListener
import app.visibleGrid
import app.waitUntil
import com.elviria.cutegirls.R
import com.elviria.cutegirls.data.entities.DataEntity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() {
        // The flag is static, so left true it would make every later test's ad loads fail;
        // resetSingletons then clears the shared app state.
        AdRequest.failLoadsForTesting = false
        resetSingletons()
    }

    @Test
    fun launchShowsTheHomeTabsWithTheGridFilledFromTheDatabase() {
        val activity = launchMain().get()
        // The grid fills asynchronously, so the test polls until all 6 rows from the database are
        // bound.
        waitUntil { visibleGrid(activity)?.adapter?.itemCount == 6 }
        assertEquals(4, activity.findViewById<TabLayout>(R.id.tabs).tabCount)
        assertEquals("Skins for Girls", activity.binding.toolbar.title)
    }

    @Test
    fun tappingASkinOpensItsPreview() {
        val activity = launchMain().get()
        waitUntil { (visibleGrid(activity)?.childCount ?: 0) > 1 }
        val grid = visibleGrid(activity)!!
        // Cell 1, the second, so the first entity cannot satisfy the check by accident; the
        // started intent must carry that entity's DataEntity under skin_data.
        grid.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, started.component!!.className)
        assertEquals(grid.entities()[1].id, (started.getSerializableExtra("skin_data") as DataEntity).id)
    }

    @Test
    fun everyThirdCallShowsTheLoadedInterstitialAndRunsTheCallbackOnDismissal() {
        val activity = launchMain().get()
        // The private interstitialAd field holds the ad loaded at launch; reflection reads it so
        // its full-screen callback can be checked.
        val ad = MainActivity::class.java.getDeclaredField("interstitialAd")
            .apply { isAccessible = true }.get(activity) as InterstitialAd
        var runs = 0
        activity.showInterstitialAd { runs++ }
        activity.showInterstitialAd { runs++ }
        assertEquals(2, runs)
        // After two calls the callback ran twice at once and no full-screen callback is set, so
        // the ad has not been shown yet.
        assertNull(ad.fullScreenContentCallback)
        // The third call shows the ad; its dismissal runs the callback and asks for the next ad,
        // which now fails, so every later call runs at once.
        AdRequest.failLoadsForTesting = true
        activity.showInterstitialAd { runs++ }
        assertNotNull(ad.fullScreenContentCallback)
        assertEquals(3, runs)
        // With the reload failed there is no ad, so each of these calls runs its callback at once:
        // 3 + 3 gives 6.
        repeat(3) { activity.showInterstitialAd { runs++ } }
        assertEquals(6, runs)
    }

    @Test
    fun anAdThatCannotShowStillRunsTheCallbackAndLoadsAnother() {
        val activity = launchMain().get()
        val field = MainActivity::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }
        val shown = field.get(activity) as InterstitialAd
        var runs = 0
        repeat(3) { activity.showInterstitialAd { runs++ } }
        // The reload has not come back yet, so the third call after it meets the shown ad again.
        field.set(activity, shown)
        repeat(3) { activity.showInterstitialAd { runs++ } }
        // Two trios give 6 runs, so the call that met the already-shown ad still ran its callback,
        // and the field now holds a different ad.
        assertEquals(6, runs)
        assertNotSame(shown, field.get(activity))
    }

    @Test
    fun withoutAnInterstitialEveryCallRunsAtOnce() {
        // Set before launch so the interstitial load at startup already fails and no ad is ever
        // held.
        AdRequest.failLoadsForTesting = true
        val activity = launchMain().get()
        var runs = 0
        repeat(3) { activity.showInterstitialAd { runs++ } }
        assertEquals(3, runs)
    }

    @Test
    fun theBannerContainerShowsOnLoadAndHidesOnFailure() {
        val activity = launchMain().get()
        val container = activity.binding.bannerContainer
        assertEquals(View.VISIBLE, container.visibility)
        AdRequest.failLoadsForTesting = true
        (container.getChildAt(0) as AdView).loadAd(AdRequest.Builder().build())
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun choosingFavoritesInTheDrawerShowsThemAndClosesTheDrawer() {
        val activity = launchMain().get()
        val drawer = activity.binding.drawerLayout
        // false skips the opening animation, so the drawer is open at once without frames.
        drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_favorites, 0)
        // Both conditions are polled together: the close needs stepping and the favorites list
        // loads asynchronously.
        waitUntil { drawerClosed(drawer) && visibleGrid(activity)?.adapter?.itemCount == 2 }
        assertEquals(R.id.nav_favorites, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
        // Sorted because only the set of ids is checked; 2 and 5 are the favorites the database
        // holds at start.
        assertEquals(listOf(2, 5), visibleGrid(activity)!!.entities().map { it.id }.sorted())
    }

    @Test
    fun backClosesAnOpenDrawerAndKeepsTheActivity() {
        val activity = launchMain().get()
        val drawer = activity.binding.drawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        // Back with the drawer open must only start the close, not finish the activity.
        activity.onBackPressed()
        waitUntil { drawerClosed(drawer) }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theInsetListenerAddsTheStatusBarToTheLayoutPadding() {
        val view = TextView(launchMain().get())
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()
        TopInsetListener(10).onApplyWindowInsets(view, insets)
        // The 10 passed to TopInsetListener plus the 24-pixel status-bar top inset gives 34.
        assertEquals(34, view.paddingTop)
    }

    /**
     * Robolectric draws no frames, so the drawer's closing slide is stepped here as a frame would.
     */
    private fun drawerClosed(drawer: DrawerLayout): Boolean {
        drawer.computeScroll()
        return !drawer.isDrawerOpen(GravityCompat.START)
    }
}
