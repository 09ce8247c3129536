/*
 * Implements DataDao on Room. Each read builds a LiveData from the invalidation tracker, so its
 * query runs again and emits a fresh list whenever the data table changes. All five reads share
 * the same row mapping and differ only in their SQL. Each read keeps its pooled RoomSQLiteQuery
 * for as long as its callable lives. update runs one cached UPDATE statement, matched on id,
 * inside a transaction. is_favorite is written as 1 or 0 and read back through converter.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.elviria.cutegirls.data.entities.DataEntity;

import app.util.ValueChecker;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class DataDaoImpl implements DataDao {
    public final RoomDatabase database;

    /**
     * Used by every read to turn the stored is_favorite integer back into DataEntity's boolean.
     */
    public final ValueChecker converter = new ValueChecker();

    /**
     * Holds the compiled UPDATE statement; Room's adapter caches it between update calls, so the
     * SQL is compiled once rather than on every call.
     */
    public final EntityDeletionOrUpdateAdapter<DataEntity> updateAdapter;

    public DataDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        final AtomicBoolean _stmtCacheLock_2 = new AtomicBoolean(false);
        final AtomicBoolean _stmtCacheLock = new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DataEntity>(__db) {
            @Override
            public String createQuery() {
                // id is set and matched from the same getId value, so a row's id never changes,
                // and only the row with that id is touched. If no row has that id, zero rows
                // change and no error is raised. OR ABORT makes a constraint failure undo just
                // this statement and throw.
                return "UPDATE OR ABORT `data` SET `id` = ?,`filename` = ?,`views` = ?,`downloads` = ?,`favorites` = ?,`is_favorite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final DataEntity value) {
                // Placeholders are 1-based and follow the SET column order, with the WHERE id last
                // at 7.
                stmt.bindLong(1, value.getId());
                // A null file name is bound as SQL NULL, because bindString rejects null; the
                // reads map NULL back to a null file name.
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, value.getViews());
                stmt.bindLong(4, value.getDownloads());
                stmt.bindLong(5, value.getFavorites());
                // true is stored as 1 and false as 0; getFavorites filters on is_favorite = 1 and
                // depends on this encoding.
                final int _tmp = value.isFavorite()
                        ? 1
                        : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public LiveData<List<DataEntity>> getAll() {
        // Takes no bind arguments. The query object comes from Room's shared pool and is released
        // only in finalize below, because the LiveData may run the callable many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data", 0);
        // Observes only the data table, and false means the query is not wrapped in a transaction.
        // Any write to data, including update below, invalidates the LiveData, which then reruns
        // call on Room's query executor while it has active observers.
        return database.getInvalidationTracker().createLiveData(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                // No cursor copy and no cancellation signal; the finally block closes the cursor
                // even if mapping a row throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.p.a.q(_cursor, "id");
                    final int _cursorIndexOfFileName = d.p.a.q(_cursor, "filename");
                    final int _cursorIndexOfViews = d.p.a.q(_cursor, "views");
                    final int _cursorIndexOfDownloads = d.p.a.q(_cursor, "downloads");
                    final int _cursorIndexOfFavorites = d.p.a.q(_cursor, "favorites");
                    final int _cursorIndexOfIsFavorite = d.p.a.q(_cursor, "is_favorite");
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    final List<DataEntity> _result = new ArrayList<DataEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DataEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFileName;
                        // filename is the only column checked with isNull; id and the three
                        // counters are read with getInt directly.
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final int _tmpViews;
                        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
                        final int _tmpDownloads;
                        _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
                        final int _tmpFavorites;
                        _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        // The favourite flag is the only column passed through converter before
                        // the entity is built.
                        _tmpIsFavorite = converter.isOne(_tmp);
                        // The arguments follow the constructor's order: id, file name, views,
                        // downloads, favorites, flag. Four of these are ints, so swapping two
                        // would mix up counters without any compile error.
                        _item = new DataEntity(_tmpId, _tmpFileName, _tmpViews, _tmpDownloads, _tmpFavorites, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Hands the pooled query back when the callable is garbage-collected. Releasing it
                // sooner would let the pool give the same object to another query while this
                // LiveData can still rerun it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getOrderedByViews() {
        // Highest view count first, so views 5, 12 and 3 come out as 12, 5, 3; rows with equal
        // counts have no fixed order between them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data ORDER BY views DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                // The mapping below is the same as in getAll, so a schema change has to be made in
                // all five callables.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.p.a.q(_cursor, "id");
                    final int _cursorIndexOfFileName = d.p.a.q(_cursor, "filename");
                    final int _cursorIndexOfViews = d.p.a.q(_cursor, "views");
                    final int _cursorIndexOfDownloads = d.p.a.q(_cursor, "downloads");
                    final int _cursorIndexOfFavorites = d.p.a.q(_cursor, "favorites");
                    final int _cursorIndexOfIsFavorite = d.p.a.q(_cursor, "is_favorite");
                    final List<DataEntity> _result = new ArrayList<DataEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DataEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final int _tmpViews;
                        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
                        final int _tmpDownloads;
                        _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
                        final int _tmpFavorites;
                        _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = converter.isOne(_tmp);
                        _item = new DataEntity(_tmpId, _tmpFileName, _tmpViews, _tmpDownloads, _tmpFavorites, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getOrderedByFavorites() {
        // Sorts by the favorites counter, not by the is_favorite flag, so unmarked rows still
        // appear; favorites 0, 7 and 2 come out as 7, 2, 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data ORDER BY favorites DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.p.a.q(_cursor, "id");
                    final int _cursorIndexOfFileName = d.p.a.q(_cursor, "filename");
                    final int _cursorIndexOfViews = d.p.a.q(_cursor, "views");
                    final int _cursorIndexOfDownloads = d.p.a.q(_cursor, "downloads");
                    final int _cursorIndexOfFavorites = d.p.a.q(_cursor, "favorites");
                    final int _cursorIndexOfIsFavorite = d.p.a.q(_cursor, "is_favorite");
                    final List<DataEntity> _result = new ArrayList<DataEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DataEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final int _tmpViews;
                        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
                        final int _tmpDownloads;
                        _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
                        final int _tmpFavorites;
                        _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = converter.isOne(_tmp);
                        _item = new DataEntity(_tmpId, _tmpFileName, _tmpViews, _tmpDownloads, _tmpFavorites, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getFavorites() {
        // Keeps only rows that bind wrote with a 1 flag. There is no ORDER BY, so the order of the
        // result is not fixed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data WHERE is_favorite = 1", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.p.a.q(_cursor, "id");
                    final int _cursorIndexOfFileName = d.p.a.q(_cursor, "filename");
                    final int _cursorIndexOfViews = d.p.a.q(_cursor, "views");
                    final int _cursorIndexOfDownloads = d.p.a.q(_cursor, "downloads");
                    final int _cursorIndexOfFavorites = d.p.a.q(_cursor, "favorites");
                    final int _cursorIndexOfIsFavorite = d.p.a.q(_cursor, "is_favorite");
                    final List<DataEntity> _result = new ArrayList<DataEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DataEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final int _tmpViews;
                        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
                        final int _tmpDownloads;
                        _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
                        final int _tmpFavorites;
                        _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = converter.isOne(_tmp);
                        _item = new DataEntity(_tmpId, _tmpFileName, _tmpViews, _tmpDownloads, _tmpFavorites, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getOrderedByDownloads() {
        // Largest downloads first, so 40, 90 and 15 come out as 90, 40, 15; ties keep no
        // guaranteed order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data ORDER BY downloads DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.p.a.q(_cursor, "id");
                    final int _cursorIndexOfFileName = d.p.a.q(_cursor, "filename");
                    final int _cursorIndexOfViews = d.p.a.q(_cursor, "views");
                    final int _cursorIndexOfDownloads = d.p.a.q(_cursor, "downloads");
                    final int _cursorIndexOfFavorites = d.p.a.q(_cursor, "favorites");
                    final int _cursorIndexOfIsFavorite = d.p.a.q(_cursor, "is_favorite");
                    final List<DataEntity> _result = new ArrayList<DataEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DataEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final int _tmpViews;
                        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
                        final int _tmpDownloads;
                        _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
                        final int _tmpFavorites;
                        _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = converter.isOne(_tmp);
                        _item = new DataEntity(_tmpId, _tmpFileName, _tmpViews, _tmpDownloads, _tmpFavorites, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void update(final DataEntity entry) {
        // Throws when called on the main thread unless the database was built to allow that, so
        // callers must move to a background thread first.
        database.assertNotMainThread();
        // Throws if this thread is inside a suspending Room transaction, whose connection belongs
        // to another coroutine context.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle acquires the cached statement, binds and executes it, and hands it back to the
            // adapter even when it throws, so the caller still sees the original exception.
            updateAdapter.handle(entry);
            // Reached only when handle returns normally; without this call, endTransaction rolls
            // the update back.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, committing if the transaction was marked successful
            // and rolling back otherwise.
            database.endTransaction();
        }
    }
}
