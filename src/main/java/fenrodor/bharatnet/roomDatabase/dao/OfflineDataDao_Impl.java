/*
 * Stores and reads OfflineData rows in the offline_data SQLite table through a RoomDatabase, using
 * adapters built once in the constructor for writes and pooled queries for reads. Each write
 * method (delete, deleteAll, insertAll, insertOrUpdateOfflineData) runs in its own transaction
 * that commits only if its statement finishes without throwing. Each read binds its arguments,
 * walks the cursor row by row into OfflineData objects or id/name pairs, then closes the cursor
 * and returns the query to its pool in a finally block. The id/name lookups work as a chain of
 * filters: districts for a type, blocks by district_id, GPs by block_id, villages by gp_id, and
 * schemes by fy_year_id. The only state the methods share is the database handle and the three
 * write adapters.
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

import fenrodor.bharatnet.roomDatabase.entity.OfflineData;

/**
 * Implements OfflineDataDao over one RoomDatabase. Every public method blocks the calling thread,
 * and every write opens its own transaction, so several writes called one after another commit
 * separately unless the caller starts an outer transaction on the same database first. The fixed
 * positions and column names in the SQL strings, the bind methods and the cursor reads must stay
 * in step with each other and with the offline_data table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDataDao_Impl implements OfflineDataDao {
  // Database handle used by every method and adapter; it provides the transaction calls and the
  // connection each statement runs on, so all reads and writes here go through the same database.
  private final RoomDatabase __db;

  // Removes one row per entity, matched only on offline_id. Every other field of the entity is
  // ignored, so an entity whose offline_id has no row deletes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<OfflineData> __deletionAdapterOfOfflineData;

  // Prepared DELETE with no arguments that is reused between calls. acquire hands out the shared
  // compiled statement and release must follow, or later callers are given a freshly compiled
  // statement instead of this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pairs an insert adapter with an update adapter. Both bind all 32 columns from the same entity,
  // and both insertAll and insertOrUpdateOfflineData write through this one object.
  private final EntityUpsertionAdapter<OfflineData> __upsertionAdapterOfOfflineData;

  // Builds the three write adapters; each one gets its SQL from createQuery when the library first
  // needs the statement, so constructing this DAO does not run anything against offline_data.
  public OfflineDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfOfflineData = new EntityDeletionOrUpdateAdapter<OfflineData>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineData entity) {
        // The DELETE has a single placeholder, so only position 1 is bound. Because offline_id is
        // a primitive long, an entity that was never given a key deletes the row whose offline_id
        // is 0, if one exists.
        statement.bindLong(1, entity.getOfflineId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Backticks quote the table and column names; they must match the offline_data schema
        // exactly, or the statement fails when it is compiled rather than when this class is
        // built.
        return "DELETE FROM `offline_data` WHERE `offline_id` = ?";
      }
    };
    // A shared statement holds one compiled DELETE that deleteAll acquires, runs and releases,
    // instead of compiling new SQL on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row goes whatever its offline_data_type; the table and its
        // columns remain, so later inserts work without any schema step.
        final String _query = "DELETE FROM offline_data";
        return _query;
      }
    };
    // Inserts a row and falls back to updating it by offline_id on conflict
    this.__upsertionAdapterOfOfflineData = new EntityUpsertionAdapter<OfflineData>(new EntityInsertionAdapter<OfflineData>(__db) {
      // Fills the 32 INSERT placeholders in the order of the column list in createQuery. Long
      // getters are bound directly, and each String getter is checked for null first because
      // bindString does not accept null, so a null field is stored as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineData entity) {
        // This value goes into nullif(?, 0): an offline_id of 0 is written as NULL, so a new
        // entity does not claim the key 0, while a value such as 57 is written as 57 and raises a
        // unique conflict if row 57 exists, which switches the upsert to its update.
        statement.bindLong(1, entity.getOfflineId());
        statement.bindLong(2, entity.getDistrictId());
        if (entity.getDistrictName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDistrictName());
        }
        // Ids for block, GP, village, fy year, scheme and benf are primitive longs, so each is
        // written as a number; an unset id reaches the table as 0 rather than NULL.
        statement.bindLong(4, entity.getBlockId());
        if (entity.getBlockName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBlockName());
        }
        statement.bindLong(6, entity.getGpId());
        if (entity.getGpName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGpName());
        }
        statement.bindLong(8, entity.getVillageId());
        if (entity.getVillageName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVillageName());
        }
        statement.bindLong(10, entity.getFyYearId());
        if (entity.getFyYearName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFyYearName());
        }
        statement.bindLong(12, entity.getSchemeId());
        if (entity.getSchemeName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSchemeName());
        }
        statement.bindLong(14, entity.getBenfId());
        if (entity.getBenfName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBenfName());
        }
        // From position 16 to position 28 every column is a nullable String with no id beside it,
        // so each one is written as NULL whenever its getter returns null.
        if (entity.getFatherHusbandName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFatherHusbandName());
        }
        if (entity.getBenfRegdNo() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBenfRegdNo());
        }
        // getBenfMobiledNo feeds the mobile_no column. The getter and the column have different
        // names, so renaming either side means changing this position, the update bind and the
        // cursor lookups that use "mobile_no".
        if (entity.getBenfMobiledNo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBenfMobiledNo());
        }
        if (entity.getGeotagFileName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGeotagFileName());
        }
        if (entity.getGeotagFilePath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getGeotagFilePath());
        }
        // image_data is stored as a String. getAllByTypeAndPhotoCaptured treats a row as having a
        // photo only when this value is neither NULL nor empty.
        if (entity.getImageData() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getImageData());
        }
        // Latitude, longitude and accuracy are bound as text, not numbers, so the table holds
        // exactly the strings the entity carries, with no parsing or rounding on the way in.
        if (entity.getGeotagLatitude() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getGeotagLatitude());
        }
        if (entity.getGeotagLongitude() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getGeotagLongitude());
        }
        if (entity.getGeotagAccuracy() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getGeotagAccuracy());
        }
        // offline_data_type is the value every lookup below filters on. A row stored with a null
        // type cannot be found by any of them, since a comparison with NULL is never true in SQL.
        if (entity.getOfflineDatatype() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOfflineDatatype());
        }
        if (entity.getPrevioustype() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPrevioustype());
        }
        if (entity.getBenfApplicationStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getBenfApplicationStatus());
        }
        // capturedDate is kept as text; nothing in this DAO sorts or compares it, so its format is
        // whatever the entity supplies.
        if (entity.getCapturedDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getCapturedDate());
        }
        // capturedBy and id are primitive longs, so they are written as numbers and cannot be
        // stored as NULL through this adapter.
        statement.bindLong(29, entity.getCapturedBy());
        statement.bindLong(30, entity.getId());
        if (entity.getStatus() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getStatus());
        }
        if (entity.getHouseStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getHouseStatus());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // 32 columns and 32 placeholders; bind position n fills the n-th column named here. A new
        // column has to be added here, in both bind methods, in the UPDATE text, in each cursor
        // read and in each OfflineData constructor call, or values end up in the wrong columns.
        return "INSERT INTO `offline_data` (`offline_id`,`district_id`,`district_name`,`block_id`,`block_name`,`gp_id`,`gp_name`,`village_id`,`village_name`,`fy_year_id`,`fy_year_name`,`scheme_id`,`scheme_name`,`benf_id`,`benf_name`,`father_husband_name`,`benf_regd_no`,`mobile_no`,`geotag_file_name`,`geotag_file_path`,`image_data`,`geotag_latitude`,`geotag_longitude`,`geotag_accuracy`,`offline_data_type`,`previous_type`,`benf_application_status`,`capturedDate`,`capturedBy`,`id`,`status`,`houseStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<OfflineData>(__db) {
      // Binds the same 32 values in the same order as the insert, then a 33rd for the WHERE key.
      // The upsertion adapter runs this only for an entity whose insert failed with a
      // unique-constraint error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineData entity) {
        // Position 1 writes offline_id back as given. There is no nullif here, so an entity with
        // offline_id 0 that reached this update would be matched against a row whose key is 0.
        statement.bindLong(1, entity.getOfflineId());
        statement.bindLong(2, entity.getDistrictId());
        if (entity.getDistrictName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDistrictName());
        }
        statement.bindLong(4, entity.getBlockId());
        if (entity.getBlockName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBlockName());
        }
        statement.bindLong(6, entity.getGpId());
        if (entity.getGpName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGpName());
        }
        statement.bindLong(8, entity.getVillageId());
        if (entity.getVillageName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVillageName());
        }
        statement.bindLong(10, entity.getFyYearId());
        if (entity.getFyYearName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFyYearName());
        }
        statement.bindLong(12, entity.getSchemeId());
        if (entity.getSchemeName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSchemeName());
        }
        statement.bindLong(14, entity.getBenfId());
        if (entity.getBenfName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBenfName());
        }
        if (entity.getFatherHusbandName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFatherHusbandName());
        }
        if (entity.getBenfRegdNo() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBenfRegdNo());
        }
        if (entity.getBenfMobiledNo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBenfMobiledNo());
        }
        if (entity.getGeotagFileName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGeotagFileName());
        }
        if (entity.getGeotagFilePath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getGeotagFilePath());
        }
        // Every column is overwritten on update, so an entity with null image data clears a photo
        // already stored, and that row then drops out of getAllByTypeAndPhotoCaptured.
        if (entity.getImageData() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getImageData());
        }
        if (entity.getGeotagLatitude() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getGeotagLatitude());
        }
        if (entity.getGeotagLongitude() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getGeotagLongitude());
        }
        if (entity.getGeotagAccuracy() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getGeotagAccuracy());
        }
        // Changing offline_data_type in an update moves the row from the results of one type's
        // lookups to those of the other type.
        if (entity.getOfflineDatatype() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOfflineDatatype());
        }
        if (entity.getPrevioustype() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPrevioustype());
        }
        if (entity.getBenfApplicationStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getBenfApplicationStatus());
        }
        if (entity.getCapturedDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getCapturedDate());
        }
        statement.bindLong(29, entity.getCapturedBy());
        statement.bindLong(30, entity.getId());
        if (entity.getStatus() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getStatus());
        }
        if (entity.getHouseStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getHouseStatus());
        }
        // Parameter 33 picks the row to overwrite. It repeats the value at position 1, so an
        // update never moves a row to a different key, and if no row has this offline_id the
        // update changes nothing.
        statement.bindLong(33, entity.getOfflineId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // All 32 columns are set from the entity, so null String fields blank out what was stored
        // instead of leaving the old values in place.
        return "UPDATE `offline_data` SET `offline_id` = ?,`district_id` = ?,`district_name` = ?,`block_id` = ?,`block_name` = ?,`gp_id` = ?,`gp_name` = ?,`village_id` = ?,`village_name` = ?,`fy_year_id` = ?,`fy_year_name` = ?,`scheme_id` = ?,`scheme_name` = ?,`benf_id` = ?,`benf_name` = ?,`father_husband_name` = ?,`benf_regd_no` = ?,`mobile_no` = ?,`geotag_file_name` = ?,`geotag_file_path` = ?,`image_data` = ?,`geotag_latitude` = ?,`geotag_longitude` = ?,`geotag_accuracy` = ?,`offline_data_type` = ?,`previous_type` = ?,`benf_application_status` = ?,`capturedDate` = ?,`capturedBy` = ?,`id` = ?,`status` = ?,`houseStatus` = ? WHERE `offline_id` = ?";
      }
    });
  }

  @Override
  public void delete(final OfflineData offlineData) {
    // Throws if reached from inside a suspending Room transaction, because this blocking call
    // would not take part in that transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is the last step inside try; if handle throws, it is skipped and
    // endTransaction in finally rolls the delete back.
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped, so callers cannot tell
      // whether a matching row existed.
      __deletionAdapterOfOfflineData.handle(offlineData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the outer finally, so the shared
    // statement is handed back even when beginTransaction or the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the unconditional DELETE; on an empty table it still succeeds, affects 0 rows and
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<OfflineData> offlineData) {
    __db.assertNotSuspendingTransaction();
    // The whole list is upserted inside one transaction, so either every element is stored or, if
    // any element throws an error other than the unique conflict the adapter handles, none is
    // kept. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      // Elements are handled in list order. If two entries share a nonzero offline_id, the first
      // is inserted and the second overwrites it through the update; entries with offline_id 0 are
      // each inserted with a NULL key instead of being matched against one another.
      __upsertionAdapterOfOfflineData.upsert(offlineData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateOfflineData(final OfflineData offlineData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfOfflineData.upsert(offlineData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineData> getAllByTypeAndPhotoCaptured(final String type) {
    // Keeps only rows of the given type whose image_data is neither NULL nor empty, so a row whose
    // image data was blanked counts as having no photo. With no ORDER BY, the order of the results
    // is up to SQLite.
    final String _sql = "SELECT * FROM offline_data where offline_data_type = ? and image_data IS NOT NULL AND image_data != ''";
    // Takes a query object from a shared pool, sized for one argument; release in the finally
    // block returns it so later calls can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as SQL NULL, and offline_data_type = NULL is never true, so a null
    // argument yields an empty list rather than the rows whose type is NULL.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied into memory first, and null
    // means the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * works whatever the table's column order; if a
      // column is missing, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
      final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_id");
      final int _cursorIndexOfGpName = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_name");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfFyYearId = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_id");
      final int _cursorIndexOfFyYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_name");
      final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_id");
      final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
      final int _cursorIndexOfBenfId = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_id");
      final int _cursorIndexOfBenfName = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_name");
      final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(_cursor, "father_husband_name");
      final int _cursorIndexOfBenfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_regd_no");
      final int _cursorIndexOfBenfMobiledNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfGeotagFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_name");
      final int _cursorIndexOfGeotagFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_path");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
      final int _cursorIndexOfGeotagLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_latitude");
      final int _cursorIndexOfGeotagLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_longitude");
      final int _cursorIndexOfGeotagAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_accuracy");
      final int _cursorIndexOfOfflineDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_data_type");
      final int _cursorIndexOfPrevioustype = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_type");
      final int _cursorIndexOfBenfApplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_application_status");
      final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
      final int _cursorIndexOfCapturedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedBy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHouseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "houseStatus");
      // getCount is the number of matching rows, so the list is given that capacity up front and
      // does not resize while it is filled.
      final List<OfflineData> _result = new ArrayList<OfflineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineData _item;
        final long _tmpOfflineId;
        // Integer columns are read with getLong and no NULL check because the entity holds them as
        // primitive longs; only the String columns get an isNull test.
        _tmpOfflineId = _cursor.getLong(_cursorIndexOfOfflineId);
        final long _tmpDistrictId;
        _tmpDistrictId = _cursor.getLong(_cursorIndexOfDistrictId);
        final String _tmpDistrictName;
        // Testing isNull first keeps a NULL column as null in the entity rather than depending on
        // what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final long _tmpBlockId;
        _tmpBlockId = _cursor.getLong(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final long _tmpGpId;
        _tmpGpId = _cursor.getLong(_cursorIndexOfGpId);
        final String _tmpGpName;
        if (_cursor.isNull(_cursorIndexOfGpName)) {
          _tmpGpName = null;
        } else {
          _tmpGpName = _cursor.getString(_cursorIndexOfGpName);
        }
        final long _tmpVillageId;
        _tmpVillageId = _cursor.getLong(_cursorIndexOfVillageId);
        final String _tmpVillageName;
        if (_cursor.isNull(_cursorIndexOfVillageName)) {
          _tmpVillageName = null;
        } else {
          _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
        }
        final long _tmpFyYearId;
        _tmpFyYearId = _cursor.getLong(_cursorIndexOfFyYearId);
        final String _tmpFyYearName;
        if (_cursor.isNull(_cursorIndexOfFyYearName)) {
          _tmpFyYearName = null;
        } else {
          _tmpFyYearName = _cursor.getString(_cursorIndexOfFyYearName);
        }
        final long _tmpSchemeId;
        _tmpSchemeId = _cursor.getLong(_cursorIndexOfSchemeId);
        final String _tmpSchemeName;
        if (_cursor.isNull(_cursorIndexOfSchemeName)) {
          _tmpSchemeName = null;
        } else {
          _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
        }
        final long _tmpBenfId;
        _tmpBenfId = _cursor.getLong(_cursorIndexOfBenfId);
        final String _tmpBenfName;
        if (_cursor.isNull(_cursorIndexOfBenfName)) {
          _tmpBenfName = null;
        } else {
          _tmpBenfName = _cursor.getString(_cursorIndexOfBenfName);
        }
        final String _tmpFatherHusbandName;
        if (_cursor.isNull(_cursorIndexOfFatherHusbandName)) {
          _tmpFatherHusbandName = null;
        } else {
          _tmpFatherHusbandName = _cursor.getString(_cursorIndexOfFatherHusbandName);
        }
        final String _tmpBenfRegdNo;
        if (_cursor.isNull(_cursorIndexOfBenfRegdNo)) {
          _tmpBenfRegdNo = null;
        } else {
          _tmpBenfRegdNo = _cursor.getString(_cursorIndexOfBenfRegdNo);
        }
        final String _tmpBenfMobiledNo;
        if (_cursor.isNull(_cursorIndexOfBenfMobiledNo)) {
          _tmpBenfMobiledNo = null;
        } else {
          _tmpBenfMobiledNo = _cursor.getString(_cursorIndexOfBenfMobiledNo);
        }
        final String _tmpGeotagFileName;
        if (_cursor.isNull(_cursorIndexOfGeotagFileName)) {
          _tmpGeotagFileName = null;
        } else {
          _tmpGeotagFileName = _cursor.getString(_cursorIndexOfGeotagFileName);
        }
        final String _tmpGeotagFilePath;
        if (_cursor.isNull(_cursorIndexOfGeotagFilePath)) {
          _tmpGeotagFilePath = null;
        } else {
          _tmpGeotagFilePath = _cursor.getString(_cursorIndexOfGeotagFilePath);
        }
        final String _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getString(_cursorIndexOfImageData);
        }
        final String _tmpGeotagLatitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLatitude)) {
          _tmpGeotagLatitude = null;
        } else {
          _tmpGeotagLatitude = _cursor.getString(_cursorIndexOfGeotagLatitude);
        }
        final String _tmpGeotagLongitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLongitude)) {
          _tmpGeotagLongitude = null;
        } else {
          _tmpGeotagLongitude = _cursor.getString(_cursorIndexOfGeotagLongitude);
        }
        final String _tmpGeotagAccuracy;
        if (_cursor.isNull(_cursorIndexOfGeotagAccuracy)) {
          _tmpGeotagAccuracy = null;
        } else {
          _tmpGeotagAccuracy = _cursor.getString(_cursorIndexOfGeotagAccuracy);
        }
        final String _tmpOfflineDatatype;
        if (_cursor.isNull(_cursorIndexOfOfflineDatatype)) {
          _tmpOfflineDatatype = null;
        } else {
          _tmpOfflineDatatype = _cursor.getString(_cursorIndexOfOfflineDatatype);
        }
        final String _tmpPrevioustype;
        if (_cursor.isNull(_cursorIndexOfPrevioustype)) {
          _tmpPrevioustype = null;
        } else {
          _tmpPrevioustype = _cursor.getString(_cursorIndexOfPrevioustype);
        }
        final String _tmpBenfApplicationStatus;
        if (_cursor.isNull(_cursorIndexOfBenfApplicationStatus)) {
          _tmpBenfApplicationStatus = null;
        } else {
          _tmpBenfApplicationStatus = _cursor.getString(_cursorIndexOfBenfApplicationStatus);
        }
        final String _tmpCapturedDate;
        if (_cursor.isNull(_cursorIndexOfCapturedDate)) {
          _tmpCapturedDate = null;
        } else {
          _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
        }
        final long _tmpCapturedBy;
        _tmpCapturedBy = _cursor.getLong(_cursorIndexOfCapturedBy);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpHouseStatus;
        if (_cursor.isNull(_cursorIndexOfHouseStatus)) {
          _tmpHouseStatus = null;
        } else {
          _tmpHouseStatus = _cursor.getString(_cursorIndexOfHouseStatus);
        }
        // Arguments follow the OfflineData constructor's parameter order, which matches the bind
        // order above. Swapping two arguments of the same type here would still compile but would
        // put values into the wrong fields.
        _item = new OfflineData(_tmpOfflineId,_tmpDistrictId,_tmpDistrictName,_tmpBlockId,_tmpBlockName,_tmpGpId,_tmpGpName,_tmpVillageId,_tmpVillageName,_tmpFyYearId,_tmpFyYearName,_tmpSchemeId,_tmpSchemeName,_tmpBenfId,_tmpBenfName,_tmpFatherHusbandName,_tmpBenfRegdNo,_tmpBenfMobiledNo,_tmpGeotagFileName,_tmpGeotagFilePath,_tmpImageData,_tmpGeotagLatitude,_tmpGeotagLongitude,_tmpGeotagAccuracy,_tmpOfflineDatatype,_tmpPrevioustype,_tmpBenfApplicationStatus,_tmpCapturedDate,_tmpCapturedBy,_tmpId,_tmpStatus,_tmpHouseStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so neither is leaked when a
      // column lookup or a row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineData getBenefOfflineDataByBenefId(final long benefId) {
    // Matches on benf_id, which nothing here requires to be unique; there is no ORDER BY, so when
    // several rows share the id, which one comes first is up to SQLite.
    final String _sql = "SELECT * FROM offline_data where benf_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, benefId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
      final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_id");
      final int _cursorIndexOfGpName = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_name");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfFyYearId = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_id");
      final int _cursorIndexOfFyYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_name");
      final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_id");
      final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
      final int _cursorIndexOfBenfId = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_id");
      final int _cursorIndexOfBenfName = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_name");
      final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(_cursor, "father_husband_name");
      final int _cursorIndexOfBenfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_regd_no");
      final int _cursorIndexOfBenfMobiledNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfGeotagFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_name");
      final int _cursorIndexOfGeotagFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_path");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
      final int _cursorIndexOfGeotagLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_latitude");
      final int _cursorIndexOfGeotagLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_longitude");
      final int _cursorIndexOfGeotagAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_accuracy");
      final int _cursorIndexOfOfflineDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_data_type");
      final int _cursorIndexOfPrevioustype = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_type");
      final int _cursorIndexOfBenfApplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_application_status");
      final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
      final int _cursorIndexOfCapturedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedBy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHouseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "houseStatus");
      final OfflineData _result;
      // Only the first row is read and any further matches are ignored; no match leaves the result
      // null, so callers must check for null.
      if (_cursor.moveToFirst()) {
        final long _tmpOfflineId;
        _tmpOfflineId = _cursor.getLong(_cursorIndexOfOfflineId);
        final long _tmpDistrictId;
        _tmpDistrictId = _cursor.getLong(_cursorIndexOfDistrictId);
        final String _tmpDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final long _tmpBlockId;
        _tmpBlockId = _cursor.getLong(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final long _tmpGpId;
        _tmpGpId = _cursor.getLong(_cursorIndexOfGpId);
        final String _tmpGpName;
        if (_cursor.isNull(_cursorIndexOfGpName)) {
          _tmpGpName = null;
        } else {
          _tmpGpName = _cursor.getString(_cursorIndexOfGpName);
        }
        final long _tmpVillageId;
        _tmpVillageId = _cursor.getLong(_cursorIndexOfVillageId);
        final String _tmpVillageName;
        if (_cursor.isNull(_cursorIndexOfVillageName)) {
          _tmpVillageName = null;
        } else {
          _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
        }
        final long _tmpFyYearId;
        _tmpFyYearId = _cursor.getLong(_cursorIndexOfFyYearId);
        final String _tmpFyYearName;
        if (_cursor.isNull(_cursorIndexOfFyYearName)) {
          _tmpFyYearName = null;
        } else {
          _tmpFyYearName = _cursor.getString(_cursorIndexOfFyYearName);
        }
        final long _tmpSchemeId;
        _tmpSchemeId = _cursor.getLong(_cursorIndexOfSchemeId);
        final String _tmpSchemeName;
        if (_cursor.isNull(_cursorIndexOfSchemeName)) {
          _tmpSchemeName = null;
        } else {
          _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
        }
        final long _tmpBenfId;
        _tmpBenfId = _cursor.getLong(_cursorIndexOfBenfId);
        final String _tmpBenfName;
        if (_cursor.isNull(_cursorIndexOfBenfName)) {
          _tmpBenfName = null;
        } else {
          _tmpBenfName = _cursor.getString(_cursorIndexOfBenfName);
        }
        final String _tmpFatherHusbandName;
        if (_cursor.isNull(_cursorIndexOfFatherHusbandName)) {
          _tmpFatherHusbandName = null;
        } else {
          _tmpFatherHusbandName = _cursor.getString(_cursorIndexOfFatherHusbandName);
        }
        final String _tmpBenfRegdNo;
        if (_cursor.isNull(_cursorIndexOfBenfRegdNo)) {
          _tmpBenfRegdNo = null;
        } else {
          _tmpBenfRegdNo = _cursor.getString(_cursorIndexOfBenfRegdNo);
        }
        final String _tmpBenfMobiledNo;
        if (_cursor.isNull(_cursorIndexOfBenfMobiledNo)) {
          _tmpBenfMobiledNo = null;
        } else {
          _tmpBenfMobiledNo = _cursor.getString(_cursorIndexOfBenfMobiledNo);
        }
        final String _tmpGeotagFileName;
        if (_cursor.isNull(_cursorIndexOfGeotagFileName)) {
          _tmpGeotagFileName = null;
        } else {
          _tmpGeotagFileName = _cursor.getString(_cursorIndexOfGeotagFileName);
        }
        final String _tmpGeotagFilePath;
        if (_cursor.isNull(_cursorIndexOfGeotagFilePath)) {
          _tmpGeotagFilePath = null;
        } else {
          _tmpGeotagFilePath = _cursor.getString(_cursorIndexOfGeotagFilePath);
        }
        final String _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getString(_cursorIndexOfImageData);
        }
        final String _tmpGeotagLatitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLatitude)) {
          _tmpGeotagLatitude = null;
        } else {
          _tmpGeotagLatitude = _cursor.getString(_cursorIndexOfGeotagLatitude);
        }
        final String _tmpGeotagLongitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLongitude)) {
          _tmpGeotagLongitude = null;
        } else {
          _tmpGeotagLongitude = _cursor.getString(_cursorIndexOfGeotagLongitude);
        }
        final String _tmpGeotagAccuracy;
        if (_cursor.isNull(_cursorIndexOfGeotagAccuracy)) {
          _tmpGeotagAccuracy = null;
        } else {
          _tmpGeotagAccuracy = _cursor.getString(_cursorIndexOfGeotagAccuracy);
        }
        final String _tmpOfflineDatatype;
        if (_cursor.isNull(_cursorIndexOfOfflineDatatype)) {
          _tmpOfflineDatatype = null;
        } else {
          _tmpOfflineDatatype = _cursor.getString(_cursorIndexOfOfflineDatatype);
        }
        final String _tmpPrevioustype;
        if (_cursor.isNull(_cursorIndexOfPrevioustype)) {
          _tmpPrevioustype = null;
        } else {
          _tmpPrevioustype = _cursor.getString(_cursorIndexOfPrevioustype);
        }
        final String _tmpBenfApplicationStatus;
        if (_cursor.isNull(_cursorIndexOfBenfApplicationStatus)) {
          _tmpBenfApplicationStatus = null;
        } else {
          _tmpBenfApplicationStatus = _cursor.getString(_cursorIndexOfBenfApplicationStatus);
        }
        final String _tmpCapturedDate;
        if (_cursor.isNull(_cursorIndexOfCapturedDate)) {
          _tmpCapturedDate = null;
        } else {
          _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
        }
        final long _tmpCapturedBy;
        _tmpCapturedBy = _cursor.getLong(_cursorIndexOfCapturedBy);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpHouseStatus;
        if (_cursor.isNull(_cursorIndexOfHouseStatus)) {
          _tmpHouseStatus = null;
        } else {
          _tmpHouseStatus = _cursor.getString(_cursorIndexOfHouseStatus);
        }
        _result = new OfflineData(_tmpOfflineId,_tmpDistrictId,_tmpDistrictName,_tmpBlockId,_tmpBlockName,_tmpGpId,_tmpGpName,_tmpVillageId,_tmpVillageName,_tmpFyYearId,_tmpFyYearName,_tmpSchemeId,_tmpSchemeName,_tmpBenfId,_tmpBenfName,_tmpFatherHusbandName,_tmpBenfRegdNo,_tmpBenfMobiledNo,_tmpGeotagFileName,_tmpGeotagFilePath,_tmpImageData,_tmpGeotagLatitude,_tmpGeotagLongitude,_tmpGeotagAccuracy,_tmpOfflineDatatype,_tmpPrevioustype,_tmpBenfApplicationStatus,_tmpCapturedDate,_tmpCapturedBy,_tmpId,_tmpStatus,_tmpHouseStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UniqueDistrict> getAllUniqueDistricts(final String offlineDataType) {
    // Groups rows of one type by district_id so each id appears once. district_name is not
    // grouped, so SQLite takes it from one row of the group: rows (5, "A") and (5, "B") give a
    // single entry for 5 with either name.
    final String _sql = "select district_id, district_name from offline_data where offline_data_type = ? group by district_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the two selected columns exist in this cursor, so no column-name lookup is done; the
      // result list is empty when no row has the given type.
      final List<UniqueDistrict> _result = new ArrayList<UniqueDistrict>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UniqueDistrict _item;
        final long _tmpDistrictId;
        // Read by position because the SELECT lists exactly district_id then district_name;
        // reordering the SELECT means changing these indices 0 and 1.
        _tmpDistrictId = _cursor.getLong(0);
        final String _tmpDistrictName;
        if (_cursor.isNull(1)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(1);
        }
        _item = new UniqueDistrict(_tmpDistrictId,_tmpDistrictName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UniqueBlock> getAllUniqueBlocksByDistrictId(final long districtId, final String offlineDataType) {
    // Two placeholders bound in order, districtId first and then the type. Each block_id appears
    // once among rows of that district and type, with block_name taken from one row of its group.
    final String _sql = "select block_id, block_name from offline_data where district_id = ? and offline_data_type = ? group by block_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, districtId);
    _argIndex = 2;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UniqueBlock> _result = new ArrayList<UniqueBlock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UniqueBlock _item;
        final long _tmpBlockId;
        _tmpBlockId = _cursor.getLong(0);
        final String _tmpBlockName;
        if (_cursor.isNull(1)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(1);
        }
        _item = new UniqueBlock(_tmpBlockId,_tmpBlockName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UniqueGP> getAllUniqueGPsByBlockId(final long blockId, final String offlineDataType) {
    // One level down: each gp_id appears once among rows whose block_id equals blockId. District
    // is not part of the filter, so GPs are found by block id alone.
    final String _sql = "select gp_id, gp_name from offline_data where block_id = ? and offline_data_type = ? group by gp_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, blockId);
    _argIndex = 2;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UniqueGP> _result = new ArrayList<UniqueGP>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UniqueGP _item;
        final long _tmpGpId;
        _tmpGpId = _cursor.getLong(0);
        final String _tmpGpName;
        if (_cursor.isNull(1)) {
          _tmpGpName = null;
        } else {
          _tmpGpName = _cursor.getString(1);
        }
        _item = new UniqueGP(_tmpGpId,_tmpGpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UniqueVillage> getAllUniqueVillagesByGpId(final long gpId, final String offlineDataType) {
    // Each village_id appears once among rows with the given gp_id and type; block and district
    // are not checked, and the village name comes from one row of each group.
    final String _sql = "select village_id, village_name from offline_data where gp_id = ? and offline_data_type = ? group by village_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gpId);
    _argIndex = 2;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UniqueVillage> _result = new ArrayList<UniqueVillage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UniqueVillage _item;
        final long _tmpVillageId;
        _tmpVillageId = _cursor.getLong(0);
        final String _tmpVillageName;
        if (_cursor.isNull(1)) {
          _tmpVillageName = null;
        } else {
          _tmpVillageName = _cursor.getString(1);
        }
        _item = new UniqueVillage(_tmpVillageId,_tmpVillageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UniqueFinYear> getAllUniqueFinYear(final String offlineDataType) {
    // Unlike the other lookups there is no parent id, so this lists every fy_year_id present for
    // the type across all districts, blocks, GPs and villages.
    final String _sql = "select fy_year_id, fy_year_name from offline_data where offline_data_type = ? group by fy_year_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UniqueFinYear> _result = new ArrayList<UniqueFinYear>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UniqueFinYear _item;
        final long _tmpFyYearId;
        _tmpFyYearId = _cursor.getLong(0);
        final String _tmpFyYearName;
        if (_cursor.isNull(1)) {
          _tmpFyYearName = null;
        } else {
          _tmpFyYearName = _cursor.getString(1);
        }
        _item = new UniqueFinYear(_tmpFyYearId,_tmpFyYearName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UniqueScheme> getAllUniqueSchemesByFyId(final long fyId, final String offlineDataType) {
    // Filters on fy_year_id and type only, not on district, block, GP or village, so the listed
    // schemes may come from any location that has rows for that year.
    final String _sql = "select scheme_id, scheme_name from offline_data where fy_year_id = ? and offline_data_type = ? group by scheme_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fyId);
    _argIndex = 2;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UniqueScheme> _result = new ArrayList<UniqueScheme>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UniqueScheme _item;
        final long _tmpSchemeId;
        _tmpSchemeId = _cursor.getLong(0);
        final String _tmpSchemeName;
        if (_cursor.isNull(1)) {
          _tmpSchemeName = null;
        } else {
          _tmpSchemeName = _cursor.getString(1);
        }
        _item = new UniqueScheme(_tmpSchemeId,_tmpSchemeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfflineData> getAllBeneficiariesFromLocalDB(final long districtId, final long blockId,
      final long gpId, final long villageId, final long schemeId, final long fyId,
      final String offlineDataType) {
    // All seven conditions must hold. Passing 0 for an id matches only rows whose stored id is 0;
    // none of the arguments works as a wildcard.
    final String _sql = "select * from offline_data where district_id = ? and block_id = ? and gp_id = ? and village_id = ? and scheme_id = ? and fy_year_id = ? and offline_data_type = ?";
    // The count given to acquire sizes the query's argument slots and must equal the number of
    // placeholders, here 7, bound below at positions 1 to 7 in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, districtId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, blockId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, gpId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, villageId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, schemeId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, fyId);
    _argIndex = 7;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the seven-condition query; each matching row is turned into a full OfflineData in the
    // loop below, in the same way as in getAllByTypeAndPhotoCaptured.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
      final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_id");
      final int _cursorIndexOfGpName = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_name");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfFyYearId = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_id");
      final int _cursorIndexOfFyYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_name");
      final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_id");
      final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
      final int _cursorIndexOfBenfId = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_id");
      final int _cursorIndexOfBenfName = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_name");
      final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(_cursor, "father_husband_name");
      final int _cursorIndexOfBenfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_regd_no");
      final int _cursorIndexOfBenfMobiledNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfGeotagFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_name");
      final int _cursorIndexOfGeotagFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_path");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
      final int _cursorIndexOfGeotagLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_latitude");
      final int _cursorIndexOfGeotagLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_longitude");
      final int _cursorIndexOfGeotagAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_accuracy");
      final int _cursorIndexOfOfflineDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_data_type");
      final int _cursorIndexOfPrevioustype = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_type");
      final int _cursorIndexOfBenfApplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_application_status");
      final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
      final int _cursorIndexOfCapturedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedBy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHouseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "houseStatus");
      final List<OfflineData> _result = new ArrayList<OfflineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineData _item;
        final long _tmpOfflineId;
        _tmpOfflineId = _cursor.getLong(_cursorIndexOfOfflineId);
        final long _tmpDistrictId;
        _tmpDistrictId = _cursor.getLong(_cursorIndexOfDistrictId);
        final String _tmpDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final long _tmpBlockId;
        _tmpBlockId = _cursor.getLong(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final long _tmpGpId;
        _tmpGpId = _cursor.getLong(_cursorIndexOfGpId);
        final String _tmpGpName;
        if (_cursor.isNull(_cursorIndexOfGpName)) {
          _tmpGpName = null;
        } else {
          _tmpGpName = _cursor.getString(_cursorIndexOfGpName);
        }
        final long _tmpVillageId;
        _tmpVillageId = _cursor.getLong(_cursorIndexOfVillageId);
        final String _tmpVillageName;
        if (_cursor.isNull(_cursorIndexOfVillageName)) {
          _tmpVillageName = null;
        } else {
          _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
        }
        final long _tmpFyYearId;
        _tmpFyYearId = _cursor.getLong(_cursorIndexOfFyYearId);
        final String _tmpFyYearName;
        if (_cursor.isNull(_cursorIndexOfFyYearName)) {
          _tmpFyYearName = null;
        } else {
          _tmpFyYearName = _cursor.getString(_cursorIndexOfFyYearName);
        }
        final long _tmpSchemeId;
        _tmpSchemeId = _cursor.getLong(_cursorIndexOfSchemeId);
        final String _tmpSchemeName;
        if (_cursor.isNull(_cursorIndexOfSchemeName)) {
          _tmpSchemeName = null;
        } else {
          _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
        }
        final long _tmpBenfId;
        _tmpBenfId = _cursor.getLong(_cursorIndexOfBenfId);
        final String _tmpBenfName;
        if (_cursor.isNull(_cursorIndexOfBenfName)) {
          _tmpBenfName = null;
        } else {
          _tmpBenfName = _cursor.getString(_cursorIndexOfBenfName);
        }
        final String _tmpFatherHusbandName;
        if (_cursor.isNull(_cursorIndexOfFatherHusbandName)) {
          _tmpFatherHusbandName = null;
        } else {
          _tmpFatherHusbandName = _cursor.getString(_cursorIndexOfFatherHusbandName);
        }
        final String _tmpBenfRegdNo;
        if (_cursor.isNull(_cursorIndexOfBenfRegdNo)) {
          _tmpBenfRegdNo = null;
        } else {
          _tmpBenfRegdNo = _cursor.getString(_cursorIndexOfBenfRegdNo);
        }
        final String _tmpBenfMobiledNo;
        if (_cursor.isNull(_cursorIndexOfBenfMobiledNo)) {
          _tmpBenfMobiledNo = null;
        } else {
          _tmpBenfMobiledNo = _cursor.getString(_cursorIndexOfBenfMobiledNo);
        }
        final String _tmpGeotagFileName;
        if (_cursor.isNull(_cursorIndexOfGeotagFileName)) {
          _tmpGeotagFileName = null;
        } else {
          _tmpGeotagFileName = _cursor.getString(_cursorIndexOfGeotagFileName);
        }
        final String _tmpGeotagFilePath;
        if (_cursor.isNull(_cursorIndexOfGeotagFilePath)) {
          _tmpGeotagFilePath = null;
        } else {
          _tmpGeotagFilePath = _cursor.getString(_cursorIndexOfGeotagFilePath);
        }
        final String _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getString(_cursorIndexOfImageData);
        }
        final String _tmpGeotagLatitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLatitude)) {
          _tmpGeotagLatitude = null;
        } else {
          _tmpGeotagLatitude = _cursor.getString(_cursorIndexOfGeotagLatitude);
        }
        final String _tmpGeotagLongitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLongitude)) {
          _tmpGeotagLongitude = null;
        } else {
          _tmpGeotagLongitude = _cursor.getString(_cursorIndexOfGeotagLongitude);
        }
        final String _tmpGeotagAccuracy;
        if (_cursor.isNull(_cursorIndexOfGeotagAccuracy)) {
          _tmpGeotagAccuracy = null;
        } else {
          _tmpGeotagAccuracy = _cursor.getString(_cursorIndexOfGeotagAccuracy);
        }
        final String _tmpOfflineDatatype;
        if (_cursor.isNull(_cursorIndexOfOfflineDatatype)) {
          _tmpOfflineDatatype = null;
        } else {
          _tmpOfflineDatatype = _cursor.getString(_cursorIndexOfOfflineDatatype);
        }
        final String _tmpPrevioustype;
        if (_cursor.isNull(_cursorIndexOfPrevioustype)) {
          _tmpPrevioustype = null;
        } else {
          _tmpPrevioustype = _cursor.getString(_cursorIndexOfPrevioustype);
        }
        final String _tmpBenfApplicationStatus;
        if (_cursor.isNull(_cursorIndexOfBenfApplicationStatus)) {
          _tmpBenfApplicationStatus = null;
        } else {
          _tmpBenfApplicationStatus = _cursor.getString(_cursorIndexOfBenfApplicationStatus);
        }
        final String _tmpCapturedDate;
        if (_cursor.isNull(_cursorIndexOfCapturedDate)) {
          _tmpCapturedDate = null;
        } else {
          _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
        }
        final long _tmpCapturedBy;
        _tmpCapturedBy = _cursor.getLong(_cursorIndexOfCapturedBy);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpHouseStatus;
        if (_cursor.isNull(_cursorIndexOfHouseStatus)) {
          _tmpHouseStatus = null;
        } else {
          _tmpHouseStatus = _cursor.getString(_cursorIndexOfHouseStatus);
        }
        _item = new OfflineData(_tmpOfflineId,_tmpDistrictId,_tmpDistrictName,_tmpBlockId,_tmpBlockName,_tmpGpId,_tmpGpName,_tmpVillageId,_tmpVillageName,_tmpFyYearId,_tmpFyYearName,_tmpSchemeId,_tmpSchemeName,_tmpBenfId,_tmpBenfName,_tmpFatherHusbandName,_tmpBenfRegdNo,_tmpBenfMobiledNo,_tmpGeotagFileName,_tmpGeotagFilePath,_tmpImageData,_tmpGeotagLatitude,_tmpGeotagLongitude,_tmpGeotagAccuracy,_tmpOfflineDatatype,_tmpPrevioustype,_tmpBenfApplicationStatus,_tmpCapturedDate,_tmpCapturedBy,_tmpId,_tmpStatus,_tmpHouseStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overload without the scheme and fy_year_id conditions, so it returns rows of every scheme and
  // fy year for the given village and type. Java picks between the two forms by argument count,
  // seven against five.
  @Override
  public List<OfflineData> getAllBeneficiariesFromLocalDB(final long districtId, final long blockId,
      final long gpId, final long villageId, final String offlineDataType) {
    final String _sql = "select * from offline_data where district_id = ? and block_id = ? and gp_id = ? and village_id = ? and offline_data_type = ?";
    // Five placeholders: the four location ids in order and then the type, bound at positions 1 to
    // 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, districtId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, blockId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, gpId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, villageId);
    _argIndex = 5;
    if (offlineDataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineDataType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
      final int _cursorIndexOfGpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_id");
      final int _cursorIndexOfGpName = CursorUtil.getColumnIndexOrThrow(_cursor, "gp_name");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfFyYearId = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_id");
      final int _cursorIndexOfFyYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "fy_year_name");
      final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_id");
      final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
      final int _cursorIndexOfBenfId = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_id");
      final int _cursorIndexOfBenfName = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_name");
      final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(_cursor, "father_husband_name");
      final int _cursorIndexOfBenfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_regd_no");
      final int _cursorIndexOfBenfMobiledNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfGeotagFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_name");
      final int _cursorIndexOfGeotagFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_file_path");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
      final int _cursorIndexOfGeotagLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_latitude");
      final int _cursorIndexOfGeotagLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_longitude");
      final int _cursorIndexOfGeotagAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "geotag_accuracy");
      final int _cursorIndexOfOfflineDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_data_type");
      final int _cursorIndexOfPrevioustype = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_type");
      final int _cursorIndexOfBenfApplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "benf_application_status");
      final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
      final int _cursorIndexOfCapturedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedBy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHouseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "houseStatus");
      final List<OfflineData> _result = new ArrayList<OfflineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineData _item;
        final long _tmpOfflineId;
        _tmpOfflineId = _cursor.getLong(_cursorIndexOfOfflineId);
        final long _tmpDistrictId;
        _tmpDistrictId = _cursor.getLong(_cursorIndexOfDistrictId);
        final String _tmpDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final long _tmpBlockId;
        _tmpBlockId = _cursor.getLong(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final long _tmpGpId;
        _tmpGpId = _cursor.getLong(_cursorIndexOfGpId);
        final String _tmpGpName;
        if (_cursor.isNull(_cursorIndexOfGpName)) {
          _tmpGpName = null;
        } else {
          _tmpGpName = _cursor.getString(_cursorIndexOfGpName);
        }
        final long _tmpVillageId;
        _tmpVillageId = _cursor.getLong(_cursorIndexOfVillageId);
        final String _tmpVillageName;
        if (_cursor.isNull(_cursorIndexOfVillageName)) {
          _tmpVillageName = null;
        } else {
          _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
        }
        final long _tmpFyYearId;
        _tmpFyYearId = _cursor.getLong(_cursorIndexOfFyYearId);
        final String _tmpFyYearName;
        if (_cursor.isNull(_cursorIndexOfFyYearName)) {
          _tmpFyYearName = null;
        } else {
          _tmpFyYearName = _cursor.getString(_cursorIndexOfFyYearName);
        }
        final long _tmpSchemeId;
        _tmpSchemeId = _cursor.getLong(_cursorIndexOfSchemeId);
        final String _tmpSchemeName;
        if (_cursor.isNull(_cursorIndexOfSchemeName)) {
          _tmpSchemeName = null;
        } else {
          _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
        }
        final long _tmpBenfId;
        _tmpBenfId = _cursor.getLong(_cursorIndexOfBenfId);
        final String _tmpBenfName;
        if (_cursor.isNull(_cursorIndexOfBenfName)) {
          _tmpBenfName = null;
        } else {
          _tmpBenfName = _cursor.getString(_cursorIndexOfBenfName);
        }
        final String _tmpFatherHusbandName;
        if (_cursor.isNull(_cursorIndexOfFatherHusbandName)) {
          _tmpFatherHusbandName = null;
        } else {
          _tmpFatherHusbandName = _cursor.getString(_cursorIndexOfFatherHusbandName);
        }
        final String _tmpBenfRegdNo;
        if (_cursor.isNull(_cursorIndexOfBenfRegdNo)) {
          _tmpBenfRegdNo = null;
        } else {
          _tmpBenfRegdNo = _cursor.getString(_cursorIndexOfBenfRegdNo);
        }
        final String _tmpBenfMobiledNo;
        if (_cursor.isNull(_cursorIndexOfBenfMobiledNo)) {
          _tmpBenfMobiledNo = null;
        } else {
          _tmpBenfMobiledNo = _cursor.getString(_cursorIndexOfBenfMobiledNo);
        }
        final String _tmpGeotagFileName;
        if (_cursor.isNull(_cursorIndexOfGeotagFileName)) {
          _tmpGeotagFileName = null;
        } else {
          _tmpGeotagFileName = _cursor.getString(_cursorIndexOfGeotagFileName);
        }
        final String _tmpGeotagFilePath;
        if (_cursor.isNull(_cursorIndexOfGeotagFilePath)) {
          _tmpGeotagFilePath = null;
        } else {
          _tmpGeotagFilePath = _cursor.getString(_cursorIndexOfGeotagFilePath);
        }
        final String _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getString(_cursorIndexOfImageData);
        }
        final String _tmpGeotagLatitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLatitude)) {
          _tmpGeotagLatitude = null;
        } else {
          _tmpGeotagLatitude = _cursor.getString(_cursorIndexOfGeotagLatitude);
        }
        final String _tmpGeotagLongitude;
        if (_cursor.isNull(_cursorIndexOfGeotagLongitude)) {
          _tmpGeotagLongitude = null;
        } else {
          _tmpGeotagLongitude = _cursor.getString(_cursorIndexOfGeotagLongitude);
        }
        final String _tmpGeotagAccuracy;
        if (_cursor.isNull(_cursorIndexOfGeotagAccuracy)) {
          _tmpGeotagAccuracy = null;
        } else {
          _tmpGeotagAccuracy = _cursor.getString(_cursorIndexOfGeotagAccuracy);
        }
        final String _tmpOfflineDatatype;
        if (_cursor.isNull(_cursorIndexOfOfflineDatatype)) {
          _tmpOfflineDatatype = null;
        } else {
          _tmpOfflineDatatype = _cursor.getString(_cursorIndexOfOfflineDatatype);
        }
        final String _tmpPrevioustype;
        if (_cursor.isNull(_cursorIndexOfPrevioustype)) {
          _tmpPrevioustype = null;
        } else {
          _tmpPrevioustype = _cursor.getString(_cursorIndexOfPrevioustype);
        }
        final String _tmpBenfApplicationStatus;
        if (_cursor.isNull(_cursorIndexOfBenfApplicationStatus)) {
          _tmpBenfApplicationStatus = null;
        } else {
          _tmpBenfApplicationStatus = _cursor.getString(_cursorIndexOfBenfApplicationStatus);
        }
        final String _tmpCapturedDate;
        if (_cursor.isNull(_cursorIndexOfCapturedDate)) {
          _tmpCapturedDate = null;
        } else {
          _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
        }
        final long _tmpCapturedBy;
        _tmpCapturedBy = _cursor.getLong(_cursorIndexOfCapturedBy);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpHouseStatus;
        if (_cursor.isNull(_cursorIndexOfHouseStatus)) {
          _tmpHouseStatus = null;
        } else {
          _tmpHouseStatus = _cursor.getString(_cursorIndexOfHouseStatus);
        }
        _item = new OfflineData(_tmpOfflineId,_tmpDistrictId,_tmpDistrictName,_tmpBlockId,_tmpBlockName,_tmpGpId,_tmpGpName,_tmpVillageId,_tmpVillageName,_tmpFyYearId,_tmpFyYearName,_tmpSchemeId,_tmpSchemeName,_tmpBenfId,_tmpBenfName,_tmpFatherHusbandName,_tmpBenfRegdNo,_tmpBenfMobiledNo,_tmpGeotagFileName,_tmpGeotagFilePath,_tmpImageData,_tmpGeotagLatitude,_tmpGeotagLongitude,_tmpGeotagAccuracy,_tmpOfflineDatatype,_tmpPrevioustype,_tmpBenfApplicationStatus,_tmpCapturedDate,_tmpCapturedBy,_tmpId,_tmpStatus,_tmpHouseStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally whether the loop completes or a read throws,
      // matching the other read methods.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is read and written as a long or a String, so no
  // type converter has to be registered for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
