/*
 * Opens one shared Room database for the process, which is copied from the bundled data.db asset
 * when it is first created, and exposes its DAO to callers. The database is rebuilt whenever the
 * stored schema version does not match, in either direction. Writes go through update, which
 * launches on the main thread and runs the DAO call on the IO dispatcher.
 */
package app.data.repository

import android.app.Application
import androidx.room.Room
import com.elviria.cutegirls.data.AppDatabase
import com.elviria.cutegirls.data.entities.DataEntity
import app.data.DataDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DataRepository(application: Application) : CoroutineScope {
    /**
     * There is only a dispatcher and no Job here, so coroutines launched from this scope are not
     * cancelled together; keep the Job that update returns if you need to cancel a write.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    val dao: DataDao

    init {
        // The check outside the lock skips locking once the database exists. The second check
        // inside the lock stops two repositories built at the same time from each building a
        // database.
        if (AppDatabase.INSTANCE == null) {
            synchronized(AppDatabase::class) {
                if (AppDatabase.INSTANCE == null) {
                    AppDatabase.INSTANCE = Room.databaseBuilder(
                        application.applicationContext,
                        AppDatabase::class.java,
                        "v3.data.db"
                    ).createFromAsset("data.db")
                        .fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .build()
                }
            }
        }
        dao = AppDatabase.INSTANCE!!.getDataDao()
    }

    // Launched on the main scope; the DAO update itself runs on the IO dispatcher
    fun update(entity: DataEntity): Job = dao.run {
        launch {
            // Inside dao.run this call resolves to the DAO's update, not to this method, so it
            // does not recurse.
            withContext(Dispatchers.IO) { update(entity) }
        }
    }
}
