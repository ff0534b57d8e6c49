/*
 * Maps the incentive module's two tables to Java objects: beneficiary rows in
 * pending_incentive_list and photo drafts in draft_table_incentive. The read methods return
 * LiveData built on Room's invalidation tracker, so each list is queried again whenever its table
 * is written. The four name queries narrow one step at a time, district then block then panchayat
 * then village, before getLocalBeneficiary fetches the full rows for the last choice. Writes are
 * suspend calls through CoroutinesRoom, each inside its own transaction. They use insert and
 * delete adapters that the constructor builds once and that are reused for the life of the DAO.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse;
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse;

/**
 * Room access for the incentive module, written out by hand in the form Room generates. The
 * beneficiaries live in pending_incentive_list, the table IncentiveDatabase's migrations create.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IncentiveDao_Impl implements IncentiveDao {
  // Every adapter and query below is compiled against and run on this database.
  private final RoomDatabase __db;

  // Upsert adapter for beneficiary rows, used by saveBeneficiaryIncentive. It is compiled once and
  // reused for every batch.
  private final EntityInsertionAdapter<IncentiveBeneficiaryResponse.DataTable> __insertionAdapterOfIncentiveBeneficiaryResponseDataTable;
  // Upsert adapter for draft rows, used by insertDraft.
  private final EntityInsertionAdapter<IncentiveDraftResponse> __insertionAdapterOfIncentiveDraftResponse;
  // Deletes a draft by its recId alone; no other field of the passed object is bound.
  private final EntityDeletionOrUpdateAdapter<IncentiveDraftResponse> __deletionAdapterOfIncentiveDraftResponse;
  // Pooled delete statement for deleteDraftById. Each use must acquire it and then release it, so
  // that the next caller can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftById;

  public IncentiveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncentiveBeneficiaryResponseDataTable = new EntityInsertionAdapter<IncentiveBeneficiaryResponse.DataTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 12 below. With OR REPLACE, a row that
        // clashes on a unique key overwrites the stored row instead of failing. nullif(?, 0)
        // stores NULL when recId is 0, and NULL in an integer primary key makes SQLite choose the
        // next id. A non-zero recId is stored as given and replaces any row that already has it.
        return "INSERT OR REPLACE INTO `pending_incentive_list` (`districtName`,`fatherName`,`panchayatName`,`compId`,`blockName`,`sanctionYear`,`schemeName`,`regdNo`,`benName`,`villageName`,`mobile_number`,`recId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncentiveBeneficiaryResponse.DataTable value) {
        // Each of the eleven text fields is null-checked, because bindString does not take null. A
        // missing value is stored as SQL NULL and comes back as null in getLocalBeneficiary.
        if (value.getDistrictName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrictName());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFatherName());
        }
        if (value.getPanchayatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanchayatName());
        }
        if (value.getCompId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompId());
        }
        if (value.getBlockName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBlockName());
        }
        if (value.getSanctionYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSanctionYear());
        }
        if (value.getSchemeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchemeName());
        }
        if (value.getRegdNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegdNo());
        }
        if (value.getBenName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBenName());
        }
        if (value.getVillageName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVillageName());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobileNumber());
        }
        // recId is a primitive, so it needs no null check. A value of 0 turns into NULL through
        // the nullif in the query.
        stmt.bindLong(12, value.getRecId());
      }
    };
    this.__insertionAdapterOfIncentiveDraftResponse = new EntityInsertionAdapter<IncentiveDraftResponse>(__db) {
      @Override
      public String createQuery() {
        // Here nullif wraps the first placeholder, so the id bound at index 1 follows the same
        // rule as the beneficiary adapter: 0 means a new row.
        return "INSERT OR REPLACE INTO `draft_table_incentive` (`id`,`lat`,`lng`,`benName`,`regdNo`,`districtName`,`blockName`,`image`,`slNo`,`captureDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncentiveDraftResponse value) {
        stmt.bindLong(1, value.getRecId());
        // Unlike the beneficiary adapter, the nine text values are bound with no null check. Each
        // getter must therefore return a non-null string, or bindString throws and the insert
        // fails.
        stmt.bindString(2, value.getLat());
        stmt.bindString(3, value.getLng());
        stmt.bindString(4, value.getBenName());
        stmt.bindString(5, value.getRegdNo());
        stmt.bindString(6, value.getDistrictName());
        stmt.bindString(7, value.getBlockName());
        stmt.bindString(8, value.getImage());
        stmt.bindString(9, value.getSlNo());
        stmt.bindString(10, value.getCaptureDate());
      }
    };
    this.__deletionAdapterOfIncentiveDraftResponse = new EntityDeletionOrUpdateAdapter<IncentiveDraftResponse>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's recId is bound, and it is matched against id. If no row has that id,
        // nothing is removed and no error is raised.
        return "DELETE FROM `draft_table_incentive` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncentiveDraftResponse value) {
        stmt.bindLong(1, value.getRecId());
      }
    };
    this.__preparedStmtOfDeleteDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same delete as the deletion adapter, but keyed by a bare int, so callers need no draft
        // object.
        final String _query = "DELETE FROM draft_table_incentive WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<String>> getLocalDistrict() {
    // SQLite column names are case-insensitive, so DISTRICTNAME reads the districtName column.
    // DISTINCT folds all NULL districts into one entry, and ASC sorts that entry first. Districts
    // B, A and two NULLs therefore give [null, A, B].
    final String _sql = "SELECT DISTINCT DISTRICTNAME FROM pending_incentive_list ORDER BY DISTRICTNAME ASC";
    // The query has no placeholders. The query object comes from Room's pool and goes back to it
    // in finalize below, not after each run, because the LiveData runs the same statement again on
    // every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching pending_incentive_list means any write through saveBeneficiaryIncentive pushes a
    // fresh list to active observers. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pending_incentive_list"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only sizes the list. An empty table gives an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Null column values are kept as null entries instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failed read does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here ties the pooled query's lifetime to the callable, which stays alive as
        // long as the LiveData holds it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getLocalBlock(final String district) {
    // Second step of the cascade: the blocks inside the chosen district. A district with no rows
    // gives an empty list.
    final String _sql = "SELECT DISTINCT BLOCKNAME FROM pending_incentive_list WHERE DISTRICTNAME =? ORDER BY BLOCKNAME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    // Same tracker wiring as getLocalDistrict: any write to pending_incentive_list runs this query
    // again with the district bound above.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pending_incentive_list"}, false, new Callable<List<String>>() {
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
    // Third step. District and block must both match, so a block name that also exists in another
    // district does not bring in that district's panchayats.
    final String _sql = "SELECT DISTINCT PANCHAYATNAME FROM pending_incentive_list WHERE DISTRICTNAME=? AND BLOCKNAME =? ORDER BY PANCHAYATNAME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    return __db.getInvalidationTracker().createLiveData(new String[] {"pending_incentive_list"}, false, new Callable<List<String>>() {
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
    // Last name step. It returns the villages for the exact district, block and panchayat triple.
    final String _sql = "SELECT DISTINCT VILLAGENAME FROM pending_incentive_list WHERE DISTRICTNAME=? AND BLOCKNAME =? AND PANCHAYATNAME =? ORDER BY VILLAGENAME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    return __db.getInvalidationTracker().createLiveData(new String[] {"pending_incentive_list"}, false, new Callable<List<String>>() {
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
  public LiveData<List<IncentiveBeneficiaryResponse.DataTable>> getLocalBeneficiary(final String district, final String block, final String panchayat, final String village) {
    // Rows come back in whatever order SQLite reads them; unlike the name lists, this query has no
    // ORDER BY.
    final String _sql = "SELECT * FROM pending_incentive_list WHERE DISTRICTNAME=? AND BLOCKNAME=? AND PANCHAYATNAME=? AND VILLAGENAME=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    _argIndex = 4;
    _statement.bindString(_argIndex, village);
    return __db.getInvalidationTracker().createLiveData(new String[] {"pending_incentive_list"}, false, new Callable<List<IncentiveBeneficiaryResponse.DataTable>>() {
      @Override
      public List<IncentiveBeneficiaryResponse.DataTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. getColumnIndexOrThrow fails the
          // whole query if the table lacks any of these names.
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatName");
          final int _cursorIndexOfCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "compId");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfSanctionYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sanctionYear");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
          final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "regdNo");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "villageName");
          // The table column is mobile_number, not mobileNumber, matching the insert statement.
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final List<IncentiveBeneficiaryResponse.DataTable> _result = new ArrayList<IncentiveBeneficiaryResponse.DataTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IncentiveBeneficiaryResponse.DataTable _item;
            // Built with the no-argument constructor and filled through setters. Each NULL column
            // becomes a null field.
            _item = new IncentiveBeneficiaryResponse.DataTable();
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _item.setDistrictName(null);
            } else {
              _item.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
            }
            if (_cursor.isNull(_cursorIndexOfFatherName)) {
              _item.setFatherName(null);
            } else {
              _item.setFatherName(_cursor.getString(_cursorIndexOfFatherName));
            }
            if (_cursor.isNull(_cursorIndexOfPanchayatName)) {
              _item.setPanchayatName(null);
            } else {
              _item.setPanchayatName(_cursor.getString(_cursorIndexOfPanchayatName));
            }
            if (_cursor.isNull(_cursorIndexOfCompId)) {
              _item.setCompId(null);
            } else {
              _item.setCompId(_cursor.getString(_cursorIndexOfCompId));
            }
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _item.setBlockName(null);
            } else {
              _item.setBlockName(_cursor.getString(_cursorIndexOfBlockName));
            }
            if (_cursor.isNull(_cursorIndexOfSanctionYear)) {
              _item.setSanctionYear(null);
            } else {
              _item.setSanctionYear(_cursor.getString(_cursorIndexOfSanctionYear));
            }
            if (_cursor.isNull(_cursorIndexOfSchemeName)) {
              _item.setSchemeName(null);
            } else {
              _item.setSchemeName(_cursor.getString(_cursorIndexOfSchemeName));
            }
            if (_cursor.isNull(_cursorIndexOfRegdNo)) {
              _item.setRegdNo(null);
            } else {
              _item.setRegdNo(_cursor.getString(_cursorIndexOfRegdNo));
            }
            if (_cursor.isNull(_cursorIndexOfBenName)) {
              _item.setBenName(null);
            } else {
              _item.setBenName(_cursor.getString(_cursorIndexOfBenName));
            }
            if (_cursor.isNull(_cursorIndexOfVillageName)) {
              _item.setVillageName(null);
            } else {
              _item.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
            }
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _item.setMobileNumber(null);
            } else {
              _item.setMobileNumber(_cursor.getString(_cursorIndexOfMobileNumber));
            }
            _item.setRecId(_cursor.getInt(_cursorIndexOfRecId));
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
  public Object saveBeneficiaryIncentive(final List<? extends IncentiveBeneficiaryResponse.DataTable> list, final Continuation<? super Long[]> $completion) {
    // true makes CoroutinesRoom run the callable on Room's transaction executor. The caller
    // suspends until the Long array is ready.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per list element, in list order. Three rows saved into ids 7, 8 and
          // 9 give [7, 8, 9]; an empty list gives an empty array.
          final Long[] _result = __insertionAdapterOfIncentiveBeneficiaryResponseDataTable.insertAndReturnIdsArrayBox(list);
          // If any insert throws, this line is skipped and endTransaction rolls back the whole
          // batch, so either every row is saved or none is.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<IncentiveDraftResponse>> getDrafts() {
    // Highest id first: drafts with ids 3, 5 and 9 come back as [9, 5, 3].
    final String _sql = "SELECT * FROM draft_table_incentive ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"draft_table_incentive"}, false, new Callable<List<IncentiveDraftResponse>>() {
      @Override
      public List<IncentiveDraftResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The id column feeds recId. All columns are found by name, not by their position in the
          // table.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "regdNo");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
          final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "captureDate");
          final List<IncentiveDraftResponse> _result = new ArrayList<IncentiveDraftResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IncentiveDraftResponse _item;
            final int _tmpRecId;
            // The ten columns are read into locals first, because IncentiveDraftResponse takes
            // them all through its constructor instead of setters.
            _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
            final String _tmpLat;
            _tmpLat = _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng;
            _tmpLng = _cursor.getString(_cursorIndexOfLng);
            final String _tmpBenName;
            _tmpBenName = _cursor.getString(_cursorIndexOfBenName);
            final String _tmpRegdNo;
            _tmpRegdNo = _cursor.getString(_cursorIndexOfRegdNo);
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpBlockName;
            _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpSlNo;
            _tmpSlNo = _cursor.getString(_cursorIndexOfSlNo);
            final String _tmpCaptureDate;
            _tmpCaptureDate = _cursor.getString(_cursorIndexOfCaptureDate);
            _item = new IncentiveDraftResponse(_tmpRecId, _tmpLat, _tmpLng, _tmpBenName, _tmpRegdNo, _tmpDistrictName, _tmpBlockName, _tmpImage, _tmpSlNo, _tmpCaptureDate);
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
  public Object insertDraft(final IncentiveDraftResponse draft, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted or replacing row. When recId was 0, this is the id
          // SQLite chose, which the caller can keep for a later deleteDraftById.
          final Long _result = __insertionAdapterOfIncentiveDraftResponse.insertAndReturnId(draft);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDraft(final IncentiveDraftResponse draft, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the draft's recId and runs the DELETE; the row count it returns is
          // dropped here.
          __deletionAdapterOfIncentiveDraftResponse.handle(draft);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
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
        // The shared statement is acquired and bound before the transaction opens, and released in
        // finally after it ends, so the next call can reuse the same compiled statement even if
        // this one fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftById.acquire();
        _stmt.bindLong(1, recId);
        __db.beginTransaction();
        try {
          // The number of removed rows is ignored. An unknown recId deletes nothing and the call
          // still completes normally.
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

  // Empty, because every column is bound and read as a plain string or integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
