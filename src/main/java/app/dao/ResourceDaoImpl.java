package app.dao;

import android.database.Cursor;

import com.pelvivel.app.cylador.data.bean.ResourceBean;
import com.pelvivel.app.cylador.data.db.DB;

import java.util.concurrent.atomic.AtomicBoolean;

import r1.f_2;
import r1.j_2;
import r1.m_2;
import t1.b_2;
import t1.c_2;
import u1.e_2;

public final class ResourceDaoImpl implements ResourceDao {
  public final j_2 __db;

  public final f_2<ResourceBean> __insertionAdapterOfResourceBean;

  public ResourceDaoImpl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceBean = new f_2<ResourceBean>(__db) {
      @Override
      public String b() {
        // An id of 0 is written as NULL rather than 0; any other id targets that row, which is
        // replaced on conflict.
        return "INSERT OR REPLACE INTO `source` (`sourcePath`,`faceFusion`,`faceMatting`,`faceEffects`,`compressOriginalMatt`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void c(e_2 stmt, ResourceBean value) {
        // Indexes are 1-based and follow the column order in b(); null fields are bound as SQL
        // NULL.
        if (value.getSourcePath() == null) {
          stmt.O(1);
        } else {
          stmt.A(1, value.getSourcePath());
        }
        if (value.getFaceFusion() == null) {
          stmt.O(2);
        } else {
          stmt.A(2, value.getFaceFusion());
        }
        if (value.getFaceMatting() == null) {
          stmt.O(3);
        } else {
          stmt.A(3, value.getFaceMatting());
        }
        if (value.getFaceEffects() == null) {
          stmt.O(4);
        } else {
          stmt.A(4, value.getFaceEffects());
        }
        if (value.getCompressOriginalMatt() == null) {
          stmt.O(5);
        } else {
          stmt.A(5, value.getCompressOriginalMatt());
        }
        // Bound without a null check; the SQL turns 0 into NULL.
        stmt.k0(6, value.getId());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insertSource(final ResourceBean bean) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __insertionAdapterOfResourceBean.d(bean);
      __db.c.x0().l0();
    } finally {
      // Runs even when the insert throws.
      __db.j();
    }
  }

  @Override
  public void updateSource(final String sourcePath, final String faceFusion,
      final String faceMatting, final String faceEffects) {
    // Reading first keeps the stored values of any field not passed in.
    ResourceBean bean = getSource(sourcePath);
    if (bean == null) {
      // Kotlin default-constructor call: every field after sourcePath keeps its default
      bean = new ResourceBean(sourcePath, null, null, null, null, 0, 62, null);
    }
    // Null or empty leaves the field unchanged, so a field cannot be cleared here. Example: ("p",
    // "a", "", null) changes only faceFusion.
    if (faceFusion != null && faceFusion.length() > 0) {
      bean.setFaceFusion(faceFusion);
    }
    if (faceMatting != null && faceMatting.length() > 0) {
      bean.setFaceMatting(faceMatting);
    }
    if (faceEffects != null && faceEffects.length() > 0) {
      bean.setFaceEffects(faceEffects);
    }
    // A bean from getSource keeps its id, so this replaces that row instead of adding one.
    DB.instance.resourceDao().insertSource(bean);
  }

  @Override
  public ResourceBean getSource(final String sourcePath) {
    // Without ORDER BY, the row returned when several share sourcePath is not fixed.
    final String _sql = "SELECT * FROM SOURCE WHERE sourcePath=? LIMIT 0,1";
    final m_2 _statement = m_2.a(_sql, 1);
    int _argIndex = 1;
    // A NULL argument matches no row under "=", so null input returns null.
    if (sourcePath == null) {
      _statement.O(_argIndex);
    } else {
      _statement.A(_argIndex, sourcePath);
    }
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * fixes no order here.
      final int _cursorIndexOfSourcePath = b_2.a(_cursor, "sourcePath");
      final int _cursorIndexOfFaceFusion = b_2.a(_cursor, "faceFusion");
      final int _cursorIndexOfFaceMatting = b_2.a(_cursor, "faceMatting");
      final int _cursorIndexOfFaceEffects = b_2.a(_cursor, "faceEffects");
      final int _cursorIndexOfCompressOriginalMatt = b_2.a(_cursor, "compressOriginalMatt");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final ResourceBean _result;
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
        // No match yields null; callers must check, as updateSource does.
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
