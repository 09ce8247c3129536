package com.elviria.cutegirls.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.DataDao
import com.elviria.cutegirls.data.entities.DataEntity

/**
 * The skin catalogue. Room builds AppDatabase_Impl, found by name; DataRepository keeps the one
 * instance in INSTANCE.
 */
@Database(entities = [DataEntity::class], version = AppDatabase.VERSION, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDataDao(): DataDao

    companion object {
        const val VERSION = 1

        @Volatile
        var INSTANCE: AppDatabase? = null
    }
}
