/*
 * Room implementation behind OldHouseDatabase: it creates the two old-house tables, checks an
 * existing file against the expected columns, tracks writes to both tables and hands out one
 * shared OldHouseDao. createOpenHelper plugs a RoomOpenHelper callback into the SQLite helper
 * factory. That callback runs createAllTables on a new file, compares the identity string stored
 * in room_master_table, and calls onValidateSchema when the file's schema must be checked. onOpen
 * keeps the open connection and starts change tracking, and clearAllTables empties both tables in
 * one transaction.
 */
package fenrodor.bharatnet.panchayatDept.room_database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fenrodor.bharatnet.panchayatDept.room_database.dao.OldHouseDao;
import fenrodor.bharatnet.panchayatDept.room_database.dao.OldHouseDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OldHouseDatabase_Impl extends OldHouseDatabase {
  // Volatile so a DAO set under the lock in oldHouseDao is seen fully built by threads reading it
  // without the lock.
  private volatile OldHouseDao _oldHouseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the first hash string passed at the end must equal
    // the one createAllTables stores, otherwise opening an existing file fails Room's identity
    // check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types, NOT NULL flags and the recId key must stay identical to the map built in
        // onValidateSchema, or validation fails; AUTOINCREMENT means SQLite never hands out a used
        // recId again, even after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_oldhouse` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DistName` TEXT NOT NULL, `BlockName` TEXT NOT NULL, `PanchayatName` TEXT NOT NULL, `BenVillage` TEXT NOT NULL, `benName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `regId` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `financialYear` TEXT NOT NULL, `schemeName` TEXT NOT NULL, `constructionLevel` TEXT NOT NULL)");
        // Every draft column is NOT NULL, image included, so SQLite rejects a row carrying any
        // null field; the id key comes last here, but column order plays no part in validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_oldhouse` (`benName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `registrationNo` TEXT NOT NULL, `districtName` TEXT NOT NULL, `blockName` TEXT NOT NULL, `constructionLevel` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `image` TEXT NOT NULL, `capturedBy` TEXT NOT NULL, `capturedDate` TEXT NOT NULL, `schemeName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps a single identity row even if this runs
        // against a file that already has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5b8f1d3bf91e5fcec9c5f5c0440954b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table survives, and its row is
        // replaced when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `beneficiary_oldhouse`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_table_oldhouse`");
        // The list is null-checked because the builder may have no callback registered; each
        // registered callback is told that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, then the invalidation tracker is set up on it, and only
        // after that do user callbacks see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of beneficiary_oldhouse; the Column arguments are name, SQL type,
        // not-null flag, primary-key position (1 for recId, 0 for the rest), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryOldhouse = new HashMap<String, TableInfo.Column>(12);
        _columnsBeneficiaryOldhouse.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("DistName", new TableInfo.Column("DistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("BlockName", new TableInfo.Column("BlockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("PanchayatName", new TableInfo.Column("PanchayatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("BenVillage", new TableInfo.Column("BenVillage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("regId", new TableInfo.Column("regId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("serialNo", new TableInfo.Column("serialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("financialYear", new TableInfo.Column("financialYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("schemeName", new TableInfo.Column("schemeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryOldhouse.put("constructionLevel", new TableInfo.Column("constructionLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryOldhouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryOldhouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaryOldhouse = new TableInfo("beneficiary_oldhouse", _columnsBeneficiaryOldhouse, _foreignKeysBeneficiaryOldhouse, _indicesBeneficiaryOldhouse);
        final TableInfo _existingBeneficiaryOldhouse = TableInfo.read(_db, "beneficiary_oldhouse");
        // Equality covers columns, foreign keys and indices, not column order, and the first table
        // that differs ends the check, so a mismatch here leaves the draft table unchecked. For
        // example, a file whose DistName column allows null fails, since the expected flag is
        // true.
        if (! _infoBeneficiaryOldhouse.equals(_existingBeneficiaryOldhouse)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiary_oldhouse(fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse.DataTable).\n"
                  + " Expected:\n" + _infoBeneficiaryOldhouse + "\n"
                  + " Found:\n" + _existingBeneficiaryOldhouse);
        }
        // Same comparison for the draft table: 14 columns, with id as its only key at position 1.
        final HashMap<String, TableInfo.Column> _columnsDraftTableOldhouse = new HashMap<String, TableInfo.Column>(14);
        _columnsDraftTableOldhouse.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("serialNo", new TableInfo.Column("serialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("registrationNo", new TableInfo.Column("registrationNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("constructionLevel", new TableInfo.Column("constructionLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("capturedBy", new TableInfo.Column("capturedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("capturedDate", new TableInfo.Column("capturedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("schemeName", new TableInfo.Column("schemeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableOldhouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTableOldhouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTableOldhouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTableOldhouse = new TableInfo("draft_table_oldhouse", _columnsDraftTableOldhouse, _foreignKeysDraftTableOldhouse, _indicesDraftTableOldhouse);
        final TableInfo _existingDraftTableOldhouse = TableInfo.read(_db, "draft_table_oldhouse");
        if (! _infoDraftTableOldhouse.equals(_existingDraftTableOldhouse)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_table_oldhouse(fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse).\n"
                  + " Expected:\n" + _infoDraftTableOldhouse + "\n"
                  + " Found:\n" + _existingDraftTableOldhouse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5b8f1d3bf91e5fcec9c5f5c0440954b", "01dd493d0c4f6efcc37d6d0438959830");
    // configuration.name carries the file name given to the builder, and the callback above runs
    // creation and the checks when that file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only writes to the two named tables reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "beneficiary_oldhouse","draft_table_oldhouse");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is; the
      // AUTOINCREMENT counters survive, so new ids continue above the highest one ever used.
      _db.execSQL("DELETE FROM `beneficiary_oldhouse`");
      _db.execSQL("DELETE FROM `draft_table_oldhouse`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Because it sits in finally, the checkpoint runs even when a delete throws; with
      // write-ahead logging on, a FULL checkpoint copies the log pages into the main file before
      // VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer one, the
      // space freed by the deletes is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from OldHouseDao_Impl itself, keyed by the DAO interface it
    // implements.
    _typeConvertersMap.put(OldHouseDao.class, OldHouseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public OldHouseDao oldHouseDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second null check
    // under the lock stops two threads from each building a DAO.
    if (_oldHouseDao != null) {
      return _oldHouseDao;
    } else {
      synchronized(this) {
        if(_oldHouseDao == null) {
          _oldHouseDao = new OldHouseDao_Impl(this);
        }
        return _oldHouseDao;
      }
    }
  }
}
