/*
 * Defines the version 1 schema of the incomplete-house database: beneficiary_incomplete and
 * draft_table_incomplete, in which every column is NOT NULL. Room obtains the open helper and
 * invalidation tracker from here while building the database. The delegate then creates the tables
 * for a new file and validates them after migrations. It also drops them on a destructive
 * migration and wires change tracking when the file opens. Callers share one lazily created DAO.
 * clearAllTables removes every row from both tables at once, then checkpoints and vacuums the
 * file.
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

import fenrodor.bharatnet.panchayatDept.room_database.dao.IncompleteDao;
import fenrodor.bharatnet.panchayatDept.room_database.dao.IncompleteDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IncompleteDatabase_Impl extends IncompleteDatabase {
  // Volatile, so the double-checked initialisation in incompleteDao never exposes a half-built DAO
  // to another thread.
  private volatile IncompleteDao _incompleteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is checked against the file's user_version. The hash kept in room_master_table
    // must equal one of the two trailing strings, otherwise opening throws IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All sixteen columns are NOT NULL. Example: a beneficiary inserted with a null
        // mobileNumber fails with a constraint error. AUTOINCREMENT means recId values are never
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_incomplete` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BlockName` TEXT NOT NULL, `DistName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `financialYear` TEXT NOT NULL, `firstInstallDate` TEXT NOT NULL, `lastCaptureDate` TEXT NOT NULL, `benName` TEXT NOT NULL, `PanchayatName` TEXT NOT NULL, `regId` TEXT NOT NULL, `Scheme` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `constructionLevel` TEXT NOT NULL, `BenVillage` TEXT NOT NULL, `isTagged` TEXT NOT NULL, `mobileNumber` TEXT NOT NULL)");
        // The primary key id comes last here. Every other column, like those of the beneficiary
        // table, rejects null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_incomplete` (`benName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `registrationNo` TEXT NOT NULL, `districtName` TEXT NOT NULL, `blockName` TEXT NOT NULL, `constructionLevel` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `image` TEXT NOT NULL, `capturedBy` TEXT NOT NULL, `capturedDate` TEXT NOT NULL, `schemeName` TEXT NOT NULL, `firstInstallment` TEXT NOT NULL, `isTagged` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room reads the row with id 42 whenever the file opens to confirm the schema hash. INSERT
        // OR REPLACE keeps that table at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f090500c6e89392a9776fb183235ad')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place; RoomOpenHelper calls createAllTables after this to
        // rebuild both tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `beneficiary_incomplete`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_table_incomplete`");
        // Registered callbacks hear of the destructive migration only after both tables are gone,
        // in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after its tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set ahead of tracker setup and callbacks, so operations they make through this
        // RoomDatabase find the connection.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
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
        // Drops Room's FTS content-sync triggers ahead of migrations; no table in this schema uses
        // FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // This schema needs no step after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every expected column has notNull true, matching the CREATE statement. recId alone has
        // primary-key position 1. Sixteen entries fill the map, and since it is keyed by name,
        // insertion order is irrelevant.
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryIncomplete = new HashMap<String, TableInfo.Column>(16);
        _columnsBeneficiaryIncomplete.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("BlockName", new TableInfo.Column("BlockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("DistName", new TableInfo.Column("DistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("financialYear", new TableInfo.Column("financialYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("firstInstallDate", new TableInfo.Column("firstInstallDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("lastCaptureDate", new TableInfo.Column("lastCaptureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("PanchayatName", new TableInfo.Column("PanchayatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("regId", new TableInfo.Column("regId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("Scheme", new TableInfo.Column("Scheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("serialNo", new TableInfo.Column("serialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("constructionLevel", new TableInfo.Column("constructionLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("BenVillage", new TableInfo.Column("BenVillage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("isTagged", new TableInfo.Column("isTagged", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryIncomplete.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryIncomplete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryIncomplete = new HashSet<TableInfo.Index>(0);
        // Collects the expected columns with empty foreign-key and index sets. The live table must
        // therefore also have no foreign keys or indices.
        final TableInfo _infoBeneficiaryIncomplete = new TableInfo("beneficiary_incomplete", _columnsBeneficiaryIncomplete, _foreignKeysBeneficiaryIncomplete, _indicesBeneficiaryIncomplete);
        final TableInfo _existingBeneficiaryIncomplete = TableInfo.read(_db, "beneficiary_incomplete");
        // On a mismatch RoomOpenHelper throws with this message, and the draft table is not
        // examined.
        if (! _infoBeneficiaryIncomplete.equals(_existingBeneficiaryIncomplete)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiary_incomplete(fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse.DataTable).\n"
                  + " Expected:\n" + _infoBeneficiaryIncomplete + "\n"
                  + " Found:\n" + _existingBeneficiaryIncomplete);
        }
        // The draft table is also checked column by column. Its id sits last in the CREATE
        // statement but is still primary-key column 1.
        final HashMap<String, TableInfo.Column> _columnsDraftTableIncomplete = new HashMap<String, TableInfo.Column>(16);
        _columnsDraftTableIncomplete.put("benName", new TableInfo.Column("benName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("serialNo", new TableInfo.Column("serialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("registrationNo", new TableInfo.Column("registrationNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("constructionLevel", new TableInfo.Column("constructionLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("capturedBy", new TableInfo.Column("capturedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("capturedDate", new TableInfo.Column("capturedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("schemeName", new TableInfo.Column("schemeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("firstInstallment", new TableInfo.Column("firstInstallment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("isTagged", new TableInfo.Column("isTagged", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTableIncomplete.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTableIncomplete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTableIncomplete = new HashSet<TableInfo.Index>(0);
        // As with the beneficiary table, the draft table must have no foreign keys and no indices.
        final TableInfo _infoDraftTableIncomplete = new TableInfo("draft_table_incomplete", _columnsDraftTableIncomplete, _foreignKeysDraftTableIncomplete, _indicesDraftTableIncomplete);
        // Fetches the draft table's live shape for the same field-by-field comparison.
        final TableInfo _existingDraftTableIncomplete = TableInfo.read(_db, "draft_table_incomplete");
        // Any draft column whose type, nullability or key position differs fails the open here.
        if (! _infoDraftTableIncomplete.equals(_existingDraftTableIncomplete)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_table_incomplete(fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse).\n"
                  + " Expected:\n" + _infoDraftTableIncomplete + "\n"
                  + " Found:\n" + _existingDraftTableIncomplete);
        }
        // Both tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "46f090500c6e89392a9776fb183235ad", "6091d185ca7fb7650ff694e81c5eee4d");
    // The configuration's name, here "incomplete_db", picks the file, and its factory builds the
    // SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Neither FTS shadow tables nor views are present, so tracking needs only the base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Queries that observe either table are re-run after committed writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "beneficiary_incomplete","draft_table_incomplete");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder permitted main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The two deletes run in one transaction, so both tables empty together or stay intact
      // together.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counter: if recIds had reached 120, the next inserted
      // beneficiary gets 121, not 1.
      _db.execSQL("DELETE FROM `beneficiary_incomplete`");
      _db.execSQL("DELETE FROM `draft_table_incomplete`");
      super.setTransactionSuccessful();
    } finally {
      // Executes whether or not a delete threw, so the transaction is always closed before
      // compaction.
      super.endTransaction();
      // A FULL checkpoint folds the write-ahead log into the database file, so VACUUM can then
      // release the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction remains
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks these DAO converter requirements against the converters registered on the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IncompleteDao.class, IncompleteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public IncompleteDao incompleteDao() {
    // Unlocked fast path once the DAO exists.
    if (_incompleteDao != null) {
      return _incompleteDao;
    } else {
      synchronized(this) {
        // Checked again while holding the lock, so concurrent first callers end up with the same
        // DAO.
        if(_incompleteDao == null) {
          _incompleteDao = new IncompleteDao_Impl(this);
        }
        return _incompleteDao;
      }
    }
  }
}
