/*
 * Stores, reads and deletes AirportItem rows in the `AirportItem` table through a RoomDatabase,
 * with every method running as a coroutine call through CoroutinesRoom.execute. Writes bind six
 * values in the column order of the INSERT, and reads rebuild AirportItem from the same six
 * columns. Two converter instances sit between the object and the table in both directions:
 * airportLatLng (EfbLatLngPoint) and runwayList (List<RunwayItem>) become strings on insert and
 * are restored from strings on read. Statements and queries are acquired per call and released in
 * finally blocks. Inserts and deletes run inside explicit transactions.
 */
package com.brilator.module.di.persistence.runway;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilator.module.di.persistence.converter.EfbLatLngConverters;
import com.garsarel.map.EfbLatLngPoint;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AirportItemDao_Impl implements AirportItemDao {
  /**
   * Turns airportLatLng into the string bound to column 5 (saveItem) and turns it back on read
   * (restoreItem).
   */
  private final EfbLatLngConverters __efbLatLngConverters = new EfbLatLngConverters();

  private final RoomDatabase __db;

  /**
   * Binds one AirportItem to the six placeholders. Both insertItem and insertItems use it, so a
   * change here affects both.
   */
  private final EntityInsertionAdapter<AirportItem> __insertionAdapterOfAirportItem;

  /**
   * A reusable DELETE statement that deleteItems must acquire before use and release afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItems;

  /**
   * Turns the runway list into the string for column 6 and back again.
   */
  private final RunwayItemConverters __runwayItemConverters = new RunwayItemConverters();

  public AirportItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirportItem = new EntityInsertionAdapter<AirportItem>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique constraint is deleted and
        // replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `AirportItem` (`id`,`airportType`,`airportName`,`airportId`,`airportLatLng`,`runwayList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AirportItem value) {
        // Parameter indexes 1 to 6 must follow the column order in createQuery and the read order
        // in getItem/getItems, or values land in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // airportType is a primitive int, so this column is always bound and never NULL.
        stmt.bindLong(2, value.getAirportType());
        if (value.getAirportName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAirportName());
        }
        if (value.getAirportId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAirportId());
        }
        // A null result from the converter binds NULL rather than a string.
        final String _tmp = __efbLatLngConverters.saveItem(value.getAirportLatLng());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __runwayItemConverters.saveItems(value.getRunwayList());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM airportitem";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because both converters are created here as fields rather than supplied
   * from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteItems(Continuation<? super Unit> $completion) {
    // The true flag marks this as a write, so Room runs it in its transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The finally block below releases the statement even when the delete throws, so a later
        // call can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItems.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Only a successful run reaches this point; on an exception, endTransaction runs
            // without it and the delete is rolled back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteItems.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getItem(String id, Continuation<? super AirportItem> $completion) {
    // Matches on the airportId column, not on the id key. When several rows match, only the first
    // one is returned.
    final String _sql = "SELECT * FROM AirportItem WHERE airportId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds NULL, and `airportId = NULL` is never true in SQL, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AirportItem>() {
      @Override
      public AirportItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * fixes no order here. A missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAirportType = CursorUtil.getColumnIndexOrThrow(_cursor, "airportType");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportId = CursorUtil.getColumnIndexOrThrow(_cursor, "airportId");
          final int _cursorIndexOfAirportLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "airportLatLng");
          final int _cursorIndexOfRunwayList = CursorUtil.getColumnIndexOrThrow(_cursor, "runwayList");
          final AirportItem _result;
          // If no row matches, moveToFirst is false and the caller receives null.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpAirportType;
            _tmpAirportType = _cursor.getInt(_cursorIndexOfAirportType);
            final String _tmpAirportName;
            if (_cursor.isNull(_cursorIndexOfAirportName)) {
              _tmpAirportName = null;
            } else {
              _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
            }
            final String _tmpAirportId;
            if (_cursor.isNull(_cursorIndexOfAirportId)) {
              _tmpAirportId = null;
            } else {
              _tmpAirportId = _cursor.getString(_cursorIndexOfAirportId);
            }
            final EfbLatLngPoint _tmpAirportLatLng;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAirportLatLng)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAirportLatLng);
            }
            // A NULL column reaches the converter as null. The converter decides what that
            // becomes.
            _tmpAirportLatLng = __efbLatLngConverters.restoreItem(_tmp);
            final List<RunwayItem> _tmpRunwayList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRunwayList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRunwayList);
            }
            _tmpRunwayList = __runwayItemConverters.restoreItems(_tmp_1);
            _result = new AirportItem(_tmpId,_tmpAirportType,_tmpAirportName,_tmpAirportId,_tmpAirportLatLng,_tmpRunwayList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query to Room's pool on both the success path and
          // the error path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItems(Continuation<? super List<AirportItem>> $completion) {
    // The explicit aliased column list fixes the order, so the loop below reads by position 0 to 5
    // without looking up names.
    final String _sql = "SELECT `airportitem`.`id` AS `id`, `airportitem`.`airportType` AS `airportType`, `airportitem`.`airportName` AS `airportName`, `airportitem`.`airportId` AS `airportId`, `airportitem`.`airportLatLng` AS `airportLatLng`, `airportitem`.`runwayList` AS `runwayList` FROM airportitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AirportItem>>() {
      @Override
      public List<AirportItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count. An empty table gives an empty list, never null.
          final List<AirportItem> _result = new ArrayList<AirportItem>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final AirportItem _item;
            final Long _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(0);
            }
            final int _tmpAirportType;
            _tmpAirportType = _cursor.getInt(1);
            final String _tmpAirportName;
            if (_cursor.isNull(2)) {
              _tmpAirportName = null;
            } else {
              _tmpAirportName = _cursor.getString(2);
            }
            final String _tmpAirportId;
            if (_cursor.isNull(3)) {
              _tmpAirportId = null;
            } else {
              _tmpAirportId = _cursor.getString(3);
            }
            final EfbLatLngPoint _tmpAirportLatLng;
            final String _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpAirportLatLng = __efbLatLngConverters.restoreItem(_tmp);
            final List<RunwayItem> _tmpRunwayList;
            final String _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(5);
            }
            _tmpRunwayList = __runwayItemConverters.restoreItems(_tmp_1);
            _item = new AirportItem(_tmpId,_tmpAirportType,_tmpAirportName,_tmpAirportId,_tmpAirportLatLng,_tmpRunwayList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertItem(AirportItem item, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 if the row was not inserted.
          final Long _result = __insertionAdapterOfAirportItem.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertItems(List<AirportItem> items, Continuation<? super Long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per item in list order. The whole batch shares one transaction, so an
          // exception rolls back every row.
          final Long[] _result = __insertionAdapterOfAirportItem.insertAndReturnIdsArrayBox(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
