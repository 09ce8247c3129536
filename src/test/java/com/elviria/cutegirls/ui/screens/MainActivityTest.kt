package com.elviria.cutegirls.ui.screens

import androidx.recyclerview.widget.RecyclerView
import app.resetSingletons
import app.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = resetSingletons()

    @Test
    fun launchShowsTheHomeTabsWithTheGridFilledFromTheDatabase() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        waitUntil { (activity.findViewById<TabLayout>(com.elviria.cutegirls.R.id.tabs)?.tabCount ?: 0) == 4 }
        waitUntil { visibleGrid(activity)?.adapter?.itemCount == 6 }
        assertEquals("Skins for Girls", activity.binding.toolbar.title)
    }

    private fun visibleGrid(activity: MainActivity): RecyclerView? {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.elviria.cutegirls.R.id.view_pager) ?: return null
        val pages = pager.getChildAt(0) as RecyclerView
        val page = pages.layoutManager?.findViewByPosition(pager.currentItem) as? android.view.ViewGroup
        return page?.getChildAt(0) as? RecyclerView
    }
}
