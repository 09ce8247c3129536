package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.elviria.cutegirls.data.entities.DataEntity;

import app.util.ValueChecker;

import d.x.e_2;
import d.x.k;
import d.x.m;
import d.z.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps the data table to DataEntity objects. The four list queries share the same row mapping and
 * differ only in their SQL.
 */
@SuppressWarnings("unchecked")
public final class DataDaoImpl implements DataDao {
    public final k database;

    public final ValueChecker converter = new ValueChecker();

    public final e_2<DataEntity> updateAdapter;

    public DataDaoImpl(final k __db) {
        this.database = __db;
        final AtomicBoolean _stmtCacheLock_2 = new AtomicBoolean(false);
        final AtomicBoolean _stmtCacheLock = new AtomicBoolean(false);
        this.updateAdapter = new e_2<DataEntity>(__db) {
            @Override
            public String c() {
                // The id is both set and matched, so it never changes. If no row has that id,
                // nothing is updated. OR ABORT makes a constraint conflict abort this statement
                // and undo its changes.
                return "UPDATE OR ABORT `data` SET `id` = ?,`filename` = ?,`views` = ?,`downloads` = ?,`favorites` = ?,`is_favorite` = ? WHERE `id` = ?";
            }

            @Override
            public void e(final f_2 stmt, final DataEntity value) {
                // Indices are 1-based and must follow the placeholders in order: 1 to 6 are the
                // SET columns and 7 is the WHERE id.
                stmt.v(1, value.getId());
                // A null file name goes through its own call instead of the string bind below.
                if (value.getFileName() == null) {
                    stmt.l(2);
                } else {
                    stmt.h(2, value.getFileName());
                }
                stmt.v(3, value.getViews());
                stmt.v(4, value.getDownloads());
                stmt.v(5, value.getFavorites());
                // The boolean is stored as an integer, so true becomes 1 and false becomes 0.
                // getFavorites relies on this by matching is_favorite = 1.
                final int _tmp = value.isFavorite()
                        ? 1
                        : 0;
                stmt.v(6, _tmp);
                // This binds the same id a second time, for the WHERE clause.
                stmt.v(7, value.getId());
            }
        };
    }

    @Override
    public LiveData<List<DataEntity>> getAll() {
        final m _statement = m.f("SELECT * FROM data", 0);
        // The statement is captured once and shared by every call(). m() on it runs only from
        // finalize, so the statement lives as long as this callable.
        return database.e_3.b(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = d.x.t.b_2.c(database, _statement, false, null);
                try {
                    // Column indices are resolved by name once per call, before the row loop, so
                    // the mapping does not rely on the column order of SELECT *.
                    final int _cursorIndexOfId = d.p.a.q(_cursor, "id");
                    final int _cursorIndexOfFileName = d.p.a.q(_cursor, "filename");
                    final int _cursorIndexOfViews = d.p.a.q(_cursor, "views");
                    final int _cursorIndexOfDownloads = d.p.a.q(_cursor, "downloads");
                    final int _cursorIndexOfFavorites = d.p.a.q(_cursor, "favorites");
                    final int _cursorIndexOfIsFavorite = d.p.a.q(_cursor, "is_favorite");
                    // The list is sized from the row count. An empty result gives an empty list,
                    // never null.
                    final List<DataEntity> _result = new ArrayList<DataEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DataEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFileName;
                        // This is checked first so that a NULL file name stays null in the entity.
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
                        // This turns the stored integer back into a boolean, the reverse of the 1
                        // or 0 written by update.
                        _tmpIsFavorite = converter.isOne(_tmp);
                        _item = new DataEntity(_tmpId, _tmpFileName, _tmpViews, _tmpDownloads, _tmpFavorites, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, even when reading a column throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.m();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getOrderedByViews() {
        // Most views come first. The query has no tie-breaker, so rows with equal counts have no
        // fixed order.
        final m _statement = m.f("SELECT * FROM data ORDER BY views DESC", 0);
        return database.e_3.b(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            // The row mapping is identical to getAll's, so keep the copies in step if DataEntity's
            // columns change.
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = d.x.t.b_2.c(database, _statement, false, null);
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
                _statement.m();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getOrderedByFavorites() {
        // Most favorites come first, and equal counts are left in no fixed order.
        final m _statement = m.f("SELECT * FROM data ORDER BY favorites DESC", 0);
        return database.e_3.b(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = d.x.t.b_2.c(database, _statement, false, null);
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
                _statement.m();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getFavorites() {
        // Only rows whose is_favorite is exactly 1 are returned, in no stated order.
        final m _statement = m.f("SELECT * FROM data WHERE is_favorite = 1", 0);
        return database.e_3.b(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = d.x.t.b_2.c(database, _statement, false, null);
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
                _statement.m();
            }
        });
    }

    @Override
    public LiveData<List<DataEntity>> getOrderedByDownloads() {
        // Most downloads come first, and equal counts are left in no fixed order.
        final m _statement = m.f("SELECT * FROM data ORDER BY downloads DESC", 0);
        return database.e_3.b(new String[]{"data"}, false, new Callable<List<DataEntity>>() {
            @Override
            public List<DataEntity> call() throws Exception {
                final Cursor _cursor = d.x.t.b_2.c(database, _statement, false, null);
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
                _statement.m();
            }
        });
    }

    @Override
    public void update(final DataEntity entry) {
        // These three calls run in this order before any binding. The finally block below always
        // reaches h().
        database.b();
        database.a();
        database.g();
        try {
            final f_2 stmt = updateAdapter.a();
            try {
                updateAdapter.e(stmt, entry);
                stmt.i();
            } catch (Throwable e) {
                // d(stmt) is called before rethrowing, so the caller still sees the original
                // exception.
                updateAdapter.d(stmt);
                throw e;
            }
            // Hand the cached statement back to the adapter.
            if (stmt == updateAdapter.c) {
                updateAdapter.a_4.set(false);
            }
            // This line is reached only when binding and execution did not throw.
            database.l();
        } finally {
            database.h();
        }
    }
}
