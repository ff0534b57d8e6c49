/*
 * Implements the recapture DAO on Room: beneficiary rows are saved into `beneficiary_recapture`
 * and read back as LiveData lists that drill down district → block → panchayat → village →
 * beneficiaries, each level filtered by the choices above it. Drafts in `draft_table_recapture`
 * are inserted, listed newest id first and deleted by id. Reads return LiveData whose query reruns
 * whenever its table changes. Writes are suspend functions that run one transaction each through
 * CoroutinesRoom. All members share the single RoomDatabase passed to the constructor.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse;
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse;

/**
 * Room access for the recapture module, written out by hand in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecaptureDao_Impl implements RecaptureDao {
  // Every query, insert and delete in this class runs through this database, and its invalidation
  // tracker is what refreshes the LiveData results after the write methods change a table.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by saveBeneficiaryRecapture, so the insert statement
  // is prepared by Room instead of being rebuilt per call.
  private final EntityInsertionAdapter<RecaptureBeneficiaryResponse.DataTable> __insertionAdapterOfRecaptureBeneficiaryResponseDataTable;
  private final EntityInsertionAdapter<RecaptureDraftResponse> __insertionAdapterOfRecaptureDraftResponse;
  // Used only by deleteDraft; it binds just the id, so any other field of the draft passed in has
  // no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<RecaptureDraftResponse> __deletionAdapterOfRecaptureDraftResponse;

  public RecaptureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecaptureBeneficiaryResponseDataTable = new EntityInsertionAdapter<RecaptureBeneficiaryResponse.DataTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a recId of 0 into NULL, so a new object with the default id 0 is
        // inserted without the literal key 0. OR REPLACE makes a row that hits an existing unique
        // key overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `beneficiary_recapture` (`recId`,`compId`,`benName`,`fatherName`,`districtName`,`blockName`,`panchayatName`,`villageName`,`sanctionYear`,`schemeName`,`regdNo`,`mobileNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecaptureBeneficiaryResponse.DataTable value) {
        // Bind positions must follow the column list in createQuery: index 1 is recId and so on up
        // to 12 for mobileNumber, so adding a column means changing both.
        stmt.bindLong(1, value.getRecId());
        stmt.bindString(2, value.getCompId());
        stmt.bindString(3, value.getBenName());
        stmt.bindString(4, value.getFatherName());
        stmt.bindString(5, value.getDistrictName());
        stmt.bindString(6, value.getBlockName());
        stmt.bindString(7, value.getPanchayatName());
        stmt.bindString(8, value.getVillageName());
        stmt.bindString(9, value.getSanctionYear());
        stmt.bindString(10, value.getSchemeName());
        stmt.bindString(11, value.getRegdNo());
        stmt.bindString(12, value.getMobileNumber());
      }
    };
    this.__insertionAdapterOfRecaptureDraftResponse = new EntityInsertionAdapter<RecaptureDraftResponse>(__db) {
      @Override
      public String createQuery() {
        // The entity's recId goes to the `id` column. The same nullif rule applies: a draft with
        // id 0 is inserted with NULL there, while a nonzero id replaces any row holding that id.
        return "INSERT OR REPLACE INTO `draft_table_recapture` (`id`,`lat`,`lng`,`benName`,`regdNo`,`districtName`,`blockName`,`image`,`slNo`,`captureDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecaptureDraftResponse value) {
        stmt.bindLong(1, value.getRecId());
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
    this.__deletionAdapterOfRecaptureDraftResponse = new EntityDeletionOrUpdateAdapter<RecaptureDraftResponse>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on `id`, so a draft whose id is in no row deletes nothing and
        // raises no error.
        return "DELETE FROM `draft_table_recapture` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecaptureDraftResponse value) {
        stmt.bindLong(1, value.getRecId());
      }
    };
  }

  @Override
  public LiveData<List<String>> getLocalDistrict() {
    // DISTINCT lists each district once, sorted. For example, stored districts B, A, A give the
    // list [A, B].
    final String _sql = "SELECT DISTINCT DISTRICTNAME FROM beneficiary_recapture ORDER BY DISTRICTNAME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not run inside a transaction. The callable runs again
    // each time `beneficiary_recapture` is invalidated while the LiveData is observed, so a later
    // saveBeneficiaryRecapture refreshes this list without any further call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_recapture"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The same acquired statement is reused on every rerun, which is why it is released only
        // in finalize and not after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list. A NULL district becomes a null entry in the list rather
          // than being skipped.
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
        // Returns the statement to Room's pool once the callable is collected; releasing it sooner
        // would break later reruns that still bind to it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getLocalBlock(final String district) {
    // Block names are limited to the chosen district. A district with no rows yields an empty
    // list, not null.
    final String _sql = "SELECT DISTINCT BLOCKNAME FROM beneficiary_recapture WHERE DISTRICTNAME =? ORDER BY BLOCKNAME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, so the returned LiveData stays tied to this district;
    // choosing another district needs a new call.
    _statement.bindString(_argIndex, district);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_recapture"}, false, new Callable<List<String>>() {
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
    // Both filters must match, so a block name that appears in two districts only returns
    // panchayats of the district passed in.
    final String _sql = "SELECT DISTINCT PANCHAYATNAME FROM beneficiary_recapture WHERE DISTRICTNAME=? AND BLOCKNAME =? ORDER BY PANCHAYATNAME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_recapture"}, false, new Callable<List<String>>() {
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
    // Filters on all three earlier levels, ending the chain of name lists before
    // getLocalBeneficiary loads full rows.
    final String _sql = "SELECT DISTINCT VILLAGENAME FROM beneficiary_recapture WHERE DISTRICTNAME=? AND BLOCKNAME =? AND PANCHAYATNAME =? ORDER BY VILLAGENAME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_recapture"}, false, new Callable<List<String>>() {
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
  public LiveData<List<RecaptureBeneficiaryResponse.DataTable>> getLocalBeneficiary(final String district, final String block, final String panchayat, final String village) {
    // SELECT * returns every column in the table's own order, so the callable looks up each column
    // index by name instead of relying on position.
    final String _sql = "SELECT * FROM beneficiary_recapture WHERE DISTRICTNAME=? AND BLOCKNAME=? AND PANCHAYATNAME=? AND VILLAGENAME=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, district);
    _argIndex = 2;
    _statement.bindString(_argIndex, block);
    _argIndex = 3;
    _statement.bindString(_argIndex, panchayat);
    _argIndex = 4;
    _statement.bindString(_argIndex, village);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beneficiary_recapture"}, false, new Callable<List<RecaptureBeneficiaryResponse.DataTable>>() {
      @Override
      public List<RecaptureBeneficiaryResponse.DataTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once before the loop; getColumnIndexOrThrow throws if the table
          // lacks a column such as `recId`, so a schema that differs from the entity fails at the
          // first read.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "compId");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatName");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "villageName");
          final int _cursorIndexOfSanctionYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sanctionYear");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
          final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "regdNo");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final List<RecaptureBeneficiaryResponse.DataTable> _result = new ArrayList<RecaptureBeneficiaryResponse.DataTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecaptureBeneficiaryResponse.DataTable _item;
            final int _tmpRecId;
            // getInt reads the integer key; the text columns below come back as null where the
            // stored value is NULL, and are passed to the constructor that way.
            _tmpRecId = _cursor.getInt(_cursorIndexOfRecId);
            final String _tmpCompId;
            _tmpCompId = _cursor.getString(_cursorIndexOfCompId);
            final String _tmpBenName;
            _tmpBenName = _cursor.getString(_cursorIndexOfBenName);
            final String _tmpFatherName;
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            final String _tmpDistrictName;
            _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            final String _tmpBlockName;
            _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
            final String _tmpPanchayatName;
            _tmpPanchayatName = _cursor.getString(_cursorIndexOfPanchayatName);
            final String _tmpVillageName;
            _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
            final String _tmpSanctionYear;
            _tmpSanctionYear = _cursor.getString(_cursorIndexOfSanctionYear);
            final String _tmpSchemeName;
            _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
            final String _tmpRegdNo;
            _tmpRegdNo = _cursor.getString(_cursorIndexOfRegdNo);
            final String _tmpMobileNumber;
            _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            // Constructor argument order must match the DataTable constructor's parameters: they
            // are all Strings after recId, so a swap compiles yet stores fields in the wrong
            // slots.
            _item = new RecaptureBeneficiaryResponse.DataTable(_tmpRecId, _tmpCompId, _tmpBenName, _tmpFatherName, _tmpDistrictName, _tmpBlockName, _tmpPanchayatName, _tmpVillageName, _tmpSanctionYear, _tmpSchemeName, _tmpRegdNo, _tmpMobileNumber);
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
  public Object saveBeneficiaryRecapture(final List<RecaptureBeneficiaryResponse.DataTable> list, final Continuation<? super Long[]> $completion) {
    // The true flag runs the callable inside a transaction on Room's executor and suspends the
    // caller; the returned Object is the coroutine result or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        // Wrapping the batch in one transaction means that if any row's insert throws,
        // endTransaction runs without setTransactionSuccessful and none of the rows stay.
        __db.beginTransaction();
        try {
          // The array holds one row id per list element in list order, for example three rows give
          // three ids.
          final Long[] _result = __insertionAdapterOfRecaptureBeneficiaryResponseDataTable.insertAndReturnIdsArrayBox(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<RecaptureDraftResponse>> getDrafts() {
    // Sorting by id descending shows the most recently inserted draft first, as long as new drafts
    // get rising ids.
    final String _sql = "SELECT * FROM draft_table_recapture ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"draft_table_recapture"}, false, new Callable<List<RecaptureDraftResponse>>() {
      @Override
      public List<RecaptureDraftResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The `id` column maps to the entity's recId field, the same field the insert and delete
          // adapters bind.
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
          final List<RecaptureDraftResponse> _result = new ArrayList<RecaptureDraftResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecaptureDraftResponse _item;
            final int _tmpRecId;
            // Each draft column is read in turn and handed to the RecaptureDraftResponse
            // constructor in the order it expects.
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
            _item = new RecaptureDraftResponse(_tmpRecId, _tmpLat, _tmpLng, _tmpBenName, _tmpRegdNo, _tmpDistrictName, _tmpBlockName, _tmpImage, _tmpSlNo, _tmpCaptureDate);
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
  public Object insertDraft(final RecaptureDraftResponse draft, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted or replaced draft. Any insertion or delete here
          // invalidates `draft_table_recapture`, so an observed getDrafts result reloads.
          final Long _result = __insertionAdapterOfRecaptureDraftResponse.insertAndReturnId(draft);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDraft(final RecaptureDraftResponse draft, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the draft's id and runs the delete; the transaction only wraps this one
          // statement.
          __deletionAdapterOfRecaptureDraftResponse.handle(draft);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the Kotlin suspend caller receives, since the delete itself
          // reports nothing back.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed because every column is bound and read as a long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
