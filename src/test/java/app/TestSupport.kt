package app

import android.os.Looper
import com.bumptech.glide.Glide
import com.elviria.cutegirls.data.AppDatabase
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until condition holds: Room and Glide work on background threads and post
 * their results to it.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}

/**
 * Closes the database and Glide that the test's application opened, so the next test starts over.
 */
fun resetSingletons() {
    AppDatabase.INSTANCE?.close()
    AppDatabase.INSTANCE = null
    Glide.tearDown()
}
