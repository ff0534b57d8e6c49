/*
 * Defines the version 3 schema of the incentive database: pending_incentive_list, with a unique
 * index on compId, and draft_table_incentive. Room asks for the open helper and the invalidation
 * tracker while building the database. The delegate then creates the tables on a new file and
 * checks them, index included, after each migration. The helper also drops them when a destructive
 * migration happens. A lazily created DAO is shared by all callers. clearAllTables wipes both
 * tables together and compacts the file.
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

import fenrodor.bharatnet.panchayatDept.room_database.dao.IncentiveDao;
import fenrodor.bharatnet.panchayatDept.room_database.dao.IncentiveDao_Impl;

/**
 * Version 3: pending_incentive_list is created exactly as migration_1_2 / migration_1_3 / migration_2_3
 * create it, so a migrated file and a new one validate alike.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IncentiveDatabase_Impl extends IncentiveDatabase {
  // Volatile so the double-checked creation in incentiveDao publishes a completely constructed DAO
  // across threads.
  private volatile IncentiveDao _incentiveDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 3 is matched against the file's user_version. The file's stored identity
    // hash must equal the first trailing string, or the second, or opening throws
    // IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except recId may be null. AUTOINCREMENT stops SQLite from reusing a recId,
        // even after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_incentive_list` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fatherName` TEXT, `districtName` TEXT, `panchayatName` TEXT, `compId` TEXT, `blockName` TEXT, `sanctionYear` TEXT, `schemeName` TEXT, `regdNo` TEXT, `benName` TEXT, `villageName` TEXT, `mobile_number` TEXT)");
        // A second row with an existing compId violates this index, and the DAO's conflict
        // strategy decides what happens then. SQLite treats NULLs as distinct, so any number of
        // rows may have a null compId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_incentive_list_compId` ON `pending_incentive_list` (`compId`)");
        // All draft columns are NOT NULL, so an insert with any null field fails with a constraint
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_incentive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `benName` TEXT NOT NULL, `regdNo` TEXT NOT NULL, `districtName` TEXT NOT NULL, `blockName` TEXT NOT NULL, `image` TEXT NOT NULL, `slNo` TEXT NOT NULL, `captureDate` TEXT NOT NULL)");
        // On each open Room looks up the row with id 42 to verify the schema hash. INSERT OR
        // REPLACE keeps just that one row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ede8c1c77a55ca2db116fa69a0ba021')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The index goes with its table. room_master_table is kept, and RoomOpenHelper recreates
        // the tables through createAllTables afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `pending_incentive_list`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_table_incentive`");
        // Every registered callback is notified after both drops, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called only when the file has just been created and createAllTables has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before tracker setup and callbacks, so work they route through this
        // RoomDatabase sees the open connection.
        mDatabase = _db;
        // Starts change tracking on this connection for the two tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS content-sync triggers before migrating; this schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra is done once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The puts here run in a different order from the CREATE statement; that is harmless,
        // because the map is keyed by column name. Only recId is NOT NULL and it is primary-key
        // column 1.
        final HashMap<String, TableInfo.Column> _columnsPendingIncentiveList = new HashMap<String, TableInfo.Column>(12);
        _columnsPendingIncentiveList.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("fatherName", new TableInfo.Column("fatherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("panchayatName", new TableInfo.Column("panchayatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("compId", new TableInfo.Column("compId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("blockName", new TableInfo.Column("blockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("sanctionYear", new TableInfo.Column("sanctionYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("schemeName", new TableInfo.Column("schemeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("regdNo", new TableInfo.Column("regdNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("benName", new TableInfo.Column("benName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("villageName", new TableInfo.Column("villageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingIncentiveList.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingIncentiveList = new HashSet<TableInfo.ForeignKey>(0);
        // The expected shape includes the index, so equals fails if the live table lacks it, has
        // it non-unique, or has it over other columns. Example: a table with every column right
        // but no unique index on compId still fails validation.
        final HashSet<TableInfo.Index> _indicesPendingIncentiveList = new HashSet<TableInfo.Index>(1);
        _indicesPendingIncentiveList.add(new TableInfo.Index("index_pending_incentive_list_compId", true, Arrays.asList("compId")));
        final TableInfo _infoPendingIncentiveList = new TableInfo("pending_incentive_list", _columnsPendingIncentiveList, _foreignKeysPendingIncentiveList, _indicesPendingIncentiveList);
        final TableInfo _existingPendingIncentiveList = TableInfo.read(_db, "pending_incentive_list");
        // A mismatch makes RoomOpenHelper throw with this message, and draft_table_incentive is
        // then left unchecked.
        if (! _infoPendingIncentiveList.equals(_existingPendingIncentiveList)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_incentive_list(fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse.DataTable).\n"
                  + " Expected:\n" + _infoPendingIncentiveList + "\n"
                  + " Found:\n" + _existingPendingIncentiveList);
        }
        // Every draft column, the key id included, is expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDraftTableIncentive = new HashMap<String, TableInfo.Column>(10);
        _columnsDraftTableIncentive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("regdNo", new TableInfo.Column("regdNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("slNo", new TableInfo.Column("slNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncentive.put("captureDate", new TableInfo.Column("captureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTableIncentive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTableIncentive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTableIncentive = new TableInfo("draft_table_incentive", _columnsDraftTableIncentive, _foreignKeysDraftTableIncentive, _indicesDraftTableIncentive);
        // Any difference in a draft column's type, nullability or key position fails the open
        // here.
        final TableInfo _existingDraftTableIncentive = TableInfo.read(_db, "draft_table_incentive");
        if (! _infoDraftTableIncentive.equals(_existingDraftTableIncentive)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_table_incentive(fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse).\n"
                  + " Expected:\n" + _infoDraftTableIncentive + "\n"
                  + " Found:\n" + _existingDraftTableIncentive);
        }
        // Returned only when both tables and the index match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ede8c1c77a55ca2db116fa69a0ba021", "49ea4febe22c2bb5ab581b8ba52be742");
    // The file name is taken from the builder's configuration, and the configured factory creates
    // the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, tracking covers just the two base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observing queries on either table are refreshed after committed writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_incentive_list","draft_table_incentive");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers both deletes, so a failure leaves both tables as they were.
      super.beginTransaction();
      // Emptying the table also empties the unique index, so compId values used before can be
      // inserted again. The AUTOINCREMENT counter is not reset: after a highest recId of 20, the
      // next row gets 21.
      _db.execSQL("DELETE FROM `pending_incentive_list`");
      _db.execSQL("DELETE FROM `draft_table_incentive`");
      super.setTransactionSuccessful();
    } finally {
      // Always runs, even after a failed delete, so the transaction is closed before the cleanup.
      super.endTransaction();
      // The FULL checkpoint writes the log back into the database file, letting VACUUM reclaim the
      // freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it runs only when no outer transaction is
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, per DAO, the converter classes it needs. Room checks them against those supplied to
    // the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IncentiveDao.class, IncentiveDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public IncentiveDao incentiveDao() {
    // After the first creation the DAO comes back without locking.
    if (_incentiveDao != null) {
      return _incentiveDao;
    } else {
      synchronized(this) {
        // The repeated check inside the lock means two threads arriving together still share one
        // DAO.
        if(_incentiveDao == null) {
          _incentiveDao = new IncentiveDao_Impl(this);
        }
        return _incentiveDao;
      }
    }
  }
}
