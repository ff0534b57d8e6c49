/*
 * Keeps old house beneficiary rows and capture drafts in two SQLite tables through Room, and reads
 * them back. The constructor builds the two insert adapters and the delete statement once, and
 * every later call reuses them. Reads return LiveData whose Callable runs its query again whenever
 * its table changes. Writes are suspend calls that run inside a transaction. The location lookups
 * narrow step by step, from districts to blocks, panchayats, villages and then beneficiary rows,
 * and each step takes the names picked in the steps before it; drafts are listed by largest id
 * first and are deleted one id at a time.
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

import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse;
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse;

/**
 * Room access for the old house module, written out by hand in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OldHouseDao_Impl implements OldHouseDao {
  // Every query, transaction and invalidation tracker in this class goes through this one
  // database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused on each save, so its SQL is compiled once and not on
  // every call.
  private final EntityInsertionAdapter<OldHouseBeneficiaryResponse.DataTable> __insertionAdapterOfOldHouseBeneficiaryResponseDataTable;
  private final EntityInsertionAdapter<OldHouseDraftResponse> __insertionAdapterOfOldHouseDraftResponse;
  // Shared so that repeated deletes reuse one compiled statement; each caller must take it with
  // acquire and give it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftById;

  public OldHouseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOldHouseBeneficiaryResponseDataTable = new EntityInsertionAdapter<OldHouseBeneficiaryResponse.DataTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a recId of 0 into NULL before it is stored. INSERT OR REPLACE deletes
        // any row that clashes on a key and writes the new one, so saving the same list again does
        // not fail.
        return "INSERT OR REPLACE INTO `beneficiary_oldhouse` (`recId`,`DistName`,`BlockName`,`PanchayatName`,`BenVillage`,`benName`,`fatherName`,`regId`,`serialNo`,`financialYear`,`schemeName`,`constructionLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OldHouseBeneficiaryResponse.DataTable value) {
        // Bind positions must follow the column list above, from recId at 1 to constructionLevel
        // at 12. If a column is added to the SQL, both the list and these indices have to change
        // together.
        stmt.bindLong(1, value.getRecId());
        stmt.bindString(2, value.getDistrictName());
        stmt.bindString(3, value.getBlockName());
        stmt.bindString(4, value.getPanchayatName());
        stmt.bindString(5, value.getVillageName());
        stmt.bindString(6, value.getBenName());
        stmt.bindString(7, value.getFatherName());
        stmt.bindString(8, value.getRegId());
        stmt.bindString(9, value.getSerialNo());
        stmt.bindString(10, value.getFinancialYear());
        stmt.bindString(11, value.getSchemeName());
        stmt.bindString(12, value.getConstructionLevel());
      }
    };
    this.__insertionAdapterOfOldHouseDraftResponse = new EntityInsertionAdapter<OldHouseDraftResponse>(__db) {
      @Override
      public String createQuery() {
        // Unlike the beneficiary insert, the key column id comes last here, at position 14. It
        // still gets nullif so that a draft whose recId is 0 is stored with NULL.
        return "INSERT OR REPLACE INTO `draft_table_oldhouse` (`benName`,`fatherName`,`serialNo`,`registrationNo`,`districtName`,`blockName`,`constructionLevel`,`latitude`,`longitude`,`image`,`capturedBy`,`capturedDate`,`schemeName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OldHouseDraftResponse value) {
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
        // The object's recId value is written into the column named id; getDrafts reads it back
        // into recId the same way.
        stmt.bindLong(14, value.getRecId());
      }
    };
    this.__preparedStmtOfDeleteDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the draft's recId in deleteDraftById.
        final String _query = "DELETE FROM draft_table_oldhouse WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<String>> getLocalDistrict() {
    // There are no placeholders, so the query is acquired with 0 arguments.
    final String _sql = "SELECT DISTINCT DistName FROM beneficiary_oldhouse ORDER BY DistName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only beneficiary_oldhouse, so a write to that table runs the Callable
    // again and posts a new list. The false flag runs the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_oldhouse"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The cursor is read directly without copying it first, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // DISTINCT keeps a NULL district as one entry, so the list can hold a single null
            // element that callers must handle.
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

      // The same statement is reused each time the LiveData runs the query again, so it cannot be
      // released after the first run. It goes back to Room's pool only when this Callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getLocalBlock(final String district) {
    // The district is bound once here. To pick a different district, call the method again for a
    // new LiveData.
    final String _sql = "SELECT DISTINCT BlockName FROM beneficiary_oldhouse WHERE DistName =? ORDER BY BlockName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument indices start at 1, not 0.
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_oldhouse"}, false, new Callable<List<String>>() {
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
    // Both names must match exactly. For example, a district "A" with a block "B" returns only the
    // panchayats of rows where both match.
    final String _sql = "SELECT DISTINCT PanchayatName FROM beneficiary_oldhouse WHERE DistName=? AND BlockName =? ORDER BY PanchayatName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_oldhouse"}, false, new Callable<List<String>>() {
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
    // This is the third narrowing step. The three names must come from earlier results, or the
    // list will be empty.
    final String _sql = "SELECT DISTINCT BenVillage FROM beneficiary_oldhouse WHERE DistName=? AND BlockName =? AND PanchayatName =? ORDER BY BenVillage ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_oldhouse"}, false, new Callable<List<String>>() {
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
  public LiveData<List<OldHouseBeneficiaryResponse.DataTable>> getLocalBeneficiary(final String district, final String block, final String panchayat, final String village) {
    // There is no ORDER BY, so rows come back in whatever order SQLite gives and not sorted by
    // name.
    final String _sql = "SELECT * FROM beneficiary_oldhouse WHERE DistName=? AND BlockName=? AND PanchayatName=? AND BenVillage=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    _argIndex = 4;
    _statement.bindString(_argIndex, village);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_oldhouse"}, false, new Callable<List<OldHouseBeneficiaryResponse.DataTable>>() {
      @Override
      public List<OldHouseBeneficiaryResponse.DataTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run, before the loop. A column that is
          // missing from the table throws here on the first query.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DistName");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "BlockName");
          final int _cursorIndexOfPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "PanchayatName");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "BenVillage");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "regId");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfFinancialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "financialYear");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
          final int _cursorIndexOfConstructionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionLevel");
          final List<OldHouseBeneficiaryResponse.DataTable> _result = new ArrayList<OldHouseBeneficiaryResponse.DataTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldHouseBeneficiaryResponse.DataTable _item;
            final int _tmpRecId;
            // recId is read as an int, so a key larger than the int range would not fit.
            _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpBlockName;
            _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            final String _tmpPanchayatName;
            _tmpPanchayatName = _cursor.getString(_cursorIndexOfPanchayatName);
            final String _tmpVillageName;
            _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
            final String _tmpBenName;
            _tmpBenName = _cursor.getString(_cursorIndexOfBenName);
            final String _tmpFatherName;
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            final String _tmpRegId;
            _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            final String _tmpSerialNo;
            _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
            final String _tmpFinancialYear;
            _tmpFinancialYear = _cursor.getString(_cursorIndexOfFinancialYear);
            final String _tmpSchemeName;
            _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
            final String _tmpConstructionLevel;
            _tmpConstructionLevel = _cursor.getString(_cursorIndexOfConstructionLevel);
            // The arguments must be in the constructor's parameter order. Most of them are
            // Strings, so a swap would still compile but would put values in the wrong fields.
            _item = new OldHouseBeneficiaryResponse.DataTable(_tmpRecId, _tmpDistrictName, _tmpBlockName, _tmpPanchayatName, _tmpVillageName, _tmpBenName, _tmpFatherName, _tmpRegId, _tmpSerialNo, _tmpFinancialYear, _tmpSchemeName, _tmpConstructionLevel);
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
  public Object saveBeneficiaryOldHouse(final List<OldHouseBeneficiaryResponse.DataTable> list, final Continuation<? super Long[]> $completion) {
    // The true flag makes the Callable run in a transaction context off the caller's thread. The
    // suspended caller resumes with the array of ids.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list.
        __db.beginTransaction();
        try {
          // The result holds one row id for each element, in list order. For example, a list of 3
          // rows gives 3 ids, and an empty list gives an empty array.
          final Long[] _result = __insertionAdapterOfOldHouseBeneficiaryResponseDataTable.insertAndReturnIdsArrayBox(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<OldHouseDraftResponse>> getDrafts() {
    // Drafts with the largest id come first, which puts the highest-numbered draft at the top of
    // the list.
    final String _sql = "SELECT * FROM draft_table_oldhouse ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"draft_table_oldhouse"}, false, new Callable<List<OldHouseDraftResponse>>() {
      @Override
      public List<OldHouseDraftResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The column id is read into the object's recId field, which matches how the insert
          // binds it.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<OldHouseDraftResponse> _result = new ArrayList<OldHouseDraftResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldHouseDraftResponse _item;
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
            // The constructor does not take the id, so recId is set separately, just below, once
            // the object exists.
            _item = new OldHouseDraftResponse(_tmpBenName, _tmpFatherName, _tmpSerialNo, _tmpRegistrationNo, _tmpDistrictName, _tmpBlockName, _tmpConstructionLevel, _tmpLatitude, _tmpLongitude, _tmpImage, _tmpCapturedBy, _tmpCapturedDate, _tmpSchemeName);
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
  public Object insertDraft(final OldHouseDraftResponse draft, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id that SQLite gives the inserted row, including when the row replaced
          // an existing one.
          final Long _result = __insertionAdapterOfOldHouseDraftResponse.insertAndReturnId(draft);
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
        // The shared statement is acquired before the transaction starts. It is released in
        // finally, after endTransaction, so it goes back to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftById.acquire();
        _stmt.bindLong(1, recId);
        __db.beginTransaction();
        try {
          // The count of affected rows is dropped. An id that does not exist deletes 0 rows and is
          // not treated as an error.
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

  // Returns no converters, because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
