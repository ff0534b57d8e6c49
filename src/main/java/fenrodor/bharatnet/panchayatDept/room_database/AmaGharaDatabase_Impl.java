/*
 * Builds the SQLite open helper for the draft database and hands out its single DAO.
 * createOpenHelper wires a RoomOpenHelper delegate at schema version 1. The delegate creates the
 * two draft tables, drops them on a destructive migration, passes create and open events on to any
 * registered callbacks and, on open, checks the tables on disk column by column against the
 * expected layout. The invalidation tracker watches the same two tables, so observers of either
 * are told when it changes. clearAllTables empties both tables in one transaction, and amaGharaDao
 * builds one DAO lazily and reuses it.
 */
package fenrodor.bharatnet.panchayatDept.room_database;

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


@SuppressWarnings({"unchecked", "deprecation"})
public final class AmaGharaDatabase_Impl extends AmaGharaDatabase {
  // volatile, so the unlocked first read in amaGharaDao sees a fully built DAO that another thread
  // published under the lock.
  private volatile AmaGharaDao _amaGharaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is for schema version 1. The two strings passed after it are the identity hash
    // that createAllTables stores and a legacy hash. RoomOpenHelper compares the stored hash
    // against them when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // recId is the only NOT NULL column and takes AUTOINCREMENT ids; every other column is
        // nullable TEXT. Column names such as lattitude are the names onValidateSchema expects, so
        // they must change in both places together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_report_draft` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lattitude` TEXT, `longitude` TEXT, `DistrictName` TEXT, `DistrictCode` TEXT, `BlockName` TEXT, `BlockCode` TEXT, `PanchayatName` TEXT, `PanchayatCode` TEXT, `VillageName` TEXT, `VillageCode` TEXT, `image` TEXT, `actType` TEXT, `actPictureType` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_module_draft` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` TEXT, `lng` TEXT, `image` TEXT, `benName` TEXT, `regdNo` TEXT, `slNo` TEXT, `constructionLevel` TEXT, `districtName` TEXT, `blockName` TEXT, `captureDate` TEXT)");
        // Room's bookkeeping table holds a single row with id 42. INSERT OR REPLACE keeps it at
        // one row, and its hash must stay equal to the first string passed to RoomOpenHelper, or
        // opening the file fails the identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31fc2b73001f0aa3b5d45fa3f0c97761')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // A destructive migration runs this, after which RoomOpenHelper rebuilds the tables
        // through createAllTables, so all saved drafts are lost.
        _db.execSQL("DROP TABLE IF EXISTS `activity_report_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `beneficiary_module_draft`");
        // mCallbacks is null when no callbacks were added on the builder, so each callback loop is
        // guarded.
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
        // mDatabase is set before the invalidation tracker is initialised, because the tracker
        // works on this open database.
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
        // Removes any Room FTS content-sync triggers before a migration runs, so that they cannot
        // fire while tables are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary-key position, default and origin.
        // recId is NOT NULL at key position 1; the 13 other columns are nullable with position 0,
        // giving 14 entries, which matches the map capacity.
        final HashMap<String, TableInfo.Column> _columnsActivityReportDraft = new HashMap<String, TableInfo.Column>(14);
        _columnsActivityReportDraft.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("lattitude", new TableInfo.Column("lattitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("DistrictName", new TableInfo.Column("DistrictName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("DistrictCode", new TableInfo.Column("DistrictCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("BlockName", new TableInfo.Column("BlockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("BlockCode", new TableInfo.Column("BlockCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("PanchayatName", new TableInfo.Column("PanchayatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("PanchayatCode", new TableInfo.Column("PanchayatCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("VillageName", new TableInfo.Column("VillageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("VillageCode", new TableInfo.Column("VillageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("actType", new TableInfo.Column("actType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityReportDraft.put("actPictureType", new TableInfo.Column("actPictureType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityReportDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityReportDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityReportDraft = new TableInfo("activity_report_draft", _columnsActivityReportDraft, _foreignKeysActivityReportDraft, _indicesActivityReportDraft);
        // TableInfo.read takes the live columns, foreign keys and indices from SQLite. Example: a
        // file whose activity_report_draft lacks actPictureType is not equal to the expected
        // layout, so the failure below lists both layouts.
        final TableInfo _existingActivityReportDraft = TableInfo.read(_db, "activity_report_draft");
        if (! _infoActivityReportDraft.equals(_existingActivityReportDraft)) {
          // A false result makes RoomOpenHelper refuse the file with this message;
          // beneficiary_module_draft is not checked once this table fails.
          return new RoomOpenHelper.ValidationResult(false, "activity_report_draft(fenrodor.bharatnet.panchayatDept.room_database.entities.ActivityReportDraft).\n"
                  + " Expected:\n" + _infoActivityReportDraft + "\n"
                  + " Found:\n" + _existingActivityReportDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryModuleDraft = new HashMap<String, TableInfo.Column>(11);
        _columnsBeneficiaryModuleDraft.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("benName", new TableInfo.Column("benName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("regdNo", new TableInfo.Column("regdNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("slNo", new TableInfo.Column("slNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("constructionLevel", new TableInfo.Column("constructionLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("blockName", new TableInfo.Column("blockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryModuleDraft.put("captureDate", new TableInfo.Column("captureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryModuleDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryModuleDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaryModuleDraft = new TableInfo("beneficiary_module_draft", _columnsBeneficiaryModuleDraft, _foreignKeysBeneficiaryModuleDraft, _indicesBeneficiaryModuleDraft);
        final TableInfo _existingBeneficiaryModuleDraft = TableInfo.read(_db, "beneficiary_module_draft");
        if (! _infoBeneficiaryModuleDraft.equals(_existingBeneficiaryModuleDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiary_module_draft(fenrodor.bharatnet.panchayatDept.room_database.entities.BeneficiaryDraft).\n"
                  + " Expected:\n" + _infoBeneficiaryModuleDraft + "\n"
                  + " Found:\n" + _existingBeneficiaryModuleDraft);
        }
        // Reached only when both tables match the expected layout exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "31fc2b73001f0aa3b5d45fa3f0c97761", "f7901c98261717ec8d36b1762251cb87");
    // The helper uses the database name and the SQLite factory from Room's configuration, with the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the two draft
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity_report_draft","beneficiary_module_draft");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs commit together; if either throws, setTransactionSuccessful is skipped and
      // endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `activity_report_draft`");
      _db.execSQL("DELETE FROM `beneficiary_module_draft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint moves logged pages into the main file and VACUUM
      // shrinks it. VACUUM cannot run inside a transaction, so when the caller already holds an
      // outer transaction, inTransaction stays true and the VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, taken from AmaGharaDao_Impl.
    _typeConvertersMap.put(AmaGharaDao.class, AmaGharaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AmaGharaDao amaGharaDao() {
    // Fast path that takes no lock once the DAO exists.
    if (_amaGharaDao != null) {
      return _amaGharaDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // build only one instance.
        if(_amaGharaDao == null) {
          _amaGharaDao = new AmaGharaDao_Impl(this);
        }
        return _amaGharaDao;
      }
    }
  }
}
