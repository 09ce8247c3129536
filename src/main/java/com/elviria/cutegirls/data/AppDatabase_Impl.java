/*
 * Supplies Room with the database's open helper, invalidation tracker and DAO. createOpenHelper
 * wraps a delegate in a RoomOpenHelper. On a new file the delegate creates the data table and
 * Room's master table, stamped with IDENTITY_HASH. On each open it records the database and starts
 * change tracking, and it checks the existing table against the entity's columns. getDataDao
 * lazily builds one DataDaoImpl that all callers share.
 */
package com.elviria.cutegirls.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.data.DataDao;
import app.data.DataDaoImpl;

/**
 * Room's implementation of AppDatabase, written by hand in the form its annotation processor
 * gives: it creates and checks the data table and hands out the one DataDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every column is NOT NULL and id alone is the primary key. onValidateSchema must describe
     * exactly this shape, or opening a file fails validation.
     */
    private static final String CREATE_DATA = "CREATE TABLE IF NOT EXISTS `data` (`id` INTEGER NOT NULL, "
            + "`filename` TEXT NOT NULL, `views` INTEGER NOT NULL, `downloads` INTEGER NOT NULL, "
            + "`favorites` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    /**
     * Stored in Room's master table on creation and passed as both hashes to RoomOpenHelper, which
     * compares it with the stored value on open.
     */
    private static final String IDENTITY_HASH = "8f3b2c1e5a7d4e6f9b0c2d4e6f8a0b1c";

    /**
     * Volatile, so the double-checked locking in getDataDao hands other threads a fully built DAO.
     */
    private volatile DataDao dataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_DATA);
                // The master table must exist before the next line inserts the hash row into it.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `data`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and tracking starts before any registered callback's
                // onOpen runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                Map<String, TableInfo.Column> columns = new HashMap<>();
                // The third argument is the primary-key position: 1 for id, and 0 for columns
                // outside the key.
                columns.put("id", column("id", "INTEGER", 1));
                columns.put("filename", column("filename", "TEXT", 0));
                columns.put("views", column("views", "INTEGER", 0));
                columns.put("downloads", column("downloads", "INTEGER", 0));
                columns.put("favorites", column("favorites", "INTEGER", 0));
                columns.put("is_favorite", column("is_favorite", "INTEGER", 0));
                // The empty sets declare no foreign keys and no indices.
                TableInfo expected = new TableInfo("data", columns, new HashSet<>(), new HashSet<>());
                TableInfo existing = TableInfo.read(db, "data");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "data(DataEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH);
        // RoomOpenHelper becomes the platform helper's callback, so the delegate's methods run
        // when the file is created and opened.
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(openHelper)
                        .build());
    }

    private static TableInfo.Column column(String name, String type, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "data");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread. endTransaction always runs, and it rolls the delete back
        // unless setTransactionSuccessful was reached.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public DataDao getDataDao() {
        // The unlocked read skips the lock once the DAO exists. The second check stops two racing
        // threads from each building one.
        if (dataDao == null) {
            synchronized (this) {
                if (dataDao == null) {
                    dataDao = new DataDaoImpl(this);
                }
            }
        }
        return dataDao;
    }
}
