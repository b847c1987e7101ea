/*
 * Implements CardEditItemDao over Room for rows of id, itemType, itemKey, itemValue and itemSort.
 * The constructor compiles three statements once: an insert adapter shared by insert and
 * insertItems, an update adapter for update, and a delete-all statement for deleteItems; each
 * write runs through CoroutinesRoom.execute. Every read goes through __readRow, so all queries map
 * columns the same way. itemType splits the rows: getCurrentItems returns '1', and getElseItems
 * returns '-1' or '0'. insertOrUpdate has no SQL of its own and wraps the interface's default body
 * in withTransaction.
 */
package com.brilator.module.di.persistence.mivenia;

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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the CardEditItem table. Writes are suspend calls that run in a transaction; the
 * Flow queries re-run whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardEditItemDao_Impl implements CardEditItemDao {
  // The database that every statement, query and transaction here runs against; the adapters below
  // are bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CardEditItem> __insertionAdapterOfCardEditItem;

  private final EntityDeletionOrUpdateAdapter<CardEditItem> __updateAdapterOfCardEditItem;

  // Compiled once, lent out by acquire and given back by release, so repeated deleteItems calls
  // reuse one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItems;

  public CardEditItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row that collides on id or on the unique index over (itemType,
    // itemKey, itemValue, itemSort) is removed and the new one written.
    this.__insertionAdapterOfCardEditItem = new EntityInsertionAdapter<CardEditItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CardEditItem` (`id`,`itemType`,`itemKey`,`itemValue`,`itemSort`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CardEditItem entity) {
        // A null id binds NULL, so SQLite assigns the next AUTOINCREMENT value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // itemType has no null branch, unlike itemKey and itemValue, and __readRow likewise reads
        // it without an isNull check.
        statement.bindString(2, entity.getItemType());
        if (entity.getItemKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemKey());
        }
        if (entity.getItemValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getItemValue());
        }
        statement.bindLong(5, entity.getItemSort());
      }
    };
    this.__updateAdapterOfCardEditItem = new EntityDeletionOrUpdateAdapter<CardEditItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE works here as it does in the insert: if the new values collide with a
        // different row on a unique constraint, that row is deleted and the update goes through.
        return "UPDATE OR REPLACE `CardEditItem` SET `id` = ?,`itemType` = ?,`itemKey` = ?,`itemValue` = ?,`itemSort` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CardEditItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getItemType());
        if (entity.getItemKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemKey());
        }
        if (entity.getItemValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getItemValue());
        }
        statement.bindLong(5, entity.getItemSort());
        // The WHERE key is the item's own id; a null id matches no row.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so deleteItems empties the whole table; Room's invalidation
        // then makes the Flow queries re-run and emit empty lists.
        final String _query = "DELETE from CardEditItem";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CardEditItem items, final Continuation<? super Long> $completion) {
    // true runs the callable on Room's transaction executor; if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // For an item with a null id, this is the id SQLite assigned.
          final Long _result = __insertionAdapterOfCardEditItem.insertAndReturnId(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertItems(final List<CardEditItem> items,
      final Continuation<? super Long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      @NonNull
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // One row id per item, in list order; all items commit together or none does.
          final Long[] _result = __insertionAdapterOfCardEditItem.insertAndReturnIdsArrayBox(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final CardEditItem[] items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per item and sums the changed rows; an item with a
          // null id changes nothing, so three items of which one lacks an id give at most 2.
          _total += __updateAdapterOfCardEditItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final CardEditItem item,
      final Continuation<? super Long> $completion) {
    // The interface's default body runs inside one transaction, so its lookup and its write
    // commit together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CardEditItemDao.DefaultImpls.insertOrUpdate(CardEditItemDao_Impl.this, item, __cont), $completion);
  }

  @Override
  public Object deleteItems(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItems.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is dropped; callers get only Unit.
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
    }, $completion);
  }

  @Override
  public Flow<List<CardEditItem>> getItems() {
    final String _sql = "select * from CardEditItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction. The table array is what Room's invalidation tracker watches, so
    // any write to CardEditItem re-runs the query and emits the full list again, even a write that
    // leaves these rows unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CardEditItem"}, new Callable<List<CardEditItem>>() {
      @Override
      @NonNull
      public List<CardEditItem> call() throws Exception {
        return __readList(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is collected, not after a call, because the
        // Flow runs the same callable again on every change.
        _statement.release();
      }
    });
  }

  @Override
  public Object getItem(final Long id, final Continuation<? super CardEditItem> $completion) {
    final String _sql = "select * from CardEditItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CardEditItem>() {
      @Override
      @Nullable
      public CardEditItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
          final int _cursorIndexOfItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValue");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSort");
          final CardEditItem _result;
          // Only the first row is read; id is the AUTOINCREMENT key, so at most one row matches.
          if (_cursor.moveToFirst()) {
            _result = __readRow(_cursor, _cursorIndexOfId, _cursorIndexOfItemType, _cursorIndexOfItemKey, _cursorIndexOfItemValue, _cursorIndexOfItemSort);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query releases its statement right after the read, unlike the Flow
          // queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CardEditItem>> getCurrentItems() {
    // itemType is compared as the text '1'. With rows of itemType '1', '0' and '-1', this query
    // returns the first and getElseItems the other two; a row with any other value appears only in
    // getItems.
    final String _sql = "select * from CardEditItem where itemType = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CardEditItem"}, new Callable<List<CardEditItem>>() {
      @Override
      @NonNull
      public List<CardEditItem> call() throws Exception {
        return __readList(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<CardEditItem>> getElseItems() {
    final String _sql = "select * from CardEditItem where itemType ='-1' or itemType = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CardEditItem"}, new Callable<List<CardEditItem>>() {
      @Override
      @NonNull
      public List<CardEditItem> call() throws Exception {
        return __readList(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every row of the cursor, then closes it; used by the three Flow queries.
  @NonNull
  private List<CardEditItem> __readList(@NonNull final Cursor _cursor) {
    try {
      // Column positions are looked up by name once per run; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
      final int _cursorIndexOfItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValue");
      final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSort");
      // Sized from getCount so the list does not have to grow while the rows are copied.
      final List<CardEditItem> _result = new ArrayList<CardEditItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor, _cursorIndexOfId, _cursorIndexOfItemType, _cursorIndexOfItemKey, _cursorIndexOfItemValue, _cursorIndexOfItemSort));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  private static CardEditItem __readRow(@NonNull final Cursor _cursor, final int _cursorIndexOfId,
      final int _cursorIndexOfItemType, final int _cursorIndexOfItemKey,
      final int _cursorIndexOfItemValue, final int _cursorIndexOfItemSort) {
    final Long _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpItemType;
    _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
    final String _tmpItemKey;
    if (_cursor.isNull(_cursorIndexOfItemKey)) {
      _tmpItemKey = null;
    } else {
      _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
    }
    final String _tmpItemValue;
    if (_cursor.isNull(_cursorIndexOfItemValue)) {
      _tmpItemValue = null;
    } else {
      _tmpItemValue = _cursor.getString(_cursorIndexOfItemValue);
    }
    final long _tmpItemSort;
    _tmpItemSort = _cursor.getLong(_cursorIndexOfItemSort);
    // The arguments follow the table's column order: id, itemType, itemKey, itemValue, itemSort.
    return new CardEditItem(_tmpId, _tmpItemType, _tmpItemKey, _tmpItemValue, _tmpItemSort);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to a Long, String or long.
    return Collections.emptyList();
  }
}
