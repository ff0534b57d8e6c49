/*
 * Room's concrete database for two tables, offline_data and offline_house_level, at schema version
 * 5. createOpenHelper wraps a delegate that creates, drops and validates those tables. It also
 * records an identity hash in room_master_table, which Room checks against the stored file when
 * opening. createInvalidationTracker lists the same two tables so that observed queries re-run
 * after writes. The DAO getters each lazily build one shared instance. clearAllTables empties both
 * tables in one transaction, then checkpoints and vacuums the file.
 */
package fenrodor.bharatnet.roomDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fenrodor.bharatnet.roomDatabase.dao.OfflineDataDao;
import fenrodor.bharatnet.roomDatabase.dao.OfflineDataDao_Impl;
import fenrodor.bharatnet.roomDatabase.dao.OfflineHouseLevelDao;
import fenrodor.bharatnet.roomDatabase.dao.OfflineHouseLevelDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AamaGharaDatabase_Impl extends AamaGharaDatabase {
  // volatile makes the double-checked creation in OfflineDataDao() publish a fully built DAO to
  // other threads. A thread can never see a half-constructed instance.
  private volatile OfflineDataDao _offlineDataDao;

  private volatile OfflineHouseLevelDao _offlineHouseLevelDao;

  // Room's base class calls this while building the database. The delegate below declares schema
  // version 5. A stored file at another version must go through the migrations or destructive
  // fallback set on the builder before the delegate's validation accepts it.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The schema the committed DAO Impls read and write: table and column names are theirs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs when the database file is first created. It also runs after dropAllTables during a
      // destructive migration, which rebuilds both tables empty.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on offline_id stops SQLite from reusing the ids of deleted rows. INTEGER
        // columns are NOT NULL and TEXT columns allow null. This statement must describe exactly
        // the columns listed in onValidateSchema, or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_data` (`offline_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `district_id` INTEGER NOT NULL, `district_name` TEXT, `block_id` INTEGER NOT NULL, `block_name` TEXT, `gp_id` INTEGER NOT NULL, `gp_name` TEXT, `village_id` INTEGER NOT NULL, `village_name` TEXT, `fy_year_id` INTEGER NOT NULL, `fy_year_name` TEXT, `scheme_id` INTEGER NOT NULL, `scheme_name` TEXT, `benf_id` INTEGER NOT NULL, `benf_name` TEXT, `father_husband_name` TEXT, `benf_regd_no` TEXT, `mobile_no` TEXT, `geotag_file_name` TEXT, `geotag_file_path` TEXT, `image_data` TEXT, `geotag_latitude` TEXT, `geotag_longitude` TEXT, `geotag_accuracy` TEXT, `offline_data_type` TEXT, `previous_type` TEXT, `benf_application_status` TEXT, `capturedDate` TEXT, `capturedBy` INTEGER NOT NULL, `id` INTEGER NOT NULL, `status` TEXT, `houseStatus` TEXT)");
        // house_level_id is the primary key without AUTOINCREMENT, so the id set on the entity is
        // stored as given. Two rows with the same id cannot coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_house_level` (`house_level_id` INTEGER NOT NULL, `house_level_name` TEXT, PRIMARY KEY(`house_level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row. That row holds the identity
        // hash that RoomOpenHelper compares on every open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4facfd7e4297e591c638513631051520')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays and is rewritten when
        // createAllTables runs afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `offline_data`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_house_level`");
        // mCallbacks is null when no callback was added on the builder, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback learns that the data was wiped rather than migrated.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Forwards to the builder's callbacks after the tables exist, so a callback can seed rows
        // here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is set before anything else so that the tracker setup and the callbacks below
        // use this same connection.
        mDatabase = _db;
        // Prepares the change tracking that createInvalidationTracker describes, before any
        // callback or query runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations run; neither table here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // This is the expected shape of offline_data, with 32 columns. Each entry gives the name,
        // the type, whether it is NOT NULL and its position in the primary key (0 means not part
        // of the key).
        final HashMap<String, TableInfo.Column> _columnsOfflineData = new HashMap<String, TableInfo.Column>(32);
        // offline_id is NOT NULL and first (position 1) in the primary key; it is the only key
        // column.
        _columnsOfflineData.put("offline_id", new TableInfo.Column("offline_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("block_id", new TableInfo.Column("block_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("block_name", new TableInfo.Column("block_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("gp_id", new TableInfo.Column("gp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("gp_name", new TableInfo.Column("gp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("village_id", new TableInfo.Column("village_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("village_name", new TableInfo.Column("village_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("fy_year_id", new TableInfo.Column("fy_year_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("fy_year_name", new TableInfo.Column("fy_year_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("scheme_id", new TableInfo.Column("scheme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("scheme_name", new TableInfo.Column("scheme_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("benf_id", new TableInfo.Column("benf_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("benf_name", new TableInfo.Column("benf_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("father_husband_name", new TableInfo.Column("father_husband_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("benf_regd_no", new TableInfo.Column("benf_regd_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("mobile_no", new TableInfo.Column("mobile_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("geotag_file_name", new TableInfo.Column("geotag_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("geotag_file_path", new TableInfo.Column("geotag_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("image_data", new TableInfo.Column("image_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("geotag_latitude", new TableInfo.Column("geotag_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("geotag_longitude", new TableInfo.Column("geotag_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("geotag_accuracy", new TableInfo.Column("geotag_accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("offline_data_type", new TableInfo.Column("offline_data_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("previous_type", new TableInfo.Column("previous_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("benf_application_status", new TableInfo.Column("benf_application_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("capturedDate", new TableInfo.Column("capturedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("capturedBy", new TableInfo.Column("capturedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This id column is an ordinary NOT NULL integer and not the key; offline_id is the key.
        _columnsOfflineData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("houseStatus", new TableInfo.Column("houseStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineData = new TableInfo("offline_data", _columnsOfflineData, _foreignKeysOfflineData, _indicesOfflineData);
        // Reads the table's actual columns, keys and indices from the open file.
        final TableInfo _existingOfflineData = TableInfo.read(_db, "offline_data");
        // Any difference in a column's name, type, nullness or key position makes this check fail.
        // The returned message prints both the expected and the found table, and the open is
        // refused.
        if (!_infoOfflineData.equals(_existingOfflineData)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_data(fenrodor.bharatnet.roomDatabase.entity.OfflineData).\n"
                  + " Expected:\n" + _infoOfflineData + "\n"
                  + " Found:\n" + _existingOfflineData);
        }
        // Expected shape of offline_house_level: two columns, with house_level_id as the single
        // key column.
        final HashMap<String, TableInfo.Column> _columnsOfflineHouseLevel = new HashMap<String, TableInfo.Column>(2);
        _columnsOfflineHouseLevel.put("house_level_id", new TableInfo.Column("house_level_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineHouseLevel.put("house_level_name", new TableInfo.Column("house_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineHouseLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineHouseLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineHouseLevel = new TableInfo("offline_house_level", _columnsOfflineHouseLevel, _foreignKeysOfflineHouseLevel, _indicesOfflineHouseLevel);
        final TableInfo _existingOfflineHouseLevel = TableInfo.read(_db, "offline_house_level");
        if (!_infoOfflineHouseLevel.equals(_existingOfflineHouseLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_house_level(fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel).\n"
                  + " Expected:\n" + _infoOfflineHouseLevel + "\n"
                  + " Found:\n" + _existingOfflineHouseLevel);
        }
        // Validation passes only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4facfd7e4297e591c638513631051520", "dbb0d9c78d62546cc2900a44a015ba36");
    // The helper's configuration uses the configured context, database name and the open callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder. The file is not opened until a readable or writable
    // database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched. A write to either one re-runs any observed query that
    // reads it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_data","offline_house_level");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `offline_data`");
      _db.execSQL("DELETE FROM `offline_house_level`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if a delete throws. A transaction that was not marked successful
      // rolls back.
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file. VACUUM then shrinks it, but
      // only when no outer transaction is open, because VACUUM cannot run inside one. The table
      // definitions remain.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs, so Room can check that the builder supplied
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OfflineDataDao.class, OfflineDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineHouseLevelDao.class, OfflineHouseLevelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public OfflineDataDao OfflineDataDao() {
    // Fast path: once the DAO exists it is returned without locking.
    if (_offlineDataDao != null) {
      return _offlineDataDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both missed the fast path still end up
        // sharing one instance.
        if(_offlineDataDao == null) {
          _offlineDataDao = new OfflineDataDao_Impl(this);
        }
        return _offlineDataDao;
      }
    }
  }

  @Override
  public OfflineHouseLevelDao OfflineHouseLevelDao() {
    // Same double-checked creation as OfflineDataDao(), relying on the volatile field for safe
    // publication.
    if (_offlineHouseLevelDao != null) {
      return _offlineHouseLevelDao;
    } else {
      synchronized(this) {
        if(_offlineHouseLevelDao == null) {
          _offlineHouseLevelDao = new OfflineHouseLevelDao_Impl(this);
        }
        return _offlineHouseLevelDao;
      }
    }
  }
}
