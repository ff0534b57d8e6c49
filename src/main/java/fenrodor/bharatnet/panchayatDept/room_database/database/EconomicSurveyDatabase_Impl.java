/*
 * Builds and opens the SQLite database for the economic survey through Room: createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, validates and drops the two tables
 * economic_survey_beneficiary and economic_survey_draft, then hands that callback to the
 * open-helper factory from the configuration. The invalidation tracker from
 * createInvalidationTracker watches the same two tables, so queries observing them are told when
 * they change. clearAllTables empties both tables in one transaction and then compacts the file,
 * and economicSurveyDao lazily creates one shared DAO bound to this database. The create SQL, the
 * validation step and the tracker must name the same tables, columns and index, or schema
 * validation fails when the database is opened.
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

import fenrodor.bharatnet.panchayatDept.room_database.dao.EconomicSurveyDao;
import fenrodor.bharatnet.panchayatDept.room_database.dao.EconomicSurveyDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EconomicSurveyDatabase_Impl extends EconomicSurveyDatabase {
  // Lazily created DAO; volatile so that the unlocked null check in economicSurveyDao sees a fully
  // built instance published by another thread.
  private volatile EconomicSurveyDao _economicSurveyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is given to the delegate, and RoomOpenHelper compares it with the version
    // stored in the file to decide whether to create or migrate; the two strings after the
    // delegate are the identity values it checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // recId is the autoincrement key and every other column is declared NOT NULL, so inserting
        // a null into any of them makes SQLite reject the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `economic_survey_beneficiary` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `benId` TEXT NOT NULL, `benName` TEXT NOT NULL, `blockCode` INTEGER NOT NULL, `blockName` TEXT NOT NULL, `districtCode` TEXT NOT NULL, `districtName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `panchayatCode` TEXT NOT NULL, `panchayatName` TEXT NOT NULL, `regdNo` TEXT NOT NULL, `villageCode` TEXT NOT NULL, `villageName` TEXT NOT NULL)");
        // Unique index on benId: two beneficiary rows with the same benId cannot coexist, and
        // whether a clash fails, is ignored or replaces the old row depends on the DAO's insert
        // statement.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_economic_survey_beneficiary_benId` ON `economic_survey_beneficiary` (`benId`)");
        // The draft table has no index besides its recId key, so several drafts may carry the same
        // benId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `economic_survey_draft` (`benId` TEXT NOT NULL, `regdNo` TEXT NOT NULL, `benName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `districtName` TEXT NOT NULL, `blockName` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `houseImage` TEXT NOT NULL, `toiletImage` TEXT NOT NULL, `capturedBy` TEXT NOT NULL, `capturedDate` TEXT NOT NULL, `recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity in Room's bookkeeping table; INSERT OR REPLACE keeps a
        // single row for this id, and the value must equal the first identity string handed to
        // RoomOpenHelper or opening the database throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f14449ea66beb562211fe86de9fafe18')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables and leaves room_master_table, then lets every
        // registered callback react to the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `economic_survey_beneficiary`");
        _db.execSQL("DROP TABLE IF EXISTS `economic_survey_draft`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh file and forwards to the builder's callbacks in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is initialised on it, and
        // the callbacks run last so they see a fully set-up database.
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
        // Removes full-text-search sync triggers before any migration runs, so a migration can
        // alter tables without old triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file; in each Column, true means NOT NULL and the number is the column's position
        // in the primary key, so recId gets 1 and every other column 0.
        final HashMap<String, TableInfo.Column> _columnsEconomicSurveyBeneficiary = new HashMap<String, TableInfo.Column>(13);
        _columnsEconomicSurveyBeneficiary.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("benId", new TableInfo.Column("benId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("blockCode", new TableInfo.Column("blockCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("districtCode", new TableInfo.Column("districtCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("panchayatCode", new TableInfo.Column("panchayatCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("panchayatName", new TableInfo.Column("panchayatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("regdNo", new TableInfo.Column("regdNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("villageCode", new TableInfo.Column("villageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyBeneficiary.put("villageName", new TableInfo.Column("villageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEconomicSurveyBeneficiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEconomicSurveyBeneficiary = new HashSet<TableInfo.Index>(1);
        // Must match the name, uniqueness and column of the index created in createAllTables, or
        // the comparison below fails.
        _indicesEconomicSurveyBeneficiary.add(new TableInfo.Index("index_economic_survey_beneficiary_benId", true, Arrays.asList("benId")));
        final TableInfo _infoEconomicSurveyBeneficiary = new TableInfo("economic_survey_beneficiary", _columnsEconomicSurveyBeneficiary, _foreignKeysEconomicSurveyBeneficiary, _indicesEconomicSurveyBeneficiary);
        final TableInfo _existingEconomicSurveyBeneficiary = TableInfo.read(_db, "economic_survey_beneficiary");
        // Any difference in columns, types, nullability, keys or indices returns a failed result
        // whose message prints the expected and found table; RoomOpenHelper turns that into an
        // exception on open.
        if (! _infoEconomicSurveyBeneficiary.equals(_existingEconomicSurveyBeneficiary)) {
          return new RoomOpenHelper.ValidationResult(false, "economic_survey_beneficiary(fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary.DataTable).\n"
                  + " Expected:\n" + _infoEconomicSurveyBeneficiary + "\n"
                  + " Found:\n" + _existingEconomicSurveyBeneficiary);
        }
        final HashMap<String, TableInfo.Column> _columnsEconomicSurveyDraft = new HashMap<String, TableInfo.Column>(13);
        _columnsEconomicSurveyDraft.put("benId", new TableInfo.Column("benId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("regdNo", new TableInfo.Column("regdNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("houseImage", new TableInfo.Column("houseImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("toiletImage", new TableInfo.Column("toiletImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("capturedBy", new TableInfo.Column("capturedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEconomicSurveyDraft.put("capturedDate", new TableInfo.Column("capturedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // recId is listed last, as in the draft table's create statement; the order of puts into
        // the map does not matter, only the set of columns.
        _columnsEconomicSurveyDraft.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEconomicSurveyDraft = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected for the draft table, so an index added to the file by hand would
        // make validation fail.
        final HashSet<TableInfo.Index> _indicesEconomicSurveyDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEconomicSurveyDraft = new TableInfo("economic_survey_draft", _columnsEconomicSurveyDraft, _foreignKeysEconomicSurveyDraft, _indicesEconomicSurveyDraft);
        final TableInfo _existingEconomicSurveyDraft = TableInfo.read(_db, "economic_survey_draft");
        if (! _infoEconomicSurveyDraft.equals(_existingEconomicSurveyDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "economic_survey_draft(fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft).\n"
                  + " Expected:\n" + _infoEconomicSurveyDraft + "\n"
                  + " Found:\n" + _existingEconomicSurveyDraft);
        }
        // Both tables matched; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f14449ea66beb562211fe86de9fafe18", "c0ada6cd9cbc9e10374f05a78c19e6c6");
    // The helper is built from the database name and the callback above, and the factory from the
    // configuration picks the SQLite implementation behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker only maps the two entity tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "economic_survey_beneficiary","economic_survey_draft");
  }

  @Override
  public void clearAllTables() {
    // Calls from the main thread are rejected because the deletes, checkpoint and VACUUM below all
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either throws, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `economic_survey_beneficiary`");
      _db.execSQL("DELETE FROM `economic_survey_draft`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure; the FULL checkpoint then writes WAL contents
      // back into the main file so VACUUM can reclaim the freed pages.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters its implementation needs, so Room can check at build
    // time that each of them was supplied.
    _typeConvertersMap.put(EconomicSurveyDao.class, EconomicSurveyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EconomicSurveyDao economicSurveyDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each building an instance.
    if (_economicSurveyDao != null) {
      return _economicSurveyDao;
    } else {
      synchronized(this) {
        if(_economicSurveyDao == null) {
          _economicSurveyDao = new EconomicSurveyDao_Impl(this);
        }
        return _economicSurveyDao;
      }
    }
  }
}
