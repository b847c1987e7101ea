/*
 * Persists CzFlightPlan records in a Room-managed SQLite table named CzFlightPlan, and reads them
 * back through suspending calls and a reactive Flow. The constructor builds three reusable
 * statements on one RoomDatabase: an insert, an update keyed by _id, and a delete over an
 * executionDate range. Six converter instances turn the list-valued properties into JSON text when
 * rows are bound, and turn that text back into lists when cursors are mapped. The write methods
 * run their statements inside a database transaction, so a failure rolls the change back.
 * getItemsByDate keeps emitting a fresh list whenever the CzFlightPlan table is invalidated.
 */
package com.brilator.module.di.persistence.flight;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CzFlightPlanDao against a single RoomDatabase passed to the constructor. Every
 * statement, query and transaction below goes through that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CzFlightPlanDao_Impl implements CzFlightPlanDao {
  // The database that owns the CzFlightPlan table. Its beginTransaction and endTransaction calls
  // frame every write, and it is the target of every query.
  private final RoomDatabase __db;

  // Holds one compiled INSERT statement for the lifetime of the DAO; the statement is rebound for
  // each entity passed to insertItem.
  private final EntityInsertionAdapter<CzFlightPlan> __insertionAdapterOfCzFlightPlan;

  // The six converters are created once per DAO and shared by the write binders and the read
  // mappers. A list written with toJson is therefore read back with fromJson of the same instance
  // type, and the two must agree on the text format.
  private final CzAirportInfoConverter __czAirportInfoConverter = new CzAirportInfoConverter();

  private final CzAirspaceInfoConverter __czAirspaceInfoConverter = new CzAirspaceInfoConverter();

  private final CzAirlineInfoConverter __czAirlineInfoConverter = new CzAirlineInfoConverter();

  private final CzAirplaneInfoConverter __czAirplaneInfoConverter = new CzAirplaneInfoConverter();

  private final CzPilotInfoConverter __czPilotInfoConverter = new CzPilotInfoConverter();

  private final CzPlanTypeConverter __czPlanTypeConverter = new CzPlanTypeConverter();

  // Matches rows by _id; it is used only by updateItem.
  private final EntityDeletionOrUpdateAdapter<CzFlightPlan> __updateAdapterOfCzFlightPlan;

  // A single DELETE statement reused across calls. Each use is bracketed by acquire and release in
  // deleteItemsByDate.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsByDate;

  // The database must already declare the CzFlightPlan table with the 25 columns named in the
  // statements below, otherwise compiling or running them fails.
  public CzFlightPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills placeholders 1 to 25 in the exact order of the column list in createQuery, so the
    // two must be changed together.
    this.__insertionAdapterOfCzFlightPlan = new EntityInsertionAdapter<CzFlightPlan>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a uniqueness constraint,
        // such as the same _id, deletes the old row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `CzFlightPlan` (`_id`,`czId`,`status`,`planId`,`startDate`,`endDate`,`taskSubcategories`,`executionDate`,`applicationTime`,`acceptUnit`,`acceptUnitName`,`isValid`,`effective`,`relatedId`,`contactName`,`contactPhone`,`flyRule`,`note`,`planNatureType`,`airportInfoList`,`airspaceInfoList`,`airlineInfoList`,`airplaneInfoList`,`pilotInfoList`,`planTypeList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable property is checked first and bound as SQL NULL when absent, because
      // unboxing a null Long or Integer for bindLong would throw. Integer and Long values go
      // through bindLong, and strings go through bindString.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CzFlightPlan entity) {
        // Placeholder 1 is _id. A null _id is written as NULL, and SQLite then decides the stored
        // key according to the column's declaration.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getCzId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCzId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStatus());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlanId());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndDate());
        }
        if (entity.getTaskSubcategories() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTaskSubcategories());
        }
        if (entity.getExecutionDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExecutionDate());
        }
        if (entity.getApplicationTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getApplicationTime());
        }
        if (entity.getAcceptUnit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAcceptUnit());
        }
        if (entity.getAcceptUnitName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAcceptUnitName());
        }
        // isValid is an Integer getter, stored as a plain integer like status and effective.
        if (entity.isValid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.isValid());
        }
        if (entity.getEffective() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getEffective());
        }
        if (entity.getRelatedId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRelatedId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getContactName());
        }
        if (entity.getContactPhone() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getContactPhone());
        }
        if (entity.getFlyRule() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFlyRule());
        }
        if (entity.getNote() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getNote());
        }
        if (entity.getPlanNatureType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPlanNatureType());
        }
        // Positions 20 to 25 hold the six list properties as converter-produced text. If a
        // converter returns null for a list, the column is stored as NULL.
        final String _tmp = __czAirportInfoConverter.toJson(entity.getAirportInfoList());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp);
        }
        final String _tmp_1 = __czAirspaceInfoConverter.toJson(entity.getAirspaceInfoList());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_1);
        }
        final String _tmp_2 = __czAirlineInfoConverter.toJson(entity.getAirlineInfoList());
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_2);
        }
        final String _tmp_3 = __czAirplaneInfoConverter.toJson(entity.getAirplaneInfoList());
        if (_tmp_3 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_3);
        }
        final String _tmp_4 = __czPilotInfoConverter.toJson(entity.getPilotInfoList());
        if (_tmp_4 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_4);
        }
        final String _tmp_5 = __czPlanTypeConverter.toJson(entity.getPlanTypeList());
        if (_tmp_5 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_5);
        }
      }
    };
    // Binds the same 25 values as the insert adapter, plus a 26th value for the WHERE clause.
    this.__updateAdapterOfCzFlightPlan = new EntityDeletionOrUpdateAdapter<CzFlightPlan>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, including _id, is overwritten from the entity. The row is located by the
        // _id value bound last, so an entity with _id 7 updates only the row whose _id is 7. OR
        // REPLACE removes another row if the new values clash with its uniqueness constraint.
        return "UPDATE OR REPLACE `CzFlightPlan` SET `_id` = ?,`czId` = ?,`status` = ?,`planId` = ?,`startDate` = ?,`endDate` = ?,`taskSubcategories` = ?,`executionDate` = ?,`applicationTime` = ?,`acceptUnit` = ?,`acceptUnitName` = ?,`isValid` = ?,`effective` = ?,`relatedId` = ?,`contactName` = ?,`contactPhone` = ?,`flyRule` = ?,`note` = ?,`planNatureType` = ?,`airportInfoList` = ?,`airspaceInfoList` = ?,`airlineInfoList` = ?,`airplaneInfoList` = ?,`pilotInfoList` = ?,`planTypeList` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CzFlightPlan entity) {
        // Placeholders 1 to 25 follow the SET list order exactly, mirroring the insert binding.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getCzId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCzId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStatus());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlanId());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndDate());
        }
        if (entity.getTaskSubcategories() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTaskSubcategories());
        }
        if (entity.getExecutionDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExecutionDate());
        }
        if (entity.getApplicationTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getApplicationTime());
        }
        if (entity.getAcceptUnit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAcceptUnit());
        }
        if (entity.getAcceptUnitName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAcceptUnitName());
        }
        if (entity.isValid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.isValid());
        }
        if (entity.getEffective() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getEffective());
        }
        if (entity.getRelatedId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRelatedId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getContactName());
        }
        if (entity.getContactPhone() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getContactPhone());
        }
        if (entity.getFlyRule() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFlyRule());
        }
        if (entity.getNote() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getNote());
        }
        if (entity.getPlanNatureType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPlanNatureType());
        }
        final String _tmp = __czAirportInfoConverter.toJson(entity.getAirportInfoList());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp);
        }
        final String _tmp_1 = __czAirspaceInfoConverter.toJson(entity.getAirspaceInfoList());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_1);
        }
        final String _tmp_2 = __czAirlineInfoConverter.toJson(entity.getAirlineInfoList());
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_2);
        }
        final String _tmp_3 = __czAirplaneInfoConverter.toJson(entity.getAirplaneInfoList());
        if (_tmp_3 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_3);
        }
        final String _tmp_4 = __czPilotInfoConverter.toJson(entity.getPilotInfoList());
        if (_tmp_4 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_4);
        }
        final String _tmp_5 = __czPlanTypeConverter.toJson(entity.getPlanTypeList());
        if (_tmp_5 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_5);
        }
        // Placeholder 26 feeds WHERE `_id` = ?. When _id is null, the comparison `_id = NULL` is
        // never true, so that entity updates no row and adds 0 to the count.
        if (entity.get_id() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.get_id());
        }
      }
    };
    // The compiled DELETE is kept for reuse. Callers must release whatever they acquire, which
    // deleteItemsByDate does in a finally block.
    this.__preparedStmtOfDeleteItemsByDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // BETWEEN is inclusive at both ends. When the stored values are text they are compared by
        // character order, so BETWEEN '10' AND '20' also matches '100', because '10' < '100' <
        // '20'.
        final String _query = "DELETE FROM CzFlightPlan WHERE executionDate BETWEEN ? AND ?";
        return _query;
      }
    };
  }

  // An empty list means the database builder does not have to supply any converter instances; the
  // six used here are constructed directly in this class's field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspends the caller while Room runs the callable off the caller's thread with inTransaction
  // set to true. The Object return and the continuation carry the Long result back to the
  // coroutine.
  @Override
  public Object insertItem(final CzFlightPlan item,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // begin, mark successful, end: if insertAndReturnId throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted row, or -1 when the underlying executeInsert
          // reports that nothing was inserted.
          final Long _result = __insertionAdapterOfCzFlightPlan.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The body of this method lives in CzFlightPlanDao.DefaultImpls and receives this DAO instance.
  // withTransaction wraps that whole body in one transaction, so any of this DAO's methods called
  // through the passed instance join it, and a failure anywhere rolls everything back together.
  @Override
  public Object insertOrUpdate(final CzFlightPlan data,
      final Continuation<? super CzFlightPlan> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CzFlightPlanDao.DefaultImpls.insertOrUpdate(CzFlightPlanDao_Impl.this, data, __cont), $completion);
  }

  // Returns the total number of rows changed across all entities. An empty array yields 0, and any
  // entity whose _id matches no row contributes 0.
  @Override
  public Object updateItem(final CzFlightPlan[] items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the update once per array element within the
          // surrounding transaction, summing the affected-row counts.
          final int _total = __updateAdapterOfCzFlightPlan.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Arguments are bound before the transaction starts. A null bound as either bound makes BETWEEN
  // evaluate to NULL, which is never true, so such a call deletes nothing.
  @Override
  public Object deleteItemsByDate(final String dateStart, final String dateEnd,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Gets the shared compiled statement, or a separate one if another caller is already
        // holding it; in either case the statement has to be released afterwards.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsByDate.acquire();
        int _argIndex = 1;
        if (dateStart == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dateStart);
        }
        _argIndex = 2;
        if (dateEnd == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dateEnd);
        }
        // Release sits in the outer finally so the statement goes back even when
        // executeUpdateDelete or the transaction calls throw.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; callers only learn that the delete finished,
            // via Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteItemsByDate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the first row whose planId equals the argument, or null when none matches. With
  // several matching rows and no ORDER BY clause, which one comes first is up to SQLite.
  @Override
  public Object getItemByPlanId(final String planId,
      final Continuation<? super CzFlightPlan> continuation) {
    final String _sql = "SELECT * FROM CzFlightPlan WHERE planId = ?";
    // The 1 is the number of bind arguments. The query object comes from a pool and must be
    // released, which happens in the callable's finally block after the single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null planId binds NULL, and `planId = NULL` is never true, so this path always yields a
    // null result.
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false because this is a single read with no write to keep atomic.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CzFlightPlan>() {
      @Override
      @Nullable
      public CzFlightPlan call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than position, so the order of SELECT * does not
          // matter. A missing column makes getColumnIndexOrThrow throw instead of returning wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCzId = CursorUtil.getColumnIndexOrThrow(_cursor, "czId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTaskSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSubcategories");
          final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
          final int _cursorIndexOfApplicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationTime");
          final int _cursorIndexOfAcceptUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptUnit");
          final int _cursorIndexOfAcceptUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptUnitName");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfEffective = CursorUtil.getColumnIndexOrThrow(_cursor, "effective");
          final int _cursorIndexOfRelatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedId");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfFlyRule = CursorUtil.getColumnIndexOrThrow(_cursor, "flyRule");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlanNatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "planNatureType");
          final int _cursorIndexOfAirportInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airportInfoList");
          final int _cursorIndexOfAirspaceInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airspaceInfoList");
          final int _cursorIndexOfAirlineInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineInfoList");
          final int _cursorIndexOfAirplaneInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airplaneInfoList");
          final int _cursorIndexOfPilotInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "pilotInfoList");
          final int _cursorIndexOfPlanTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "planTypeList");
          final CzFlightPlan _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result below.
          // Only the first row is ever read.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            // isNull is checked before every getter so that a stored NULL stays null in the entity
            // instead of being read as a number such as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpCzId;
            if (_cursor.isNull(_cursorIndexOfCzId)) {
              _tmpCzId = null;
            } else {
              // czId is written with bindLong from an Integer, so any value stored through this
              // DAO fits the int returned by getInt.
              _tmpCzId = _cursor.getInt(_cursorIndexOfCzId);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpTaskSubcategories;
            if (_cursor.isNull(_cursorIndexOfTaskSubcategories)) {
              _tmpTaskSubcategories = null;
            } else {
              _tmpTaskSubcategories = _cursor.getString(_cursorIndexOfTaskSubcategories);
            }
            final String _tmpExecutionDate;
            if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
              _tmpExecutionDate = null;
            } else {
              _tmpExecutionDate = _cursor.getString(_cursorIndexOfExecutionDate);
            }
            final String _tmpApplicationTime;
            if (_cursor.isNull(_cursorIndexOfApplicationTime)) {
              _tmpApplicationTime = null;
            } else {
              _tmpApplicationTime = _cursor.getString(_cursorIndexOfApplicationTime);
            }
            final String _tmpAcceptUnit;
            if (_cursor.isNull(_cursorIndexOfAcceptUnit)) {
              _tmpAcceptUnit = null;
            } else {
              _tmpAcceptUnit = _cursor.getString(_cursorIndexOfAcceptUnit);
            }
            final String _tmpAcceptUnitName;
            if (_cursor.isNull(_cursorIndexOfAcceptUnitName)) {
              _tmpAcceptUnitName = null;
            } else {
              _tmpAcceptUnitName = _cursor.getString(_cursorIndexOfAcceptUnitName);
            }
            final Integer _tmpIsValid;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
            }
            final Integer _tmpEffective;
            if (_cursor.isNull(_cursorIndexOfEffective)) {
              _tmpEffective = null;
            } else {
              _tmpEffective = _cursor.getInt(_cursorIndexOfEffective);
            }
            final String _tmpRelatedId;
            if (_cursor.isNull(_cursorIndexOfRelatedId)) {
              _tmpRelatedId = null;
            } else {
              _tmpRelatedId = _cursor.getString(_cursorIndexOfRelatedId);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpFlyRule;
            if (_cursor.isNull(_cursorIndexOfFlyRule)) {
              _tmpFlyRule = null;
            } else {
              _tmpFlyRule = _cursor.getString(_cursorIndexOfFlyRule);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlanNatureType;
            if (_cursor.isNull(_cursorIndexOfPlanNatureType)) {
              _tmpPlanNatureType = null;
            } else {
              _tmpPlanNatureType = _cursor.getString(_cursorIndexOfPlanNatureType);
            }
            // Each list column is read as raw text, possibly null, and handed to its converter.
            // How a null or malformed string is turned into a list is decided by that converter's
            // fromJson.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAirportInfoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAirportInfoList);
            }
            final List<CzAirportInfo> _tmpAirportInfoList = __czAirportInfoConverter.fromJson(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAirspaceInfoList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAirspaceInfoList);
            }
            final List<CzAirspaceInfo> _tmpAirspaceInfoList = __czAirspaceInfoConverter.fromJson(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirlineInfoList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirlineInfoList);
            }
            final List<CzAirlineInfo> _tmpAirlineInfoList = __czAirlineInfoConverter.fromJson(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAirplaneInfoList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAirplaneInfoList);
            }
            final List<CzAirplaneInfo> _tmpAirplaneInfoList = __czAirplaneInfoConverter.fromJson(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPilotInfoList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPilotInfoList);
            }
            final List<CzPilotInfo> _tmpPilotInfoList = __czPilotInfoConverter.fromJson(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPlanTypeList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPlanTypeList);
            }
            final List<CzPlanType> _tmpPlanTypeList = __czPlanTypeConverter.fromJson(_tmp_5);
            // Arguments are positional: their order must match the CzFlightPlan constructor's
            // parameter order, or values land in the wrong properties without any error.
            _result = new CzFlightPlan(_tmpId,_tmpCzId,_tmpStatus,_tmpPlanId,_tmpStartDate,_tmpEndDate,_tmpTaskSubcategories,_tmpExecutionDate,_tmpApplicationTime,_tmpAcceptUnit,_tmpAcceptUnitName,_tmpIsValid,_tmpEffective,_tmpRelatedId,_tmpContactName,_tmpContactPhone,_tmpFlyRule,_tmpNote,_tmpPlanNatureType,_tmpAirportInfoList,_tmpAirspaceInfoList,_tmpAirlineInfoList,_tmpAirplaneInfoList,_tmpPilotInfoList,_tmpPlanTypeList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released here, because this query runs only
          // once per call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a cold Flow of every row whose executionDate lies inclusively between the two bounds.
  // Each collection runs the query, then runs it again after every invalidation of the
  // CzFlightPlan table, including writes made through this DAO. No match gives an empty list, not
  // null.
  @Override
  public Flow<List<CzFlightPlan>> getItemsByDate(final String dateStart, final String dateEnd) {
    final String _sql = "SELECT * FROM CzFlightPlan WHERE executionDate BETWEEN ? AND ?";
    // One query object with 2 bound arguments is reused for every re-run of the Flow, so it cannot
    // be released after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound binds NULL, and the BETWEEN test then matches no row, so the Flow emits empty
    // lists.
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 2;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    // The table name array is what ties re-querying to changes: only invalidations of CzFlightPlan
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CzFlightPlan"}, new Callable<List<CzFlightPlan>>() {
      @Override
      @NonNull
      public List<CzFlightPlan> call() throws Exception {
        // A fresh cursor is opened on every run of the callable, from the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCzId = CursorUtil.getColumnIndexOrThrow(_cursor, "czId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTaskSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSubcategories");
          final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
          final int _cursorIndexOfApplicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationTime");
          final int _cursorIndexOfAcceptUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptUnit");
          final int _cursorIndexOfAcceptUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptUnitName");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfEffective = CursorUtil.getColumnIndexOrThrow(_cursor, "effective");
          final int _cursorIndexOfRelatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedId");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfFlyRule = CursorUtil.getColumnIndexOrThrow(_cursor, "flyRule");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlanNatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "planNatureType");
          final int _cursorIndexOfAirportInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airportInfoList");
          final int _cursorIndexOfAirspaceInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airspaceInfoList");
          final int _cursorIndexOfAirlineInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineInfoList");
          final int _cursorIndexOfAirplaneInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "airplaneInfoList");
          final int _cursorIndexOfPilotInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "pilotInfoList");
          final int _cursorIndexOfPlanTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "planTypeList");
          // Sizing the list to getCount avoids growing it while rows are added. The list is new on
          // each run, so earlier emissions are not changed afterwards.
          final List<CzFlightPlan> _result = new ArrayList<CzFlightPlan>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once. The order
          // of rows is not fixed without ORDER BY.
          while (_cursor.moveToNext()) {
            final CzFlightPlan _item;
            final Long _tmpId;
            // Each column goes through the same null-preserving read and converter step as in
            // getItemByPlanId, producing an identical entity for an identical row.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpCzId;
            if (_cursor.isNull(_cursorIndexOfCzId)) {
              _tmpCzId = null;
            } else {
              _tmpCzId = _cursor.getInt(_cursorIndexOfCzId);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpTaskSubcategories;
            if (_cursor.isNull(_cursorIndexOfTaskSubcategories)) {
              _tmpTaskSubcategories = null;
            } else {
              _tmpTaskSubcategories = _cursor.getString(_cursorIndexOfTaskSubcategories);
            }
            final String _tmpExecutionDate;
            if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
              _tmpExecutionDate = null;
            } else {
              _tmpExecutionDate = _cursor.getString(_cursorIndexOfExecutionDate);
            }
            final String _tmpApplicationTime;
            if (_cursor.isNull(_cursorIndexOfApplicationTime)) {
              _tmpApplicationTime = null;
            } else {
              _tmpApplicationTime = _cursor.getString(_cursorIndexOfApplicationTime);
            }
            final String _tmpAcceptUnit;
            if (_cursor.isNull(_cursorIndexOfAcceptUnit)) {
              _tmpAcceptUnit = null;
            } else {
              _tmpAcceptUnit = _cursor.getString(_cursorIndexOfAcceptUnit);
            }
            final String _tmpAcceptUnitName;
            if (_cursor.isNull(_cursorIndexOfAcceptUnitName)) {
              _tmpAcceptUnitName = null;
            } else {
              _tmpAcceptUnitName = _cursor.getString(_cursorIndexOfAcceptUnitName);
            }
            final Integer _tmpIsValid;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
            }
            final Integer _tmpEffective;
            if (_cursor.isNull(_cursorIndexOfEffective)) {
              _tmpEffective = null;
            } else {
              _tmpEffective = _cursor.getInt(_cursorIndexOfEffective);
            }
            final String _tmpRelatedId;
            if (_cursor.isNull(_cursorIndexOfRelatedId)) {
              _tmpRelatedId = null;
            } else {
              _tmpRelatedId = _cursor.getString(_cursorIndexOfRelatedId);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpFlyRule;
            if (_cursor.isNull(_cursorIndexOfFlyRule)) {
              _tmpFlyRule = null;
            } else {
              _tmpFlyRule = _cursor.getString(_cursorIndexOfFlyRule);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlanNatureType;
            if (_cursor.isNull(_cursorIndexOfPlanNatureType)) {
              _tmpPlanNatureType = null;
            } else {
              _tmpPlanNatureType = _cursor.getString(_cursorIndexOfPlanNatureType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAirportInfoList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAirportInfoList);
            }
            final List<CzAirportInfo> _tmpAirportInfoList = __czAirportInfoConverter.fromJson(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAirspaceInfoList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAirspaceInfoList);
            }
            final List<CzAirspaceInfo> _tmpAirspaceInfoList = __czAirspaceInfoConverter.fromJson(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirlineInfoList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirlineInfoList);
            }
            final List<CzAirlineInfo> _tmpAirlineInfoList = __czAirlineInfoConverter.fromJson(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAirplaneInfoList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAirplaneInfoList);
            }
            final List<CzAirplaneInfo> _tmpAirplaneInfoList = __czAirplaneInfoConverter.fromJson(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPilotInfoList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPilotInfoList);
            }
            final List<CzPilotInfo> _tmpPilotInfoList = __czPilotInfoConverter.fromJson(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPlanTypeList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPlanTypeList);
            }
            final List<CzPlanType> _tmpPlanTypeList = __czPlanTypeConverter.fromJson(_tmp_5);
            // Positional arguments must follow the constructor's parameter order, exactly as in
            // the single-row mapping.
            _item = new CzFlightPlan(_tmpId,_tmpCzId,_tmpStatus,_tmpPlanId,_tmpStartDate,_tmpEndDate,_tmpTaskSubcategories,_tmpExecutionDate,_tmpApplicationTime,_tmpAcceptUnit,_tmpAcceptUnitName,_tmpIsValid,_tmpEffective,_tmpRelatedId,_tmpContactName,_tmpContactPhone,_tmpFlyRule,_tmpNote,_tmpPlanNatureType,_tmpAirportInfoList,_tmpAirspaceInfoList,_tmpAirlineInfoList,_tmpAirplaneInfoList,_tmpPilotInfoList,_tmpPlanTypeList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound and ready for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is finalized, which happens
      // once nothing references the Flow any longer.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
