/*
 * Defines the version 1 schema of the completed-house database: two tables, beneficiary_completed
 * and draft_table_completed, created, checked and, on a destructive migration, dropped by the open
 * helper built here. Room calls createOpenHelper and createInvalidationTracker while building the
 * database. The delegate's callbacks then run as SQLite creates, upgrades or opens the file. All
 * callers share one DAO, created lazily on first request. clearAllTables empties both tables in a
 * single transaction and then compacts the file.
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

import fenrodor.bharatnet.panchayatDept.room_database.dao.CompletedDao;
import fenrodor.bharatnet.panchayatDept.room_database.dao.CompletedDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompletedDatabase_Impl extends CompletedDatabase {
  // Volatile so the double-checked initialisation in completedDao hands other threads a fully
  // built DAO.
  private volatile CompletedDao _completedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the file's user_version. The first trailing string must equal the
    // hash stored in room_master_table, or match the second one, or the open throws
    // IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only recId is NOT NULL. Because it is AUTOINCREMENT, SQLite never hands out a key again,
        // even after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_completed` (`DistName` TEXT, `BlockName` TEXT, `PanchayatName` TEXT, `sanctionYear` TEXT, `schemeName` TEXT, `regdNo` TEXT, `benName` TEXT, `fatherName` TEXT, `BenVillage` TEXT, `mobileNumber` TEXT, `compId` TEXT, `recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every draft column is NOT NULL, so an insert with any null field fails with a constraint
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_completed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `benName` TEXT NOT NULL, `regdNo` TEXT NOT NULL, `districtName` TEXT NOT NULL, `blockName` TEXT NOT NULL, `image` TEXT NOT NULL, `slNo` TEXT NOT NULL, `captureDate` TEXT NOT NULL)");
        // Room reads the row with id 42 on every open to check the schema hash. INSERT OR REPLACE
        // keeps it a single row when this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '051c2e2aa50959f158816b7c35237e0c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays, and RoomOpenHelper runs
        // createAllTables afterwards to rebuild them.
        _db.execSQL("DROP TABLE IF EXISTS `beneficiary_completed`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_table_completed`");
        // Registered callbacks are told of the destructive migration in registration order, after
        // the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Reached only for a freshly created file, after createAllTables has built the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and callbacks run, so anything they do through this RoomDatabase
        // finds the open connection.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables listed in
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
        // Removes Room's FTS content-sync triggers before migrations run; neither table here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is done after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is built from name, type, notNull, primary-key position and default. Here
        // only recId is NOT NULL, and it is primary-key column 1. The map is keyed by name, so the
        // order of puts does not matter.
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryCompleted = new HashMap<String, TableInfo.Column>(12);
        _columnsBeneficiaryCompleted.put("DistName", new TableInfo.Column("DistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("BlockName", new TableInfo.Column("BlockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("PanchayatName", new TableInfo.Column("PanchayatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("sanctionYear", new TableInfo.Column("sanctionYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("schemeName", new TableInfo.Column("schemeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("regdNo", new TableInfo.Column("regdNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("benName", new TableInfo.Column("benName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("fatherName", new TableInfo.Column("fatherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("BenVillage", new TableInfo.Column("BenVillage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("compId", new TableInfo.Column("compId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryCompleted.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryCompleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryCompleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaryCompleted = new TableInfo("beneficiary_completed", _columnsBeneficiaryCompleted, _foreignKeysBeneficiaryCompleted, _indicesBeneficiaryCompleted);
        final TableInfo _existingBeneficiaryCompleted = TableInfo.read(_db, "beneficiary_completed");
        // On a mismatch RoomOpenHelper throws IllegalStateException with this message. The draft
        // table is then never checked.
        if (! _infoBeneficiaryCompleted.equals(_existingBeneficiaryCompleted)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiary_completed(fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse.DataTable).\n"
                  + " Expected:\n" + _infoBeneficiaryCompleted + "\n"
                  + " Found:\n" + _existingBeneficiaryCompleted);
        }
        // Unlike the beneficiary table, every column here, id included, is expected to be NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsDraftTableCompleted = new HashMap<String, TableInfo.Column>(10);
        _columnsDraftTableCompleted.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("regdNo", new TableInfo.Column("regdNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("slNo", new TableInfo.Column("slNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableCompleted.put("captureDate", new TableInfo.Column("captureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTableCompleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTableCompleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTableCompleted = new TableInfo("draft_table_completed", _columnsDraftTableCompleted, _foreignKeysDraftTableCompleted, _indicesDraftTableCompleted);
        // Compared the same way as the beneficiary table, so changing one draft column's
        // nullability or type fails the open.
        final TableInfo _existingDraftTableCompleted = TableInfo.read(_db, "draft_table_completed");
        if (! _infoDraftTableCompleted.equals(_existingDraftTableCompleted)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_table_completed(fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse).\n"
                  + " Expected:\n" + _infoDraftTableCompleted + "\n"
                  + " Found:\n" + _existingDraftTableCompleted);
        }
        // Reached only when both tables match their expected shapes exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "051c2e2aa50959f158816b7c35237e0c", "39ebb90d803fea3c0e8d45be76191f44");
    // The name comes from the builder's configuration, here "completed_db", and the configured
    // factory supplies the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so only the two base tables need watching.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Queries observing either table are re-run after committed writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "beneficiary_completed","draft_table_completed");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counter alone: if the highest recId was 50, the next
      // inserted beneficiary still gets 51.
      _db.execSQL("DELETE FROM `beneficiary_completed`");
      _db.execSQL("DELETE FROM `draft_table_completed`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file, so VACUUM can then shrink
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map against the converters passed to the builder. The list comes from the
    // DAO implementation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CompletedDao.class, CompletedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CompletedDao completedDao() {
    // Once the DAO exists it is returned without taking the lock.
    if (_completedDao != null) {
      return _completedDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so threads racing past the first check still create only
        // one DAO.
        if(_completedDao == null) {
          _completedDao = new CompletedDao_Impl(this);
        }
        return _completedDao;
      }
    }
  }
}
