/*
 * Reads and writes house-level rows in the offline_house_level table as a Room DAO implementation
 * on top of one RoomDatabase. Writes go through insertAll, which upserts each row, or through
 * deleteAllHouseLevels, which clears the table; each runs in its own transaction.
 * gelAllHouseLevels reads every row, ordered by name, into HouseLevels values. Calling
 * deleteAllHouseLevels and then insertAll replaces the stored set.
 */
package fenrodor.bharatnet.roomDatabase.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class OfflineHouseLevelDao_Impl implements OfflineHouseLevelDao {
  private final RoomDatabase __db;

  // Holds one compiled DELETE statement that is reused across calls; acquire must be paired with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHouseLevels;

  // Tries the INSERT first, and if that fails on a unique-constraint conflict, runs the UPDATE for
  // that entity instead.
  private final EntityUpsertionAdapter<OfflineHouseLevel> __upsertionAdapterOfOfflineHouseLevel;

  public OfflineHouseLevelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllHouseLevels = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM offline_house_level";
        return _query;
      }
    };
    this.__upsertionAdapterOfOfflineHouseLevel = new EntityUpsertionAdapter<OfflineHouseLevel>(new EntityInsertionAdapter<OfflineHouseLevel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineHouseLevel entity) {
        // The placeholder order follows the column list in createQuery: id first, then name, which
        // may be NULL.
        statement.bindLong(1, entity.getHouseLevelId());
        if (entity.getHouseLevelName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHouseLevelName());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `offline_house_level` (`house_level_id`,`house_level_name`) VALUES (?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<OfflineHouseLevel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineHouseLevel entity) {
        // Binds the same id twice, to the SET value and to the WHERE key, so the update targets
        // the row whose id matches.
        statement.bindLong(1, entity.getHouseLevelId());
        if (entity.getHouseLevelName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHouseLevelName());
        }
        statement.bindLong(3, entity.getHouseLevelId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `offline_house_level` SET `house_level_id` = ?,`house_level_name` = ? WHERE `house_level_id` = ?";
      }
    });
  }

  @Override
  public void deleteAllHouseLevels() {
    __db.assertNotSuspendingTransaction();
    // Hands out the shared statement; the outer finally returns it even when the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHouseLevels.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row, because the query has no WHERE clause; an empty table is not an
        // error.
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllHouseLevels.release(_stmt);
    }
  }

  @Override
  public void insertAll(@NonNull final List<OfflineHouseLevel> offlineHouseLevels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs each entity through insert-or-update inside one transaction, so an exception leaves
      // none of the list written.
      __upsertionAdapterOfOfflineHouseLevel.upsert(offlineHouseLevels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<HouseLevels> gelAllHouseLevels() {
    // SQLite sorts NULL names before all non-null names in this ascending order.
    final String _sql = "SELECT * FROM offline_house_level ORDER BY house_level_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil.query not to request a cancellation signal for the read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHouseLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_level_id");
      final int _cursorIndexOfHouseLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "house_level_name");
      // The cursor's row count only pre-sizes the list; moveToNext drives the loop.
      final List<HouseLevels> _result = new ArrayList<HouseLevels>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HouseLevels _item;
        final long _tmpHouseLevelId;
        _tmpHouseLevelId = _cursor.getLong(_cursorIndexOfHouseLevelId);
        final String _tmpHouseLevelName;
        // A NULL name is mapped to null rather than read with getString.
        if (_cursor.isNull(_cursorIndexOfHouseLevelName)) {
          _tmpHouseLevelName = null;
        } else {
          _tmpHouseLevelName = _cursor.getString(_cursorIndexOfHouseLevelName);
        }
        _item = new HouseLevels(_tmpHouseLevelId,_tmpHouseLevelName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the list is returned or on failure, closing the cursor and freeing the pooled
      // query.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO needs no type converters, because both columns are plain long and String values.
    return Collections.emptyList();
  }
}
