/*
 * Persists WorkerBean rows in the `worker` table through Room. insertWorker binds a bean through
 * the adapter built in the constructor and writes it in a transaction. getWorker maps the first
 * row whose path matches back into a bean, or returns null. Booleans are stored as integers and
 * converted on both sides.
 */
package app.dao;

import android.database.Cursor;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkerDaoImpl implements WorkerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WorkerBean> __insertionAdapterOfWorkerBean;

  public WorkerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkerBean = new EntityInsertionAdapter<WorkerBean>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique key is replaced, and nullif writes an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `worker` (`path`,`modifyTime`,`type`,`sourceLevel`,`isShowMarker`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkerBean value) {
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
        // modifyTime is bound as a 64-bit long, and type and sourceLevel are ints widened to long.
        stmt.bindLong(2, value.getModifyTime());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getSourceLevel());
        // isShowMarker is stored as 1 or 0.
        final int _tmp = value.isShowMarker() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insertWorker(final WorkerBean bean) {
    __db.assertNotSuspendingTransaction();
    // Inserts must run off the main thread; getWorker has no such check.
    __db.assertNotMainThread();
    // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkerBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WorkerBean getWorker(final String path) {
    final String _sql = "SELECT * FROM WORKER WHERE path=? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and path=NULL matches nothing, so the result is null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLevel");
      final int _cursorIndexOfIsShowMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowMarker");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WorkerBean _result;
      // Only the first matching row is read, and an empty cursor returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpSourceLevel;
        _tmpSourceLevel = _cursor.getInt(_cursorIndexOfSourceLevel);
        final boolean _tmpIsShowMarker;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShowMarker);
        // Any non-zero value reads as true, so a stored 2 becomes true, not only a stored 1.
        _tmpIsShowMarker = _tmp != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new WorkerBean(_tmpPath,_tmpModifyTime,_tmpType,_tmpSourceLevel,_tmpIsShowMarker,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
