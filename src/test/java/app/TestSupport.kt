package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DataAdapter
import app.data.DataDao
import app.data.repository.DataRepository
import com.bumptech.glide.Glide
import com.elviria.cutegirls.R
import com.elviria.cutegirls.data.AppDatabase
import com.elviria.cutegirls.data.entities.DataEntity
import com.elviria.cutegirls.ui.screens.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the main looper, a frame at a time, until condition holds: Room and Glide work on
 * background threads and post their results to it.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}

/**
 * Closes and deletes the database and closes Glide, so the next test starts over from the asset.
 * Also drops the view-model factory that lifecycle keeps in a static field: it holds the
 * Application of the test that first asked for it, and the next test's view models would open
 * that Application's database file.
 */
fun resetSingletons() {
    AppDatabase.INSTANCE?.close()
    AppDatabase.INSTANCE = null
    RuntimeEnvironment.getApplication().deleteDatabase("v3.data.db")
    Glide.tearDown()
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

/**
 * The database the app opens from its asset, through the app's own repository.
 */
fun appDao(): DataDao = DataRepository(RuntimeEnvironment.getApplication()).dao

/**
 * Runs a DAO write off the main thread, as the repository does, and waits for it.
 */
fun onBackgroundThread(block: () -> Unit) {
    val thread = Thread(block)
    thread.start()
    thread.join()
}

/**
 * The value the LiveData computes next.
 */
fun <T> LiveData<T>.awaitValue(): T {
    var value: T? = null
    val observer = Observer<T> { value = it }
    observeForever(observer)
    waitUntil { value != null }
    removeObserver(observer)
    return value!!
}

/**
 * The grid of the page the home screen shows, or of the favourites screen.
 */
fun visibleGrid(activity: MainActivity): RecyclerView? {
    val favorites = activity.findViewById<View>(R.id.nav_host_fragment) as ViewGroup
    val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        ?: return (favorites.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? RecyclerView
    val page = (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(pager.currentItem)
    return (page as? ViewGroup)?.getChildAt(0) as? RecyclerView
}

/**
 * The entities a grid lists, in its order.
 */
fun RecyclerView.entities(): List<DataEntity> = (adapter as DataAdapter).items

fun launchMain(): ActivityController<MainActivity> {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}
