/*
 * Stores and reads MapItem rows in a Room database on Android. Three write paths (an insert that
 * replaces on conflict, an update that replaces on conflict, and an upsert that tries an insert
 * and then falls back to an update) all bind the same twenty-three columns in the same order. Each
 * list or single-item read rebuilds MapItem objects from a cursor using a matching
 * column-by-column mapping. Suspend writes and one-shot reads go through CoroutinesRoom.execute:
 * writes open an explicit begin, mark-successful and end transaction, and reads run without one.
 * Flow reads instead run their query again each time the observed table changes. The points list
 * is the only field passed through MapDaoConverters, and booleans are stored as 1 or 0.
 */
package com.brilator.module.di.persistence.mapping;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one adapter or shared statement per write shape. The constructor builds all of them once
 * against the same database, so repeated calls reuse compiled SQL instead of preparing it again.
 * Unchecked and deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MapItemDao_Impl implements MapItemDao {
  // Every query, statement and transaction in this class goes through this database. The adapters
  // built in the constructor hold the same instance, so their writes take part in the transactions
  // begun in the methods below.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE and is used by insertItems and insertItem. Because a clash on a
  // unique or primary key replaces the existing row, callers get no constraint error for such a
  // clash from this adapter.
  private final EntityInsertionAdapter<MapItem> __insertionAdapterOfMapItem;

  // One converter instance shared by every bind and read path. It is created here and not obtained
  // from the database, which is why getRequiredConverters returns an empty list. Only the points
  // column passes through it, in both directions.
  private final MapDaoConverters __mapDaoConverters = new MapDaoConverters();

  // Runs UPDATE OR REPLACE keyed on mapID for updateItem and updateItems. Calling handleMultiple
  // on it returns the total number of rows changed across all the entities it is given.
  private final EntityDeletionOrUpdateAdapter<MapItem> __updateAdapterOfMapItem;

  // Pairs a plain INSERT with a plain UPDATE. Room's upsert runs the insert first. If that insert
  // fails on a unique or primary-key constraint, upsert runs the update for the same entity. In
  // this class only insertOrReplace uses it.
  private final EntityUpsertionAdapter<MapItem> __upsertionAdapterOfMapItem;

  // A compiled DELETE by flyElementId that is reused across calls. Each acquire must be paired
  // with a release so that the next caller can take the same statement again instead of compiling
  // a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemByFlyElementId;

  // Builds every adapter and shared statement up front. Nothing here touches the database yet,
  // because each one prepares its SQL only when it is first acquired.
  public MapItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills its twenty-three placeholders for one entity.
    // Given a list, the adapter calls bind and executes the statement once per element.
    this.__insertionAdapterOfMapItem = new EntityInsertionAdapter<MapItem>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the parameter numbers used in bind: mapID is 1, points is 8,
        // visible through uploaded are 12 to 15, and radius is 23. On a unique or primary-key
        // clash, SQLite deletes the old row and inserts this one, so no column value carries over
        // from the row that was replaced.
        return "INSERT OR REPLACE INTO `MapItem` (`mapID`,`flyElementId`,`coordinate`,`name`,`fileName`,`elementType`,`layerType`,`points`,`status`,`belongUser`,`jsonType`,`visible`,`delete`,`upload`,`uploaded`,`modifyShowTime`,`createTime`,`updateTime`,`fillColor`,`fillAlpha`,`strokeColor`,`strokeWidth`,`radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field becomes either NULL or its value, at the position that matches its
      // column in the list above. If the columns in createQuery are reordered without moving these
      // binds, values are stored in the wrong columns and no error is raised, because most of them
      // are strings.
      @Override
      protected void bind(SupportSQLiteStatement statement, MapItem entity) {
        // mapID is a boxed Long, so an entity with no id stores NULL in this column, not 0.
        if (entity.getMapID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getMapID());
        }
        if (entity.getFlyElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFlyElementId());
        }
        if (entity.getCoordinate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoordinate());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        if (entity.getElementType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getElementType());
        }
        if (entity.getLayerType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLayerType());
        }
        // The points list is first serialized to a string. If the converter returns null, the
        // column gets NULL. Otherwise the string is stored as text, and the read paths pass it
        // back through jsonToList.
        final String _tmp = __mapDaoConverters.listToJson(entity.getPoints());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        // status, belongUser and jsonType follow the same rule as the earlier text fields: null
        // becomes NULL, and any other value is stored as the exact string given. The read queries
        // that filter on jsonType compare against this stored string.
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatus());
        }
        if (entity.getBelongUser() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBelongUser());
        }
        if (entity.getJsonType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getJsonType());
        }
        // The four flags are primitive booleans, so they can never be NULL. True is stored as 1
        // and false as 0. This matches the `= 0`, `= 1` and bound 1/0 tests in the read queries.
        final int _tmp_1 = entity.getVisible() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.getDelete() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getUpload() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = entity.getUploaded() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        // Binding resumes at position 16 after the flags. The three time fields and the five style
        // fields are all stored as text exactly as given, with no parsing or numeric checks here.
        if (entity.getModifyShowTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getModifyShowTime());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUpdateTime());
        }
        if (entity.getFillColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getFillColor());
        }
        if (entity.getFillAlpha() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFillAlpha());
        }
        if (entity.getStrokeColor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStrokeColor());
        }
        if (entity.getStrokeWidth() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStrokeWidth());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getRadius());
        }
      }
    };
    // The update half used by updateItem and updateItems. It binds all twenty-three columns and
    // then binds mapID again for the WHERE clause, for twenty-four parameters in total.
    this.__updateAdapterOfMapItem = new EntityDeletionOrUpdateAdapter<MapItem>(__db) {
      @Override
      protected String createQuery() {
        // Every column, mapID included, is overwritten. Only the row whose mapID equals the
        // entity's mapID is touched. With OR REPLACE, if the new values clash with another row's
        // unique key, that other row is deleted and the update does not fail.
        return "UPDATE OR REPLACE `MapItem` SET `mapID` = ?,`flyElementId` = ?,`coordinate` = ?,`name` = ?,`fileName` = ?,`elementType` = ?,`layerType` = ?,`points` = ?,`status` = ?,`belongUser` = ?,`jsonType` = ?,`visible` = ?,`delete` = ?,`upload` = ?,`uploaded` = ?,`modifyShowTime` = ?,`createTime` = ?,`updateTime` = ?,`fillColor` = ?,`fillAlpha` = ?,`strokeColor` = ?,`strokeWidth` = ?,`radius` = ? WHERE `mapID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MapItem entity) {
        if (entity.getMapID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getMapID());
        }
        if (entity.getFlyElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFlyElementId());
        }
        if (entity.getCoordinate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoordinate());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        if (entity.getElementType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getElementType());
        }
        if (entity.getLayerType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLayerType());
        }
        final String _tmp = __mapDaoConverters.listToJson(entity.getPoints());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        // The bind order in the SET list is the same as in the insert, so a shared column list
        // change must be applied to both adapters and to both halves of the upsert.
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatus());
        }
        if (entity.getBelongUser() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBelongUser());
        }
        if (entity.getJsonType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getJsonType());
        }
        // Flags are written as 1 or 0 in the same way, so an update can clear the delete or upload
        // mark by passing an entity whose flag is false.
        final int _tmp_1 = entity.getVisible() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.getDelete() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getUpload() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = entity.getUploaded() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (entity.getModifyShowTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getModifyShowTime());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUpdateTime());
        }
        if (entity.getFillColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getFillColor());
        }
        if (entity.getFillAlpha() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFillAlpha());
        }
        if (entity.getStrokeColor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStrokeColor());
        }
        if (entity.getStrokeWidth() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStrokeWidth());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getRadius());
        }
        // Position 24 is the WHERE key. A null mapID binds NULL, and `mapID = NULL` is never true
        // in SQL, so such an entity updates nothing and adds 0 to the count that handleMultiple
        // returns.
        if (entity.getMapID() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getMapID());
        }
      }
    };
    // The shared DELETE used by deleteItemByFlyElementId. It is compiled once and then rebound
    // with a new argument on each call.
    this.__preparedStmtOfDeleteItemByFlyElementId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, which receives the flyElementId. Every row with that value is removed,
        // not only the first one.
        final String _query = "DELETE FROM mapitem WHERE flyElementId = ?";
        return _query;
      }
    };
    // The upsert owns its own insert and update adapters, separate from the fields above, because
    // both use the plain forms of the statements. The insert must fail on a key clash for the
    // upsert to fall through to the update. A replacing insert would never fail on such a clash.
    this.__upsertionAdapterOfMapItem = new EntityUpsertionAdapter<MapItem>(new EntityInsertionAdapter<MapItem>(__db) {
      @Override
      protected String createQuery() {
        // There is no conflict clause, so a duplicate key raises a constraint exception instead of
        // replacing the row. The upsert catches that exception and switches to the update below.
        return "INSERT INTO `MapItem` (`mapID`,`flyElementId`,`coordinate`,`name`,`fileName`,`elementType`,`layerType`,`points`,`status`,`belongUser`,`jsonType`,`visible`,`delete`,`upload`,`uploaded`,`modifyShowTime`,`createTime`,`updateTime`,`fillColor`,`fillAlpha`,`strokeColor`,`strokeWidth`,`radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MapItem entity) {
        // Binds the same twenty-three values in the same positions as the insertion adapter above.
        // Only the conflict behaviour of the SQL differs.
        if (entity.getMapID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getMapID());
        }
        if (entity.getFlyElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFlyElementId());
        }
        if (entity.getCoordinate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoordinate());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        if (entity.getElementType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getElementType());
        }
        if (entity.getLayerType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLayerType());
        }
        // Same conversion as in the other adapters, so an upserted row stores points in the same
        // text form that the read paths decode.
        final String _tmp = __mapDaoConverters.listToJson(entity.getPoints());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatus());
        }
        if (entity.getBelongUser() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBelongUser());
        }
        if (entity.getJsonType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getJsonType());
        }
        final int _tmp_1 = entity.getVisible() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.getDelete() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getUpload() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = entity.getUploaded() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (entity.getModifyShowTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getModifyShowTime());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUpdateTime());
        }
        if (entity.getFillColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getFillColor());
        }
        if (entity.getFillAlpha() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFillAlpha());
        }
        if (entity.getStrokeColor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStrokeColor());
        }
        if (entity.getStrokeWidth() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStrokeWidth());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getRadius());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<MapItem>(__db) {
      // The update half of the upsert. It runs only after the insert above has failed on a unique
      // or primary-key constraint.
      @Override
      protected String createQuery() {
        // A plain UPDATE matched on mapID. Without OR REPLACE, if the new values clash with
        // another row's unique key, the update fails instead of deleting that other row.
        return "UPDATE `MapItem` SET `mapID` = ?,`flyElementId` = ?,`coordinate` = ?,`name` = ?,`fileName` = ?,`elementType` = ?,`layerType` = ?,`points` = ?,`status` = ?,`belongUser` = ?,`jsonType` = ?,`visible` = ?,`delete` = ?,`upload` = ?,`uploaded` = ?,`modifyShowTime` = ?,`createTime` = ?,`updateTime` = ?,`fillColor` = ?,`fillAlpha` = ?,`strokeColor` = ?,`strokeWidth` = ?,`radius` = ? WHERE `mapID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MapItem entity) {
        // Position 1 is mapID here as well, so the SET clause rewrites mapID with the same value
        // it is matched on. The key itself does not change through this path.
        if (entity.getMapID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getMapID());
        }
        if (entity.getFlyElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFlyElementId());
        }
        if (entity.getCoordinate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoordinate());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        if (entity.getElementType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getElementType());
        }
        if (entity.getLayerType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLayerType());
        }
        final String _tmp = __mapDaoConverters.listToJson(entity.getPoints());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatus());
        }
        if (entity.getBelongUser() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBelongUser());
        }
        if (entity.getJsonType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getJsonType());
        }
        final int _tmp_1 = entity.getVisible() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.getDelete() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getUpload() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = entity.getUploaded() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (entity.getModifyShowTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getModifyShowTime());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUpdateTime());
        }
        if (entity.getFillColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getFillColor());
        }
        if (entity.getFillAlpha() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFillAlpha());
        }
        if (entity.getStrokeColor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStrokeColor());
        }
        if (entity.getStrokeWidth() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStrokeWidth());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getRadius());
        }
        // The entity's own mapID is used as the key. The fallback update therefore reaches only
        // the row whose mapID equals the entity's. For an entity with a null mapID, the WHERE
        // clause matches no row.
        if (entity.getMapID() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getMapID());
        }
      }
    });
  }

  // Delegates to the default body declared on MapItemDao and passes this instance, so that body
  // can call the other DAO methods here. No transaction or dispatcher is added at this level.
  @Override
  public Object insertOrUpdate(final MapItem items,
      Continuation<? super MapItem> $completion) {
    // The continuation is passed through unchanged, so whatever the default body returns, whether
    // a suspension marker or a finished MapItem, becomes this method's result.
    return MapItemDao.DefaultImpls.insertOrUpdate(MapItemDao_Impl.this, items, $completion);
  }

  // Updates each entity inside one transaction and returns the total number of rows changed. For
  // example, three entities where one has no matching mapID give 2. The true flag tells
  // CoroutinesRoom.execute that this is a write, so it runs on the database's transaction executor
  // and not on the caller's thread.
  @Override
  public Object updateItem(final MapItem[] items, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. setTransactionSuccessful is
        // reached only if every update returns without throwing. endTransaction in finally then
        // commits, or rolls back if the flag was never set.
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the update once per element, in array order, and
          // adds up the executeUpdateDelete results. An empty array gives 0 and runs no statement.
          final Integer _result = __updateAdapterOfMapItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs even when an update throws partway through. In that case the changes made by the
          // earlier elements are undone along with the rest.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The same batch update as updateItem, but for a List. The affected-row count is discarded and
  // Unit is returned, so callers cannot tell how many entities matched a row.
  @Override
  public Object updateItems(final List<MapItem> items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMapItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Despite its name, this goes through the upsert adapter and not the INSERT OR REPLACE one. An
  // existing row with the same key is updated in place, not deleted and reinserted.
  @Override
  public Object insertOrReplace(final MapItem items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A unique or primary-key failure on the insert is handled inside upsert by switching to
          // the update, so it does not abort this transaction. Any other failure propagates, and
          // endTransaction then rolls back.
          __upsertionAdapterOfMapItem.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list inside one transaction with INSERT OR REPLACE. If any insert throws,
  // none of the elements in the list are kept.
  @Override
  public Object insertItems(final List<MapItem> items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert runs the statement once per element, in list order. When two elements share a
          // key, the later one replaces the earlier one and is the row left behind.
          __insertionAdapterOfMapItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one entity with INSERT OR REPLACE and returns the row id that SQLite assigned to the
  // inserted row.
  @Override
  public Object insertItem(final MapItem items, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid from executeInsert. When a clash causes a replace,
          // this is the id of the newly inserted row, because SQLite removes the old row first.
          final Long _result = __insertionAdapterOfMapItem.insertAndReturnId(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the default body from MapItemDao inside RoomDatabase.withTransaction. Every DAO call made
  // by that body shares one transaction and is rolled back together if the body throws.
  @Override
  public Object upsertInTransaction(final List<MapItem> items,
      Continuation<? super Unit> $completion) {
    // The lambda receives the continuation of the transaction. It must be passed on so that the
    // default body suspends inside the transaction and not outside it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MapItemDao.DefaultImpls.upsertInTransaction(MapItemDao_Impl.this, items, __cont), $completion);
  }

  // Removes every row with the given flyElementId inside one write transaction, using the shared
  // compiled statement.
  @Override
  public Object deleteItemByFlyElementId(final String flyElementId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement, or a new one if another call is currently using
        // it. The argument is rebound on every call, so no value from a previous call is left
        // behind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemByFlyElementId.acquire();
        int _argIndex = 1;
        // A null id binds NULL. Because `flyElementId = NULL` matches no row, the call then
        // deletes nothing and raises no error.
        if (flyElementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, flyElementId);
        }
        // The two nested finally blocks keep the order that is needed: the transaction ends before
        // the statement is released, and the release still happens if executeUpdateDelete throws.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, and that number is dropped.
            // Deleting an id that is not present is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement to the shared slot lets the next call to
          // deleteItemByFlyElementId reuse it instead of compiling it again.
          __preparedStmtOfDeleteItemByFlyElementId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row whose mapID is in the list. The IN clause is built on each call because the
  // number of placeholders depends on the list size.
  @Override
  public Object deleteItemByIds(final List<Long> mapIds, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Example: a list of three ids produces `DELETE FROM mapitem WHERE mapID IN (?,?,?)`, and
        // each ? is then bound in list order starting at 1.
        _stringBuilder.append("DELETE FROM mapitem WHERE mapID IN (");
        final int _inputSize = mapIds.size();
        // appendPlaceholders writes one `?` per element, separated by commas. An empty list yields
        // `IN ()`, which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Because the SQL text changes with the list size, it is compiled fresh on each call
        // instead of using a shared statement. A list longer than SQLite's host-parameter limit
        // makes this compile fail before any transaction begins.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The binding index advances once per element whether or not the element is null, so
        // positions stay aligned with the placeholders. A null id binds NULL and matches nothing.
        // Duplicate ids simply bind the same value twice.
        for (Long _item : mapIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after the statement has been built and bound, so a failure
        // while compiling or binding leaves no transaction open.
        __db.beginTransaction();
        try {
          // The count of removed rows is ignored, so callers cannot tell how many of the ids
          // matched a row.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same shape as deleteItemByIds, but keyed on flyElementId text values instead of mapID numbers.
  @Override
  public Object deleteItemByFlyElementIds(final List<String> flyElementIds,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM mapitem WHERE flyElementId IN (");
        final int _inputSize = flyElementIds.size();
        // For ids ["a","b"], this builds `DELETE FROM mapitem WHERE flyElementId IN (?,?)`. Rows
        // whose flyElementId is NULL are never removed, even if the list contains null.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : flyElementIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every row with the given jsonType, whatever its delete flag, in no particular order. A
  // null jsonType returns an empty list, because `= NULL` never matches.
  @Override
  public Object getItemsByJsonType(final String jsonType,
      Continuation<? super List<MapItem>> $completion) {
    // SELECT * returns the table's columns in table order. This is why the reader below looks up
    // each index by name instead of assuming positions.
    final String _sql = "SELECT * FROM MapItem WHERE jsonType = ?";
    // acquire takes a query object from a shared pool, sized for one argument. It must be released
    // once the cursor is finished, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (jsonType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jsonType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read, so it runs on the query executor without a transaction.
    // The callable runs once, and its list becomes the suspend result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        // The false argument turns off Room's optional step of copying the cursor into memory.
        // Rows are read straight from the cursor SQLite returns, which is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A column missing from the result makes getColumnIndexOrThrow throw
          // IllegalArgumentException, so a schema mismatch fails loudly instead of filling a field
          // with another column's data.
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          // getCount presizes the list to the number of matching rows, so the list does not need
          // to grow during the loop.
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once. An empty
          // result skips the loop and returns an empty list, not null.
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            // mapID is read as a nullable Long, so a NULL in the table stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            final String _tmp;
            // points is read as raw text first, and NULL stays null before the value reaches the
            // converter.
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoints);
            }
            // The stored text, or null, is decoded back into a MapPoint list by the same converter
            // instance that the writers use to encode it.
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            // Any nonzero integer reads as true. The writers in this class store only 1 or 0.
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_2 != 0;
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_3 != 0;
            final boolean _tmpUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_4 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            // Arguments go to MapItem's constructor by position, in column order. Swapping two
            // string arguments still compiles, but it silently exchanges the two fields.
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released. Both steps run even if
          // mapping a row throws, so the pool gets its query back in every case.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns rows that are not marked deleted, are marked uploaded, and have no modifyShowTime
  // value. The query takes no parameters.
  @Override
  public Object getVisibilitySyncItem(Continuation<? super List<MapItem>> $completion) {
    // Columns are listed by name in entity order, so each column's position in the result is fixed
    // and the cursor can be read by index. `NULLIF(modifyShowTime, '') IS NULL` holds when the
    // column is NULL or an empty string. For example, a row with modifyShowTime NULL, delete 0 and
    // uploaded 1 is returned.
    final String _sql = "SELECT `MapItem`.`mapID` AS `mapID`, `MapItem`.`flyElementId` AS `flyElementId`, `MapItem`.`coordinate` AS `coordinate`, `MapItem`.`name` AS `name`, `MapItem`.`fileName` AS `fileName`, `MapItem`.`elementType` AS `elementType`, `MapItem`.`layerType` AS `layerType`, `MapItem`.`points` AS `points`, `MapItem`.`status` AS `status`, `MapItem`.`belongUser` AS `belongUser`, `MapItem`.`jsonType` AS `jsonType`, `MapItem`.`visible` AS `visible`, `MapItem`.`delete` AS `delete`, `MapItem`.`upload` AS `upload`, `MapItem`.`uploaded` AS `uploaded`, `MapItem`.`modifyShowTime` AS `modifyShowTime`, `MapItem`.`createTime` AS `createTime`, `MapItem`.`updateTime` AS `updateTime`, `MapItem`.`fillColor` AS `fillColor`, `MapItem`.`fillAlpha` AS `fillAlpha`, `MapItem`.`strokeColor` AS `strokeColor`, `MapItem`.`strokeWidth` AS `strokeWidth`, `MapItem`.`radius` AS `radius` from MapItem WHERE `delete` = 0 AND `uploaded` = 1 AND NULLIF(modifyShowTime, '') IS NULL";
    // Zero bind arguments, so the pooled query is acquired for the SQL text alone and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            // Index 0 is mapID, 7 is points, 11 to 14 are the flags and 22 is radius, following
            // the order of the SELECT list. Changing that list means changing these indexes as
            // well.
            if (_cursor.isNull(0)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(0);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(1)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(1);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(2)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(2);
            }
            final String _tmpName;
            if (_cursor.isNull(3)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(3);
            }
            final String _tmpFileName;
            if (_cursor.isNull(4)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(4);
            }
            final String _tmpElementType;
            if (_cursor.isNull(5)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(5);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(6)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(6);
            }
            final String _tmp;
            if (_cursor.isNull(7)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(7);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(8)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(8);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(9)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(9);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(10)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(10);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(11);
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(12);
            _tmpDelete = _tmp_2 != 0;
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(13);
            _tmpUpload = _tmp_3 != 0;
            final boolean _tmpUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(14);
            _tmpUploaded = _tmp_4 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(15)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(15);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(16)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(16);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(17)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(17);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(18)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(18);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(19)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(19);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(20)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(20);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(21)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(21);
            }
            final String _tmpRadius;
            if (_cursor.isNull(22)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(22);
            }
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other one-shot reads, the cursor is closed first and the pooled query is
          // released second, whether or not mapping succeeded.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A live query. The Flow emits a new list of rows in the given layer that are not marked
  // deleted, newest createTime first, and emits again whenever the mapitem table changes.
  @Override
  public Flow<List<MapItem>> getItemsByLayerType(final String layerType) {
    // The writers bind createTime as a string, so the descending order compares text unless the
    // column's affinity converts it. For example, '2' sorts above '10' when compared as text.
    final String _sql = "SELECT * FROM mapitem WHERE layerType = ? AND `delete` = 0 ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (layerType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerType);
    }
    // createFlow watches for invalidation of the named table and runs the callable again on each
    // change. The same bound statement is therefore executed many times over the life of the Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mapitem"}, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        // Each emission opens a new cursor over the same statement. The layerType bound when this
        // method was called stays fixed for every emission of this Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_2 != 0;
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_3 != 0;
            final boolean _tmpUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_4 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound because the next emission
          // reuses it.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable object is finalized, not after any
      // single emission, because every re-run needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A live query filtered by both jsonType and layerType, otherwise the same as
  // getItemsByLayerType. A null in either argument makes every emission an empty list.
  @Override
  public Flow<List<MapItem>> getItems(final String jsonType, final String layerType) {
    final String _sql = "SELECT * FROM mapitem WHERE jsonType = ? AND layerType = ? AND `delete` = 0 ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (jsonType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jsonType);
    }
    // Arguments are bound in the order their placeholders appear: jsonType at 1 and layerType at
    // 2.
    _argIndex = 2;
    if (layerType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerType);
    }
    // Watches the mapitem table, so a write from any method here, deletes included, causes a new
    // emission whether or not the changed row matches the filter.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mapitem"}, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          // The list is rebuilt from scratch on every emission, so collectors receive a new list
          // each time instead of an updated one.
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_2 != 0;
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_3 != 0;
            final boolean _tmpUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_4 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot version of getItems. It uses the same SQL and bindings but returns a single list,
  // and it releases the pooled query as soon as the read finishes.
  @Override
  public Object getItemsByFilter(final String jsonType, final String layerType,
      Continuation<? super List<MapItem>> $completion) {
    // The SQL text is identical to getItems, so for the same arguments both return the same rows
    // at any given moment.
    final String _sql = "SELECT * FROM mapitem WHERE jsonType = ? AND layerType = ? AND `delete` = 0 ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (jsonType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jsonType);
    }
    _argIndex = 2;
    if (layerType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_2 != 0;
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_3 != 0;
            final boolean _tmpUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_4 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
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

  // Returns rows with the given jsonType whose delete flag equals the argument. Passing true binds
  // 1, passing false binds 0.
  @Override
  public Object getNeedDeleteItems(final String jsonType, final boolean delete,
      Continuation<? super List<MapItem>> $completion) {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM MapItem WHERE jsonType = ? AND `delete` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (jsonType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jsonType);
    }
    _argIndex = 2;
    // The test is equality with exactly 1 or 0. A row whose delete column held any other nonzero
    // value would read back as true but would match neither call. The writers here store only 1 or
    // 0.
    final int _tmp = delete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            // The temporaries here are numbered one higher than in the other readers because _tmp
            // already holds the bound delete flag. The field each one fills is unchanged.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp_1);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_2 != 0;
            final boolean _tmpDelete;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_3 != 0;
            final boolean _tmpUpload;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_4 != 0;
            final boolean _tmpUploaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_5 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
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

  // Returns rows that match both flags exactly. For example, upload true and delete false bind 1
  // and 0 and return rows where upload = 1 and delete = 0.
  @Override
  public Object getUploadItems(final boolean upload, final boolean delete,
      Continuation<? super List<MapItem>> $completion) {
    // There is no jsonType or layer filter, so rows of every type with the matching flags are
    // returned.
    final String _sql = "SELECT * FROM MapItem WHERE upload = ? AND `delete` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // upload is bound first and delete second, matching the order of the placeholders in the SQL.
    final int _tmp = upload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = delete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp_1);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_2 != 0;
            final boolean _tmpDelete;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_3 != 0;
            final boolean _tmpUpload;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_4 != 0;
            final boolean _tmpUploaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_5 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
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

  // Looks up one row by flyElementId and returns the MapItem, or null when no row matches or the
  // id is null.
  @Override
  public Object getItem(final String flyElementId, Continuation<? super MapItem> $completion) {
    // There is no ORDER BY or LIMIT. The query may return several rows, but only the first one is
    // read.
    final String _sql = "SELECT * FROM MapItem WHERE flyElementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flyElementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flyElementId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MapItem>() {
      @Override
      public MapItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final MapItem _result;
          // moveToFirst reads only the first row. If several rows share the flyElementId, which
          // one comes first is up to SQLite, since the query sets no order.
          if (_cursor.moveToFirst()) {
            final Long _tmpMapID;
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_1 != 0;
            final boolean _tmpDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_2 != 0;
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_3 != 0;
            final boolean _tmpUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_4 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            // Built from the first row only. The cursor is never moved further, and any other
            // matching rows are ignored.
            _result = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
          } else {
            // A missing row gives null and not an exception, so callers must handle the case where
            // nothing is found.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A live name search within one jsonType and layerType, filtered on the delete flag. It emits
  // again whenever the MapItem table changes.
  @Override
  public Flow<List<MapItem>> searchItems(final String jsonType, final String layerType,
      final String keyword, final boolean delete) {
    // The keyword is joined between % signs inside the SQL, so it matches anywhere in name.
    // SQLite's LIKE ignores ASCII case by default, and any % or _ in the keyword acts as a
    // wildcard. A null keyword makes the pattern NULL, which matches no row. For the keyword
    // "park", a name "Central Park" matches.
    final String _sql = "SELECT * FROM MapItem WHERE jsonType = ? AND layerType = ? AND `delete` = ? AND name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (jsonType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jsonType);
    }
    _argIndex = 2;
    if (layerType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerType);
    }
    // The binding order follows the SQL, not the parameter list. delete goes to position 3 and
    // keyword to position 4, although keyword is declared before delete.
    _argIndex = 3;
    final int _tmp = delete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Watches MapItem, the table named in this query's FROM clause, so changes made by any writer
    // here cause the search to run again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MapItem"}, new Callable<List<MapItem>>() {
      @Override
      public List<MapItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMapID = CursorUtil.getColumnIndexOrThrow(_cursor, "mapID");
          final int _cursorIndexOfFlyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "flyElementId");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "layerType");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBelongUser = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUser");
          final int _cursorIndexOfJsonType = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonType");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfModifyShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyShowTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fillColor");
          final int _cursorIndexOfFillAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAlpha");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeColor");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "strokeWidth");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapItem _item;
            final Long _tmpMapID;
            if (_cursor.isNull(_cursorIndexOfMapID)) {
              _tmpMapID = null;
            } else {
              _tmpMapID = _cursor.getLong(_cursorIndexOfMapID);
            }
            final String _tmpFlyElementId;
            if (_cursor.isNull(_cursorIndexOfFlyElementId)) {
              _tmpFlyElementId = null;
            } else {
              _tmpFlyElementId = _cursor.getString(_cursorIndexOfFlyElementId);
            }
            final String _tmpCoordinate;
            if (_cursor.isNull(_cursorIndexOfCoordinate)) {
              _tmpCoordinate = null;
            } else {
              _tmpCoordinate = _cursor.getString(_cursorIndexOfCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpElementType;
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _tmpElementType = null;
            } else {
              _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            }
            final String _tmpLayerType;
            if (_cursor.isNull(_cursorIndexOfLayerType)) {
              _tmpLayerType = null;
            } else {
              _tmpLayerType = _cursor.getString(_cursorIndexOfLayerType);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<MapPoint> _tmpPoints = __mapDaoConverters.jsonToList(_tmp_1);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpBelongUser;
            if (_cursor.isNull(_cursorIndexOfBelongUser)) {
              _tmpBelongUser = null;
            } else {
              _tmpBelongUser = _cursor.getString(_cursorIndexOfBelongUser);
            }
            final String _tmpJsonType;
            if (_cursor.isNull(_cursorIndexOfJsonType)) {
              _tmpJsonType = null;
            } else {
              _tmpJsonType = _cursor.getString(_cursorIndexOfJsonType);
            }
            final boolean _tmpVisible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_2 != 0;
            final boolean _tmpDelete;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_3 != 0;
            final boolean _tmpUpload;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_4 != 0;
            final boolean _tmpUploaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_5 != 0;
            final String _tmpModifyShowTime;
            if (_cursor.isNull(_cursorIndexOfModifyShowTime)) {
              _tmpModifyShowTime = null;
            } else {
              _tmpModifyShowTime = _cursor.getString(_cursorIndexOfModifyShowTime);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpFillAlpha;
            if (_cursor.isNull(_cursorIndexOfFillAlpha)) {
              _tmpFillAlpha = null;
            } else {
              _tmpFillAlpha = _cursor.getString(_cursorIndexOfFillAlpha);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            _item = new MapItem(_tmpMapID,_tmpFlyElementId,_tmpCoordinate,_tmpName,_tmpFileName,_tmpElementType,_tmpLayerType,_tmpPoints,_tmpStatus,_tmpBelongUser,_tmpJsonType,_tmpVisible,_tmpDelete,_tmpUpload,_tmpUploaded,_tmpModifyShowTime,_tmpCreateTime,_tmpUpdateTime,_tmpFillColor,_tmpFillAlpha,_tmpStrokeColor,_tmpStrokeWidth,_tmpRadius);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other live queries, the four-argument query object goes back to the pool only
      // when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a query built by the caller, synchronously on the calling thread. It returns the first
  // column of the first row as an int, or 0 when the query returns no rows.
  @Override
  public int getPointDataBaseRowId(final SupportSQLiteQuery query) {
    // Throws if the calling thread is inside a suspending Room transaction, because this method
    // blocks instead of suspending.
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller and is not released here. Only the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // A result of 0 can mean an empty result or a first column whose value is 0. Callers cannot
      // tell these two cases apart from the return value alone.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Lists the type converters that must be supplied to the database from outside. The list is
  // empty because this class creates its MapDaoConverters instance directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
