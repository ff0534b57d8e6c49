/*
 * Room implementation behind RecaptureDatabase, covering the recapture beneficiary table and its
 * draft table. createOpenHelper hands the SQLite helper factory a RoomOpenHelper callback. That
 * callback builds both tables in a new file, checks the stored identity string when a file is
 * opened, and uses onValidateSchema to compare the live columns with the expected ones when the
 * schema must be checked. onOpen records the connection and starts change tracking for both
 * tables, clearAllTables empties them together, and recaptureDao creates one DAO on first use and
 * then reuses it.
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

import fenrodor.bharatnet.panchayatDept.room_database.dao.RecaptureDao;
import fenrodor.bharatnet.panchayatDept.room_database.dao.RecaptureDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecaptureDatabase_Impl extends RecaptureDatabase {
  // Read without a lock in recaptureDao, so volatile makes a DAO written under the lock visible
  // once it is built.
  private volatile RecaptureDao _recaptureDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the identity string given at the end of this constructor must match the
    // value written to room_master_table below, or an existing file is rejected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Twelve NOT NULL columns with recId as an AUTOINCREMENT key; SQLite never reuses a recId,
        // even after rows are deleted. Changing any type or flag here needs the same change in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_recapture` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `compId` TEXT NOT NULL, `benName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `districtName` TEXT NOT NULL, `blockName` TEXT NOT NULL, `panchayatName` TEXT NOT NULL, `villageName` TEXT NOT NULL, `sanctionYear` TEXT NOT NULL, `schemeName` TEXT NOT NULL, `regdNo` TEXT NOT NULL, `mobileNumber` TEXT NOT NULL)");
        // Draft rows put id first; the other nine columns, including lat, lng and image, are NOT
        // NULL, so SQLite rejects a row with any null value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_recapture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `benName` TEXT NOT NULL, `regdNo` TEXT NOT NULL, `districtName` TEXT NOT NULL, `blockName` TEXT NOT NULL, `image` TEXT NOT NULL, `slNo` TEXT NOT NULL, `captureDate` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Single identity row at id 42; INSERT OR REPLACE overwrites it rather than adding a
        // second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72e991421e1bf9238696ef96113b52b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place; only entity data is lost, and registered callbacks
        // hear about it through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `beneficiary_recapture`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_table_recapture`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards the creation event; the guard covers the case where no callback was
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: the connection is recorded, the tracker is initialised on it, and user
        // callbacks run last.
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
        // Removes Room's FTS sync triggers before migrating; this schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of beneficiary_recapture; in each Column the fourth argument is the
        // primary-key position, 1 for recId and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryRecapture = new HashMap<String, TableInfo.Column>(12);
        _columnsBeneficiaryRecapture.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("compId", new TableInfo.Column("compId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("panchayatName", new TableInfo.Column("panchayatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("villageName", new TableInfo.Column("villageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("sanctionYear", new TableInfo.Column("sanctionYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("schemeName", new TableInfo.Column("schemeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("regdNo", new TableInfo.Column("regdNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryRecapture.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryRecapture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryRecapture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaryRecapture = new TableInfo("beneficiary_recapture", _columnsBeneficiaryRecapture, _foreignKeysBeneficiaryRecapture, _indicesBeneficiaryRecapture);
        final TableInfo _existingBeneficiaryRecapture = TableInfo.read(_db, "beneficiary_recapture");
        // Tables are compared as maps of columns plus foreign keys and indices, so column order is
        // irrelevant. A failure returns at once with both layouts in the message, and the draft
        // table is then not checked. Example: a file lacking mobileNumber has 11 columns against
        // the 12 expected and fails here.
        if (! _infoBeneficiaryRecapture.equals(_existingBeneficiaryRecapture)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiary_recapture(fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse.DataTable).\n"
                  + " Expected:\n" + _infoBeneficiaryRecapture + "\n"
                  + " Found:\n" + _existingBeneficiaryRecapture);
        }
        // Ten expected columns for draft_table_recapture, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsDraftTableRecapture = new HashMap<String, TableInfo.Column>(10);
        _columnsDraftTableRecapture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("regdNo", new TableInfo.Column("regdNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("slNo", new TableInfo.Column("slNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableRecapture.put("captureDate", new TableInfo.Column("captureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTableRecapture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTableRecapture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTableRecapture = new TableInfo("draft_table_recapture", _columnsDraftTableRecapture, _foreignKeysDraftTableRecapture, _indicesDraftTableRecapture);
        final TableInfo _existingDraftTableRecapture = TableInfo.read(_db, "draft_table_recapture");
        if (! _infoDraftTableRecapture.equals(_existingDraftTableRecapture)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_table_recapture(fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse).\n"
                  + " Expected:\n" + _infoDraftTableRecapture + "\n"
                  + " Found:\n" + _existingDraftTableRecapture);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "72e991421e1bf9238696ef96113b52b9", "72ca970675e52930329616672a0bfa0f");
    // The helper is named after the builder's file name and driven by the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Whatever factory the builder supplied creates the actual SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, change notifications cover just beneficiary_recapture and
    // draft_table_recapture.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "beneficiary_recapture","draft_table_recapture");
  }

  @Override
  public void clearAllTables() {
    // Main-thread calls throw here unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction wraps both deletes, so a failure in the second rolls back the first; the
      // AUTOINCREMENT counters are not reset, so new ids keep climbing.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `beneficiary_recapture`");
      _db.execSQL("DELETE FROM `draft_table_recapture`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This finally block runs whether or not the deletes succeeded; the FULL checkpoint first
      // folds any write-ahead log back into the database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed while a transaction is open, so it runs only when no outer
      // transaction encloses this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter needs are taken from RecaptureDao_Impl, keyed by the RecaptureDao interface.
    _typeConvertersMap.put(RecaptureDao.class, RecaptureDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecaptureDao recaptureDao() {
    // Fast path without locking; the null test is repeated inside the lock so racing callers still
    // share one RecaptureDao_Impl.
    if (_recaptureDao != null) {
      return _recaptureDao;
    } else {
      synchronized(this) {
        if(_recaptureDao == null) {
          _recaptureDao = new RecaptureDao_Impl(this);
        }
        return _recaptureDao;
      }
    }
  }
}
