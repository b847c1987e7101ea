/*
 * Implements DroneTrackDao for the DroneTrack table on a Room database. Each call becomes a bound
 * SQL statement that CoroutinesRoom runs, and suspend callers get the result through their
 * Continuation. Every read follows the same steps: acquire a pooled RoomSQLiteQuery, bind the
 * arguments, and map cursor rows into DroneTrack objects whose fields may all be null. Writes go
 * through two adapters that the constructor builds once, and each write runs in its own
 * transaction. insertTrackAndPoints instead runs the interface's default body inside one
 * withTransaction block. The flow query runs again each time the DroneTrack table is reported
 * changed.
 */
package com.vellerio.remotescanner.di.persistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellerio.remotescanner.di.persistence.drone.DroneTrack;
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DroneTrackDao_Impl implements DroneTrackDao {
  // Database that every statement, adapter and transaction in this class runs against; all methods
  // share it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE. A track whose trackId or scannerDate already
  // exists therefore replaces the existing row instead of failing with a constraint error.
  private final EntityInsertionAdapter<DroneTrack> __insertionAdapterOfDroneTrack;

  // Update adapter that finds its row by trackId. Because it uses UPDATE OR REPLACE, a change that
  // collides with another row's unique scannerDate deletes that other row instead of aborting.
  private final EntityDeletionOrUpdateAdapter<DroneTrack> __updateAdapterOfDroneTrack;

  public DroneTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDroneTrack = new EntityInsertionAdapter<DroneTrack>(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders, which bind below fills in column order; the column list here and the
        // index numbers there must stay in step.
        return "INSERT OR REPLACE INTO `DroneTrack` (`trackId`,`scannerDate`,`createTimeStamp`,`createDate`,`updateTimeStamp`,`updateDate`,`scannerCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DroneTrack value) {
        // A null trackId binds NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column assigns a new
        // id. A non-null id targets that exact row and replaces it if it exists.
        if (value.getTrackId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTrackId());
        }
        // Every field is a nullable box, so each one is checked and bound as NULL. Unboxing a null
        // here would throw NullPointerException.
        if (value.getScannerDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScannerDate());
        }
        if (value.getCreateTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreateTimeStamp());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDate());
        }
        if (value.getUpdateTimeStamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdateTimeStamp());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateDate());
        }
        if (value.getScannerCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScannerCount());
        }
      }
    };
    this.__updateAdapterOfDroneTrack = new EntityDeletionOrUpdateAdapter<DroneTrack>(__db) {
      @Override
      protected String createQuery() {
        // Eight placeholders: the seven SET columns, then the WHERE key at index 8, which is bound
        // from the same trackId as index 1.
        return "UPDATE OR REPLACE `DroneTrack` SET `trackId` = ?,`scannerDate` = ?,`createTimeStamp` = ?,`createDate` = ?,`updateTimeStamp` = ?,`updateDate` = ?,`scannerCount` = ? WHERE `trackId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DroneTrack value) {
        if (value.getTrackId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTrackId());
        }
        if (value.getScannerDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScannerDate());
        }
        if (value.getCreateTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreateTimeStamp());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDate());
        }
        if (value.getUpdateTimeStamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdateTimeStamp());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateDate());
        }
        if (value.getScannerCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScannerCount());
        }
        // Index 8 picks the row to update. A null trackId binds NULL, and NULL never compares
        // equal in SQL, so no row matches and nothing is updated.
        if (value.getTrackId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTrackId());
        }
      }
    };
  }

  // Suspend lookup of the track with the given scannerDate; it resolves to null when no row
  // matches. A null argument binds NULL, and "= NULL" is never true, so that case also resolves to
  // null.
  @Override
  public Object getDroneTrack(final String scannerDate,
      final Continuation<? super DroneTrack> $completion) {
    final String _sql = "SELECT * FROM DroneTrack WHERE scannerDate = ?";
    // Pooled query with one argument slot; it must be released after use, which the finally block
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scannerDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scannerDate);
    }
    // Lets the running query be cancelled through this signal when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the Callable is not wrapped in a transaction, since it issues a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DroneTrack>() {
      @Override
      public DroneTrack call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * leaves their order to the
          // table definition. A missing column throws IllegalArgumentException instead of silently
          // reading the wrong field.
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfScannerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerDate");
          final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final int _cursorIndexOfScannerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerCount");
          final DroneTrack _result;
          // Only the first row is mapped. The unique index on scannerDate allows at most one row
          // per non-null value, so an empty cursor gives null.
          if(_cursor.moveToFirst()) {
            final Long _tmpTrackId;
            if (_cursor.isNull(_cursorIndexOfTrackId)) {
              _tmpTrackId = null;
            } else {
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            }
            final String _tmpScannerDate;
            if (_cursor.isNull(_cursorIndexOfScannerDate)) {
              _tmpScannerDate = null;
            } else {
              _tmpScannerDate = _cursor.getString(_cursorIndexOfScannerDate);
            }
            final Long _tmpCreateTimeStamp;
            if (_cursor.isNull(_cursorIndexOfCreateTimeStamp)) {
              _tmpCreateTimeStamp = null;
            } else {
              _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final Long _tmpUpdateTimeStamp;
            if (_cursor.isNull(_cursorIndexOfUpdateTimeStamp)) {
              _tmpUpdateTimeStamp = null;
            } else {
              _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
            }
            final String _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            final Long _tmpScannerCount;
            if (_cursor.isNull(_cursorIndexOfScannerCount)) {
              _tmpScannerCount = null;
            } else {
              _tmpScannerCount = _cursor.getLong(_cursorIndexOfScannerCount);
            }
            _result = new DroneTrack(_tmpTrackId,_tmpScannerDate,_tmpCreateTimeStamp,_tmpCreateDate,_tmpUpdateTimeStamp,_tmpUpdateDate,_tmpScannerCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block runs on success and on exception alike, so the cursor is closed and
          // the pooled statement returned even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of getDroneTrack. It emits the current match, or null, and queries again whenever
  // the DroneTrack table changes, so collectors see inserts and updates without polling.
  @Override
  public Flow<DroneTrack> getDroneTrackFlow(final String scannerDate) {
    // The argument is bound once here and stays fixed for every emission of the returned flow.
    final String _sql = "SELECT * FROM DroneTrack WHERE scannerDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scannerDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scannerDate);
    }
    // The table-name array tells the invalidation tracker which table's changes trigger a new
    // emission; the flow only reacts to changes in the tables named here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DroneTrack"}, new Callable<DroneTrack>() {
      @Override
      public DroneTrack call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfScannerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerDate");
          final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final int _cursorIndexOfScannerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerCount");
          final DroneTrack _result;
          // Same single-row mapping as getDroneTrack; each emission builds a new DroneTrack from a
          // fresh query.
          if(_cursor.moveToFirst()) {
            final Long _tmpTrackId;
            if (_cursor.isNull(_cursorIndexOfTrackId)) {
              _tmpTrackId = null;
            } else {
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            }
            final String _tmpScannerDate;
            if (_cursor.isNull(_cursorIndexOfScannerDate)) {
              _tmpScannerDate = null;
            } else {
              _tmpScannerDate = _cursor.getString(_cursorIndexOfScannerDate);
            }
            final Long _tmpCreateTimeStamp;
            if (_cursor.isNull(_cursorIndexOfCreateTimeStamp)) {
              _tmpCreateTimeStamp = null;
            } else {
              _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final Long _tmpUpdateTimeStamp;
            if (_cursor.isNull(_cursorIndexOfUpdateTimeStamp)) {
              _tmpUpdateTimeStamp = null;
            } else {
              _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
            }
            final String _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            final Long _tmpScannerCount;
            if (_cursor.isNull(_cursorIndexOfScannerCount)) {
              _tmpScannerCount = null;
            } else {
              _tmpScannerCount = _cursor.getLong(_cursorIndexOfScannerCount);
            }
            _result = new DroneTrack(_tmpTrackId,_tmpScannerDate,_tmpCreateTimeStamp,_tmpCreateDate,_tmpUpdateTimeStamp,_tmpUpdateDate,_tmpScannerCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same statement is run again on every
          // emission.
          _cursor.close();
        }
      }

      // The statement is released when this Callable is finalized, since it has to outlive every
      // run of the flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all rows of DroneTrack in the order SQLite yields them, or an empty list when the
  // table is empty.
  @Override
  public Object getDroneTracks(final Continuation<? super List<DroneTrack>> $completion) {
    // Columns are listed explicitly with aliases, so their positions are fixed at 0 through 6. The
    // loop below can then read by index without looking up names.
    final String _sql = "SELECT `DroneTrack`.`trackId` AS `trackId`, `DroneTrack`.`scannerDate` AS `scannerDate`, `DroneTrack`.`createTimeStamp` AS `createTimeStamp`, `DroneTrack`.`createDate` AS `createDate`, `DroneTrack`.`updateTimeStamp` AS `updateTimeStamp`, `DroneTrack`.`updateDate` AS `updateDate`, `DroneTrack`.`scannerCount` AS `scannerCount` FROM DroneTrack";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DroneTrack>>() {
      @Override
      public List<DroneTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the cursor's row count, so the list does not resize while it is
          // filled.
          final List<DroneTrack> _result = new ArrayList<DroneTrack>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once,
          // the first included.
          while(_cursor.moveToNext()) {
            final DroneTrack _item;
            final Long _tmpTrackId;
            // Index 0 is trackId, followed by scannerDate, createTimeStamp, createDate,
            // updateTimeStamp, updateDate and scannerCount at index 6, matching the SELECT order.
            if (_cursor.isNull(0)) {
              _tmpTrackId = null;
            } else {
              _tmpTrackId = _cursor.getLong(0);
            }
            final String _tmpScannerDate;
            if (_cursor.isNull(1)) {
              _tmpScannerDate = null;
            } else {
              _tmpScannerDate = _cursor.getString(1);
            }
            final Long _tmpCreateTimeStamp;
            if (_cursor.isNull(2)) {
              _tmpCreateTimeStamp = null;
            } else {
              _tmpCreateTimeStamp = _cursor.getLong(2);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(3)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(3);
            }
            final Long _tmpUpdateTimeStamp;
            if (_cursor.isNull(4)) {
              _tmpUpdateTimeStamp = null;
            } else {
              _tmpUpdateTimeStamp = _cursor.getLong(4);
            }
            final String _tmpUpdateDate;
            if (_cursor.isNull(5)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getString(5);
            }
            final Long _tmpScannerCount;
            if (_cursor.isNull(6)) {
              _tmpScannerCount = null;
            } else {
              _tmpScannerCount = _cursor.getLong(6);
            }
            _item = new DroneTrack(_tmpTrackId,_tmpScannerDate,_tmpCreateTimeStamp,_tmpCreateDate,_tmpUpdateTimeStamp,_tmpUpdateDate,_tmpScannerCount);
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

  // Inserts or replaces one track and resolves to its row id. For a track with a null trackId,
  // that is the id SQLite assigned.
  @Override
  public Object insertTrack(final DroneTrack track, final Continuation<? super Long> $completion) {
    // true makes CoroutinesRoom run this write on the database's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {

        Long _result;
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        __db.beginTransaction();
        try {
          _result = __insertionAdapterOfDroneTrack.insertAndReturnId(track);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object insertTrackAndPoints(final DroneTrackPointDao droneTrackPointDao,
      final List<DroneTrackPoint> droneTrackPoints, final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the block finishes, and it commits only if the block
    // completes without throwing.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Runs the Kotlin interface's default body with this DAO as receiver. Any exception from
        // that body rolls back everything it wrote through this database inside the transaction.
        return DroneTrackDao.DefaultImpls.insertTrackAndPoints(DroneTrackDao_Impl.this, droneTrackPointDao, droneTrackPoints, __cont);
      }
    }, $completion);
  }

  // Updates the row whose trackId equals the track's trackId, and resolves to Unit whether or not
  // a row matched.
  @Override
  public Object updateTrack(final DroneTrack track, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the track and executes the UPDATE; the affected-row count it returns is
          // discarded here.
          __updateAdapterOfDroneTrack.handle(track);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Range query on scannerDate that includes both ends, since BETWEEN means >= start AND <= end.
  // When start is greater than end, no row matches and the list is empty.
  @Override
  public Object getDroneTracks(final long scannerDateStart, final long scannerDateEnd,
      final Continuation<? super List<DroneTrack>> $completion) {
    final String _sql = "SELECT * FROM DroneTrack WHERE scannerDate BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds bind as integers: the start at index 1 and the end at index 2.
    _statement.bindLong(_argIndex, scannerDateStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scannerDateEnd);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DroneTrack>>() {
      @Override
      public List<DroneTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as the single-row query, done once before the loop
          // instead of once per row.
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfScannerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerDate");
          final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          final int _cursorIndexOfScannerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerCount");
          // Rows are collected in cursor order; a range with no matches returns an empty list,
          // never null.
          final List<DroneTrack> _result = new ArrayList<DroneTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DroneTrack _item;
            final Long _tmpTrackId;
            if (_cursor.isNull(_cursorIndexOfTrackId)) {
              _tmpTrackId = null;
            } else {
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            }
            final String _tmpScannerDate;
            if (_cursor.isNull(_cursorIndexOfScannerDate)) {
              _tmpScannerDate = null;
            } else {
              _tmpScannerDate = _cursor.getString(_cursorIndexOfScannerDate);
            }
            final Long _tmpCreateTimeStamp;
            if (_cursor.isNull(_cursorIndexOfCreateTimeStamp)) {
              _tmpCreateTimeStamp = null;
            } else {
              _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final Long _tmpUpdateTimeStamp;
            if (_cursor.isNull(_cursorIndexOfUpdateTimeStamp)) {
              _tmpUpdateTimeStamp = null;
            } else {
              _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
            }
            final String _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            final Long _tmpScannerCount;
            if (_cursor.isNull(_cursorIndexOfScannerCount)) {
              _tmpScannerCount = null;
            } else {
              _tmpScannerCount = _cursor.getLong(_cursorIndexOfScannerCount);
            }
            _item = new DroneTrack(_tmpTrackId,_tmpScannerDate,_tmpCreateTimeStamp,_tmpCreateDate,_tmpUpdateTimeStamp,_tmpUpdateDate,_tmpScannerCount);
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

  // No type converters are needed, because every DroneTrack field maps directly to INTEGER or
  // TEXT. getRequiredTypeConverters in the database reads this list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
