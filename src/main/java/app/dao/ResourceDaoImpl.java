/*
 * Stores and loads ResourceBean rows in the `source` table through Room. getSource maps the first
 * row matching a path into a bean, and insertSource writes a bean inside a transaction.
 * updateSource combines the two: it reads the current row, overlays the non-empty arguments and
 * writes the result back. Every write goes through the insertion adapter built in the constructor.
 */
package app.dao;

import android.database.Cursor;

import com.pelvivel.app.cylador.data.bean.ResourceBean;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ResourceDaoImpl implements ResourceDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ResourceBean> __insertionAdapterOfResourceBean;

  public ResourceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here and shared by every insertSource call.
    this.__insertionAdapterOfResourceBean = new EntityInsertionAdapter<ResourceBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing, and
        // nullif turns an id of 0 into NULL, so a new bean with id 0 writes no explicit id.
        return "INSERT OR REPLACE INTO `source` (`sourcePath`,`faceFusion`,`faceMatting`,`faceEffects`,`compressOriginalMatt`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceBean value) {
        // Placeholders 1 to 6 follow the column list above, and each nullable string is bound as
        // SQL NULL when absent.
        if (value.getSourcePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourcePath());
        }
        if (value.getFaceFusion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaceFusion());
        }
        if (value.getFaceMatting() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFaceMatting());
        }
        if (value.getFaceEffects() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFaceEffects());
        }
        if (value.getCompressOriginalMatt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompressOriginalMatt());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insertSource(final ResourceBean bean) {
    // Throws when called on the main thread, so updateSource, which ends here, must also run off
    // it.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResourceBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSource(final String sourcePath, final String faceFusion,
      final String faceMatting, final String faceEffects) {
    // Read-modify-write: fields not overridden below, including compressOriginalMatt and id, keep
    // their stored values, and the existing id is written back.
    ResourceBean bean = getSource(sourcePath);
    if (bean == null) {
      // Kotlin default-constructor call: every field after sourcePath keeps its default
      bean = new ResourceBean(sourcePath, "", "", "", "", 0);
    }
    // Null or empty arguments leave the field as read. For example, a stored faceFusion "a" with
    // faceFusion "" and faceMatting "m" keeps "a" and sets faceMatting to "m".
    if (faceFusion != null && faceFusion.length() > 0) {
      bean.setFaceFusion(faceFusion);
    }
    if (faceMatting != null && faceMatting.length() > 0) {
      bean.setFaceMatting(faceMatting);
    }
    if (faceEffects != null && faceEffects.length() > 0) {
      bean.setFaceEffects(faceEffects);
    }
    insertSource(bean);
  }

  @Override
  public ResourceBean getSource(final String sourcePath) {
    // LIMIT 0,1 skips no rows and returns at most one, so only the first match is used.
    final String _sql = "SELECT * FROM SOURCE WHERE sourcePath=? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and sourcePath=NULL is never true in SQL, so the query finds no row
    // and the method returns null.
    if (sourcePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourcePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks that column.
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfFaceFusion = CursorUtil.getColumnIndexOrThrow(_cursor, "faceFusion");
      final int _cursorIndexOfFaceMatting = CursorUtil.getColumnIndexOrThrow(_cursor, "faceMatting");
      final int _cursorIndexOfFaceEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "faceEffects");
      final int _cursorIndexOfCompressOriginalMatt = CursorUtil.getColumnIndexOrThrow(_cursor, "compressOriginalMatt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ResourceBean _result;
      // No match leaves the cursor empty and yields null rather than an empty bean.
      if(_cursor.moveToFirst()) {
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpFaceFusion;
        if (_cursor.isNull(_cursorIndexOfFaceFusion)) {
          _tmpFaceFusion = null;
        } else {
          _tmpFaceFusion = _cursor.getString(_cursorIndexOfFaceFusion);
        }
        final String _tmpFaceMatting;
        if (_cursor.isNull(_cursorIndexOfFaceMatting)) {
          _tmpFaceMatting = null;
        } else {
          _tmpFaceMatting = _cursor.getString(_cursorIndexOfFaceMatting);
        }
        final String _tmpFaceEffects;
        if (_cursor.isNull(_cursorIndexOfFaceEffects)) {
          _tmpFaceEffects = null;
        } else {
          _tmpFaceEffects = _cursor.getString(_cursorIndexOfFaceEffects);
        }
        final String _tmpCompressOriginalMatt;
        if (_cursor.isNull(_cursorIndexOfCompressOriginalMatt)) {
          _tmpCompressOriginalMatt = null;
        } else {
          _tmpCompressOriginalMatt = _cursor.getString(_cursorIndexOfCompressOriginalMatt);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new ResourceBean(_tmpSourcePath,_tmpFaceFusion,_tmpFaceMatting,_tmpFaceEffects,_tmpCompressOriginalMatt,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query statement run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
