/*
 * Stores and reads the incomplete-house module's data: beneficiary rows in beneficiary_incomplete
 * and captured drafts in draft_table_incomplete. saveBeneficiaryIncomplete saves beneficiaries in
 * batches. LiveData queries then narrow them one choice at a time, district to block to panchayat
 * to village to scheme, ending in getLocalBeneficiary with all five values. Each LiveData runs
 * again when Room's invalidation tracker sees its table change, so a save refreshes every open
 * list. Drafts are inserted one at a time and removed by id, and each write is a suspend call
 * inside its own transaction.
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

import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse;
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse;

/**
 * Room access for the incomplete house module, written out by hand in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IncompleteDao_Impl implements IncompleteDao {
  // Every adapter and query below is compiled against and run on this database.
  private final RoomDatabase __db;

  // Upsert adapter for beneficiary rows. Its bind order must match the column list in createQuery.
  private final EntityInsertionAdapter<IncompleteBeneficiaryResponse.DataTable> __insertionAdapterOfIncompleteBeneficiaryResponseDataTable;
  // Upsert adapter for draft rows, used by insertDraft.
  private final EntityInsertionAdapter<IncompleteDraftResponse> __insertionAdapterOfIncompleteDraftResponse;
  // Pooled delete for deleteDraftById. Each use acquires it and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftById;

  public IncompleteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncompleteBeneficiaryResponseDataTable = new EntityInsertionAdapter<IncompleteBeneficiaryResponse.DataTable>(__db) {
      @Override
      public String createQuery() {
        // recId comes first and passes through nullif. A recId of 0 is stored as NULL, and for an
        // integer primary key SQLite then picks the next id. A non-zero recId is stored as given
        // and, under OR REPLACE, overwrites any row with that key. The column names are the
        // table's own (DistName, Scheme, BenVillage), which differ from the getters that fill
        // them.
        return "INSERT OR REPLACE INTO `beneficiary_incomplete` (`recId`,`BlockName`,`DistName`,`fatherName`,`financialYear`,`firstInstallDate`,`lastCaptureDate`,`benName`,`PanchayatName`,`regId`,`Scheme`,`serialNo`,`constructionLevel`,`BenVillage`,`isTagged`,`mobileNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncompleteBeneficiaryResponse.DataTable value) {
        stmt.bindLong(1, value.getRecId());
        // All fifteen text values go to bindString with no null check. Each getter must return a
        // non-null string, or bindString throws and the whole batch rolls back.
        stmt.bindString(2, value.getBlockName());
        stmt.bindString(3, value.getDistrictName());
        stmt.bindString(4, value.getFatherName());
        stmt.bindString(5, value.getFinancialYear());
        stmt.bindString(6, value.getFirstInstallDate());
        stmt.bindString(7, value.getLastCaptureDate());
        stmt.bindString(8, value.getBenName());
        stmt.bindString(9, value.getPanchayatName());
        stmt.bindString(10, value.getRegId());
        stmt.bindString(11, value.getSchemeName());
        stmt.bindString(12, value.getSerialNo());
        stmt.bindString(13, value.getConstructionLevel());
        stmt.bindString(14, value.getVillageName());
        // isTagged is handled as a string, not a boolean, both here and when read back.
        stmt.bindString(15, value.isTagged());
        stmt.bindString(16, value.getMobileNumber());
      }
    };
    this.__insertionAdapterOfIncompleteDraftResponse = new EntityInsertionAdapter<IncompleteDraftResponse>(__db) {
      @Override
      public String createQuery() {
        // Here id is the last column, so recId is bound at index 16 and passes through nullif. A
        // value of 0 means a new row, as in the beneficiary adapter.
        return "INSERT OR REPLACE INTO `draft_table_incomplete` (`benName`,`fatherName`,`serialNo`,`registrationNo`,`districtName`,`blockName`,`constructionLevel`,`latitude`,`longitude`,`image`,`capturedBy`,`capturedDate`,`schemeName`,`firstInstallment`,`isTagged`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncompleteDraftResponse value) {
        // As with beneficiaries, every string is bound without a null check and must be non-null.
        stmt.bindString(1, value.getBenName());
        stmt.bindString(2, value.getFatherName());
        stmt.bindString(3, value.getSerialNo());
        stmt.bindString(4, value.getRegistrationNo());
        stmt.bindString(5, value.getDistrictName());
        stmt.bindString(6, value.getBlockName());
        stmt.bindString(7, value.getConstructionLevel());
        stmt.bindString(8, value.getLatitude());
        stmt.bindString(9, value.getLongitude());
        stmt.bindString(10, value.getImage());
        stmt.bindString(11, value.getCapturedBy());
        stmt.bindString(12, value.getCapturedDate());
        stmt.bindString(13, value.getSchemeName());
        stmt.bindString(14, value.getFirstInstallment());
        stmt.bindString(15, value.isTagged());
        // recId is bound last to match the position of id at the end of the column list.
        stmt.bindLong(16, value.getRecId());
      }
    };
    this.__preparedStmtOfDeleteDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the draft whose id matches; an id with no row leaves the table unchanged.
        final String _query = "DELETE FROM draft_table_incomplete WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<String>> getLocalDistrict() {
    // DistName is the table's name for the district column. DISTINCT collapses repeats, and all
    // NULLs into one entry; ascending order puts a NULL entry first. Districts X, A, X give [A,
    // X].
    final String _sql = "SELECT DISTINCT DistName FROM beneficiary_incomplete ORDER BY DistName ASC";
    // Room pools these query objects. This one is held until the callable is finalized, because
    // the LiveData runs it again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes beneficiary_incomplete, so saveBeneficiaryIncomplete triggers a new query for
    // active observers. false runs the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_incomplete"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from getCount. No rows gives an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL name appears as a null entry instead of being dropped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // finally closes the cursor even when reading fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getLocalBlock(final String district) {
    // Blocks of one district. A district with no rows gives an empty list.
    final String _sql = "SELECT DISTINCT BlockName FROM beneficiary_incomplete WHERE DistName =? ORDER BY BlockName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    // Runs again whenever beneficiary_incomplete changes, keeping the district bound above.
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_incomplete"}, false, new Callable<List<String>>() {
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

  @Override
  public LiveData<List<String>> getLocalPanchayat(final String district, final String block) {
    // District and block are both matched, so a block name repeated under two districts yields
    // only the panchayats of the chosen district.
    final String _sql = "SELECT DISTINCT PanchayatName FROM beneficiary_incomplete WHERE DistName=? AND BlockName =? ORDER BY PanchayatName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_incomplete"}, false, new Callable<List<String>>() {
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

  @Override
  public LiveData<List<String>> getLocalVillage(final String district, final String block, final String panchayat) {
    // Village names come from the BenVillage column, sorted ascending.
    final String _sql = "SELECT DISTINCT BenVillage FROM beneficiary_incomplete WHERE DistName=? AND BlockName =? AND PanchayatName =? ORDER BY BenVillage ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_incomplete"}, false, new Callable<List<String>>() {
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

  @Override
  public LiveData<List<String>> getLocalScheme(final String district, final String block, final String panchayat, final String village) {
    // Fourth filter step. This query has no ORDER BY, so schemes come back in the order SQLite
    // reads them, not sorted.
    final String _sql = "SELECT DISTINCT Scheme FROM beneficiary_incomplete WHERE DistName=? AND BlockName =? AND PanchayatName =? AND BenVillage = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    _argIndex = 4;
    _statement.bindString(_argIndex, village);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_incomplete"}, false, new Callable<List<String>>() {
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

  @Override
  public LiveData<List<IncompleteBeneficiaryResponse.DataTable>> getLocalBeneficiary(final String district, final String block, final String panchayat, final String village, final String scheme) {
    // All five values chosen in the earlier steps must match. If any one differs, for example a
    // scheme that has no rows in that village, the list is empty.
    final String _sql = "SELECT * FROM beneficiary_incomplete WHERE DistName=? AND BlockName=? AND PanchayatName=? AND BenVillage=? AND Scheme=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    _argIndex = 4;
    _statement.bindString(_argIndex, village);
    _argIndex = 5;
    _statement.bindString(_argIndex, scheme);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_incomplete"}, false, new Callable<List<IncompleteBeneficiaryResponse.DataTable>>() {
      @Override
      public List<IncompleteBeneficiaryResponse.DataTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found once per run. getColumnIndexOrThrow fails the query if a name such
          // as DistName or BenVillage is missing from the table.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "BlockName");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DistName");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfFinancialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "financialYear");
          final int _cursorIndexOfFirstInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallDate");
          final int _cursorIndexOfLastCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCaptureDate");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "PanchayatName");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "regId");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "Scheme");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfConstructionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionLevel");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "BenVillage");
          final int _cursorIndexOfIsTagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagged");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final List<IncompleteBeneficiaryResponse.DataTable> _result = new ArrayList<IncompleteBeneficiaryResponse.DataTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IncompleteBeneficiaryResponse.DataTable _item;
            final int _tmpRecId;
            // Every column is read into a local first, because the DataTable constructor takes all
            // sixteen values at once. The string reads carry no null check.
            _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
            final String _tmpBlockName;
            _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpFatherName;
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            final String _tmpFinancialYear;
            _tmpFinancialYear = _cursor.getString(_cursorIndexOfFinancialYear);
            final String _tmpFirstInstallDate;
            _tmpFirstInstallDate = _cursor.getString(_cursorIndexOfFirstInstallDate);
            final String _tmpLastCaptureDate;
            _tmpLastCaptureDate = _cursor.getString(_cursorIndexOfLastCaptureDate);
            final String _tmpBenName;
            _tmpBenName = _cursor.getString(_cursorIndexOfBenName);
            final String _tmpPanchayatName;
            _tmpPanchayatName = _cursor.getString(_cursorIndexOfPanchayatName);
            final String _tmpRegId;
            _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            final String _tmpSchemeName;
            _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
            final String _tmpSerialNo;
            _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
            final String _tmpConstructionLevel;
            _tmpConstructionLevel = _cursor.getString(_cursorIndexOfConstructionLevel);
            final String _tmpVillageName;
            _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
            final String _tmpIsTagged;
            _tmpIsTagged = _cursor.getString(_cursorIndexOfIsTagged);
            final String _tmpMobileNumber;
            _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            // Arguments follow the constructor's order, not the table's: DistName feeds the
            // district name and BenVillage the village name.
            _item = new IncompleteBeneficiaryResponse.DataTable(_tmpRecId, _tmpBlockName, _tmpDistrictName, _tmpFatherName, _tmpFinancialYear, _tmpFirstInstallDate, _tmpLastCaptureDate, _tmpBenName, _tmpPanchayatName, _tmpRegId, _tmpSchemeName, _tmpSerialNo, _tmpConstructionLevel, _tmpVillageName, _tmpIsTagged, _tmpMobileNumber);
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

  @Override
  public Object saveBeneficiaryIncomplete(final List<IncompleteBeneficiaryResponse.DataTable> list, final Continuation<? super Long[]> $completion) {
    // true runs the callable on Room's transaction executor. The calling coroutine suspends until
    // the ids are returned.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per element, in list order. Two rows saved into ids 12 and 13 give
          // [12, 13]; an empty list gives an empty array.
          final Long[] _result = __insertionAdapterOfIncompleteBeneficiaryResponseDataTable.insertAndReturnIdsArrayBox(list);
          // Reached only if every row went in. Any failure skips this line, and endTransaction
          // then rolls back the whole batch.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<IncompleteDraftResponse>> getDrafts() {
    // Highest id first: drafts with ids 2, 7 and 4 come back as [7, 4, 2].
    final String _sql = "SELECT * FROM draft_table_incomplete ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"draft_table_incomplete"}, false, new Callable<List<IncompleteDraftResponse>>() {
      @Override
      public List<IncompleteDraftResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All sixteen columns are found by name, with id last to mirror the layout of the insert
          // statement.
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfRegistrationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNo");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfConstructionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionLevel");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCapturedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedBy");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
          final int _cursorIndexOfFirstInstallment = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallment");
          final int _cursorIndexOfIsTagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagged");
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<IncompleteDraftResponse> _result = new ArrayList<IncompleteDraftResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IncompleteDraftResponse _item;
            final String _tmpBenName;
            _tmpBenName = _cursor.getString(_cursorIndexOfBenName);
            final String _tmpFatherName;
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            final String _tmpSerialNo;
            _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
            final String _tmpRegistrationNo;
            _tmpRegistrationNo = _cursor.getString(_cursorIndexOfRegistrationNo);
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpBlockName;
            _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            final String _tmpConstructionLevel;
            _tmpConstructionLevel = _cursor.getString(_cursorIndexOfConstructionLevel);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpCapturedBy;
            _tmpCapturedBy = _cursor.getString(_cursorIndexOfCapturedBy);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpSchemeName;
            _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
            final String _tmpFirstInstallment;
            _tmpFirstInstallment = _cursor.getString(_cursorIndexOfFirstInstallment);
            final String _tmpIsTagged;
            _tmpIsTagged = _cursor.getString(_cursorIndexOfIsTagged);
            // The constructor takes fifteen fields but not the id. The id is read next and applied
            // through setRecId.
            _item = new IncompleteDraftResponse(_tmpBenName, _tmpFatherName, _tmpSerialNo, _tmpRegistrationNo, _tmpDistrictName, _tmpBlockName, _tmpConstructionLevel, _tmpLatitude, _tmpLongitude, _tmpImage, _tmpCapturedBy, _tmpCapturedDate, _tmpSchemeName, _tmpFirstInstallment, _tmpIsTagged);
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

  @Override
  public Object insertDraft(final IncompleteDraftResponse draft, final Continuation<? super Long> $completion) {
    // Runs the single-row upsert on Room's transaction executor while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // When recId was 0, the returned id is the new row's key. A caller needs it to remove
          // the draft later with deleteDraftById.
          final Long _result = __insertionAdapterOfIncompleteDraftResponse.insertAndReturnId(draft);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDraftById(final int recId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts, and released
        // in finally after it ends. This frees it for the next delete even if this one fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftById.acquire();
        _stmt.bindLong(1, recId);
        __db.beginTransaction();
        try {
          // The count of affected rows is ignored. An id with no draft deletes nothing and returns
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty, because every column maps to a plain String or int, so no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
