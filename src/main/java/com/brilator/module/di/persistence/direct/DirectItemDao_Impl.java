/*
 * Implements DirectItemDao on Room for the DirectPointPoi table, running every write, delete and
 * read inside CoroutinesRoom.execute so that each method returns an Object and delivers its result
 * through the Continuation. Write paths wrap their statement in begin, setTransactionSuccessful
 * and endTransaction, so a thrown exception leaves the table unchanged. Read paths acquire a
 * RoomSQLiteQuery, map each cursor row to a DirectPointPoi through the two converter fields, and
 * close the cursor and release the query in finally. The constructor builds the adapters and the
 * shared delete statement once, and every call on this instance reuses them.
 */
package com.brilator.module.di.persistence.direct;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilator.module.common.CoordType;
import com.brilator.module.di.persistence.converter.CoordTypeConverters;
import com.brilator.module.di.persistence.converter.DirectPointTypeConverters;
import com.brilator.module.ui.flight.direct.DirectPointType;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class DirectItemDao_Impl implements DirectItemDao {
  /**
   * Database that all adapters and statements are bound to; it is also used directly for
   * transactions, compiling the IN-list delete and running queries.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert; its bind fills the nine placeholders in the same order as the column list
   * of its query.
   */
  private final EntityInsertionAdapter<DirectPointPoi> __insertionAdapterOfDirectPointPoi;

  private final EntityDeletionOrUpdateAdapter<DirectPointPoi> __deletionAdapterOfDirectPointPoi;

  private final EntityDeletionOrUpdateAdapter<DirectPointPoi> __updateAdapterOfDirectPointPoi;

  /**
   * Shared statement for deleteItems; acquire and release let one compiled copy be reused across
   * calls instead of recompiling the fixed SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItems;

  /**
   * The same converter instances serve both the bind methods and the cursor mapping, so an enum
   * written as an integer is read back through the matching converter.
   */
  private final DirectPointTypeConverters __directPointTypeConverters = new DirectPointTypeConverters();

  private final CoordTypeConverters __coordTypeConverters = new CoordTypeConverters();

  public DirectItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDirectPointPoi = new EntityInsertionAdapter<DirectPointPoi>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is removed and replaced
        // by the new values rather than causing the insert to fail.
        return "INSERT OR REPLACE INTO `DirectPointPoi` (`directID`,`pointId`,`name`,`pointType`,`iconType`,`lat`,`lng`,`coordType`,`searchWeight`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DirectPointPoi value) {
        // Nullable fields are checked one by one because bindLong and bindString take primitives
        // or non-null values; a null directID is stored as SQL NULL.
        if (value.getDirectID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDirectID());
        }
        if (value.getPointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPointId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Enum columns are stored as integers: the converter turns the DirectPointType into a
        // number, and getItems and getItem reverse it with toDirectPointType.
        stmt.bindLong(4, __directPointTypeConverters.fromDirectPointType(value.getPointType()));
        stmt.bindLong(5, value.getIconType());
        stmt.bindDouble(6, value.getLat());
        stmt.bindDouble(7, value.getLng());
        stmt.bindLong(8, __coordTypeConverters.fromCoordType(value.getCoordType()));
        stmt.bindLong(9, value.getSearchWeight());
      }
    };
    this.__deletionAdapterOfDirectPointPoi = new EntityDeletionOrUpdateAdapter<DirectPointPoi>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on directID alone, so only that field of each passed entity matters.
        return "DELETE FROM `DirectPointPoi` WHERE `directID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DirectPointPoi value) {
        // A null directID binds NULL, and in SQL `directID = NULL` is never true, so such an
        // entity deletes nothing and adds 0 to the count.
        if (value.getDirectID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDirectID());
        }
      }
    };
    this.__updateAdapterOfDirectPointPoi = new EntityDeletionOrUpdateAdapter<DirectPointPoi>(__db) {
      @Override
      protected String createQuery() {
        // The tenth placeholder is the WHERE key; since it receives the same directID as the
        // first, the row is found by its own key and the key itself stays unchanged while the
        // other eight columns are overwritten.
        return "UPDATE OR REPLACE `DirectPointPoi` SET `directID` = ?,`pointId` = ?,`name` = ?,`pointType` = ?,`iconType` = ?,`lat` = ?,`lng` = ?,`coordType` = ?,`searchWeight` = ? WHERE `directID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DirectPointPoi value) {
        if (value.getDirectID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDirectID());
        }
        if (value.getPointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPointId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, __directPointTypeConverters.fromDirectPointType(value.getPointType()));
        stmt.bindLong(5, value.getIconType());
        stmt.bindDouble(6, value.getLat());
        stmt.bindDouble(7, value.getLng());
        stmt.bindLong(8, __coordTypeConverters.fromCoordType(value.getCoordType()));
        stmt.bindLong(9, value.getSearchWeight());
        // Repeats the first binding for the WHERE clause; an entity with a null directID matches
        // no row, so its update affects 0 rows.
        if (value.getDirectID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDirectID());
        }
      }
    };
    this.__preparedStmtOfDeleteItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM directpointpoi";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DirectPointPoi items, final Continuation<? super Long> p1) {
    // The second argument asks Room to run the callable inside a transaction; the explicit begin
    // and end below nest within it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id of the inserted or replacing row.
          Long _result = __insertionAdapterOfDirectPointPoi.insertAndReturnId(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final DirectPointPoi[] items, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per element and sums the affected-row counts, e.g.
          // three items of which one has no matching directID gives 2.
          int _total = __updateAdapterOfDirectPointPoi.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final DirectPointPoi[] item, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The per-row count from handleMultiple is discarded; callers only learn that the call
          // finished.
          __deletionAdapterOfDirectPointPoi.handleMultiple(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final List<String> ids, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list gets one placeholder per id, e.g. three ids build `DELETE FROM
        // DirectPointPoi WHERE pointId IN (?,?,?)`.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM DirectPointPoi WHERE pointId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call rather than held as a field, because the placeholder count changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null id binds NULL, which matches no pointId inside IN, so it removes nothing while
          // the other ids still apply.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding is done before the transaction begins; only the execution of the delete runs
        // inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteItems(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it returns to the shared holder even
        // when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItems.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteItems.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getItems(final Continuation<? super List<DirectPointPoi>> p0) {
    // Every column is aliased in a fixed order, so the loop below reads by position: 0 is directID
    // through 8 searchWeight.
    final String _sql = "SELECT `directpointpoi`.`directID` AS `directID`, `directpointpoi`.`pointId` AS `pointId`, `directpointpoi`.`name` AS `name`, `directpointpoi`.`pointType` AS `pointType`, `directpointpoi`.`iconType` AS `iconType`, `directpointpoi`.`lat` AS `lat`, `directpointpoi`.`lng` AS `lng`, `directpointpoi`.`coordType` AS `coordType`, `directpointpoi`.`searchWeight` AS `searchWeight` FROM directpointpoi";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Created so the query can be tied to cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read without a wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DirectPointPoi>>() {
      @Override
      public List<DirectPointPoi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity is preset from the row count; an empty table yields an empty list, never
          // null.
          final List<DirectPointPoi> _result = new ArrayList<DirectPointPoi>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DirectPointPoi _item;
            final Long _tmpDirectID;
            if (_cursor.isNull(0)) {
              _tmpDirectID = null;
            } else {
              _tmpDirectID = _cursor.getLong(0);
            }
            final String _tmpPointId;
            if (_cursor.isNull(1)) {
              _tmpPointId = null;
            } else {
              _tmpPointId = _cursor.getString(1);
            }
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final DirectPointType _tmpPointType;
            final int _tmp;
            // pointType is non-null in the entity, so it is read with getInt without an isNull
            // check and passed straight to the converter.
            _tmp = _cursor.getInt(3);
            _tmpPointType = __directPointTypeConverters.toDirectPointType(_tmp);
            final int _tmpIconType;
            _tmpIconType = _cursor.getInt(4);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(5);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(6);
            final CoordType _tmpCoordType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(7);
            _tmpCoordType = __coordTypeConverters.toCoordType(_tmp_1);
            final int _tmpSearchWeight;
            _tmpSearchWeight = _cursor.getInt(8);
            // Constructor arguments follow the column order of the SELECT, matching the order used
            // when binding in the adapters.
            _item = new DirectPointPoi(_tmpDirectID,_tmpPointId,_tmpName,_tmpPointType,_tmpIconType,_tmpLat,_tmpLng,_tmpCoordType,_tmpSearchWeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and query are released in finally so they are freed even if mapping a row
          // throws; the released query must not be reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getItem(final String pointId, final Continuation<? super DirectPointPoi> p1) {
    // With SELECT * the column positions are not fixed by this code, so the indexes below are
    // looked up by name and a missing column makes getColumnIndexOrThrow throw.
    final String _sql = "SELECT * FROM DirectPointPoi WHERE pointId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pointId binds NULL, and `pointId = NULL` never matches, so the result is null.
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DirectPointPoi>() {
      @Override
      public DirectPointPoi call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDirectID = CursorUtil.getColumnIndexOrThrow(_cursor, "directID");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
          final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfCoordType = CursorUtil.getColumnIndexOrThrow(_cursor, "coordType");
          final int _cursorIndexOfSearchWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWeight");
          final DirectPointPoi _result;
          // Only the first row is mapped; when no row has this pointId the method returns null,
          // and if several do, which one comes first is left to SQLite.
          if (_cursor.moveToFirst()) {
            final Long _tmpDirectID;
            if (_cursor.isNull(_cursorIndexOfDirectID)) {
              _tmpDirectID = null;
            } else {
              _tmpDirectID = _cursor.getLong(_cursorIndexOfDirectID);
            }
            final String _tmpPointId;
            if (_cursor.isNull(_cursorIndexOfPointId)) {
              _tmpPointId = null;
            } else {
              _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final DirectPointType _tmpPointType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPointType);
            _tmpPointType = __directPointTypeConverters.toDirectPointType(_tmp);
            final int _tmpIconType;
            _tmpIconType = _cursor.getInt(_cursorIndexOfIconType);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final CoordType _tmpCoordType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCoordType);
            _tmpCoordType = __coordTypeConverters.toCoordType(_tmp_1);
            final int _tmpSearchWeight;
            _tmpSearchWeight = _cursor.getInt(_cursorIndexOfSearchWeight);
            _result = new DirectPointPoi(_tmpDirectID,_tmpPointId,_tmpName,_tmpPointType,_tmpIconType,_tmpLat,_tmpLng,_tmpCoordType,_tmpSearchWeight);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getSearchHistoryItems(final Continuation<? super List<DirectPointPoi>> p0) {
    // Keeps rows whose searchWeight is above 0, highest weight first, at most 10; e.g. weights 5,
    // 0 and 2 return the rows with 5 then 2, and the row with 0 is never returned.
    final String _sql = "SELECT `directpointpoi`.`directID` AS `directID`, `directpointpoi`.`pointId` AS `pointId`, `directpointpoi`.`name` AS `name`, `directpointpoi`.`pointType` AS `pointType`, `directpointpoi`.`iconType` AS `iconType`, `directpointpoi`.`lat` AS `lat`, `directpointpoi`.`lng` AS `lng`, `directpointpoi`.`coordType` AS `coordType`, `directpointpoi`.`searchWeight` AS `searchWeight` FROM directpointpoi WHERE searchWeight > 0 ORDER BY searchWeight DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DirectPointPoi>>() {
      @Override
      public List<DirectPointPoi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DirectPointPoi> _result = new ArrayList<DirectPointPoi>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DirectPointPoi _item;
            final Long _tmpDirectID;
            if (_cursor.isNull(0)) {
              _tmpDirectID = null;
            } else {
              _tmpDirectID = _cursor.getLong(0);
            }
            final String _tmpPointId;
            if (_cursor.isNull(1)) {
              _tmpPointId = null;
            } else {
              _tmpPointId = _cursor.getString(1);
            }
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final DirectPointType _tmpPointType;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            _tmpPointType = __directPointTypeConverters.toDirectPointType(_tmp);
            final int _tmpIconType;
            _tmpIconType = _cursor.getInt(4);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(5);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(6);
            final CoordType _tmpCoordType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(7);
            _tmpCoordType = __coordTypeConverters.toCoordType(_tmp_1);
            final int _tmpSearchWeight;
            _tmpSearchWeight = _cursor.getInt(8);
            _item = new DirectPointPoi(_tmpDirectID,_tmpPointId,_tmpName,_tmpPointType,_tmpIconType,_tmpLat,_tmpLng,_tmpCoordType,_tmpSearchWeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object insertOrUpdate(final DirectPointPoi poi, final Continuation<? super Long> p1) {
    // No SQL of its own: the interface's DefaultImpls body runs with this instance as the DAO, so
    // whatever methods it calls go through this class.
    return DirectItemDao.DefaultImpls.insertOrUpdate(DirectItemDao_Impl.this, poi, p1);
  }

  /**
   * Returns an empty list because both converters are created here as fields and none have to be
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
