/*
 * Stores and reads ThAirport rows in the SQLite table thAirport through Room, implementing the
 * ThAirportDao interface. Writes use two adapters built in the constructor: an INSERT OR REPLACE,
 * and an UPDATE OR REPLACE that matches on thAirportID. A third shared statement sets
 * last_browse_time by the separate text id column. Every write opens a transaction on the shared
 * RoomDatabase. Reads select from the same table and rebuild each row into a ThAirport from 36
 * columns in one fixed order, with six columns turned back into objects by converter instances
 * held as fields. Three reads return Flows that re-run their query when the thAirport table
 * changes, while the other reads block the calling thread and return at once.
 */
package com.brilator.entities.airport;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilator.beans.airport.RulePathBean;
import com.brilator.beans.airport.RulePathBeanConverters;
import com.brilator.beans.airport.SceneGraphBean;
import com.brilator.beans.airport.SceneGraphBeanConverters;
import com.brilator.beans.airport.ThAirport;
import com.brilator.beans.airport.ThAirspace;
import com.brilator.beans.airport.ThAirspaceConverters;
import com.brilator.beans.airport.ThBarriersBean;
import com.brilator.beans.airport.ThBarriersBeanConverters;
import com.brilator.beans.airport.TrackJson;
import com.brilator.beans.airport.TrackJsonConverters;
import com.brilator.module.di.persistence.converter.StringConverters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the database handle and every per-table helper as final fields, created once either in
 * field initializers or in the constructor, so one instance serves any number of calls. The two
 * adapters and the browse-time statement are each tied to the RoomDatabase passed in, and the
 * statement they reuse belongs to that database. An instance therefore only works against the
 * database it was built with. The converters carry no link to the database and are used by both
 * the write and read paths.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThAirportDao_Impl implements ThAirportDao {
  // The one database every statement, transaction and cursor here goes through. It also tracks
  // which tables were written, and that tracking is what tells the Flow-returning queries to run
  // again after any change to thAirport.
  private final RoomDatabase __db;

  // Holds the insert SQL and binds one entity at a time into it. It keeps one compiled statement
  // for reuse: a caller that finds it free takes it, and a caller that finds it in use gets a
  // freshly compiled one, so overlapping inserts do not block each other on the statement.
  private final EntityInsertionAdapter<ThAirport> __insertionAdapterOfThAirport;

  // Converts the neExhibit list of strings into one column value on write and back into a list on
  // read. Both write adapters and every query call it, so its save and restore methods must stay
  // inverse to each other or a stored list will come back changed.
  private final StringConverters __stringConverters = new StringConverters();

  // Converts the rulePath field, a List of RulePathBean, to a string for column 22 and back. The
  // same instance serves the insert and update adapters and all reads, so changing its format
  // affects rows already stored.
  private final RulePathBeanConverters __rulePathBeanConverters = new RulePathBeanConverters();

  // Converts the sceneGraph field, a List of SceneGraphBean, to and from the text held in column
  // 24. Old rows are decoded with whatever format this converter reads at the time, so existing
  // data depends on that format staying readable.
  private final SceneGraphBeanConverters __sceneGraphBeanConverters = new SceneGraphBeanConverters();

  // Converts thAirspaceList, a List of ThAirspace, to and from the text in column 26. It is a
  // separate object from the rulePath and sceneGraph converters even though the methods called on
  // it have the same names.
  private final ThAirspaceConverters __thAirspaceConverters = new ThAirspaceConverters();

  // Converts trackJson, a single TrackJson object rather than a list, through saveTrackJson on
  // write and restoreTrackJson on read for column 27.
  private final TrackJsonConverters __trackJsonConverters = new TrackJsonConverters();

  // Converts thBarriers, a List of ThBarriersBean, through toJsonBarriersBean and
  // fromJsonBarriersBean for column 34, the only converter here that uses that pair of method
  // names.
  private final ThBarriersBeanConverters __thBarriersBeanConverters = new ThBarriersBeanConverters();

  // Holds the full-row update SQL. Like the insert adapter it reuses one compiled statement when
  // free, and it reports how many rows each entity changed so the update methods can add the
  // counts up.
  private final EntityDeletionOrUpdateAdapter<ThAirport> __updateAdapterOfThAirport;

  // Holds the two-argument UPDATE that touches only last_browse_time. Callers must take it with
  // acquire and give it back with release, or the next call pays for compiling the statement
  // again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBrowseTimeById;

  // Only builds the SQL holders and stores the database reference. No statement is compiled and
  // nothing runs until a DAO method first acquires one, so building this object does no database
  // work and cannot fail on schema problems.
  public ThAirportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs createQuery, which fixes the SQL, with bind, which fills it from
    // one ThAirport. Room calls bind once for each entity on the same compiled statement, clearing
    // the earlier values between entities.
    this.__insertionAdapterOfThAirport = new EntityInsertionAdapter<ThAirport>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 36 placeholders line up by position, so bind must fill slot n
        // with the value of the n-th listed column. Adding, removing or reordering a column means
        // changing this list, both bind methods, the update SQL and the read mapping together. OR
        // REPLACE means a row whose key or unique value clashes with the new one is deleted first
        // and the new row is then inserted, so inserting an existing airport overwrites it instead
        // of failing.
        return "INSERT OR REPLACE INTO `ThAirport` (`thAirportID`,`airportElevation`,`area`,`areaName`,`classify`,`contactWay`,`createBy`,`createTime`,`fiducialTemperature`,`id`,`lat`,`latitude`,`level`,`levelName`,`lng`,`longitude`,`name`,`neExhibit`,`remark`,`rule`,`ruleName`,`rulePath`,`runTime`,`sceneGraph`,`synVersion`,`thAirspaceList`,`trackJson`,`trackName`,`type`,`typeName`,`updateBy`,`updateTime`,`variation`,`thBarriers`,`letters`,`last_browse_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the 36 entity fields into the statement in column order. SupportSQLiteStatement has
      // no null-aware string or long binder, so every nullable getter is checked and sent to
      // bindNull when it returns null.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ThAirport value) {
        // thAirportID is a nullable Long. When it is null the key slot gets NULL, and what the
        // database then stores for the key depends on how that column is declared in the schema.
        if (value.getThAirportID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getThAirportID());
        }
        if (value.getAirportElevation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAirportElevation());
        }
        // area, classify, createBy, level, rule, type and updateBy come from int getters. They are
        // bound with bindLong and no null check, so this write path always stores a number in
        // those columns and never NULL.
        stmt.bindLong(3, value.getArea());
        if (value.getAreaName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAreaName());
        }
        stmt.bindLong(5, value.getClassify());
        if (value.getContactWay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactWay());
        }
        stmt.bindLong(7, value.getCreateBy());
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getFiducialTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFiducialTemperature());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLat());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatitude());
        }
        stmt.bindLong(13, value.getLevel());
        if (value.getLevelName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLevelName());
        }
        if (value.getLng() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLng());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLongitude());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        // The neExhibit list is flattened to one string before binding. If saveList returns null,
        // for whatever input leads to that, the column stores NULL, and later reads pass that null
        // straight back into restoreList.
        final String _tmp = __stringConverters.saveList(value.getNeExhibit());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemark());
        }
        stmt.bindLong(20, value.getRule());
        if (value.getRuleName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRuleName());
        }
        // rulePath, sceneGraph and thAirspaceList each go through toJsonAirspace on a different
        // converter object. Matching method names therefore do not mean a matching stored format,
        // since each column is written by its own converter.
        final String _tmp_1 = __rulePathBeanConverters.toJsonAirspace(value.getRulePath());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        if (value.getRunTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRunTime());
        }
        // Same null-or-string rule as the other converted columns: a null converter result stores
        // NULL in column 24, and any non-null string is stored exactly as the converter returned
        // it.
        final String _tmp_2 = __sceneGraphBeanConverters.toJsonAirspace(value.getSceneGraph());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        if (value.getSynVersion() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSynVersion());
        }
        final String _tmp_3 = __thAirspaceConverters.toJsonAirspace(value.getThAirspaceList());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        // trackJson is the single-object column. saveTrackJson turns one TrackJson into a string,
        // and a null result leaves column 27 NULL.
        final String _tmp_4 = __trackJsonConverters.saveTrackJson(value.getTrackJson());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        if (value.getTrackName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTrackName());
        }
        stmt.bindLong(29, value.getType());
        if (value.getTypeName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTypeName());
        }
        stmt.bindLong(31, value.getUpdateBy());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUpdateTime());
        }
        if (value.getVariation() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVariation());
        }
        // thBarriers is the last converted column, in slot 34. Its converter is unrelated to the
        // airspace converters above, so a change to their format does not touch this one.
        final String _tmp_5 = __thBarriersBeanConverters.toJsonBarriersBean(value.getThBarriers());
        if (_tmp_5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_5);
        }
        if (value.getLetters() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLetters());
        }
        // last_browse_time is written from the entity on every insert. Inserting a stale copy of
        // an airport therefore overwrites a browse time that updateBrowseTimeById set earlier.
        if (value.getLast_browse_time() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLast_browse_time());
        }
      }
    };
    // The update adapter rewrites every column of the row whose thAirportID matches. A missing row
    // is not created: the statement simply changes 0 rows for that entity.
    this.__updateAdapterOfThAirport = new EntityDeletionOrUpdateAdapter<ThAirport>(__db) {
      @Override
      protected String createQuery() {
        // 37 placeholders: 36 for SET in the same order as the insert, then one for the WHERE key.
        // OR REPLACE here means that if the new values clash with another row's unique value, that
        // other row is deleted rather than the update failing.
        return "UPDATE OR REPLACE `ThAirport` SET `thAirportID` = ?,`airportElevation` = ?,`area` = ?,`areaName` = ?,`classify` = ?,`contactWay` = ?,`createBy` = ?,`createTime` = ?,`fiducialTemperature` = ?,`id` = ?,`lat` = ?,`latitude` = ?,`level` = ?,`levelName` = ?,`lng` = ?,`longitude` = ?,`name` = ?,`neExhibit` = ?,`remark` = ?,`rule` = ?,`ruleName` = ?,`rulePath` = ?,`runTime` = ?,`sceneGraph` = ?,`synVersion` = ?,`thAirspaceList` = ?,`trackJson` = ?,`trackName` = ?,`type` = ?,`typeName` = ?,`updateBy` = ?,`updateTime` = ?,`variation` = ?,`thBarriers` = ?,`letters` = ?,`last_browse_time` = ? WHERE `thAirportID` = ?";
      }

      // Binds positions 1 to 36 exactly as the insert adapter does, then binds the entity's own
      // key again at position 37. The row is therefore matched by the same id it is being set to.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ThAirport value) {
        if (value.getThAirportID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getThAirportID());
        }
        if (value.getAirportElevation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAirportElevation());
        }
        stmt.bindLong(3, value.getArea());
        if (value.getAreaName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAreaName());
        }
        stmt.bindLong(5, value.getClassify());
        if (value.getContactWay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactWay());
        }
        stmt.bindLong(7, value.getCreateBy());
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getFiducialTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFiducialTemperature());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLat());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatitude());
        }
        stmt.bindLong(13, value.getLevel());
        if (value.getLevelName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLevelName());
        }
        if (value.getLng() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLng());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLongitude());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        // As in the insert path, a null converter result stores NULL, so updating an entity whose
        // neExhibit converts to null clears that column on the existing row.
        final String _tmp = __stringConverters.saveList(value.getNeExhibit());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemark());
        }
        stmt.bindLong(20, value.getRule());
        if (value.getRuleName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRuleName());
        }
        final String _tmp_1 = __rulePathBeanConverters.toJsonAirspace(value.getRulePath());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        if (value.getRunTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRunTime());
        }
        final String _tmp_2 = __sceneGraphBeanConverters.toJsonAirspace(value.getSceneGraph());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        if (value.getSynVersion() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSynVersion());
        }
        final String _tmp_3 = __thAirspaceConverters.toJsonAirspace(value.getThAirspaceList());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        final String _tmp_4 = __trackJsonConverters.saveTrackJson(value.getTrackJson());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        if (value.getTrackName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTrackName());
        }
        stmt.bindLong(29, value.getType());
        if (value.getTypeName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTypeName());
        }
        stmt.bindLong(31, value.getUpdateBy());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUpdateTime());
        }
        if (value.getVariation() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVariation());
        }
        final String _tmp_5 = __thBarriersBeanConverters.toJsonBarriersBean(value.getThBarriers());
        if (_tmp_5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_5);
        }
        if (value.getLetters() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLetters());
        }
        if (value.getLast_browse_time() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLast_browse_time());
        }
        // Position 37 is the WHERE key. A null thAirportID binds NULL, and in SQL `thAirportID =
        // NULL` is never true, so an entity without a key updates no row and adds 0 to the
        // returned count.
        if (value.getThAirportID() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getThAirportID());
        }
      }
    };
    // Shared statement for the browse-time update. It matches on the text id column, not on
    // thAirportID, so every row that shares the given id gets the same new time.
    this.__preparedStmtOfUpdateBrowseTimeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only last_browse_time changes; every other column, including the converted ones, is left
        // exactly as stored.
        final String _query = "UPDATE thAirport SET last_browse_time = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one entity inside a transaction and returns the value from insertAndReturnId, the row
  // id SQLite reports for that insert. Because of OR REPLACE the call succeeds for both new and
  // already stored airports, and the row id belongs to the row just written.
  @Override
  public long insertItem(final ThAirport item) {
    // Room's check that this blocking call is not being made in a way that conflicts with a
    // suspending transaction running on another thread; if it is, Room throws here before any
    // statement runs.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. If it throws, that
    // call is skipped and endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfThAirport.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list inside one transaction, so either every entity is stored or, if binding
  // or inserting any one of them throws, none are. When two entities in the list share a key, the
  // later one replaces the earlier under OR REPLACE. An empty list commits an empty transaction.
  @Override
  public void insertItems(final List<ThAirport> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThAirport.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's own default body, reached through Kotlin's DefaultImpls holder, and
  // passes this instance so the DAO calls it makes come back to the methods in this class.
  // Wrapping the call in one transaction makes those calls commit or roll back together, and the
  // result of the default body is returned unchanged.
  @Override
  public ThAirport insertOrUpdate(final ThAirport item) {
    __db.beginTransaction();
    try {
      final ThAirport _result = ThAirportDao.DefaultImpls.insertOrUpdate(ThAirportDao_Impl.this, item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same arrangement as insertOrUpdate, for a list. The interface's default body runs on this
  // instance inside one transaction, so a failure partway through leaves none of its writes in
  // place.
  @Override
  public void insertOrUpdateAll(final List<ThAirport> items) {
    __db.beginTransaction();
    try {
      ThAirportDao.DefaultImpls.insertOrUpdateAll(ThAirportDao_Impl.this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes a varargs array. handleMultiple binds and runs the update once for each element and adds
  // up the changed-row counts. Example: three entities of which two have a thAirportID present in
  // the table give 1 + 1 + 0 = 2. All of them share one transaction.
  @Override
  public int updateItem(final ThAirport... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfThAirport.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of updateItem with the same counting and single transaction. An empty list runs no
  // statement and returns 0.
  @Override
  public int updateItems(final List<ThAirport> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfThAirport.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets only last_browse_time for rows whose id matches. It runs in its own transaction, which
  // commits when the update statement returns normally. Because the table is marked changed, any
  // Flow observing thAirport, including the recent-browse Flow, re-runs after this call.
  @Override
  public void updateBrowseTimeById(final String last_browse_time, final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and handed back in the outer finally block, so the
    // compiled statement is reused by the next call even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBrowseTimeById.acquire();
    int _argIndex = 1;
    // Passing null for the time clears the column. A row with a NULL last_browse_time drops out of
    // both recent-browse queries, which select only non-null values.
    if (last_browse_time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, last_browse_time);
    }
    _argIndex = 2;
    // A null id binds NULL, and `id = NULL` matches no row, so the call commits a transaction that
    // changes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The transaction sits inside the try whose finally releases the statement. That order returns
    // the statement even if beginTransaction itself throws.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, but the result is dropped, so a
        // caller cannot tell from this method whether any row had the given id.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBrowseTimeById.release(_stmt);
    }
  }

  // Returns every row whose text id appears in the given list. It builds an IN clause sized to the
  // list, binds each id in order and maps the cursor rows to entities. No transaction is opened,
  // and the result is a new list owned by the caller.
  @Override
  public List<ThAirport> getItemsByIds(final List<String> ids) {
    // Builds the SQL at call time because the placeholder count depends on the list. Example:
    // three ids give `SELECT * FROM thAirport WHERE id IN (?,?,?)`. An empty list gives `IN ()`,
    // which SQLite accepts and which matches nothing, so the method returns an empty list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM thAirport WHERE id IN (");
    // ids.size() is read before anything else, so a null list fails here, before any database work
    // is done.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for each placeholder and none besides. SQLite caps the number of host
    // parameters in one statement, so the list cannot grow without limit in a single call.
    final int _argCount = 0 + _inputSize;
    // Borrows a query object from Room's shared pool, sized for the argument count. The finally
    // block at the end of the method returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order into positions 1 to n. A null entry binds NULL, which no row's id
    // equals. A repeated id does not repeat a row in the result, because IN only tests membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Same Room check as on the writes, made just before the cursor opens, so a conflicting call
    // fails before any query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction. false asks for the cursor as returned, without
    // making a copy, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query uses SELECT *, so column positions are looked up by name once, before the row
      // loop. getColumnIndexOrThrow throws if a column is missing, which surfaces a table that
      // does not match the entity instead of reading wrong slots.
      final int _cursorIndexOfThAirportID = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirportID");
      final int _cursorIndexOfAirportElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "airportElevation");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfContactWay = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWay");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFiducialTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "fiducialTemperature");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNeExhibit = CursorUtil.getColumnIndexOrThrow(_cursor, "neExhibit");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
      final int _cursorIndexOfRulePath = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePath");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runTime");
      final int _cursorIndexOfSceneGraph = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneGraph");
      final int _cursorIndexOfSynVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "synVersion");
      final int _cursorIndexOfThAirspaceList = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirspaceList");
      final int _cursorIndexOfTrackJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackJson");
      final int _cursorIndexOfTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfThBarriers = CursorUtil.getColumnIndexOrThrow(_cursor, "thBarriers");
      final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
      final int _cursorIndexOfLastBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_browse_time");
      // getCount sizes the list to the row count. When nothing matches, the method returns an
      // empty list, never null.
      final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
      // Rows come back in whatever order SQLite produces, because there is no ORDER BY. That order
      // need not follow the order of the ids passed in.
      while(_cursor.moveToNext()) {
        final ThAirport _item_1;
        final Long _tmpThAirportID;
        // A nullable column is tested with isNull first, because getLong on a NULL would not give
        // null. Only then is the boxed value read, so a missing key comes back as null rather than
        // 0.
        if (_cursor.isNull(_cursorIndexOfThAirportID)) {
          _tmpThAirportID = null;
        } else {
          _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
        }
        final String _tmpAirportElevation;
        if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
          _tmpAirportElevation = null;
        } else {
          _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
        }
        final int _tmpArea;
        // int fields are read with getInt and no null check, matching how the write path always
        // stores a number in these columns.
        _tmpArea = _cursor.getInt(_cursorIndexOfArea);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final int _tmpClassify;
        _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        final String _tmpContactWay;
        if (_cursor.isNull(_cursorIndexOfContactWay)) {
          _tmpContactWay = null;
        } else {
          _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
        }
        final int _tmpCreateBy;
        _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFiducialTemperature;
        if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
          _tmpFiducialTemperature = null;
        } else {
          _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // neExhibit is read as a raw string, or null when the column is NULL, and restoreList is
        // called in both cases. What the entity receives for a NULL column is therefore decided by
        // that converter.
        final List<String> _tmpNeExhibit;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
        }
        _tmpNeExhibit = __stringConverters.restoreList(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpRule;
        _tmpRule = _cursor.getInt(_cursorIndexOfRule);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        final List<RulePathBean> _tmpRulePath;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRulePath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
        }
        // rulePath is rebuilt by the same converter instance that wrote it. Text stored in an
        // older or different format is parsed by whatever fromJsonAirspace accepts now.
        _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
        final String _tmpRunTime;
        if (_cursor.isNull(_cursorIndexOfRunTime)) {
          _tmpRunTime = null;
        } else {
          _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
        }
        final List<SceneGraphBean> _tmpSceneGraph;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
        }
        _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
        final String _tmpSynVersion;
        if (_cursor.isNull(_cursorIndexOfSynVersion)) {
          _tmpSynVersion = null;
        } else {
          _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
        }
        final List<ThAirspace> _tmpThAirspaceList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
        }
        _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
        final TrackJson _tmpTrackJson;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTrackJson)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
        }
        // trackJson goes back through restoreTrackJson, the read half of saveTrackJson, so those
        // two methods must stay in step for values to survive a write and a read.
        _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
        final String _tmpTrackName;
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _tmpTrackName = null;
        } else {
          _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final List<ThBarriersBean> _tmpThBarriers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfThBarriers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
        }
        // thBarriers is rebuilt from column 34 with fromJsonBarriersBean. As with the other
        // converted columns, a NULL column still reaches the converter, as null.
        _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
        final String _tmpLetters;
        if (_cursor.isNull(_cursorIndexOfLetters)) {
          _tmpLetters = null;
        } else {
          _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        }
        final String _tmpLast_browse_time;
        if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
          _tmpLast_browse_time = null;
        } else {
          _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
        }
        // The 36 values are passed to ThAirport's constructor by position, in the same order as
        // the table columns. Reordering the entity's constructor parameters without changing this
        // call would put values in the wrong fields.
        _item_1 = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen in finally, so
      // an exception while mapping any row still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single airport by its text id and returns it, or null when no row has that id. No
  // transaction is opened.
  @Override
  public ThAirport getItemById(final String id) {
    // One fixed placeholder, so the SQL is a constant, and the pool is asked for a query that
    // takes one argument.
    final String _sql = "SELECT * FROM thAirport WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no row, so the method returns null rather than throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * again, so every position is found by name; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfThAirportID = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirportID");
      final int _cursorIndexOfAirportElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "airportElevation");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfContactWay = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWay");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFiducialTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "fiducialTemperature");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNeExhibit = CursorUtil.getColumnIndexOrThrow(_cursor, "neExhibit");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
      final int _cursorIndexOfRulePath = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePath");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runTime");
      final int _cursorIndexOfSceneGraph = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneGraph");
      final int _cursorIndexOfSynVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "synVersion");
      final int _cursorIndexOfThAirspaceList = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirspaceList");
      final int _cursorIndexOfTrackJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackJson");
      final int _cursorIndexOfTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfThBarriers = CursorUtil.getColumnIndexOrThrow(_cursor, "thBarriers");
      final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
      final int _cursorIndexOfLastBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_browse_time");
      final ThAirport _result;
      // Only the first row is mapped. If several rows share the id, the others are ignored, and
      // without an ORDER BY which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final Long _tmpThAirportID;
        if (_cursor.isNull(_cursorIndexOfThAirportID)) {
          _tmpThAirportID = null;
        } else {
          _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
        }
        final String _tmpAirportElevation;
        if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
          _tmpAirportElevation = null;
        } else {
          _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
        }
        final int _tmpArea;
        _tmpArea = _cursor.getInt(_cursorIndexOfArea);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final int _tmpClassify;
        _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        final String _tmpContactWay;
        if (_cursor.isNull(_cursorIndexOfContactWay)) {
          _tmpContactWay = null;
        } else {
          _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
        }
        final int _tmpCreateBy;
        _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFiducialTemperature;
        if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
          _tmpFiducialTemperature = null;
        } else {
          _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpNeExhibit;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
        }
        _tmpNeExhibit = __stringConverters.restoreList(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpRule;
        _tmpRule = _cursor.getInt(_cursorIndexOfRule);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        final List<RulePathBean> _tmpRulePath;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRulePath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
        }
        _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
        final String _tmpRunTime;
        if (_cursor.isNull(_cursorIndexOfRunTime)) {
          _tmpRunTime = null;
        } else {
          _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
        }
        final List<SceneGraphBean> _tmpSceneGraph;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
        }
        _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
        final String _tmpSynVersion;
        if (_cursor.isNull(_cursorIndexOfSynVersion)) {
          _tmpSynVersion = null;
        } else {
          _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
        }
        final List<ThAirspace> _tmpThAirspaceList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
        }
        _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
        final TrackJson _tmpTrackJson;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTrackJson)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
        }
        _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
        final String _tmpTrackName;
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _tmpTrackName = null;
        } else {
          _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final List<ThBarriersBean> _tmpThBarriers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfThBarriers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
        }
        _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
        final String _tmpLetters;
        if (_cursor.isNull(_cursorIndexOfLetters)) {
          _tmpLetters = null;
        } else {
          _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        }
        final String _tmpLast_browse_time;
        if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
          _tmpLast_browse_time = null;
        } else {
          _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
        }
        _result = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
      } else {
        // No row means a null result; callers have to check for it.
        _result = null;
      }
      return _result;
    } finally {
      // As in the list queries, the cursor and the pooled query are freed in finally even when
      // building the entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every airport row, in no defined order, with no filter and no transaction.
  @Override
  public List<ThAirport> getThAirports() {
    // The columns are listed and aliased one by one instead of using SELECT *. Their positions in
    // the cursor are therefore fixed and known ahead of time.
    final String _sql = "SELECT `thAirport`.`thAirportID` AS `thAirportID`, `thAirport`.`airportElevation` AS `airportElevation`, `thAirport`.`area` AS `area`, `thAirport`.`areaName` AS `areaName`, `thAirport`.`classify` AS `classify`, `thAirport`.`contactWay` AS `contactWay`, `thAirport`.`createBy` AS `createBy`, `thAirport`.`createTime` AS `createTime`, `thAirport`.`fiducialTemperature` AS `fiducialTemperature`, `thAirport`.`id` AS `id`, `thAirport`.`lat` AS `lat`, `thAirport`.`latitude` AS `latitude`, `thAirport`.`level` AS `level`, `thAirport`.`levelName` AS `levelName`, `thAirport`.`lng` AS `lng`, `thAirport`.`longitude` AS `longitude`, `thAirport`.`name` AS `name`, `thAirport`.`neExhibit` AS `neExhibit`, `thAirport`.`remark` AS `remark`, `thAirport`.`rule` AS `rule`, `thAirport`.`ruleName` AS `ruleName`, `thAirport`.`rulePath` AS `rulePath`, `thAirport`.`runTime` AS `runTime`, `thAirport`.`sceneGraph` AS `sceneGraph`, `thAirport`.`synVersion` AS `synVersion`, `thAirport`.`thAirspaceList` AS `thAirspaceList`, `thAirport`.`trackJson` AS `trackJson`, `thAirport`.`trackName` AS `trackName`, `thAirport`.`type` AS `type`, `thAirport`.`typeName` AS `typeName`, `thAirport`.`updateBy` AS `updateBy`, `thAirport`.`updateTime` AS `updateTime`, `thAirport`.`variation` AS `variation`, `thAirport`.`thBarriers` AS `thBarriers`, `thAirport`.`letters` AS `letters`, `thAirport`.`last_browse_time` AS `last_browse_time` FROM thAirport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are constants that follow the column list above: thAirportID is 0 and
      // last_browse_time is 35. Changing the list means renumbering these.
      final int _cursorIndexOfThAirportID = 0;
      final int _cursorIndexOfAirportElevation = 1;
      final int _cursorIndexOfArea = 2;
      final int _cursorIndexOfAreaName = 3;
      final int _cursorIndexOfClassify = 4;
      final int _cursorIndexOfContactWay = 5;
      final int _cursorIndexOfCreateBy = 6;
      final int _cursorIndexOfCreateTime = 7;
      final int _cursorIndexOfFiducialTemperature = 8;
      final int _cursorIndexOfId = 9;
      final int _cursorIndexOfLat = 10;
      final int _cursorIndexOfLatitude = 11;
      final int _cursorIndexOfLevel = 12;
      final int _cursorIndexOfLevelName = 13;
      final int _cursorIndexOfLng = 14;
      final int _cursorIndexOfLongitude = 15;
      final int _cursorIndexOfName = 16;
      final int _cursorIndexOfNeExhibit = 17;
      final int _cursorIndexOfRemark = 18;
      final int _cursorIndexOfRule = 19;
      final int _cursorIndexOfRuleName = 20;
      final int _cursorIndexOfRulePath = 21;
      final int _cursorIndexOfRunTime = 22;
      final int _cursorIndexOfSceneGraph = 23;
      final int _cursorIndexOfSynVersion = 24;
      final int _cursorIndexOfThAirspaceList = 25;
      final int _cursorIndexOfTrackJson = 26;
      final int _cursorIndexOfTrackName = 27;
      final int _cursorIndexOfType = 28;
      final int _cursorIndexOfTypeName = 29;
      final int _cursorIndexOfUpdateBy = 30;
      final int _cursorIndexOfUpdateTime = 31;
      final int _cursorIndexOfVariation = 32;
      final int _cursorIndexOfThBarriers = 33;
      final int _cursorIndexOfLetters = 34;
      final int _cursorIndexOfLastBrowseTime = 35;
      // The list is sized to the full row count, so a large table is loaded completely into memory
      // in one call.
      final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThAirport _item;
        final Long _tmpThAirportID;
        if (_cursor.isNull(_cursorIndexOfThAirportID)) {
          _tmpThAirportID = null;
        } else {
          _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
        }
        final String _tmpAirportElevation;
        if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
          _tmpAirportElevation = null;
        } else {
          _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
        }
        final int _tmpArea;
        _tmpArea = _cursor.getInt(_cursorIndexOfArea);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final int _tmpClassify;
        _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        final String _tmpContactWay;
        if (_cursor.isNull(_cursorIndexOfContactWay)) {
          _tmpContactWay = null;
        } else {
          _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
        }
        final int _tmpCreateBy;
        _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFiducialTemperature;
        if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
          _tmpFiducialTemperature = null;
        } else {
          _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpNeExhibit;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
        }
        _tmpNeExhibit = __stringConverters.restoreList(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpRule;
        _tmpRule = _cursor.getInt(_cursorIndexOfRule);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        final List<RulePathBean> _tmpRulePath;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRulePath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
        }
        _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
        final String _tmpRunTime;
        if (_cursor.isNull(_cursorIndexOfRunTime)) {
          _tmpRunTime = null;
        } else {
          _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
        }
        final List<SceneGraphBean> _tmpSceneGraph;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
        }
        _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
        final String _tmpSynVersion;
        if (_cursor.isNull(_cursorIndexOfSynVersion)) {
          _tmpSynVersion = null;
        } else {
          _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
        }
        final List<ThAirspace> _tmpThAirspaceList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
        }
        _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
        final TrackJson _tmpTrackJson;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTrackJson)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
        }
        _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
        final String _tmpTrackName;
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _tmpTrackName = null;
        } else {
          _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final List<ThBarriersBean> _tmpThBarriers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfThBarriers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
        }
        _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
        final String _tmpLetters;
        if (_cursor.isNull(_cursorIndexOfLetters)) {
          _tmpLetters = null;
        } else {
          _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        }
        final String _tmpLast_browse_time;
        if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
          _tmpLast_browse_time = null;
        } else {
          _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
        }
        // Built in the same constructor order as the other reads, so every query here returns
        // entities shaped the same way.
        _item = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen in finally, which frees the pooled
      // query even when mapping fails on some row.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the full-table query when collected and again after each change to
  // thAirport, emitting a fresh list every time. Nothing runs until the Flow is collected.
  @Override
  public Flow<List<ThAirport>> getItems() {
    // Same column list and positions as getThAirports, so both return the same rows in the same
    // shape.
    final String _sql = "SELECT `thAirport`.`thAirportID` AS `thAirportID`, `thAirport`.`airportElevation` AS `airportElevation`, `thAirport`.`area` AS `area`, `thAirport`.`areaName` AS `areaName`, `thAirport`.`classify` AS `classify`, `thAirport`.`contactWay` AS `contactWay`, `thAirport`.`createBy` AS `createBy`, `thAirport`.`createTime` AS `createTime`, `thAirport`.`fiducialTemperature` AS `fiducialTemperature`, `thAirport`.`id` AS `id`, `thAirport`.`lat` AS `lat`, `thAirport`.`latitude` AS `latitude`, `thAirport`.`level` AS `level`, `thAirport`.`levelName` AS `levelName`, `thAirport`.`lng` AS `lng`, `thAirport`.`longitude` AS `longitude`, `thAirport`.`name` AS `name`, `thAirport`.`neExhibit` AS `neExhibit`, `thAirport`.`remark` AS `remark`, `thAirport`.`rule` AS `rule`, `thAirport`.`ruleName` AS `ruleName`, `thAirport`.`rulePath` AS `rulePath`, `thAirport`.`runTime` AS `runTime`, `thAirport`.`sceneGraph` AS `sceneGraph`, `thAirport`.`synVersion` AS `synVersion`, `thAirport`.`thAirspaceList` AS `thAirspaceList`, `thAirport`.`trackJson` AS `trackJson`, `thAirport`.`trackName` AS `trackName`, `thAirport`.`type` AS `type`, `thAirport`.`typeName` AS `typeName`, `thAirport`.`updateBy` AS `updateBy`, `thAirport`.`updateTime` AS `updateTime`, `thAirport`.`variation` AS `variation`, `thAirport`.`thBarriers` AS `thBarriers`, `thAirport`.`letters` AS `letters`, `thAirport`.`last_browse_time` AS `last_browse_time` FROM thAirport";
    // Acquired once when the Flow is created and reused by every run of the query, since the SQL
    // takes no arguments that could change between runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means a run is not wrapped in a transaction. The table-name array is what Room
    // watches: any write to thAirport through this database, from any DAO method, makes the Flow
    // query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"thAirport"}, new Callable<List<ThAirport>>() {
      @Override
      public List<ThAirport> call() throws Exception {
        // Opens a new cursor on each run. Only the query object is shared between runs, never the
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions, as in getThAirports, because this query also lists its columns
          // explicitly.
          final int _cursorIndexOfThAirportID = 0;
          final int _cursorIndexOfAirportElevation = 1;
          final int _cursorIndexOfArea = 2;
          final int _cursorIndexOfAreaName = 3;
          final int _cursorIndexOfClassify = 4;
          final int _cursorIndexOfContactWay = 5;
          final int _cursorIndexOfCreateBy = 6;
          final int _cursorIndexOfCreateTime = 7;
          final int _cursorIndexOfFiducialTemperature = 8;
          final int _cursorIndexOfId = 9;
          final int _cursorIndexOfLat = 10;
          final int _cursorIndexOfLatitude = 11;
          final int _cursorIndexOfLevel = 12;
          final int _cursorIndexOfLevelName = 13;
          final int _cursorIndexOfLng = 14;
          final int _cursorIndexOfLongitude = 15;
          final int _cursorIndexOfName = 16;
          final int _cursorIndexOfNeExhibit = 17;
          final int _cursorIndexOfRemark = 18;
          final int _cursorIndexOfRule = 19;
          final int _cursorIndexOfRuleName = 20;
          final int _cursorIndexOfRulePath = 21;
          final int _cursorIndexOfRunTime = 22;
          final int _cursorIndexOfSceneGraph = 23;
          final int _cursorIndexOfSynVersion = 24;
          final int _cursorIndexOfThAirspaceList = 25;
          final int _cursorIndexOfTrackJson = 26;
          final int _cursorIndexOfTrackName = 27;
          final int _cursorIndexOfType = 28;
          final int _cursorIndexOfTypeName = 29;
          final int _cursorIndexOfUpdateBy = 30;
          final int _cursorIndexOfUpdateTime = 31;
          final int _cursorIndexOfVariation = 32;
          final int _cursorIndexOfThBarriers = 33;
          final int _cursorIndexOfLetters = 34;
          final int _cursorIndexOfLastBrowseTime = 35;
          // Each emission is a newly built list, so a collector can keep or change it without
          // affecting later emissions.
          final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThAirport _item;
            final Long _tmpThAirportID;
            if (_cursor.isNull(_cursorIndexOfThAirportID)) {
              _tmpThAirportID = null;
            } else {
              _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
            }
            final String _tmpAirportElevation;
            if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
              _tmpAirportElevation = null;
            } else {
              _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
            }
            final int _tmpArea;
            _tmpArea = _cursor.getInt(_cursorIndexOfArea);
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final int _tmpClassify;
            _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
            final String _tmpContactWay;
            if (_cursor.isNull(_cursorIndexOfContactWay)) {
              _tmpContactWay = null;
            } else {
              _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
            }
            final int _tmpCreateBy;
            _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpFiducialTemperature;
            if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
              _tmpFiducialTemperature = null;
            } else {
              _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpNeExhibit;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
            }
            _tmpNeExhibit = __stringConverters.restoreList(_tmp);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final int _tmpRule;
            _tmpRule = _cursor.getInt(_cursorIndexOfRule);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final List<RulePathBean> _tmpRulePath;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRulePath)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
            }
            _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
            final String _tmpRunTime;
            if (_cursor.isNull(_cursorIndexOfRunTime)) {
              _tmpRunTime = null;
            } else {
              _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
            }
            final List<SceneGraphBean> _tmpSceneGraph;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
            }
            _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
            final String _tmpSynVersion;
            if (_cursor.isNull(_cursorIndexOfSynVersion)) {
              _tmpSynVersion = null;
            } else {
              _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
            }
            final List<ThAirspace> _tmpThAirspaceList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
            }
            _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
            final TrackJson _tmpTrackJson;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTrackJson)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
            }
            _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
            final String _tmpTrackName;
            if (_cursor.isNull(_cursorIndexOfTrackName)) {
              _tmpTrackName = null;
            } else {
              _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final int _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpVariation;
            if (_cursor.isNull(_cursorIndexOfVariation)) {
              _tmpVariation = null;
            } else {
              _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
            }
            final List<ThBarriersBean> _tmpThBarriers;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfThBarriers)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
            }
            _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
            final String _tmpLetters;
            if (_cursor.isNull(_cursorIndexOfLetters)) {
              _tmpLetters = null;
            } else {
              _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
            }
            final String _tmpLast_browse_time;
            if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
              _tmpLast_browse_time = null;
            } else {
              _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
            }
            _item = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object stays held so the next
          // table change can run it again.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the garbage collector finalizes this Callable, once
      // the Flow and its collectors no longer reach it. Until then the query object stays out of
      // the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same SQL and behaviour as getItems. The two Flows are separate, though: each holds its own
  // pooled query and re-runs on its own after a table change.
  @Override
  public Flow<List<ThAirport>> getThAirportsFlow() {
    // Same explicit column list as the other full-table reads, so the fixed positions below are
    // valid for it.
    final String _sql = "SELECT `thAirport`.`thAirportID` AS `thAirportID`, `thAirport`.`airportElevation` AS `airportElevation`, `thAirport`.`area` AS `area`, `thAirport`.`areaName` AS `areaName`, `thAirport`.`classify` AS `classify`, `thAirport`.`contactWay` AS `contactWay`, `thAirport`.`createBy` AS `createBy`, `thAirport`.`createTime` AS `createTime`, `thAirport`.`fiducialTemperature` AS `fiducialTemperature`, `thAirport`.`id` AS `id`, `thAirport`.`lat` AS `lat`, `thAirport`.`latitude` AS `latitude`, `thAirport`.`level` AS `level`, `thAirport`.`levelName` AS `levelName`, `thAirport`.`lng` AS `lng`, `thAirport`.`longitude` AS `longitude`, `thAirport`.`name` AS `name`, `thAirport`.`neExhibit` AS `neExhibit`, `thAirport`.`remark` AS `remark`, `thAirport`.`rule` AS `rule`, `thAirport`.`ruleName` AS `ruleName`, `thAirport`.`rulePath` AS `rulePath`, `thAirport`.`runTime` AS `runTime`, `thAirport`.`sceneGraph` AS `sceneGraph`, `thAirport`.`synVersion` AS `synVersion`, `thAirport`.`thAirspaceList` AS `thAirspaceList`, `thAirport`.`trackJson` AS `trackJson`, `thAirport`.`trackName` AS `trackName`, `thAirport`.`type` AS `type`, `thAirport`.`typeName` AS `typeName`, `thAirport`.`updateBy` AS `updateBy`, `thAirport`.`updateTime` AS `updateTime`, `thAirport`.`variation` AS `variation`, `thAirport`.`thBarriers` AS `thBarriers`, `thAirport`.`letters` AS `letters`, `thAirport`.`last_browse_time` AS `last_browse_time` FROM thAirport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the single table thAirport. Writes made outside this database object go unnoticed
    // and do not trigger a re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"thAirport"}, new Callable<List<ThAirport>>() {
      @Override
      public List<ThAirport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions matching the column list, as in the other explicit-column queries.
          final int _cursorIndexOfThAirportID = 0;
          final int _cursorIndexOfAirportElevation = 1;
          final int _cursorIndexOfArea = 2;
          final int _cursorIndexOfAreaName = 3;
          final int _cursorIndexOfClassify = 4;
          final int _cursorIndexOfContactWay = 5;
          final int _cursorIndexOfCreateBy = 6;
          final int _cursorIndexOfCreateTime = 7;
          final int _cursorIndexOfFiducialTemperature = 8;
          final int _cursorIndexOfId = 9;
          final int _cursorIndexOfLat = 10;
          final int _cursorIndexOfLatitude = 11;
          final int _cursorIndexOfLevel = 12;
          final int _cursorIndexOfLevelName = 13;
          final int _cursorIndexOfLng = 14;
          final int _cursorIndexOfLongitude = 15;
          final int _cursorIndexOfName = 16;
          final int _cursorIndexOfNeExhibit = 17;
          final int _cursorIndexOfRemark = 18;
          final int _cursorIndexOfRule = 19;
          final int _cursorIndexOfRuleName = 20;
          final int _cursorIndexOfRulePath = 21;
          final int _cursorIndexOfRunTime = 22;
          final int _cursorIndexOfSceneGraph = 23;
          final int _cursorIndexOfSynVersion = 24;
          final int _cursorIndexOfThAirspaceList = 25;
          final int _cursorIndexOfTrackJson = 26;
          final int _cursorIndexOfTrackName = 27;
          final int _cursorIndexOfType = 28;
          final int _cursorIndexOfTypeName = 29;
          final int _cursorIndexOfUpdateBy = 30;
          final int _cursorIndexOfUpdateTime = 31;
          final int _cursorIndexOfVariation = 32;
          final int _cursorIndexOfThBarriers = 33;
          final int _cursorIndexOfLetters = 34;
          final int _cursorIndexOfLastBrowseTime = 35;
          final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThAirport _item;
            final Long _tmpThAirportID;
            if (_cursor.isNull(_cursorIndexOfThAirportID)) {
              _tmpThAirportID = null;
            } else {
              _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
            }
            final String _tmpAirportElevation;
            if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
              _tmpAirportElevation = null;
            } else {
              _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
            }
            final int _tmpArea;
            _tmpArea = _cursor.getInt(_cursorIndexOfArea);
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final int _tmpClassify;
            _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
            final String _tmpContactWay;
            if (_cursor.isNull(_cursorIndexOfContactWay)) {
              _tmpContactWay = null;
            } else {
              _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
            }
            final int _tmpCreateBy;
            _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpFiducialTemperature;
            if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
              _tmpFiducialTemperature = null;
            } else {
              _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpNeExhibit;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
            }
            _tmpNeExhibit = __stringConverters.restoreList(_tmp);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final int _tmpRule;
            _tmpRule = _cursor.getInt(_cursorIndexOfRule);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final List<RulePathBean> _tmpRulePath;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRulePath)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
            }
            _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
            final String _tmpRunTime;
            if (_cursor.isNull(_cursorIndexOfRunTime)) {
              _tmpRunTime = null;
            } else {
              _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
            }
            final List<SceneGraphBean> _tmpSceneGraph;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
            }
            _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
            final String _tmpSynVersion;
            if (_cursor.isNull(_cursorIndexOfSynVersion)) {
              _tmpSynVersion = null;
            } else {
              _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
            }
            final List<ThAirspace> _tmpThAirspaceList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
            }
            _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
            final TrackJson _tmpTrackJson;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTrackJson)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
            }
            _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
            final String _tmpTrackName;
            if (_cursor.isNull(_cursorIndexOfTrackName)) {
              _tmpTrackName = null;
            } else {
              _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final int _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpVariation;
            if (_cursor.isNull(_cursorIndexOfVariation)) {
              _tmpVariation = null;
            } else {
              _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
            }
            final List<ThBarriersBean> _tmpThBarriers;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfThBarriers)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
            }
            _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
            final String _tmpLetters;
            if (_cursor.isNull(_cursorIndexOfLetters)) {
              _tmpLetters = null;
            } else {
              _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
            }
            final String _tmpLast_browse_time;
            if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
              _tmpLast_browse_time = null;
            } else {
              _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
            }
            _item = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each run. The query object lives on until finalize.
          _cursor.close();
        }
      }

      // Same release-on-finalize arrangement as getItems: the query object goes back to the pool
      // only after this Callable becomes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Filters airports by up to four numeric fields at once, where passing 0 for a field turns that
  // filter into "any positive value". Each argument is bound twice: once for the zero test and
  // once for the equality test. The result is unordered and read without a transaction.
  @Override
  public List<ThAirport> getThAirportsSelect(final int areaId, final int levelId, final int typeId,
      final int ruleId) {
    // Each CASE picks one of two tests. Example: areaId 0, levelId 3, typeId 0, ruleId 2 selects
    // rows with area > 0, level = 3, type > 0 and rule = 2. A row whose area is 0 or negative is
    // left out even when areaId is 0, so 0 does not mean "no filter".
    final String _sql = "\n"
            + "        SELECT * FROM thAirport \n"
            + "        WHERE (CASE WHEN ? == 0 THEN area > 0 ELSE area = ? END)\n"
            + "        AND (CASE WHEN ? == 0 THEN level > 0 ELSE level = ? END)\n"
            + "        AND (CASE WHEN ? == 0 THEN type > 0 ELSE type = ? END)\n"
            + "        AND (CASE WHEN ? == 0 THEN rule > 0 ELSE rule = ? END)\n"
            + "    ";
    // Eight arguments for the eight placeholders, two for each filter, matching the order in which
    // they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Slot 1 feeds the `? == 0` test and slot 2 the `area = ?` comparison. The other three filters
    // repeat this pattern in slots 3 to 8.
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, levelId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, levelId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, typeId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, typeId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, ruleId);
    _argIndex = 8;
    // ruleId fills the final comparison. Since the arguments are Java ints bound as longs, none of
    // the filters can be NULL.
    _statement.bindLong(_argIndex, ruleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query is SELECT *, so columns are located by name, and a column missing from the table
      // makes this throw.
      final int _cursorIndexOfThAirportID = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirportID");
      final int _cursorIndexOfAirportElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "airportElevation");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfContactWay = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWay");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFiducialTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "fiducialTemperature");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNeExhibit = CursorUtil.getColumnIndexOrThrow(_cursor, "neExhibit");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
      final int _cursorIndexOfRulePath = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePath");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runTime");
      final int _cursorIndexOfSceneGraph = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneGraph");
      final int _cursorIndexOfSynVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "synVersion");
      final int _cursorIndexOfThAirspaceList = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirspaceList");
      final int _cursorIndexOfTrackJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackJson");
      final int _cursorIndexOfTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfThBarriers = CursorUtil.getColumnIndexOrThrow(_cursor, "thBarriers");
      final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
      final int _cursorIndexOfLastBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_browse_time");
      final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThAirport _item;
        final Long _tmpThAirportID;
        if (_cursor.isNull(_cursorIndexOfThAirportID)) {
          _tmpThAirportID = null;
        } else {
          _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
        }
        final String _tmpAirportElevation;
        if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
          _tmpAirportElevation = null;
        } else {
          _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
        }
        final int _tmpArea;
        _tmpArea = _cursor.getInt(_cursorIndexOfArea);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final int _tmpClassify;
        _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        final String _tmpContactWay;
        if (_cursor.isNull(_cursorIndexOfContactWay)) {
          _tmpContactWay = null;
        } else {
          _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
        }
        final int _tmpCreateBy;
        _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFiducialTemperature;
        if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
          _tmpFiducialTemperature = null;
        } else {
          _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpNeExhibit;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
        }
        _tmpNeExhibit = __stringConverters.restoreList(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpRule;
        _tmpRule = _cursor.getInt(_cursorIndexOfRule);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        final List<RulePathBean> _tmpRulePath;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRulePath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
        }
        _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
        final String _tmpRunTime;
        if (_cursor.isNull(_cursorIndexOfRunTime)) {
          _tmpRunTime = null;
        } else {
          _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
        }
        final List<SceneGraphBean> _tmpSceneGraph;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
        }
        _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
        final String _tmpSynVersion;
        if (_cursor.isNull(_cursorIndexOfSynVersion)) {
          _tmpSynVersion = null;
        } else {
          _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
        }
        final List<ThAirspace> _tmpThAirspaceList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
        }
        _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
        final TrackJson _tmpTrackJson;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTrackJson)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
        }
        _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
        final String _tmpTrackName;
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _tmpTrackName = null;
        } else {
          _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final List<ThBarriersBean> _tmpThBarriers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfThBarriers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
        }
        _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
        final String _tmpLetters;
        if (_cursor.isNull(_cursorIndexOfLetters)) {
          _tmpLetters = null;
        } else {
          _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        }
        final String _tmpLast_browse_time;
        if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
          _tmpLast_browse_time = null;
        } else {
          _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
        }
        _item = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
        _result.add(_item);
      }
      // Returns a possibly empty list that the caller owns; there is no null result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns airports whose name contains the given text anywhere, in no particular order, without
  // a transaction.
  @Override
  public List<ThAirport> getThAirportsByName(final String name) {
    // The argument is wrapped in % on both sides by SQL concatenation. SQLite LIKE ignores case
    // for ASCII letters by default. A % or _ inside the argument also acts as a wildcard, since no
    // ESCAPE clause is given. An empty argument becomes '%%' and matches every row whose name is
    // not NULL.
    final String _sql = "SELECT * FROM thAirport WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name makes the concatenation NULL, so LIKE is never true and the result is an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found by name because of SELECT *, as in the other filtered reads.
      final int _cursorIndexOfThAirportID = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirportID");
      final int _cursorIndexOfAirportElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "airportElevation");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfContactWay = CursorUtil.getColumnIndexOrThrow(_cursor, "contactWay");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFiducialTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "fiducialTemperature");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNeExhibit = CursorUtil.getColumnIndexOrThrow(_cursor, "neExhibit");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
      final int _cursorIndexOfRulePath = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePath");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runTime");
      final int _cursorIndexOfSceneGraph = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneGraph");
      final int _cursorIndexOfSynVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "synVersion");
      final int _cursorIndexOfThAirspaceList = CursorUtil.getColumnIndexOrThrow(_cursor, "thAirspaceList");
      final int _cursorIndexOfTrackJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackJson");
      final int _cursorIndexOfTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfThBarriers = CursorUtil.getColumnIndexOrThrow(_cursor, "thBarriers");
      final int _cursorIndexOfLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "letters");
      final int _cursorIndexOfLastBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_browse_time");
      final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThAirport _item;
        final Long _tmpThAirportID;
        if (_cursor.isNull(_cursorIndexOfThAirportID)) {
          _tmpThAirportID = null;
        } else {
          _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
        }
        final String _tmpAirportElevation;
        if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
          _tmpAirportElevation = null;
        } else {
          _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
        }
        final int _tmpArea;
        _tmpArea = _cursor.getInt(_cursorIndexOfArea);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final int _tmpClassify;
        _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        final String _tmpContactWay;
        if (_cursor.isNull(_cursorIndexOfContactWay)) {
          _tmpContactWay = null;
        } else {
          _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
        }
        final int _tmpCreateBy;
        _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFiducialTemperature;
        if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
          _tmpFiducialTemperature = null;
        } else {
          _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpNeExhibit;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
        }
        _tmpNeExhibit = __stringConverters.restoreList(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpRule;
        _tmpRule = _cursor.getInt(_cursorIndexOfRule);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        final List<RulePathBean> _tmpRulePath;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRulePath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
        }
        _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
        final String _tmpRunTime;
        if (_cursor.isNull(_cursorIndexOfRunTime)) {
          _tmpRunTime = null;
        } else {
          _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
        }
        final List<SceneGraphBean> _tmpSceneGraph;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
        }
        _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
        final String _tmpSynVersion;
        if (_cursor.isNull(_cursorIndexOfSynVersion)) {
          _tmpSynVersion = null;
        } else {
          _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
        }
        final List<ThAirspace> _tmpThAirspaceList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
        }
        _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
        final TrackJson _tmpTrackJson;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTrackJson)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
        }
        _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
        final String _tmpTrackName;
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _tmpTrackName = null;
        } else {
          _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final List<ThBarriersBean> _tmpThBarriers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfThBarriers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
        }
        _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
        final String _tmpLetters;
        if (_cursor.isNull(_cursorIndexOfLetters)) {
          _tmpLetters = null;
        } else {
          _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        }
        final String _tmpLast_browse_time;
        if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
          _tmpLast_browse_time = null;
        } else {
          _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
        }
        // Rows with a NULL name never match the LIKE, so every entity returned has a non-null
        // name.
        _item = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every airport with a browse time, newest first, read at once without a transaction.
  @Override
  public List<ThAirport> getThAirportsLastTime() {
    // Ordering compares the stored values as text, because the values are bound as strings. The
    // order is chronological only if the time format sorts correctly as text; for example "9"
    // sorts above "10". Rows whose time is NULL are excluded, and updateBrowseTimeById with a null
    // time removes a row from this list.
    final String _sql = "SELECT `thAirport`.`thAirportID` AS `thAirportID`, `thAirport`.`airportElevation` AS `airportElevation`, `thAirport`.`area` AS `area`, `thAirport`.`areaName` AS `areaName`, `thAirport`.`classify` AS `classify`, `thAirport`.`contactWay` AS `contactWay`, `thAirport`.`createBy` AS `createBy`, `thAirport`.`createTime` AS `createTime`, `thAirport`.`fiducialTemperature` AS `fiducialTemperature`, `thAirport`.`id` AS `id`, `thAirport`.`lat` AS `lat`, `thAirport`.`latitude` AS `latitude`, `thAirport`.`level` AS `level`, `thAirport`.`levelName` AS `levelName`, `thAirport`.`lng` AS `lng`, `thAirport`.`longitude` AS `longitude`, `thAirport`.`name` AS `name`, `thAirport`.`neExhibit` AS `neExhibit`, `thAirport`.`remark` AS `remark`, `thAirport`.`rule` AS `rule`, `thAirport`.`ruleName` AS `ruleName`, `thAirport`.`rulePath` AS `rulePath`, `thAirport`.`runTime` AS `runTime`, `thAirport`.`sceneGraph` AS `sceneGraph`, `thAirport`.`synVersion` AS `synVersion`, `thAirport`.`thAirspaceList` AS `thAirspaceList`, `thAirport`.`trackJson` AS `trackJson`, `thAirport`.`trackName` AS `trackName`, `thAirport`.`type` AS `type`, `thAirport`.`typeName` AS `typeName`, `thAirport`.`updateBy` AS `updateBy`, `thAirport`.`updateTime` AS `updateTime`, `thAirport`.`variation` AS `variation`, `thAirport`.`thBarriers` AS `thBarriers`, `thAirport`.`letters` AS `letters`, `thAirport`.`last_browse_time` AS `last_browse_time` FROM thAirport where last_browse_time is not null order by last_browse_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions, since the column list is explicit even though the query has a WHERE
      // clause and an ORDER BY.
      final int _cursorIndexOfThAirportID = 0;
      final int _cursorIndexOfAirportElevation = 1;
      final int _cursorIndexOfArea = 2;
      final int _cursorIndexOfAreaName = 3;
      final int _cursorIndexOfClassify = 4;
      final int _cursorIndexOfContactWay = 5;
      final int _cursorIndexOfCreateBy = 6;
      final int _cursorIndexOfCreateTime = 7;
      final int _cursorIndexOfFiducialTemperature = 8;
      final int _cursorIndexOfId = 9;
      final int _cursorIndexOfLat = 10;
      final int _cursorIndexOfLatitude = 11;
      final int _cursorIndexOfLevel = 12;
      final int _cursorIndexOfLevelName = 13;
      final int _cursorIndexOfLng = 14;
      final int _cursorIndexOfLongitude = 15;
      final int _cursorIndexOfName = 16;
      final int _cursorIndexOfNeExhibit = 17;
      final int _cursorIndexOfRemark = 18;
      final int _cursorIndexOfRule = 19;
      final int _cursorIndexOfRuleName = 20;
      final int _cursorIndexOfRulePath = 21;
      final int _cursorIndexOfRunTime = 22;
      final int _cursorIndexOfSceneGraph = 23;
      final int _cursorIndexOfSynVersion = 24;
      final int _cursorIndexOfThAirspaceList = 25;
      final int _cursorIndexOfTrackJson = 26;
      final int _cursorIndexOfTrackName = 27;
      final int _cursorIndexOfType = 28;
      final int _cursorIndexOfTypeName = 29;
      final int _cursorIndexOfUpdateBy = 30;
      final int _cursorIndexOfUpdateTime = 31;
      final int _cursorIndexOfVariation = 32;
      final int _cursorIndexOfThBarriers = 33;
      final int _cursorIndexOfLetters = 34;
      final int _cursorIndexOfLastBrowseTime = 35;
      final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThAirport _item;
        final Long _tmpThAirportID;
        if (_cursor.isNull(_cursorIndexOfThAirportID)) {
          _tmpThAirportID = null;
        } else {
          _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
        }
        final String _tmpAirportElevation;
        if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
          _tmpAirportElevation = null;
        } else {
          _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
        }
        final int _tmpArea;
        _tmpArea = _cursor.getInt(_cursorIndexOfArea);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final int _tmpClassify;
        _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        final String _tmpContactWay;
        if (_cursor.isNull(_cursorIndexOfContactWay)) {
          _tmpContactWay = null;
        } else {
          _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
        }
        final int _tmpCreateBy;
        _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpFiducialTemperature;
        if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
          _tmpFiducialTemperature = null;
        } else {
          _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpNeExhibit;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
        }
        _tmpNeExhibit = __stringConverters.restoreList(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpRule;
        _tmpRule = _cursor.getInt(_cursorIndexOfRule);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        final List<RulePathBean> _tmpRulePath;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRulePath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
        }
        _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
        final String _tmpRunTime;
        if (_cursor.isNull(_cursorIndexOfRunTime)) {
          _tmpRunTime = null;
        } else {
          _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
        }
        final List<SceneGraphBean> _tmpSceneGraph;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
        }
        _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
        final String _tmpSynVersion;
        if (_cursor.isNull(_cursorIndexOfSynVersion)) {
          _tmpSynVersion = null;
        } else {
          _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
        }
        final List<ThAirspace> _tmpThAirspaceList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
        }
        _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
        final TrackJson _tmpTrackJson;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTrackJson)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
        }
        _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
        final String _tmpTrackName;
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _tmpTrackName = null;
        } else {
          _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final List<ThBarriersBean> _tmpThBarriers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfThBarriers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
        }
        _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
        final String _tmpLetters;
        if (_cursor.isNull(_cursorIndexOfLetters)) {
          _tmpLetters = null;
        } else {
          _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        }
        final String _tmpLast_browse_time;
        if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
          _tmpLast_browse_time = null;
        } else {
          // The WHERE clause keeps NULL out of this column, but it is still read through the usual
          // null check, so the mapping is identical to the other queries.
          _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
        }
        _item = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flow form of the recent-browse query, cut to the three newest entries. It re-runs after any
  // write to thAirport, including updateBrowseTimeById, so the list changes as soon as a browse
  // time is set or cleared.
  @Override
  public Flow<List<ThAirport>> getThAirportsLastTimeFlow() {
    // Same filter and text ordering as getThAirportsLastTime, with LIMIT 3 added. Ties in
    // last_browse_time at the cut-off have no defined order, so which of them makes the top three
    // can change between runs.
    final String _sql = "SELECT `thAirport`.`thAirportID` AS `thAirportID`, `thAirport`.`airportElevation` AS `airportElevation`, `thAirport`.`area` AS `area`, `thAirport`.`areaName` AS `areaName`, `thAirport`.`classify` AS `classify`, `thAirport`.`contactWay` AS `contactWay`, `thAirport`.`createBy` AS `createBy`, `thAirport`.`createTime` AS `createTime`, `thAirport`.`fiducialTemperature` AS `fiducialTemperature`, `thAirport`.`id` AS `id`, `thAirport`.`lat` AS `lat`, `thAirport`.`latitude` AS `latitude`, `thAirport`.`level` AS `level`, `thAirport`.`levelName` AS `levelName`, `thAirport`.`lng` AS `lng`, `thAirport`.`longitude` AS `longitude`, `thAirport`.`name` AS `name`, `thAirport`.`neExhibit` AS `neExhibit`, `thAirport`.`remark` AS `remark`, `thAirport`.`rule` AS `rule`, `thAirport`.`ruleName` AS `ruleName`, `thAirport`.`rulePath` AS `rulePath`, `thAirport`.`runTime` AS `runTime`, `thAirport`.`sceneGraph` AS `sceneGraph`, `thAirport`.`synVersion` AS `synVersion`, `thAirport`.`thAirspaceList` AS `thAirspaceList`, `thAirport`.`trackJson` AS `trackJson`, `thAirport`.`trackName` AS `trackName`, `thAirport`.`type` AS `type`, `thAirport`.`typeName` AS `typeName`, `thAirport`.`updateBy` AS `updateBy`, `thAirport`.`updateTime` AS `updateTime`, `thAirport`.`variation` AS `variation`, `thAirport`.`thBarriers` AS `thBarriers`, `thAirport`.`letters` AS `letters`, `thAirport`.`last_browse_time` AS `last_browse_time` FROM thAirport WHERE last_browse_time IS NOT NULL ORDER BY last_browse_time DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the table thAirport, as the other Flows do; any write to it, not only to
    // last_browse_time, causes a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"thAirport"}, new Callable<List<ThAirport>>() {
      @Override
      public List<ThAirport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThAirportID = 0;
          final int _cursorIndexOfAirportElevation = 1;
          final int _cursorIndexOfArea = 2;
          final int _cursorIndexOfAreaName = 3;
          final int _cursorIndexOfClassify = 4;
          final int _cursorIndexOfContactWay = 5;
          final int _cursorIndexOfCreateBy = 6;
          final int _cursorIndexOfCreateTime = 7;
          final int _cursorIndexOfFiducialTemperature = 8;
          final int _cursorIndexOfId = 9;
          final int _cursorIndexOfLat = 10;
          final int _cursorIndexOfLatitude = 11;
          final int _cursorIndexOfLevel = 12;
          final int _cursorIndexOfLevelName = 13;
          final int _cursorIndexOfLng = 14;
          final int _cursorIndexOfLongitude = 15;
          final int _cursorIndexOfName = 16;
          final int _cursorIndexOfNeExhibit = 17;
          final int _cursorIndexOfRemark = 18;
          final int _cursorIndexOfRule = 19;
          final int _cursorIndexOfRuleName = 20;
          final int _cursorIndexOfRulePath = 21;
          final int _cursorIndexOfRunTime = 22;
          final int _cursorIndexOfSceneGraph = 23;
          final int _cursorIndexOfSynVersion = 24;
          final int _cursorIndexOfThAirspaceList = 25;
          final int _cursorIndexOfTrackJson = 26;
          final int _cursorIndexOfTrackName = 27;
          final int _cursorIndexOfType = 28;
          final int _cursorIndexOfTypeName = 29;
          final int _cursorIndexOfUpdateBy = 30;
          final int _cursorIndexOfUpdateTime = 31;
          final int _cursorIndexOfVariation = 32;
          final int _cursorIndexOfThBarriers = 33;
          final int _cursorIndexOfLetters = 34;
          final int _cursorIndexOfLastBrowseTime = 35;
          // LIMIT 3 means the list holds at most three entities, and fewer when fewer rows have a
          // browse time.
          final List<ThAirport> _result = new ArrayList<ThAirport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThAirport _item;
            final Long _tmpThAirportID;
            if (_cursor.isNull(_cursorIndexOfThAirportID)) {
              _tmpThAirportID = null;
            } else {
              _tmpThAirportID = _cursor.getLong(_cursorIndexOfThAirportID);
            }
            final String _tmpAirportElevation;
            if (_cursor.isNull(_cursorIndexOfAirportElevation)) {
              _tmpAirportElevation = null;
            } else {
              _tmpAirportElevation = _cursor.getString(_cursorIndexOfAirportElevation);
            }
            final int _tmpArea;
            _tmpArea = _cursor.getInt(_cursorIndexOfArea);
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final int _tmpClassify;
            _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
            final String _tmpContactWay;
            if (_cursor.isNull(_cursorIndexOfContactWay)) {
              _tmpContactWay = null;
            } else {
              _tmpContactWay = _cursor.getString(_cursorIndexOfContactWay);
            }
            final int _tmpCreateBy;
            _tmpCreateBy = _cursor.getInt(_cursorIndexOfCreateBy);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpFiducialTemperature;
            if (_cursor.isNull(_cursorIndexOfFiducialTemperature)) {
              _tmpFiducialTemperature = null;
            } else {
              _tmpFiducialTemperature = _cursor.getString(_cursorIndexOfFiducialTemperature);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpNeExhibit;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNeExhibit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNeExhibit);
            }
            _tmpNeExhibit = __stringConverters.restoreList(_tmp);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final int _tmpRule;
            _tmpRule = _cursor.getInt(_cursorIndexOfRule);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final List<RulePathBean> _tmpRulePath;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRulePath)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRulePath);
            }
            _tmpRulePath = __rulePathBeanConverters.fromJsonAirspace(_tmp_1);
            final String _tmpRunTime;
            if (_cursor.isNull(_cursorIndexOfRunTime)) {
              _tmpRunTime = null;
            } else {
              _tmpRunTime = _cursor.getString(_cursorIndexOfRunTime);
            }
            final List<SceneGraphBean> _tmpSceneGraph;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSceneGraph)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSceneGraph);
            }
            _tmpSceneGraph = __sceneGraphBeanConverters.fromJsonAirspace(_tmp_2);
            final String _tmpSynVersion;
            if (_cursor.isNull(_cursorIndexOfSynVersion)) {
              _tmpSynVersion = null;
            } else {
              _tmpSynVersion = _cursor.getString(_cursorIndexOfSynVersion);
            }
            final List<ThAirspace> _tmpThAirspaceList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfThAirspaceList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfThAirspaceList);
            }
            _tmpThAirspaceList = __thAirspaceConverters.fromJsonAirspace(_tmp_3);
            final TrackJson _tmpTrackJson;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTrackJson)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTrackJson);
            }
            _tmpTrackJson = __trackJsonConverters.restoreTrackJson(_tmp_4);
            final String _tmpTrackName;
            if (_cursor.isNull(_cursorIndexOfTrackName)) {
              _tmpTrackName = null;
            } else {
              _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final int _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getInt(_cursorIndexOfUpdateBy);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpVariation;
            if (_cursor.isNull(_cursorIndexOfVariation)) {
              _tmpVariation = null;
            } else {
              _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
            }
            final List<ThBarriersBean> _tmpThBarriers;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfThBarriers)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfThBarriers);
            }
            _tmpThBarriers = __thBarriersBeanConverters.fromJsonBarriersBean(_tmp_5);
            final String _tmpLetters;
            if (_cursor.isNull(_cursorIndexOfLetters)) {
              _tmpLetters = null;
            } else {
              _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
            }
            final String _tmpLast_browse_time;
            if (_cursor.isNull(_cursorIndexOfLastBrowseTime)) {
              _tmpLast_browse_time = null;
            } else {
              _tmpLast_browse_time = _cursor.getString(_cursorIndexOfLastBrowseTime);
            }
            _item = new ThAirport(_tmpThAirportID,_tmpAirportElevation,_tmpArea,_tmpAreaName,_tmpClassify,_tmpContactWay,_tmpCreateBy,_tmpCreateTime,_tmpFiducialTemperature,_tmpId,_tmpLat,_tmpLatitude,_tmpLevel,_tmpLevelName,_tmpLng,_tmpLongitude,_tmpName,_tmpNeExhibit,_tmpRemark,_tmpRule,_tmpRuleName,_tmpRulePath,_tmpRunTime,_tmpSceneGraph,_tmpSynVersion,_tmpThAirspaceList,_tmpTrackJson,_tmpTrackName,_tmpType,_tmpTypeName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariation,_tmpThBarriers,_tmpLetters,_tmpLast_browse_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when this Callable is finalized, just as in the other two Flows.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no classes. Every converter this class uses is created in its own fields, so none has
  // to be supplied to Room when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
