/*
 * Reads and writes the economic survey's two local tables: beneficiary rows and saved drafts. The
 * four name queries narrow each other in a fixed order: district, then block within that district,
 * then panchayat, then village. getLocalBeneficiary takes all four names and returns the full
 * rows. Reads return LiveData that re-runs its query whenever the watched table changes. Writes
 * are suspend calls that CoroutinesRoom runs inside a transaction on the shared RoomDatabase, and
 * that database's invalidation tracker passes each committed write on to the matching LiveData
 * readers.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary;
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft;

/**
 * Room access for the economic survey module, written out by hand in the form Room generates. It
 * uses the tables and columns of EconomicSurveyDatabase_Impl (economic_survey_beneficiary,
 * economic_survey_draft), not the names in the DAO's query annotations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EconomicSurveyDao_Impl implements EconomicSurveyDao {
  // The one database handle behind every query, adapter and transaction here; the LiveData readers
  // also register with its invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every saveBeneficiaryEconomicSurvey call to write
  // beneficiary rows with INSERT OR REPLACE.
  private final EntityInsertionAdapter<EconomicSurveyBeneficiary.DataTable> __insertionAdapterOfEconomicSurveyBeneficiaryDataTable;
  // Built once and reused by insertDraft; it writes draft rows with INSERT OR REPLACE.
  private final EntityInsertionAdapter<EconomicSurveyDraft> __insertionAdapterOfEconomicSurveyDraft;
  // A single reusable DELETE statement shared between calls to deleteDraftById; each call must
  // acquire it and then release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftById;

  public EconomicSurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEconomicSurveyBeneficiaryDataTable = new EntityInsertionAdapter<EconomicSurveyBeneficiary.DataTable>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a recId of 0 as NULL instead of 0. Because of OR REPLACE, a row that
        // conflicts on a unique column, such as an existing recId, is replaced rather than raising
        // an error.
        return "INSERT OR REPLACE INTO `economic_survey_beneficiary` (`recId`,`benId`,`benName`,`blockCode`,`blockName`,`districtCode`,`districtName`,`fatherName`,`panchayatCode`,`panchayatName`,`regdNo`,`villageCode`,`villageName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EconomicSurveyBeneficiary.DataTable value) {
        // Bind positions 1 to 13 follow the column list in createQuery exactly, and reordering
        // either side writes values into the wrong columns. recId and blockCode are the only
        // values bound as numbers.
        stmt.bindLong(1, value.getRecId());
        stmt.bindString(2, value.getBenId());
        stmt.bindString(3, value.getBenName());
        stmt.bindLong(4, value.getBlockCode());
        stmt.bindString(5, value.getBlockName());
        stmt.bindString(6, value.getDistrictCode());
        stmt.bindString(7, value.getDistrictName());
        stmt.bindString(8, value.getFatherName());
        stmt.bindString(9, value.getPanchayatCode());
        stmt.bindString(10, value.getPanchayatName());
        stmt.bindString(11, value.getRegdNo());
        stmt.bindString(12, value.getVillageCode());
        stmt.bindString(13, value.getVillageName());
      }
    };
    this.__insertionAdapterOfEconomicSurveyDraft = new EntityInsertionAdapter<EconomicSurveyDraft>(__db) {
      @Override
      public String createQuery() {
        // Unlike the beneficiary insert, recId comes last in this column list. It still goes
        // through nullif, so 0 is sent as NULL.
        return "INSERT OR REPLACE INTO `economic_survey_draft` (`benId`,`regdNo`,`benName`,`fatherName`,`districtName`,`blockName`,`latitude`,`longitude`,`houseImage`,`toiletImage`,`capturedBy`,`capturedDate`,`recId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EconomicSurveyDraft value) {
        // Each getter fills the placeholder at the same position as its column in the list above;
        // recId at position 13 is bound as a long.
        stmt.bindString(1, value.getBenId());
        stmt.bindString(2, value.getRegdNo());
        stmt.bindString(3, value.getBenName());
        stmt.bindString(4, value.getFatherName());
        stmt.bindString(5, value.getDistrictName());
        stmt.bindString(6, value.getBlockName());
        stmt.bindString(7, value.getLatitude());
        stmt.bindString(8, value.getLongitude());
        stmt.bindString(9, value.getHouseImage());
        stmt.bindString(10, value.getToiletImage());
        stmt.bindString(11, value.getCapturedBy());
        stmt.bindString(12, value.getCapturedDate());
        stmt.bindLong(13, value.getRecId());
      }
    };
    this.__preparedStmtOfDeleteDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every draft whose recId equals the bound value. An id that matches no row
        // deletes nothing and raises no error.
        final String _query = "DELETE FROM economic_survey_draft WHERE recId = ?";
        return _query;
      }
    };
  }

  // Returns each district name once, sorted A to Z. The query has no arguments, so the statement
  // is acquired with zero bind slots.
  @Override
  public LiveData<List<String>> getLocalDistrict() {
    final String _sql = "SELECT DISTINCT districtName FROM economic_survey_beneficiary ORDER BY districtName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only economic_survey_beneficiary and re-runs the Callable whenever that
    // table changes while the LiveData is observed, for example after
    // saveBeneficiaryEconomicSurvey commits. false means the query runs without opening its own
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"economic_survey_beneficiary"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. On an empty table the loop never runs and an empty
          // list comes back, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL districtName is kept as a null entry, and DISTINCT collapses all such rows
            // into one null.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a row throws.
          _cursor.close();
        }
      }

      // The same statement is reused on every re-run, so it goes back to the pool only when this
      // Callable is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the block names within one district, each once and sorted. The district is bound once,
  // when the LiveData is built, so a different district needs a new call and a new LiveData.
  @Override
  public LiveData<List<String>> getLocalBlock(final String district) {
    final String _sql = "SELECT DISTINCT blockName FROM economic_survey_beneficiary WHERE districtName =? ORDER BY blockName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Slot 1 is the districtName placeholder. Matching is exact, so a name that differs in case or
    // spacing returns no blocks.
    _statement.bindString(_argIndex, district);
    return __db.getInvalidationTracker().createLiveData(new String[] {"economic_survey_beneficiary"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Follows the same pattern with two filters: district fills slot 1 and block fills slot 2, in
  // the order the placeholders appear in the WHERE clause.
  @Override
  public LiveData<List<String>> getLocalPanchayat(final String district, final String block) {
    final String _sql = "SELECT DISTINCT panchayatName FROM economic_survey_beneficiary WHERE districtName=? AND blockName =? ORDER BY panchayatName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    return __db.getInvalidationTracker().createLiveData(new String[] {"economic_survey_beneficiary"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The third level binds district, block and panchayat in the order of the WHERE clause. Swapping
  // two arguments gives an empty list, not an error.
  @Override
  public LiveData<List<String>> getLocalVillage(final String district, final String block, final String panchayat) {
    final String _sql = "SELECT DISTINCT villageName FROM economic_survey_beneficiary WHERE districtName=? AND blockName =? AND panchayatName =? ORDER BY villageName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    return __db.getInvalidationTracker().createLiveData(new String[] {"economic_survey_beneficiary"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns whole beneficiary rows for one village, identified by all four names. No ORDER BY is
  // given, so the row order is whatever SQLite returns.
  @Override
  public LiveData<List<EconomicSurveyBeneficiary.DataTable>> getLocalBeneficiary(final String district, final String block, final String panchayat, final String village) {
    final String _sql = "SELECT * FROM economic_survey_beneficiary WHERE districtName=? AND blockName=? AND panchayatName=? AND villageName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    _argIndex = 4;
    _statement.bindString(_argIndex, village);
    return __db.getInvalidationTracker().createLiveData(new String[] {"economic_survey_beneficiary"}, false, new Callable<List<EconomicSurveyBeneficiary.DataTable>>() {
      @Override
      public List<EconomicSurveyBeneficiary.DataTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop. A column missing
          // from the result throws here instead of reading the wrong field.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfBenId = CursorUtil.getColumnIndexOrThrow(_cursor, "benId");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfBlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCode");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "districtCode");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfPanchayatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatCode");
          final int _cursorIndexOfPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatName");
          final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "regdNo");
          final int _cursorIndexOfVillageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "villageCode");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "villageName");
          final List<EconomicSurveyBeneficiary.DataTable> _result = new ArrayList<EconomicSurveyBeneficiary.DataTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EconomicSurveyBeneficiary.DataTable _item;
            final int _tmpRecId;
            // recId and blockCode are read as int and the other columns as String, matching the
            // types the insertion adapter binds.
            _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
            final String _tmpBenId;
            _tmpBenId = _cursor.getString(_cursorIndexOfBenId);
            final String _tmpBenName;
            _tmpBenName = _cursor.getString(_cursorIndexOfBenName);
            final int _tmpBlockCode;
            _tmpBlockCode = _cursor.getInt(_cursorIndexOfBlockCode);
            final String _tmpBlockName;
            _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            final String _tmpDistrictCode;
            _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpFatherName;
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            final String _tmpPanchayatCode;
            _tmpPanchayatCode = _cursor.getString(_cursorIndexOfPanchayatCode);
            final String _tmpPanchayatName;
            _tmpPanchayatName = _cursor.getString(_cursorIndexOfPanchayatName);
            final String _tmpRegdNo;
            _tmpRegdNo = _cursor.getString(_cursorIndexOfRegdNo);
            final String _tmpVillageCode;
            _tmpVillageCode = _cursor.getString(_cursorIndexOfVillageCode);
            final String _tmpVillageName;
            _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
            // Constructor arguments follow the same order as the column list in the beneficiary
            // insert statement.
            _item = new EconomicSurveyBeneficiary.DataTable(_tmpRecId, _tmpBenId, _tmpBenName, _tmpBlockCode, _tmpBlockName, _tmpDistrictCode, _tmpDistrictName, _tmpFatherName, _tmpPanchayatCode, _tmpPanchayatName, _tmpRegdNo, _tmpVillageCode, _tmpVillageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a batch of beneficiary rows as one suspend call and resumes with their row ids.
  @Override
  public Object saveBeneficiaryEconomicSurvey(final List<EconomicSurveyBeneficiary.DataTable> list, final Continuation<? super Long[]> $completion) {
    // true asks CoroutinesRoom to run the Callable on the database's transaction executor, off the
    // calling thread; the coroutine resumes with the returned array.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list.
        __db.beginTransaction();
        try {
          // Returns one row id per list element, in list order. For example, a list of three rows
          // gives an array of three ids, and an empty list gives an empty array.
          final Long[] _result = __insertionAdapterOfEconomicSurveyBeneficiaryDataTable.insertAndReturnIdsArrayBox(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<EconomicSurveyDraft>> getDrafts() {
    // Drafts are listed with the highest recId first. Only economic_survey_draft is watched, so
    // beneficiary inserts do not re-run this query.
    final String _sql = "SELECT * FROM economic_survey_draft ORDER BY recId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"economic_survey_draft"}, false, new Callable<List<EconomicSurveyDraft>>() {
      @Override
      public List<EconomicSurveyDraft> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBenId = CursorUtil.getColumnIndexOrThrow(_cursor, "benId");
          final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "regdNo");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfHouseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "houseImage");
          final int _cursorIndexOfToiletImage = CursorUtil.getColumnIndexOrThrow(_cursor, "toiletImage");
          final int _cursorIndexOfCapturedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedBy");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final List<EconomicSurveyDraft> _result = new ArrayList<EconomicSurveyDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EconomicSurveyDraft _item;
            final String _tmpBenId;
            _tmpBenId = _cursor.getString(_cursorIndexOfBenId);
            final String _tmpRegdNo;
            _tmpRegdNo = _cursor.getString(_cursorIndexOfRegdNo);
            final String _tmpBenName;
            _tmpBenName = _cursor.getString(_cursorIndexOfBenName);
            final String _tmpFatherName;
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpBlockName;
            _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpHouseImage;
            _tmpHouseImage = _cursor.getString(_cursorIndexOfHouseImage);
            final String _tmpToiletImage;
            _tmpToiletImage = _cursor.getString(_cursorIndexOfToiletImage);
            final String _tmpCapturedBy;
            _tmpCapturedBy = _cursor.getString(_cursorIndexOfCapturedBy);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            // The constructor takes no recId, so recId is read separately and applied through
            // setRecId once the object exists.
            _item = new EconomicSurveyDraft(_tmpBenId, _tmpRegdNo, _tmpBenName, _tmpFatherName, _tmpDistrictName, _tmpBlockName, _tmpLatitude, _tmpLongitude, _tmpHouseImage, _tmpToiletImage, _tmpCapturedBy, _tmpCapturedDate);
            final int _tmpRecId;
            _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
            _item.setRecId(_tmpRecId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts one draft and resumes with its row id. A draft whose recId matches an existing row
  // replaces that row, so saving the same draft again overwrites it and does not add a second
  // copy.
  @Override
  public Object insertDraft(final EconomicSurveyDraft draft, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With recId 0, nullif makes the bound value NULL, and the id returned here is the id of
          // the newly written row.
          final Long _result = __insertionAdapterOfEconomicSurveyDraft.insertAndReturnId(draft);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes one draft by recId as a suspend call and resumes with Unit whether or not a row
  // matched.
  @Override
  public Object deleteDraftById(final int recId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. Binding happens
        // on every call, so this call's recId replaces any value bound by an earlier call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftById.acquire();
        _stmt.bindLong(1, recId);
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so the caller cannot tell whether the id
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released in finally, after endTransaction, so it is handed back even
          // when the delete throws; without this release, later calls could not reuse it.
          __preparedStmtOfDeleteDraftById.release(_stmt);
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps directly to an int, a long or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
