/*
 * Backs BiasItemDao with a Room database, mapping BiasItem objects to the eight columns of the
 * BiasItem table. The constructor builds the insert, delete and update adapters and the delete-all
 * statement once, and every call reuses them. Each write method runs through
 * CoroutinesRoom.execute inside its own transaction and commits only when it reaches
 * setTransactionSuccessful. Reads come in two forms: one-shot lookups that suspend, and Flows that
 * query again whenever the biasitem table changes. Booleans are stored as 0/1, and nullable Long
 * and String fields are bound and read as SQL NULL.
 */
package com.brilator.module.di.persistence.bias;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class BiasItemDao_Impl implements BiasItemDao {
  /**
   * The single database that all adapters, statements, queries and transactions below go through.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BiasItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<BiasItem> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<BiasItem> updateAdapter;

  /**
   * A compiled statement that is reused; callers must pair acquire with release.
   */
  private final SharedSQLiteStatement deleteItemsStatement;

  public BiasItemDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR REPLACE means an insert that conflicts with an existing row overwrites it instead of
    // failing; the placeholders follow the bind indexes 1–8.
    this.insertionAdapter = new EntityInsertionAdapter<BiasItem>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `BiasItem` (`biasID`,`lineID`,`leftBiasDistance`,`leftBiasColor`,`leftSwitch`,`rightBiasDistance`,`rightBiasColor`,`rightSwitch`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BiasItem value) {
        if (value.getBiasID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBiasID());
        }
        if (value.getLineID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLineID());
        }
        if (value.getLeftBiasDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLeftBiasDistance());
        }
        // Colours are primitive ints, so they are bound directly with no null check, unlike the
        // Long and String fields above.
        stmt.bindLong(4, value.getLeftBiasColor());
        // The switch is stored as 1 or 0, and the read paths turn it back with != 0.
        final int _tmp = value.getLeftSwitch() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRightBiasDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRightBiasDistance());
        }
        stmt.bindLong(7, value.getRightBiasColor());
        final int _tmp_1 = value.getRightSwitch() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    // Only biasID is matched, so every other field on the passed item is ignored when deleting.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BiasItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `BiasItem` WHERE `biasID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BiasItem value) {
        if (value.getBiasID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBiasID());
        }
      }
    };
    // Every column is rewritten for the row whose current biasID equals the item's biasID.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BiasItem>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `BiasItem` SET `biasID` = ?,`lineID` = ?,`leftBiasDistance` = ?,`leftBiasColor` = ?,`leftSwitch` = ?,`rightBiasDistance` = ?,`rightBiasColor` = ?,`rightSwitch` = ? WHERE `biasID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BiasItem value) {
        if (value.getBiasID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBiasID());
        }
        if (value.getLineID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLineID());
        }
        if (value.getLeftBiasDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLeftBiasDistance());
        }
        stmt.bindLong(4, value.getLeftBiasColor());
        final int _tmp = value.getLeftSwitch() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRightBiasDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRightBiasDistance());
        }
        stmt.bindLong(7, value.getRightBiasColor());
        final int _tmp_1 = value.getRightSwitch() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // biasID is bound a second time as the WHERE key, so an item with a null biasID gives
        // WHERE biasID = NULL, which matches no row.
        if (value.getBiasID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBiasID());
        }
      }
    };
    // This deletes every row, with no WHERE clause.
    this.deleteItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM biasitem";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every field maps to a plain SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final BiasItem item, Continuation<? super Long> action) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = insertionAdapter.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, action);
  }

  @Override
  public Object insertOrUpdate(final BiasItem item, Continuation<? super Long> action) {
    // This hands the work to the interface's default body in BiasItemDao.DefaultImpls, passing
    // this DAO so that body can call the methods here.
    return BiasItemDao.DefaultImpls.insertOrUpdate(this, item, action);
  }

  @Override
  public Object delete(final BiasItem[] items, Continuation<? super Unit> action) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the delete once per array element, and all of them share one
          // transaction, so a failure rolls back the whole batch.
          deletionAdapter.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, action);
  }

  @Override
  public Object update(final BiasItem[] items, Continuation<? super Integer> action) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The total is the sum of rows changed per item; for example, three items of which two
          // exist in the table give 2.
          int _total = updateAdapter.handleMultiple(items);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, action);
  }

  @Override
  public Object deleteItems(final Continuation<? super Unit> action) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteItemsStatement.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteItemsStatement.release(_stmt);
        }
      }
    }, action);
  }

  @Override
  public Flow<List<BiasItem>> getAll() {
    // The explicit column list fixes the column order, which lets the mapping below read by index
    // 0–7 instead of looking columns up by name.
    final String _sql = "SELECT `biasitem`.`biasID` AS `biasID`, `biasitem`.`lineID` AS `lineID`, `biasitem`.`leftBiasDistance` AS `leftBiasDistance`, `biasitem`.`leftBiasColor` AS `leftBiasColor`, `biasitem`.`leftSwitch` AS `leftSwitch`, `biasitem`.`rightBiasDistance` AS `rightBiasDistance`, `biasitem`.`rightBiasColor` AS `rightBiasColor`, `biasitem`.`rightSwitch` AS `rightSwitch` FROM biasitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the biasitem table and runs call again after each change to it, so every
    // emission is a fresh full list.
    return CoroutinesRoom.createFlow(db, false, new String[] {"biasitem"}, new Callable<List<BiasItem>>() {
      @Override
      public List<BiasItem> call() throws Exception {
        // The same bound statement is reused for every emission, so it cannot be released here.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          final List<BiasItem> _result = new ArrayList<BiasItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BiasItem _item;
            _item = new BiasItem();
            final Long _tmpBiasID;
            if (_cursor.isNull(0)) {
              _tmpBiasID = null;
            } else {
              _tmpBiasID = _cursor.getLong(0);
            }
            _item.setBiasID(_tmpBiasID);
            final String _tmpLineID;
            if (_cursor.isNull(1)) {
              _tmpLineID = null;
            } else {
              _tmpLineID = _cursor.getString(1);
            }
            _item.setLineID(_tmpLineID);
            final String _tmpLeftBiasDistance;
            if (_cursor.isNull(2)) {
              _tmpLeftBiasDistance = null;
            } else {
              _tmpLeftBiasDistance = _cursor.getString(2);
            }
            _item.setLeftBiasDistance(_tmpLeftBiasDistance);
            final int _tmpLeftBiasColor;
            _tmpLeftBiasColor = _cursor.getInt(3);
            _item.setLeftBiasColor(_tmpLeftBiasColor);
            final boolean _tmpLeftSwitch;
            final int _tmp;
            _tmp = _cursor.getInt(4);
            _tmpLeftSwitch = _tmp != 0;
            _item.setLeftSwitch(_tmpLeftSwitch);
            final String _tmpRightBiasDistance;
            if (_cursor.isNull(5)) {
              _tmpRightBiasDistance = null;
            } else {
              _tmpRightBiasDistance = _cursor.getString(5);
            }
            _item.setRightBiasDistance(_tmpRightBiasDistance);
            final int _tmpRightBiasColor;
            _tmpRightBiasColor = _cursor.getInt(6);
            _item.setRightBiasColor(_tmpRightBiasColor);
            final boolean _tmpRightSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(7);
            _tmpRightSwitch = _tmp_1 != 0;
            _item.setRightSwitch(_tmpRightSwitch);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable itself is finalized, because the Flow may
      // still need it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getItem(final String lineID, Continuation<? super BiasItem> action) {
    // SELECT * gives no fixed column order, so the cursor indexes are resolved by name below, and
    // a missing column throws.
    final String _sql = "SELECT * FROM BiasItem WHERE lineID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lineID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineID);
    }
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<BiasItem>() {
      @Override
      public BiasItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfBiasID = CursorUtil.getColumnIndexOrThrow(_cursor, "biasID");
          final int _cursorIndexOfLineID = CursorUtil.getColumnIndexOrThrow(_cursor, "lineID");
          final int _cursorIndexOfLeftBiasDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBiasDistance");
          final int _cursorIndexOfLeftBiasColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBiasColor");
          final int _cursorIndexOfLeftSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "leftSwitch");
          final int _cursorIndexOfRightBiasDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBiasDistance");
          final int _cursorIndexOfRightBiasColor = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBiasColor");
          final int _cursorIndexOfRightSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "rightSwitch");
          final BiasItem _result;
          // Only the first matching row is read; other rows with the same lineID are ignored, and
          // no match gives null.
          if(_cursor.moveToFirst()) {
            _result = new BiasItem();
            final Long _tmpBiasID;
            if (_cursor.isNull(_cursorIndexOfBiasID)) {
              _tmpBiasID = null;
            } else {
              _tmpBiasID = _cursor.getLong(_cursorIndexOfBiasID);
            }
            _result.setBiasID(_tmpBiasID);
            final String _tmpLineID_1;
            if (_cursor.isNull(_cursorIndexOfLineID)) {
              _tmpLineID_1 = null;
            } else {
              _tmpLineID_1 = _cursor.getString(_cursorIndexOfLineID);
            }
            _result.setLineID(_tmpLineID_1);
            final String _tmpLeftBiasDistance;
            if (_cursor.isNull(_cursorIndexOfLeftBiasDistance)) {
              _tmpLeftBiasDistance = null;
            } else {
              _tmpLeftBiasDistance = _cursor.getString(_cursorIndexOfLeftBiasDistance);
            }
            _result.setLeftBiasDistance(_tmpLeftBiasDistance);
            final int _tmpLeftBiasColor;
            _tmpLeftBiasColor = _cursor.getInt(_cursorIndexOfLeftBiasColor);
            _result.setLeftBiasColor(_tmpLeftBiasColor);
            final boolean _tmpLeftSwitch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLeftSwitch);
            _tmpLeftSwitch = _tmp != 0;
            _result.setLeftSwitch(_tmpLeftSwitch);
            final String _tmpRightBiasDistance;
            if (_cursor.isNull(_cursorIndexOfRightBiasDistance)) {
              _tmpRightBiasDistance = null;
            } else {
              _tmpRightBiasDistance = _cursor.getString(_cursorIndexOfRightBiasDistance);
            }
            _result.setRightBiasDistance(_tmpRightBiasDistance);
            final int _tmpRightBiasColor;
            _tmpRightBiasColor = _cursor.getInt(_cursorIndexOfRightBiasColor);
            _result.setRightBiasColor(_tmpRightBiasColor);
            final boolean _tmpRightSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRightSwitch);
            _tmpRightSwitch = _tmp_1 != 0;
            _result.setRightSwitch(_tmpRightSwitch);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow queries, this lookup runs once, so the statement can be released right
          // after its cursor is closed.
          _statement.release();
        }
      }
    }, action);
  }

  @Override
  public Flow<BiasItem> getItemByLineID(final String lineID) {
    final String _sql = "SELECT * FROM BiasItem WHERE lineID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lineID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineID);
    }
    return CoroutinesRoom.createFlow(db, false, new String[] {"BiasItem"}, new Callable<BiasItem>() {
      @Override
      public BiasItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBiasID = CursorUtil.getColumnIndexOrThrow(_cursor, "biasID");
          final int _cursorIndexOfLineID = CursorUtil.getColumnIndexOrThrow(_cursor, "lineID");
          final int _cursorIndexOfLeftBiasDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBiasDistance");
          final int _cursorIndexOfLeftBiasColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBiasColor");
          final int _cursorIndexOfLeftSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "leftSwitch");
          final int _cursorIndexOfRightBiasDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBiasDistance");
          final int _cursorIndexOfRightBiasColor = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBiasColor");
          final int _cursorIndexOfRightSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "rightSwitch");
          final BiasItem _result;
          if(_cursor.moveToFirst()) {
            _result = new BiasItem();
            final Long _tmpBiasID;
            if (_cursor.isNull(_cursorIndexOfBiasID)) {
              _tmpBiasID = null;
            } else {
              _tmpBiasID = _cursor.getLong(_cursorIndexOfBiasID);
            }
            _result.setBiasID(_tmpBiasID);
            final String _tmpLineID_1;
            if (_cursor.isNull(_cursorIndexOfLineID)) {
              _tmpLineID_1 = null;
            } else {
              _tmpLineID_1 = _cursor.getString(_cursorIndexOfLineID);
            }
            _result.setLineID(_tmpLineID_1);
            final String _tmpLeftBiasDistance;
            if (_cursor.isNull(_cursorIndexOfLeftBiasDistance)) {
              _tmpLeftBiasDistance = null;
            } else {
              _tmpLeftBiasDistance = _cursor.getString(_cursorIndexOfLeftBiasDistance);
            }
            _result.setLeftBiasDistance(_tmpLeftBiasDistance);
            final int _tmpLeftBiasColor;
            _tmpLeftBiasColor = _cursor.getInt(_cursorIndexOfLeftBiasColor);
            _result.setLeftBiasColor(_tmpLeftBiasColor);
            final boolean _tmpLeftSwitch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLeftSwitch);
            _tmpLeftSwitch = _tmp != 0;
            _result.setLeftSwitch(_tmpLeftSwitch);
            final String _tmpRightBiasDistance;
            if (_cursor.isNull(_cursorIndexOfRightBiasDistance)) {
              _tmpRightBiasDistance = null;
            } else {
              _tmpRightBiasDistance = _cursor.getString(_cursorIndexOfRightBiasDistance);
            }
            _result.setRightBiasDistance(_tmpRightBiasDistance);
            final int _tmpRightBiasColor;
            _tmpRightBiasColor = _cursor.getInt(_cursorIndexOfRightBiasColor);
            _result.setRightBiasColor(_tmpRightBiasColor);
            final boolean _tmpRightSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRightSwitch);
            _tmpRightSwitch = _tmp_1 != 0;
            _result.setRightSwitch(_tmpRightSwitch);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission; the statement stays bound until the
          // finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteByIds(final List<String> ids, Continuation<? super Unit> action) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM biasitem WHERE lineID IN (");
        final int _inputSize = ids.size();
        // One placeholder is added per element, so three values give "IN (?,?,?)" and an empty
        // list gives no placeholders; the statement is compiled on each call because its shape
        // depends on the list size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Compiling and binding happen before the transaction opens; only executeUpdateDelete runs
        // inside it.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, action);
  }
}
