package app.dao;

import android.database.Cursor;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import java.util.concurrent.atomic.AtomicBoolean;

import r1.f_2;
import r1.j_2;
import r1.m_2;
import t1.b_2;
import t1.c_2;
import u1.e_2;

public final class WorkerDaoImpl implements WorkerDao {
  public final j_2 __db;

  public final f_2<WorkerBean> __insertionAdapterOfWorkerBean;

  public WorkerDaoImpl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkerBean = new f_2<WorkerBean>(__db) {
      @Override
      public String b() {
        // An id of 0 is stored as NULL; a non-zero id replaces the row with that id.
        return "INSERT OR REPLACE INTO `worker` (`path`,`modifyTime`,`type`,`sourceLevel`,`isShowMarker`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void c(e_2 stmt, WorkerBean value) {
        if (value.getPath() == null) {
          stmt.O(1);
        } else {
          stmt.A(1, value.getPath());
        }
        stmt.k0(2, value.getModifyTime());
        stmt.k0(3, value.getType());
        stmt.k0(4, value.getSourceLevel());
        // Stored as 1 or 0; read back as true for any non-zero value.
        final int _tmp = value.isShowMarker() ? 1 : 0;
        stmt.k0(5, _tmp);
        stmt.k0(6, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insertWorker(final WorkerBean bean) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __insertionAdapterOfWorkerBean.d(bean);
      __db.c.x0().l0();
    } finally {
      __db.j();
    }
  }

  @Override
  public WorkerBean getWorker(final String path) {
    // Without ORDER BY, which row is returned for a repeated path is not fixed.
    final String _sql = "SELECT * FROM WORKER WHERE path=? LIMIT 0,1";
    final m_2 _statement = m_2.a(_sql, 1);
    int _argIndex = 1;
    // A NULL argument matches no row under "=", so null input returns null.
    if (path == null) {
      _statement.O(_argIndex);
    } else {
      _statement.A(_argIndex, path);
    }
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = b_2.a(_cursor, "path");
      final int _cursorIndexOfModifyTime = b_2.a(_cursor, "modifyTime");
      final int _cursorIndexOfType = b_2.a(_cursor, "type");
      final int _cursorIndexOfSourceLevel = b_2.a(_cursor, "sourceLevel");
      final int _cursorIndexOfIsShowMarker = b_2.a(_cursor, "isShowMarker");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final WorkerBean _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final long _tmpModifyTime;
        // Primitive columns are read without a null check; a NULL column reads as 0.
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpSourceLevel;
        _tmpSourceLevel = _cursor.getInt(_cursorIndexOfSourceLevel);
        final boolean _tmpIsShowMarker;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShowMarker);
        _tmpIsShowMarker = _tmp != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new WorkerBean(_tmpPath,_tmpModifyTime,_tmpType,_tmpSourceLevel,_tmpIsShowMarker,_tmpId);
      } else {
        // No match yields null, which callers must check.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are released even when reading throws.
      _cursor.close();
      _statement.p();
    }
  }
}
