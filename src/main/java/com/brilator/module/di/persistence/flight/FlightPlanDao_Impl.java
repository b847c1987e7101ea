/*
 * Stores FlightPlan objects as rows of one SQLite table through Room and rebuilds them from rows,
 * mapping 33 fields to 33 columns. Writes use three statement holders built in the constructor: an
 * insert-or-replace adapter, an update adapter that matches rows by planId, and a shared delete
 * over a timestampString range. Each write runs in its own transaction through CoroutinesRoom.
 * Reads are either one-shot suspend lookups or Flows that rerun their query when Room reports the
 * table changed. List and object columns go through six converter fields, so one converter
 * instance writes a value and later reads it back.
 */
package com.brilator.module.di.persistence.flight;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilator.module.di.persistence.converter.StringConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightPlanDao_Impl implements FlightPlanDao {
  // Database shared by every adapter, statement and query below; transactions and change tracking
  // for the Flows both run through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertItem call, so its SQL and bind logic
  // are only defined in one place.
  private final EntityInsertionAdapter<FlightPlan> __insertionAdapterOfFlightPlan;

  // Turns the planType list into one column string on write (saveList) and back on read
  // (restoreList); both directions use this same instance.
  private final StringConverters __stringConverters = new StringConverters();

  // Handles the airspace column: toJsonAirspace on write, fromJsonAirspace on read, returning a
  // List of FlightPlanAirspace.
  private final FlightPlanAirspaceConverter __flightPlanAirspaceConverter = new FlightPlanAirspaceConverter();

  // Handles the airplane column; its methods are named toJsonAirspace and fromJsonAirspace, but
  // the read side yields a List of FlightPlanAirplane.
  private final FlightPlanAirplaneConverter __flightPlanAirplaneConverter = new FlightPlanAirplaneConverter();

  // Handles the airport column with the same method names as the airspace converter; reads yield a
  // List of FlightPlanAirport.
  private final FlightPlanAirportConverter __flightPlanAirportConverter = new FlightPlanAirportConverter();

  // Turns the brateRixAnnex list into a column string with saveItems and back with restoreItems.
  private final BrateRixAnnexConverters __brateRixAnnexConverters = new BrateRixAnnexConverters();

  // Turns the brateRixReport list into a column string with saveItems and back with restoreItems.
  private final BrateRixReportConverters __brateRixReportConverters = new BrateRixReportConverters();

  // Reused by every updateItem call; its statement sets all 33 columns and picks the target row by
  // planId.
  private final EntityDeletionOrUpdateAdapter<FlightPlan> __updateAdapterOfFlightPlan;

  // One reusable compiled DELETE statement. Callers must pair acquire with release so the
  // statement can be lent out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItems;

  // The converter fields are already set by their initialisers before this body runs, so the
  // adapters' bind methods can use them. Each holder only supplies SQL through createQuery and a
  // bind step; the Room base classes prepare and run the statements later.
  public FlightPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Its bind method must fill the 33 placeholders in the same order as the
    // column list in createQuery.
    this.__insertionAdapterOfFlightPlan = new EntityInsertionAdapter<FlightPlan>(__db) {
      @Override
      protected String createQuery() {
        // 33 columns and 33 placeholders. If a new row clashes with an existing one on a key or
        // unique constraint, OR REPLACE deletes the old row and inserts the new one, so inserting
        // a plan whose planId is already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `FlightPlan` (`planId`,`id`,`planType`,`flyRule`,`startDateTime`,`endDateTime`,`applyTime`,`acceptUnit`,`contactPerson`,`contactDetails`,`pilot`,`aircrew`,`note`,`airspace`,`airplane`,`airport`,`verifyStatus`,`replyNum`,`height`,`timestampString`,`name`,`planNature`,`callsign`,`relatedId`,`relatedPlanName`,`taskDesc`,`opinion`,`executionStatus`,`taskFlag`,`taskDistribute`,`ops`,`brateRixAnnex`,`brateRixReport`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers start at 1 and follow the column list above. Every nullable field is
      // tested first, and null is bound as SQL NULL instead of being unboxed.
      @Override
      protected void bind(SupportSQLiteStatement stmt, FlightPlan value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          // The Long planId is unboxed only in this branch, after the null check, so a null planId
          // cannot throw here.
          stmt.bindLong(1, value.getPlanId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // For converted columns, the null test is on the converter's output string, not on the
        // list. The column is NULL only when saveList itself returns null.
        final String _tmp;
        _tmp = __stringConverters.saveList(value.getPlanType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFlyRule() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFlyRule());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDateTime());
        }
        if (value.getApplyTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApplyTime());
        }
        if (value.getAcceptUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcceptUnit());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContactPerson());
        }
        if (value.getContactDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactDetails());
        }
        if (value.getPilot() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPilot());
        }
        if (value.getAircrew() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAircrew());
        }
        if (value.getNote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNote());
        }
        // Slot 14 holds the airspace list as whatever string the airspace converter produces; a
        // null result is stored as NULL.
        final String _tmp_1;
        _tmp_1 = __flightPlanAirspaceConverter.toJsonAirspace(value.getAirspace());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2;
        // Slot 15 uses the airplane converter, even though its method has the same name as the
        // airspace one.
        _tmp_2 = __flightPlanAirplaneConverter.toJsonAirspace(value.getAirplane());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3;
        // Slot 16 uses the airport converter.
        _tmp_3 = __flightPlanAirportConverter.toJsonAirspace(value.getAirport());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        // Slots 17 to 27 are plain strings bound as they are, with no conversion.
        if (value.getVerifyStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVerifyStatus());
        }
        if (value.getReplyNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReplyNum());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHeight());
        }
        if (value.getTimestampString() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTimestampString());
        }
        if (value.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getName());
        }
        if (value.getPlanNature() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPlanNature());
        }
        if (value.getCallsign() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCallsign());
        }
        if (value.getRelatedId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRelatedId());
        }
        if (value.getRelatedPlanName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRelatedPlanName());
        }
        if (value.getTaskDesc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTaskDesc());
        }
        if (value.getOpinion() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOpinion());
        }
        // executionStatus, taskFlag and taskDistribute are Integers. They are widened to long for
        // bindLong and read back with getInt, so any value that fits an int round-trips unchanged.
        if (value.getExecutionStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getExecutionStatus());
        }
        if (value.getTaskFlag() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getTaskFlag());
        }
        if (value.getTaskDistribute() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTaskDistribute());
        }
        if (value.getOps() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOps());
        }
        // Slot 32 holds the brateRixAnnex list after saveItems turns it into a string.
        final String _tmp_4;
        _tmp_4 = __brateRixAnnexConverters.saveItems(value.getBrateRixAnnex());
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_4);
        }
        // Slot 33, the last one, holds the brateRixReport list from its converter; this uses up
        // all 33 placeholders.
        final String _tmp_5;
        _tmp_5 = __brateRixReportConverters.saveItems(value.getBrateRixReport());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
      }
    };
    // Update adapter. handleMultiple runs its statement once for each entity passed in.
    this.__updateAdapterOfFlightPlan = new EntityDeletionOrUpdateAdapter<FlightPlan>(__db) {
      @Override
      protected String createQuery() {
        // 33 SET placeholders plus a 34th for the WHERE planId. OR REPLACE means that if the new
        // values clash with another row's unique constraint, that other row is deleted instead of
        // the update failing.
        return "UPDATE OR REPLACE `FlightPlan` SET `planId` = ?,`id` = ?,`planType` = ?,`flyRule` = ?,`startDateTime` = ?,`endDateTime` = ?,`applyTime` = ?,`acceptUnit` = ?,`contactPerson` = ?,`contactDetails` = ?,`pilot` = ?,`aircrew` = ?,`note` = ?,`airspace` = ?,`airplane` = ?,`airport` = ?,`verifyStatus` = ?,`replyNum` = ?,`height` = ?,`timestampString` = ?,`name` = ?,`planNature` = ?,`callsign` = ?,`relatedId` = ?,`relatedPlanName` = ?,`taskDesc` = ?,`opinion` = ?,`executionStatus` = ?,`taskFlag` = ?,`taskDistribute` = ?,`ops` = ?,`brateRixAnnex` = ?,`brateRixReport` = ? WHERE `planId` = ?";
      }

      // Slots 1 to 33 are bound exactly as in the insert adapter. The only extra step is slot 34
      // at the end.
      @Override
      protected void bind(SupportSQLiteStatement stmt, FlightPlan value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPlanId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp;
        _tmp = __stringConverters.saveList(value.getPlanType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFlyRule() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFlyRule());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDateTime());
        }
        if (value.getApplyTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApplyTime());
        }
        if (value.getAcceptUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcceptUnit());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContactPerson());
        }
        if (value.getContactDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactDetails());
        }
        if (value.getPilot() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPilot());
        }
        if (value.getAircrew() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAircrew());
        }
        if (value.getNote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNote());
        }
        final String _tmp_1;
        _tmp_1 = __flightPlanAirspaceConverter.toJsonAirspace(value.getAirspace());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __flightPlanAirplaneConverter.toJsonAirspace(value.getAirplane());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __flightPlanAirportConverter.toJsonAirspace(value.getAirport());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        if (value.getVerifyStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVerifyStatus());
        }
        if (value.getReplyNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReplyNum());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHeight());
        }
        if (value.getTimestampString() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTimestampString());
        }
        if (value.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getName());
        }
        if (value.getPlanNature() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPlanNature());
        }
        if (value.getCallsign() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCallsign());
        }
        if (value.getRelatedId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRelatedId());
        }
        if (value.getRelatedPlanName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRelatedPlanName());
        }
        if (value.getTaskDesc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTaskDesc());
        }
        if (value.getOpinion() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOpinion());
        }
        if (value.getExecutionStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getExecutionStatus());
        }
        if (value.getTaskFlag() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getTaskFlag());
        }
        if (value.getTaskDistribute() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTaskDistribute());
        }
        if (value.getOps() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOps());
        }
        final String _tmp_4;
        _tmp_4 = __brateRixAnnexConverters.saveItems(value.getBrateRixAnnex());
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __brateRixReportConverters.saveItems(value.getBrateRixReport());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        // Slot 34 feeds WHERE planId = ?. A null planId binds NULL, and since planId = NULL is
        // never true in SQL, that entity updates no row and adds 0 to the count.
        if (value.getPlanId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getPlanId());
        }
      }
    };
    // Reusable delete statement shared by every deleteItems call.
    this.__preparedStmtOfDeleteItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN includes both ends, and timestampString is compared as text, character by
        // character. With bounds "A" and "C", rows "A", "B" and "C" are removed but "Ca" is not,
        // because "Ca" sorts after "C". Numbers in the strings only sort correctly if they have
        // the same width.
        final String _query = "DELETE FROM FlightPlan WHERE timestampString BETWEEN ? AND ?";
        return _query;
      }
    };
  }

  // A suspend function as seen from Java: the Continuation receives the result, and the Object
  // return is either that result or a suspension marker. The Long result is the SQLite rowid of
  // the inserted row.
  @Override
  public Object insertItem(final FlightPlan items,
      final Continuation<? super Long> continuation) {
    // The true flag asks CoroutinesRoom to run the callable as a write transaction. The explicit
    // begin and end calls inside still control commit and rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the change back.
        __db.beginTransaction();
        try {
          // Binds the plan through the insert adapter above, runs INSERT OR REPLACE, and returns
          // the new rowid.
          Long _result = __insertionAdapterOfFlightPlan.insertAndReturnId(items);
          // Without this call, endTransaction would roll back even after a successful insert.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path. It commits if the transaction was marked successful and rolls back
          // otherwise.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Only forwards the call. The FlightPlanDao.DefaultImpls version receives this DAO and the plan
  // and uses its own logic to decide between insert and update.
  @Override
  public Object insertOrUpdate(final FlightPlan plan,
      final Continuation<? super FlightPlan> continuation) {
    // Passing this means the shared body runs against this implementation's insertItem, updateItem
    // and queries.
    return FlightPlanDao.DefaultImpls.insertOrUpdate(this, plan, continuation);
  }

  // Updates every plan in the array inside one transaction and returns the total number of rows
  // changed. An empty array changes nothing and returns 0.
  @Override
  public Object updateItem(final FlightPlan[] items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update once per plan and adds up the affected-row
          // counts. For example, three plans where one has a null planId give at most 2.
          int _total = __updateAdapterOfFlightPlan.handleMultiple(items);
          // All per-plan updates commit together. If one throws, the ones before it in the same
          // transaction are rolled back as well.
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every row whose timestampString lies between dateStart and dateEnd, both included,
  // using the text comparison explained at the delete SQL. The suspend result is only Unit; the
  // number of deleted rows is not returned.
  @Override
  public Object deleteItems(final String dateStart, final String dateEnd,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared statement. The outer finally block returns it on every path,
        // including when binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItems.acquire();
        // Placeholders are 1 for the lower bound and 2 for the upper bound. A null bound binds
        // NULL, and any BETWEEN with NULL is never true, so nothing is deleted.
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
        // Binding happens before the transaction opens. Only the execution itself is inside begin
        // and end.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; the method returns Unit whatever the count is.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally lets the next deleteItems call reuse the same compiled
          // statement.
          __preparedStmtOfDeleteItems.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a Flow that emits the plan whose id equals the argument, or null when there is none.
  // It queries again and emits again each time Room sees the FlightPlan table change.
  @Override
  public Flow<FlightPlan> getItem(final String id) {
    final String _sql = "SELECT * FROM FlightPlan WHERE id = ?";
    // The query object is acquired and bound once, here. Every rerun of the Flow uses the same
    // bound query, so the id cannot change after the Flow is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. The WHERE id = NULL test never matches, so the Flow emits null every
    // time instead of finding rows whose id is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The false flag means the read is not wrapped in a transaction. The table array lists what
    // Room watches to decide when to call the callable again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FlightPlan"}, new Callable<FlightPlan>() {
      @Override
      public FlightPlan call() throws Exception {
        // Runs the shared bound query and returns a new cursor each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order in this code, so each index is looked up by name.
          // getColumnIndexOrThrow throws if a column is missing from the result, which surfaces as
          // an error in the Flow.
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfFlyRule = CursorUtil.getColumnIndexOrThrow(_cursor, "flyRule");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfApplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTime");
          final int _cursorIndexOfAcceptUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptUnit");
          final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
          final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetails");
          final int _cursorIndexOfPilot = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot");
          final int _cursorIndexOfAircrew = CursorUtil.getColumnIndexOrThrow(_cursor, "aircrew");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfAirplane = CursorUtil.getColumnIndexOrThrow(_cursor, "airplane");
          final int _cursorIndexOfAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "airport");
          final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyStatus");
          final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfTimestampString = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampString");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanNature = CursorUtil.getColumnIndexOrThrow(_cursor, "planNature");
          final int _cursorIndexOfCallsign = CursorUtil.getColumnIndexOrThrow(_cursor, "callsign");
          final int _cursorIndexOfRelatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedId");
          final int _cursorIndexOfRelatedPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedPlanName");
          final int _cursorIndexOfTaskDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDesc");
          final int _cursorIndexOfOpinion = CursorUtil.getColumnIndexOrThrow(_cursor, "opinion");
          final int _cursorIndexOfExecutionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "executionStatus");
          final int _cursorIndexOfTaskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskFlag");
          final int _cursorIndexOfTaskDistribute = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDistribute");
          final int _cursorIndexOfOps = CursorUtil.getColumnIndexOrThrow(_cursor, "ops");
          final int _cursorIndexOfBrateRixAnnex = CursorUtil.getColumnIndexOrThrow(_cursor, "brateRixAnnex");
          final int _cursorIndexOfBrateRixReport = CursorUtil.getColumnIndexOrThrow(_cursor, "brateRixReport");
          final FlightPlan _result;
          // Only the first row is used. If several rows share the same id, the one SQLite returns
          // first wins and the rest are ignored.
          if(_cursor.moveToFirst()) {
            // Each column is checked with isNull before the typed read, so SQL NULL becomes a Java
            // null and not 0 or an empty value.
            final Long _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getLong(_cursorIndexOfPlanId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpPlanType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlanType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlanType);
            }
            // restoreList is also called when the column is NULL, with null as its argument, so
            // whatever the converter returns for null becomes planType.
            _tmpPlanType = __stringConverters.restoreList(_tmp);
            final String _tmpFlyRule;
            if (_cursor.isNull(_cursorIndexOfFlyRule)) {
              _tmpFlyRule = null;
            } else {
              _tmpFlyRule = _cursor.getString(_cursorIndexOfFlyRule);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpApplyTime;
            if (_cursor.isNull(_cursorIndexOfApplyTime)) {
              _tmpApplyTime = null;
            } else {
              _tmpApplyTime = _cursor.getString(_cursorIndexOfApplyTime);
            }
            final String _tmpAcceptUnit;
            if (_cursor.isNull(_cursorIndexOfAcceptUnit)) {
              _tmpAcceptUnit = null;
            } else {
              _tmpAcceptUnit = _cursor.getString(_cursorIndexOfAcceptUnit);
            }
            final String _tmpContactPerson;
            if (_cursor.isNull(_cursorIndexOfContactPerson)) {
              _tmpContactPerson = null;
            } else {
              _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            }
            final String _tmpContactDetails;
            if (_cursor.isNull(_cursorIndexOfContactDetails)) {
              _tmpContactDetails = null;
            } else {
              _tmpContactDetails = _cursor.getString(_cursorIndexOfContactDetails);
            }
            final String _tmpPilot;
            if (_cursor.isNull(_cursorIndexOfPilot)) {
              _tmpPilot = null;
            } else {
              _tmpPilot = _cursor.getString(_cursorIndexOfPilot);
            }
            final String _tmpAircrew;
            if (_cursor.isNull(_cursorIndexOfAircrew)) {
              _tmpAircrew = null;
            } else {
              _tmpAircrew = _cursor.getString(_cursorIndexOfAircrew);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final List<FlightPlanAirspace> _tmpAirspace;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAirspace);
            }
            // The airspace column string, or null, goes through the airspace converter; the
            // airplane and airport columns below go through their own converters.
            _tmpAirspace = __flightPlanAirspaceConverter.fromJsonAirspace(_tmp_1);
            final List<FlightPlanAirplane> _tmpAirplane;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirplane)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirplane);
            }
            _tmpAirplane = __flightPlanAirplaneConverter.fromJsonAirspace(_tmp_2);
            final List<FlightPlanAirport> _tmpAirport;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAirport)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAirport);
            }
            _tmpAirport = __flightPlanAirportConverter.fromJsonAirspace(_tmp_3);
            final String _tmpVerifyStatus;
            if (_cursor.isNull(_cursorIndexOfVerifyStatus)) {
              _tmpVerifyStatus = null;
            } else {
              _tmpVerifyStatus = _cursor.getString(_cursorIndexOfVerifyStatus);
            }
            final String _tmpReplyNum;
            if (_cursor.isNull(_cursorIndexOfReplyNum)) {
              _tmpReplyNum = null;
            } else {
              _tmpReplyNum = _cursor.getString(_cursorIndexOfReplyNum);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpTimestampString;
            if (_cursor.isNull(_cursorIndexOfTimestampString)) {
              _tmpTimestampString = null;
            } else {
              _tmpTimestampString = _cursor.getString(_cursorIndexOfTimestampString);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPlanNature;
            if (_cursor.isNull(_cursorIndexOfPlanNature)) {
              _tmpPlanNature = null;
            } else {
              _tmpPlanNature = _cursor.getString(_cursorIndexOfPlanNature);
            }
            final String _tmpCallsign;
            if (_cursor.isNull(_cursorIndexOfCallsign)) {
              _tmpCallsign = null;
            } else {
              _tmpCallsign = _cursor.getString(_cursorIndexOfCallsign);
            }
            final String _tmpRelatedId;
            if (_cursor.isNull(_cursorIndexOfRelatedId)) {
              _tmpRelatedId = null;
            } else {
              _tmpRelatedId = _cursor.getString(_cursorIndexOfRelatedId);
            }
            final String _tmpRelatedPlanName;
            if (_cursor.isNull(_cursorIndexOfRelatedPlanName)) {
              _tmpRelatedPlanName = null;
            } else {
              _tmpRelatedPlanName = _cursor.getString(_cursorIndexOfRelatedPlanName);
            }
            final String _tmpTaskDesc;
            if (_cursor.isNull(_cursorIndexOfTaskDesc)) {
              _tmpTaskDesc = null;
            } else {
              _tmpTaskDesc = _cursor.getString(_cursorIndexOfTaskDesc);
            }
            final String _tmpOpinion;
            if (_cursor.isNull(_cursorIndexOfOpinion)) {
              _tmpOpinion = null;
            } else {
              _tmpOpinion = _cursor.getString(_cursorIndexOfOpinion);
            }
            final Integer _tmpExecutionStatus;
            if (_cursor.isNull(_cursorIndexOfExecutionStatus)) {
              _tmpExecutionStatus = null;
            } else {
              // Read with getInt into an Integer. A stored value larger than an int would not
              // round-trip, but values written by this DAO's bind methods came from Integers.
              _tmpExecutionStatus = _cursor.getInt(_cursorIndexOfExecutionStatus);
            }
            final Integer _tmpTaskFlag;
            if (_cursor.isNull(_cursorIndexOfTaskFlag)) {
              _tmpTaskFlag = null;
            } else {
              _tmpTaskFlag = _cursor.getInt(_cursorIndexOfTaskFlag);
            }
            final Integer _tmpTaskDistribute;
            if (_cursor.isNull(_cursorIndexOfTaskDistribute)) {
              _tmpTaskDistribute = null;
            } else {
              _tmpTaskDistribute = _cursor.getInt(_cursorIndexOfTaskDistribute);
            }
            final String _tmpOps;
            if (_cursor.isNull(_cursorIndexOfOps)) {
              _tmpOps = null;
            } else {
              _tmpOps = _cursor.getString(_cursorIndexOfOps);
            }
            final List<BrateRixAnnex> _tmpBrateRixAnnex;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBrateRixAnnex)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBrateRixAnnex);
            }
            // The annex and report columns are rebuilt the same way with restoreItems. Their
            // converters also receive null when the column is NULL.
            _tmpBrateRixAnnex = __brateRixAnnexConverters.restoreItems(_tmp_4);
            final List<BrateRixReport> _tmpBrateRixReport;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBrateRixReport)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBrateRixReport);
            }
            _tmpBrateRixReport = __brateRixReportConverters.restoreItems(_tmp_5);
            // Arguments are passed by position, so their order must match FlightPlan's
            // constructor. Swapping two String fields would compile and silently put values in the
            // wrong fields.
            _result = new FlightPlan(_tmpPlanId,_tmpId,_tmpPlanType,_tmpFlyRule,_tmpStartDateTime,_tmpEndDateTime,_tmpApplyTime,_tmpAcceptUnit,_tmpContactPerson,_tmpContactDetails,_tmpPilot,_tmpAircrew,_tmpNote,_tmpAirspace,_tmpAirplane,_tmpAirport,_tmpVerifyStatus,_tmpReplyNum,_tmpHeight,_tmpTimestampString,_tmpName,_tmpPlanNature,_tmpCallsign,_tmpRelatedId,_tmpRelatedPlanName,_tmpTaskDesc,_tmpOpinion,_tmpExecutionStatus,_tmpTaskFlag,_tmpTaskDistribute,_tmpOps,_tmpBrateRixAnnex,_tmpBrateRixReport);
          } else {
            // No matching row means the Flow emits null, not an empty object.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if a converter throws. The query object
          // itself stays open for later reruns.
          _cursor.close();
        }
      }

      // The bound query is shared by every rerun of the Flow, so it cannot be released in the
      // finally block above. It is released only when the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot suspend version of getItem: the same SQL, null binding and row mapping, but it
  // returns a single result once instead of a Flow.
  @Override
  public Object getItemById(final String id, final Continuation<? super FlightPlan> continuation) {
    final String _sql = "SELECT * FROM FlightPlan WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Passed along with the callable to CoroutinesRoom.execute; the query call below is given null
    // rather than this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction, and the result goes to the
    // Continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FlightPlan>() {
      @Override
      public FlightPlan call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfFlyRule = CursorUtil.getColumnIndexOrThrow(_cursor, "flyRule");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfApplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTime");
          final int _cursorIndexOfAcceptUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptUnit");
          final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
          final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetails");
          final int _cursorIndexOfPilot = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot");
          final int _cursorIndexOfAircrew = CursorUtil.getColumnIndexOrThrow(_cursor, "aircrew");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfAirplane = CursorUtil.getColumnIndexOrThrow(_cursor, "airplane");
          final int _cursorIndexOfAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "airport");
          final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyStatus");
          final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfTimestampString = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampString");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanNature = CursorUtil.getColumnIndexOrThrow(_cursor, "planNature");
          final int _cursorIndexOfCallsign = CursorUtil.getColumnIndexOrThrow(_cursor, "callsign");
          final int _cursorIndexOfRelatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedId");
          final int _cursorIndexOfRelatedPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedPlanName");
          final int _cursorIndexOfTaskDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDesc");
          final int _cursorIndexOfOpinion = CursorUtil.getColumnIndexOrThrow(_cursor, "opinion");
          final int _cursorIndexOfExecutionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "executionStatus");
          final int _cursorIndexOfTaskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskFlag");
          final int _cursorIndexOfTaskDistribute = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDistribute");
          final int _cursorIndexOfOps = CursorUtil.getColumnIndexOrThrow(_cursor, "ops");
          final int _cursorIndexOfBrateRixAnnex = CursorUtil.getColumnIndexOrThrow(_cursor, "brateRixAnnex");
          final int _cursorIndexOfBrateRixReport = CursorUtil.getColumnIndexOrThrow(_cursor, "brateRixReport");
          final FlightPlan _result;
          // Only the first matching row is used, as in getItem; with no match the result is null.
          if(_cursor.moveToFirst()) {
            final Long _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getLong(_cursorIndexOfPlanId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpPlanType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlanType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlanType);
            }
            _tmpPlanType = __stringConverters.restoreList(_tmp);
            final String _tmpFlyRule;
            if (_cursor.isNull(_cursorIndexOfFlyRule)) {
              _tmpFlyRule = null;
            } else {
              _tmpFlyRule = _cursor.getString(_cursorIndexOfFlyRule);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpApplyTime;
            if (_cursor.isNull(_cursorIndexOfApplyTime)) {
              _tmpApplyTime = null;
            } else {
              _tmpApplyTime = _cursor.getString(_cursorIndexOfApplyTime);
            }
            final String _tmpAcceptUnit;
            if (_cursor.isNull(_cursorIndexOfAcceptUnit)) {
              _tmpAcceptUnit = null;
            } else {
              _tmpAcceptUnit = _cursor.getString(_cursorIndexOfAcceptUnit);
            }
            final String _tmpContactPerson;
            if (_cursor.isNull(_cursorIndexOfContactPerson)) {
              _tmpContactPerson = null;
            } else {
              _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            }
            final String _tmpContactDetails;
            if (_cursor.isNull(_cursorIndexOfContactDetails)) {
              _tmpContactDetails = null;
            } else {
              _tmpContactDetails = _cursor.getString(_cursorIndexOfContactDetails);
            }
            final String _tmpPilot;
            if (_cursor.isNull(_cursorIndexOfPilot)) {
              _tmpPilot = null;
            } else {
              _tmpPilot = _cursor.getString(_cursorIndexOfPilot);
            }
            final String _tmpAircrew;
            if (_cursor.isNull(_cursorIndexOfAircrew)) {
              _tmpAircrew = null;
            } else {
              _tmpAircrew = _cursor.getString(_cursorIndexOfAircrew);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final List<FlightPlanAirspace> _tmpAirspace;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = __flightPlanAirspaceConverter.fromJsonAirspace(_tmp_1);
            final List<FlightPlanAirplane> _tmpAirplane;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirplane)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirplane);
            }
            _tmpAirplane = __flightPlanAirplaneConverter.fromJsonAirspace(_tmp_2);
            final List<FlightPlanAirport> _tmpAirport;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAirport)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAirport);
            }
            _tmpAirport = __flightPlanAirportConverter.fromJsonAirspace(_tmp_3);
            final String _tmpVerifyStatus;
            if (_cursor.isNull(_cursorIndexOfVerifyStatus)) {
              _tmpVerifyStatus = null;
            } else {
              _tmpVerifyStatus = _cursor.getString(_cursorIndexOfVerifyStatus);
            }
            final String _tmpReplyNum;
            if (_cursor.isNull(_cursorIndexOfReplyNum)) {
              _tmpReplyNum = null;
            } else {
              _tmpReplyNum = _cursor.getString(_cursorIndexOfReplyNum);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpTimestampString;
            if (_cursor.isNull(_cursorIndexOfTimestampString)) {
              _tmpTimestampString = null;
            } else {
              _tmpTimestampString = _cursor.getString(_cursorIndexOfTimestampString);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPlanNature;
            if (_cursor.isNull(_cursorIndexOfPlanNature)) {
              _tmpPlanNature = null;
            } else {
              _tmpPlanNature = _cursor.getString(_cursorIndexOfPlanNature);
            }
            final String _tmpCallsign;
            if (_cursor.isNull(_cursorIndexOfCallsign)) {
              _tmpCallsign = null;
            } else {
              _tmpCallsign = _cursor.getString(_cursorIndexOfCallsign);
            }
            final String _tmpRelatedId;
            if (_cursor.isNull(_cursorIndexOfRelatedId)) {
              _tmpRelatedId = null;
            } else {
              _tmpRelatedId = _cursor.getString(_cursorIndexOfRelatedId);
            }
            final String _tmpRelatedPlanName;
            if (_cursor.isNull(_cursorIndexOfRelatedPlanName)) {
              _tmpRelatedPlanName = null;
            } else {
              _tmpRelatedPlanName = _cursor.getString(_cursorIndexOfRelatedPlanName);
            }
            final String _tmpTaskDesc;
            if (_cursor.isNull(_cursorIndexOfTaskDesc)) {
              _tmpTaskDesc = null;
            } else {
              _tmpTaskDesc = _cursor.getString(_cursorIndexOfTaskDesc);
            }
            final String _tmpOpinion;
            if (_cursor.isNull(_cursorIndexOfOpinion)) {
              _tmpOpinion = null;
            } else {
              _tmpOpinion = _cursor.getString(_cursorIndexOfOpinion);
            }
            final Integer _tmpExecutionStatus;
            if (_cursor.isNull(_cursorIndexOfExecutionStatus)) {
              _tmpExecutionStatus = null;
            } else {
              _tmpExecutionStatus = _cursor.getInt(_cursorIndexOfExecutionStatus);
            }
            final Integer _tmpTaskFlag;
            if (_cursor.isNull(_cursorIndexOfTaskFlag)) {
              _tmpTaskFlag = null;
            } else {
              _tmpTaskFlag = _cursor.getInt(_cursorIndexOfTaskFlag);
            }
            final Integer _tmpTaskDistribute;
            if (_cursor.isNull(_cursorIndexOfTaskDistribute)) {
              _tmpTaskDistribute = null;
            } else {
              _tmpTaskDistribute = _cursor.getInt(_cursorIndexOfTaskDistribute);
            }
            final String _tmpOps;
            if (_cursor.isNull(_cursorIndexOfOps)) {
              _tmpOps = null;
            } else {
              _tmpOps = _cursor.getString(_cursorIndexOfOps);
            }
            final List<BrateRixAnnex> _tmpBrateRixAnnex;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBrateRixAnnex)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBrateRixAnnex);
            }
            _tmpBrateRixAnnex = __brateRixAnnexConverters.restoreItems(_tmp_4);
            final List<BrateRixReport> _tmpBrateRixReport;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBrateRixReport)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBrateRixReport);
            }
            _tmpBrateRixReport = __brateRixReportConverters.restoreItems(_tmp_5);
            _result = new FlightPlan(_tmpPlanId,_tmpId,_tmpPlanType,_tmpFlyRule,_tmpStartDateTime,_tmpEndDateTime,_tmpApplyTime,_tmpAcceptUnit,_tmpContactPerson,_tmpContactDetails,_tmpPilot,_tmpAircrew,_tmpNote,_tmpAirspace,_tmpAirplane,_tmpAirport,_tmpVerifyStatus,_tmpReplyNum,_tmpHeight,_tmpTimestampString,_tmpName,_tmpPlanNature,_tmpCallsign,_tmpRelatedId,_tmpRelatedPlanName,_tmpTaskDesc,_tmpOpinion,_tmpExecutionStatus,_tmpTaskFlag,_tmpTaskDistribute,_tmpOps,_tmpBrateRixAnnex,_tmpBrateRixReport);
          } else {
            // A missing id gives null to the suspended caller.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query object is released right away, because this
          // callable runs only once.
          _cursor.close();
          // Releasing here, not in a finalize method, fits the one-shot use. Reusing this callable
          // after the release would read a query that has already been returned.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow of every stored plan, in whatever order SQLite returns them, since the query
  // has no ORDER BY. The whole list is read again and emitted again after each change to the
  // table.
  @Override
  public Flow<List<FlightPlan>> getItems() {
    // Every column is listed with an alias in a fixed order. Unlike the SELECT * queries, this
    // lets the mapping below read columns by position instead of looking up names.
    final String _sql = "SELECT `flightplan`.`planId` AS `planId`, `flightplan`.`id` AS `id`, `flightplan`.`planType` AS `planType`, `flightplan`.`flyRule` AS `flyRule`, `flightplan`.`startDateTime` AS `startDateTime`, `flightplan`.`endDateTime` AS `endDateTime`, `flightplan`.`applyTime` AS `applyTime`, `flightplan`.`acceptUnit` AS `acceptUnit`, `flightplan`.`contactPerson` AS `contactPerson`, `flightplan`.`contactDetails` AS `contactDetails`, `flightplan`.`pilot` AS `pilot`, `flightplan`.`aircrew` AS `aircrew`, `flightplan`.`note` AS `note`, `flightplan`.`airspace` AS `airspace`, `flightplan`.`airplane` AS `airplane`, `flightplan`.`airport` AS `airport`, `flightplan`.`verifyStatus` AS `verifyStatus`, `flightplan`.`replyNum` AS `replyNum`, `flightplan`.`height` AS `height`, `flightplan`.`timestampString` AS `timestampString`, `flightplan`.`name` AS `name`, `flightplan`.`planNature` AS `planNature`, `flightplan`.`callsign` AS `callsign`, `flightplan`.`relatedId` AS `relatedId`, `flightplan`.`relatedPlanName` AS `relatedPlanName`, `flightplan`.`taskDesc` AS `taskDesc`, `flightplan`.`opinion` AS `opinion`, `flightplan`.`executionStatus` AS `executionStatus`, `flightplan`.`taskFlag` AS `taskFlag`, `flightplan`.`taskDistribute` AS `taskDistribute`, `flightplan`.`ops` AS `ops`, `flightplan`.`brateRixAnnex` AS `brateRixAnnex`, `flightplan`.`brateRixReport` AS `brateRixReport` FROM flightplan";
    // No placeholders, so the query object is created with 0 bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the table name as written here, "flightplan", to decide when to rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"flightplan"}, new Callable<List<FlightPlan>>() {
      @Override
      public List<FlightPlan> call() throws Exception {
        // Every rerun reads the table in full; nothing is kept from earlier emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is given an initial capacity equal to the row count, so it does not need to
          // grow while rows are added.
          final List<FlightPlan> _result = new ArrayList<FlightPlan>(_cursor.getCount());
          // An empty table skips the loop and emits an empty list, not null.
          while(_cursor.moveToNext()) {
            final FlightPlan _item;
            final Long _tmpPlanId;
            // Columns are read by fixed position here, not by name. Indexes 0 to 32 must follow
            // the alias order of the SELECT above exactly: 0 is planId, 13 is airspace, 19 is
            // timestampString and 32 is brateRixReport. Adding or reordering one column in the
            // query without renumbering every read below shifts each later field by one.
            if (_cursor.isNull(0)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getLong(0);
            }
            final String _tmpId;
            if (_cursor.isNull(1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(1);
            }
            final List<String> _tmpPlanType;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            // The planType text at position 2 goes to restoreList, or null goes to it when the
            // column is NULL, just as in the name-based readers.
            _tmpPlanType = __stringConverters.restoreList(_tmp);
            final String _tmpFlyRule;
            if (_cursor.isNull(3)) {
              _tmpFlyRule = null;
            } else {
              _tmpFlyRule = _cursor.getString(3);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(4)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(4);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(5)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(5);
            }
            final String _tmpApplyTime;
            if (_cursor.isNull(6)) {
              _tmpApplyTime = null;
            } else {
              _tmpApplyTime = _cursor.getString(6);
            }
            final String _tmpAcceptUnit;
            if (_cursor.isNull(7)) {
              _tmpAcceptUnit = null;
            } else {
              _tmpAcceptUnit = _cursor.getString(7);
            }
            final String _tmpContactPerson;
            if (_cursor.isNull(8)) {
              _tmpContactPerson = null;
            } else {
              _tmpContactPerson = _cursor.getString(8);
            }
            final String _tmpContactDetails;
            if (_cursor.isNull(9)) {
              _tmpContactDetails = null;
            } else {
              _tmpContactDetails = _cursor.getString(9);
            }
            final String _tmpPilot;
            if (_cursor.isNull(10)) {
              _tmpPilot = null;
            } else {
              _tmpPilot = _cursor.getString(10);
            }
            final String _tmpAircrew;
            if (_cursor.isNull(11)) {
              _tmpAircrew = null;
            } else {
              _tmpAircrew = _cursor.getString(11);
            }
            final String _tmpNote;
            if (_cursor.isNull(12)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(12);
            }
            final List<FlightPlanAirspace> _tmpAirspace;
            final String _tmp_1;
            if (_cursor.isNull(13)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(13);
            }
            // Positions 13, 14 and 15 go to the airspace, airplane and airport converters, in that
            // order, matching the aliases in the SELECT.
            _tmpAirspace = __flightPlanAirspaceConverter.fromJsonAirspace(_tmp_1);
            final List<FlightPlanAirplane> _tmpAirplane;
            final String _tmp_2;
            if (_cursor.isNull(14)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(14);
            }
            _tmpAirplane = __flightPlanAirplaneConverter.fromJsonAirspace(_tmp_2);
            final List<FlightPlanAirport> _tmpAirport;
            final String _tmp_3;
            if (_cursor.isNull(15)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(15);
            }
            _tmpAirport = __flightPlanAirportConverter.fromJsonAirspace(_tmp_3);
            final String _tmpVerifyStatus;
            if (_cursor.isNull(16)) {
              _tmpVerifyStatus = null;
            } else {
              _tmpVerifyStatus = _cursor.getString(16);
            }
            final String _tmpReplyNum;
            if (_cursor.isNull(17)) {
              _tmpReplyNum = null;
            } else {
              _tmpReplyNum = _cursor.getString(17);
            }
            final String _tmpHeight;
            if (_cursor.isNull(18)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(18);
            }
            final String _tmpTimestampString;
            if (_cursor.isNull(19)) {
              _tmpTimestampString = null;
            } else {
              _tmpTimestampString = _cursor.getString(19);
            }
            final String _tmpName;
            if (_cursor.isNull(20)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(20);
            }
            final String _tmpPlanNature;
            if (_cursor.isNull(21)) {
              _tmpPlanNature = null;
            } else {
              _tmpPlanNature = _cursor.getString(21);
            }
            final String _tmpCallsign;
            if (_cursor.isNull(22)) {
              _tmpCallsign = null;
            } else {
              _tmpCallsign = _cursor.getString(22);
            }
            final String _tmpRelatedId;
            if (_cursor.isNull(23)) {
              _tmpRelatedId = null;
            } else {
              _tmpRelatedId = _cursor.getString(23);
            }
            final String _tmpRelatedPlanName;
            if (_cursor.isNull(24)) {
              _tmpRelatedPlanName = null;
            } else {
              _tmpRelatedPlanName = _cursor.getString(24);
            }
            final String _tmpTaskDesc;
            if (_cursor.isNull(25)) {
              _tmpTaskDesc = null;
            } else {
              _tmpTaskDesc = _cursor.getString(25);
            }
            final String _tmpOpinion;
            if (_cursor.isNull(26)) {
              _tmpOpinion = null;
            } else {
              _tmpOpinion = _cursor.getString(26);
            }
            final Integer _tmpExecutionStatus;
            if (_cursor.isNull(27)) {
              _tmpExecutionStatus = null;
            } else {
              // Positions 27 to 29 hold the three Integer fields and are read with getInt after a
              // NULL check.
              _tmpExecutionStatus = _cursor.getInt(27);
            }
            final Integer _tmpTaskFlag;
            if (_cursor.isNull(28)) {
              _tmpTaskFlag = null;
            } else {
              _tmpTaskFlag = _cursor.getInt(28);
            }
            final Integer _tmpTaskDistribute;
            if (_cursor.isNull(29)) {
              _tmpTaskDistribute = null;
            } else {
              _tmpTaskDistribute = _cursor.getInt(29);
            }
            final String _tmpOps;
            if (_cursor.isNull(30)) {
              _tmpOps = null;
            } else {
              _tmpOps = _cursor.getString(30);
            }
            final List<BrateRixAnnex> _tmpBrateRixAnnex;
            final String _tmp_4;
            if (_cursor.isNull(31)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(31);
            }
            // Position 31 is brateRixAnnex and position 32 is brateRixReport; both go to their own
            // restoreItems.
            _tmpBrateRixAnnex = __brateRixAnnexConverters.restoreItems(_tmp_4);
            final List<BrateRixReport> _tmpBrateRixReport;
            final String _tmp_5;
            if (_cursor.isNull(32)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(32);
            }
            _tmpBrateRixReport = __brateRixReportConverters.restoreItems(_tmp_5);
            // The constructor arguments are in the same order as in the single-row readers. Each
            // row becomes a new FlightPlan.
            _item = new FlightPlan(_tmpPlanId,_tmpId,_tmpPlanType,_tmpFlyRule,_tmpStartDateTime,_tmpEndDateTime,_tmpApplyTime,_tmpAcceptUnit,_tmpContactPerson,_tmpContactDetails,_tmpPilot,_tmpAircrew,_tmpNote,_tmpAirspace,_tmpAirplane,_tmpAirport,_tmpVerifyStatus,_tmpReplyNum,_tmpHeight,_tmpTimestampString,_tmpName,_tmpPlanNature,_tmpCallsign,_tmpRelatedId,_tmpRelatedPlanName,_tmpTaskDesc,_tmpOpinion,_tmpExecutionStatus,_tmpTaskFlag,_tmpTaskDistribute,_tmpOps,_tmpBrateRixAnnex,_tmpBrateRixReport);
            // Rows are added in cursor order, so the list follows the order SQLite returned the
            // rows in.
            _result.add(_item);
          }
          // Each emission is a new list built by this run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getItem, the query object with no bindings lives as long as the Flow's callable and
      // is released on garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A Flow of all plans whose timestampString lies between the two bounds, both included, compared
  // as text. It uses the same predicate as deleteItems, so calling deleteItems with the same
  // bounds removes exactly the rows this Flow shows.
  @Override
  public Flow<List<FlightPlan>> getItemsByTimestamp(final String dateStart, final String dateEnd) {
    // With bounds "A" and "C", the Flow shows "B" and "C" but not "Ca", which sorts after "C" as
    // text.
    final String _sql = "SELECT * FROM FlightPlan WHERE timestampString BETWEEN ? AND ?";
    // Two placeholders: 1 is the lower bound and 2 is the upper bound. Both are bound once and
    // reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound binds NULL, which makes BETWEEN never true, so the Flow then always emits an
    // empty list.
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
    // Reruns when Room reports a change to FlightPlan, such as an insert, an update or a
    // deleteItems call through this DAO.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FlightPlan"}, new Callable<List<FlightPlan>>() {
      @Override
      public List<FlightPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * is used again here, so columns are looked up by name, unlike the positional
          // reads in getItems.
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfFlyRule = CursorUtil.getColumnIndexOrThrow(_cursor, "flyRule");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfApplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTime");
          final int _cursorIndexOfAcceptUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptUnit");
          final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
          final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetails");
          final int _cursorIndexOfPilot = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot");
          final int _cursorIndexOfAircrew = CursorUtil.getColumnIndexOrThrow(_cursor, "aircrew");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfAirplane = CursorUtil.getColumnIndexOrThrow(_cursor, "airplane");
          final int _cursorIndexOfAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "airport");
          final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyStatus");
          final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfTimestampString = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampString");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanNature = CursorUtil.getColumnIndexOrThrow(_cursor, "planNature");
          final int _cursorIndexOfCallsign = CursorUtil.getColumnIndexOrThrow(_cursor, "callsign");
          final int _cursorIndexOfRelatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedId");
          final int _cursorIndexOfRelatedPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedPlanName");
          final int _cursorIndexOfTaskDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDesc");
          final int _cursorIndexOfOpinion = CursorUtil.getColumnIndexOrThrow(_cursor, "opinion");
          final int _cursorIndexOfExecutionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "executionStatus");
          final int _cursorIndexOfTaskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskFlag");
          final int _cursorIndexOfTaskDistribute = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDistribute");
          final int _cursorIndexOfOps = CursorUtil.getColumnIndexOrThrow(_cursor, "ops");
          final int _cursorIndexOfBrateRixAnnex = CursorUtil.getColumnIndexOrThrow(_cursor, "brateRixAnnex");
          final int _cursorIndexOfBrateRixReport = CursorUtil.getColumnIndexOrThrow(_cursor, "brateRixReport");
          // Given an initial capacity equal to the number of matching rows.
          final List<FlightPlan> _result = new ArrayList<FlightPlan>(_cursor.getCount());
          // No match leaves the list empty. Rows come in the order SQLite returns them, since
          // there is no ORDER BY.
          while(_cursor.moveToNext()) {
            final FlightPlan _item;
            final Long _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getLong(_cursorIndexOfPlanId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpPlanType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlanType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlanType);
            }
            _tmpPlanType = __stringConverters.restoreList(_tmp);
            final String _tmpFlyRule;
            if (_cursor.isNull(_cursorIndexOfFlyRule)) {
              _tmpFlyRule = null;
            } else {
              _tmpFlyRule = _cursor.getString(_cursorIndexOfFlyRule);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpApplyTime;
            if (_cursor.isNull(_cursorIndexOfApplyTime)) {
              _tmpApplyTime = null;
            } else {
              _tmpApplyTime = _cursor.getString(_cursorIndexOfApplyTime);
            }
            final String _tmpAcceptUnit;
            if (_cursor.isNull(_cursorIndexOfAcceptUnit)) {
              _tmpAcceptUnit = null;
            } else {
              _tmpAcceptUnit = _cursor.getString(_cursorIndexOfAcceptUnit);
            }
            final String _tmpContactPerson;
            if (_cursor.isNull(_cursorIndexOfContactPerson)) {
              _tmpContactPerson = null;
            } else {
              _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            }
            final String _tmpContactDetails;
            if (_cursor.isNull(_cursorIndexOfContactDetails)) {
              _tmpContactDetails = null;
            } else {
              _tmpContactDetails = _cursor.getString(_cursorIndexOfContactDetails);
            }
            final String _tmpPilot;
            if (_cursor.isNull(_cursorIndexOfPilot)) {
              _tmpPilot = null;
            } else {
              _tmpPilot = _cursor.getString(_cursorIndexOfPilot);
            }
            final String _tmpAircrew;
            if (_cursor.isNull(_cursorIndexOfAircrew)) {
              _tmpAircrew = null;
            } else {
              _tmpAircrew = _cursor.getString(_cursorIndexOfAircrew);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final List<FlightPlanAirspace> _tmpAirspace;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = __flightPlanAirspaceConverter.fromJsonAirspace(_tmp_1);
            final List<FlightPlanAirplane> _tmpAirplane;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirplane)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirplane);
            }
            _tmpAirplane = __flightPlanAirplaneConverter.fromJsonAirspace(_tmp_2);
            final List<FlightPlanAirport> _tmpAirport;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAirport)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAirport);
            }
            _tmpAirport = __flightPlanAirportConverter.fromJsonAirspace(_tmp_3);
            final String _tmpVerifyStatus;
            if (_cursor.isNull(_cursorIndexOfVerifyStatus)) {
              _tmpVerifyStatus = null;
            } else {
              _tmpVerifyStatus = _cursor.getString(_cursorIndexOfVerifyStatus);
            }
            final String _tmpReplyNum;
            if (_cursor.isNull(_cursorIndexOfReplyNum)) {
              _tmpReplyNum = null;
            } else {
              _tmpReplyNum = _cursor.getString(_cursorIndexOfReplyNum);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpTimestampString;
            if (_cursor.isNull(_cursorIndexOfTimestampString)) {
              _tmpTimestampString = null;
            } else {
              _tmpTimestampString = _cursor.getString(_cursorIndexOfTimestampString);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPlanNature;
            if (_cursor.isNull(_cursorIndexOfPlanNature)) {
              _tmpPlanNature = null;
            } else {
              _tmpPlanNature = _cursor.getString(_cursorIndexOfPlanNature);
            }
            final String _tmpCallsign;
            if (_cursor.isNull(_cursorIndexOfCallsign)) {
              _tmpCallsign = null;
            } else {
              _tmpCallsign = _cursor.getString(_cursorIndexOfCallsign);
            }
            final String _tmpRelatedId;
            if (_cursor.isNull(_cursorIndexOfRelatedId)) {
              _tmpRelatedId = null;
            } else {
              _tmpRelatedId = _cursor.getString(_cursorIndexOfRelatedId);
            }
            final String _tmpRelatedPlanName;
            if (_cursor.isNull(_cursorIndexOfRelatedPlanName)) {
              _tmpRelatedPlanName = null;
            } else {
              _tmpRelatedPlanName = _cursor.getString(_cursorIndexOfRelatedPlanName);
            }
            final String _tmpTaskDesc;
            if (_cursor.isNull(_cursorIndexOfTaskDesc)) {
              _tmpTaskDesc = null;
            } else {
              _tmpTaskDesc = _cursor.getString(_cursorIndexOfTaskDesc);
            }
            final String _tmpOpinion;
            if (_cursor.isNull(_cursorIndexOfOpinion)) {
              _tmpOpinion = null;
            } else {
              _tmpOpinion = _cursor.getString(_cursorIndexOfOpinion);
            }
            final Integer _tmpExecutionStatus;
            if (_cursor.isNull(_cursorIndexOfExecutionStatus)) {
              _tmpExecutionStatus = null;
            } else {
              _tmpExecutionStatus = _cursor.getInt(_cursorIndexOfExecutionStatus);
            }
            final Integer _tmpTaskFlag;
            if (_cursor.isNull(_cursorIndexOfTaskFlag)) {
              _tmpTaskFlag = null;
            } else {
              _tmpTaskFlag = _cursor.getInt(_cursorIndexOfTaskFlag);
            }
            final Integer _tmpTaskDistribute;
            if (_cursor.isNull(_cursorIndexOfTaskDistribute)) {
              _tmpTaskDistribute = null;
            } else {
              _tmpTaskDistribute = _cursor.getInt(_cursorIndexOfTaskDistribute);
            }
            final String _tmpOps;
            if (_cursor.isNull(_cursorIndexOfOps)) {
              _tmpOps = null;
            } else {
              _tmpOps = _cursor.getString(_cursorIndexOfOps);
            }
            final List<BrateRixAnnex> _tmpBrateRixAnnex;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBrateRixAnnex)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBrateRixAnnex);
            }
            _tmpBrateRixAnnex = __brateRixAnnexConverters.restoreItems(_tmp_4);
            final List<BrateRixReport> _tmpBrateRixReport;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBrateRixReport)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBrateRixReport);
            }
            _tmpBrateRixReport = __brateRixReportConverters.restoreItems(_tmp_5);
            // Built exactly like a row in getItem, but added to the list instead of returned.
            _item = new FlightPlan(_tmpPlanId,_tmpId,_tmpPlanType,_tmpFlyRule,_tmpStartDateTime,_tmpEndDateTime,_tmpApplyTime,_tmpAcceptUnit,_tmpContactPerson,_tmpContactDetails,_tmpPilot,_tmpAircrew,_tmpNote,_tmpAirspace,_tmpAirplane,_tmpAirport,_tmpVerifyStatus,_tmpReplyNum,_tmpHeight,_tmpTimestampString,_tmpName,_tmpPlanNature,_tmpCallsign,_tmpRelatedId,_tmpRelatedPlanName,_tmpTaskDesc,_tmpOpinion,_tmpExecutionStatus,_tmpTaskFlag,_tmpTaskDistribute,_tmpOps,_tmpBrateRixAnnex,_tmpBrateRixReport);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The two bound placeholders stay in the shared query until this callable is
      // garbage-collected, and then it is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every converter this DAO uses is created directly as a field
  // above, so none have to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
