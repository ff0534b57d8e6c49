/*
 * Stores and reads two kinds of offline drafts, activity reports and beneficiary records, each in
 * its own SQLite table through Room. Each of the four write methods wraps a single statement in a
 * transaction inside a deferred RxJava source, so nothing touches the database until a subscriber
 * runs it, and it runs again on every subscription. Inserts go through reusable insertion adapters
 * that bind every entity field in column order, while deletes reuse shared prepared statements
 * keyed by recId. The two read methods map every row of their table into new entities, largest
 * recId first, and close the cursor before returning.
 */
package fenrodor.bharatnet.panchayatDept.room_database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import fenrodor.bharatnet.panchayatDept.room_database.entities.ActivityReportDraft;
import fenrodor.bharatnet.panchayatDept.room_database.entities.BeneficiaryDraft;

/**
 * Implements the draft DAO against one RoomDatabase; the statements it holds are tied to that
 * database and reused across calls instead of being rebuilt each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmaGharaDao_Impl implements AmaGharaDao {
  // Owns every statement below, and its transactions wrap each insert and delete.
  private final RoomDatabase __db;

  // Binds one ActivityReportDraft into the fourteen-placeholder insert; built once in the
  // constructor and reused by every insertActivityDraft call.
  private final EntityInsertionAdapter<ActivityReportDraft> __insertionAdapterOfActivityReportDraft;

  // Same role as the activity adapter, for the eleven-placeholder beneficiary insert.
  private final EntityInsertionAdapter<BeneficiaryDraft> __insertionAdapterOfBeneficiaryDraft;

  // The DELETE is kept as a shared statement so each call acquires it, binds a recId and releases
  // it, instead of preparing a new one.
  private final SharedSQLiteStatement __preparedStmtOfDelActivityReportDraftById;

  private final SharedSQLiteStatement __preparedStmtOfDelBeneficiaryDraftById;

  public AmaGharaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityReportDraft = new EntityInsertionAdapter<ActivityReportDraft>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a recId of 0 into NULL, so a new draft with recId 0 is stored with a
        // NULL key for SQLite to fill in, while a nonzero recId is written as given; OR REPLACE
        // makes a row that conflicts on a unique key replace the old one instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `activity_report_draft` (`recId`,`lattitude`,`longitude`,`DistrictName`,`DistrictCode`,`BlockName`,`BlockCode`,`PanchayatName`,`PanchayatCode`,`VillageName`,`VillageCode`,`image`,`actType`,`actPictureType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityReportDraft value) {
        // recId is bound as a plain long and is never null here; the query's nullif is what maps 0
        // to NULL.
        stmt.bindLong(1, value.getRecId());
        // Each nullable string is bound as SQL NULL rather than skipped, because every placeholder
        // must get a value, and each index matches that column's position in the column list of
        // the query.
        if (value.getLattitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLattitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrictName());
        }
        if (value.getDistrictCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrictCode());
        }
        if (value.getBlockName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBlockName());
        }
        if (value.getBlockCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlockCode());
        }
        if (value.getPanchayatName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPanchayatName());
        }
        if (value.getPanchayatCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPanchayatCode());
        }
        if (value.getVillageName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVillageName());
        }
        if (value.getVillageCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVillageCode());
        }
        if (value.getImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImage());
        }
        if (value.getActType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActType());
        }
        if (value.getActPictureType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActPictureType());
        }
      }
    };
    this.__insertionAdapterOfBeneficiaryDraft = new EntityInsertionAdapter<BeneficiaryDraft>(__db) {
      @Override
      public String createQuery() {
        // Same zero-to-NULL key rule and replace-on-conflict behaviour as the activity draft
        // insert, over eleven columns.
        return "INSERT OR REPLACE INTO `beneficiary_module_draft` (`recId`,`lat`,`lng`,`image`,`benName`,`regdNo`,`slNo`,`constructionLevel`,`districtName`,`blockName`,`captureDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeneficiaryDraft value) {
        // A beneficiary draft with recId 0 is inserted with a NULL key, the same as an activity
        // draft.
        stmt.bindLong(1, value.getRecId());
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLng());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getBenName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBenName());
        }
        if (value.getRegdNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegdNo());
        }
        if (value.getSlNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlNo());
        }
        if (value.getConstructionLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConstructionLevel());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDistrictName());
        }
        if (value.getBlockName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBlockName());
        }
        if (value.getCaptureDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCaptureDate());
        }
      }
    };
    // Shared DELETE used only by delActivityReportDraftById; its single placeholder takes the
    // recId.
    this.__preparedStmtOfDelActivityReportDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activity_report_draft WHERE recId = ?";
        return _query;
      }
    };
    // Shared DELETE used only by delBeneficiaryDraftById, with the same single recId placeholder.
    this.__preparedStmtOfDelBeneficiaryDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM beneficiary_module_draft WHERE recId = ?";
        return _query;
      }
    };
  }

  // Emits the rowid that insertAndReturnId reports for the written row; for a new draft with recId
  // 0 this is the key SQLite assigned, which is the value a later delete by recId needs. Nothing
  // is written until the Single is subscribed.
  @Override
  public Single<Long> insertActivityDraft(final ActivityReportDraft activityReportDraft) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // write back and the Single signals the exception instead of a value.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfActivityReportDraft.insertAndReturnId(activityReportDraft);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same flow as insertActivityDraft, writing to the beneficiary draft table and returning its
  // rowid.
  @Override
  public Single<Long> insertBeneficiaryDraft(final BeneficiaryDraft beneficiaryDraft) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBeneficiaryDraft.insertAndReturnId(beneficiaryDraft);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Completes normally even when no row has this recId, because the count returned by
  // executeUpdateDelete is ignored.
  @Override
  public Completable delActivityReportDraftById(final int recId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and it is released in
        // finally after endTransaction, so it goes back for reuse whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelActivityReportDraftById.acquire();
        _stmt.bindLong(1, recId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marking success is what makes endTransaction commit the delete; an exception from
          // executeUpdateDelete skips this line, so the delete is rolled back and the Completable
          // signals the error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelActivityReportDraftById.release(_stmt);
        }
      }
    });
  }

  // Same acquire, bind, transaction and release flow as delActivityReportDraftById, against the
  // beneficiary draft table.
  @Override
  public Completable delBeneficiaryDraftById(final int recId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelBeneficiaryDraftById.acquire();
        _stmt.bindLong(1, recId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelBeneficiaryDraftById.release(_stmt);
        }
      }
    });
  }

  // The callable always returns a list, never null, so the Maybe succeeds with a possibly empty
  // list rather than completing with no value.
  @Override
  public Maybe<List<ActivityReportDraft>> getActivityReportDrafts() {
    // Largest recId first: stored ids 3, 7 and 5 come back in the order 7, 5, 3.
    final String _sql = "Select * FROM activity_report_draft ORDER BY recId DESC";
    // The query is acquired once when this method is called, not on each subscription, so every
    // subscription to the returned Maybe runs the same query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ActivityReportDraft>>() {
      @Override
      public List<ActivityReportDraft> call() throws Exception {
        // The cursor is opened only when a subscriber runs the callable, so each subscription
        // reads the table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // column missing from the table throws here before any row is read.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfLattitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lattitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DistrictName");
          final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DistrictCode");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "BlockName");
          final int _cursorIndexOfBlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BlockCode");
          final int _cursorIndexOfPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "PanchayatName");
          final int _cursorIndexOfPanchayatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PanchayatCode");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "VillageName");
          final int _cursorIndexOfVillageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VillageCode");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "actType");
          final int _cursorIndexOfActPictureType = CursorUtil.getColumnIndexOrThrow(_cursor, "actPictureType");
          // Presized to the row count, so an empty table gives an empty list of capacity zero.
          final List<ActivityReportDraft> _result = new ArrayList<ActivityReportDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityReportDraft _item;
            _item = new ActivityReportDraft();
            // recId is read with getInt, matching the int recId that the delete methods take.
            _item.setRecId(_cursor.getInt(_cursorIndexOfRecId));
            // Each string column keeps SQL NULL as Java null, the same way the insert adapter
            // wrote nulls.
            if (_cursor.isNull(_cursorIndexOfLattitude)) {
              _item.setLattitude(null);
            } else {
              _item.setLattitude(_cursor.getString(_cursorIndexOfLattitude));
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _item.setLongitude(null);
            } else {
              _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            }
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _item.setDistrictName(null);
            } else {
              _item.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
            }
            if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
              _item.setDistrictCode(null);
            } else {
              _item.setDistrictCode(_cursor.getString(_cursorIndexOfDistrictCode));
            }
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _item.setBlockName(null);
            } else {
              _item.setBlockName(_cursor.getString(_cursorIndexOfBlockName));
            }
            if (_cursor.isNull(_cursorIndexOfBlockCode)) {
              _item.setBlockCode(null);
            } else {
              _item.setBlockCode(_cursor.getString(_cursorIndexOfBlockCode));
            }
            if (_cursor.isNull(_cursorIndexOfPanchayatName)) {
              _item.setPanchayatName(null);
            } else {
              _item.setPanchayatName(_cursor.getString(_cursorIndexOfPanchayatName));
            }
            if (_cursor.isNull(_cursorIndexOfPanchayatCode)) {
              _item.setPanchayatCode(null);
            } else {
              _item.setPanchayatCode(_cursor.getString(_cursorIndexOfPanchayatCode));
            }
            if (_cursor.isNull(_cursorIndexOfVillageName)) {
              _item.setVillageName(null);
            } else {
              _item.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
            }
            if (_cursor.isNull(_cursorIndexOfVillageCode)) {
              _item.setVillageCode(null);
            } else {
              _item.setVillageCode(_cursor.getString(_cursorIndexOfVillageCode));
            }
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _item.setImage(null);
            } else {
              _item.setImage(_cursor.getString(_cursorIndexOfImage));
            }
            if (_cursor.isNull(_cursorIndexOfActType)) {
              _item.setActType(null);
            } else {
              _item.setActType(_cursor.getString(_cursorIndexOfActType));
            }
            if (_cursor.isNull(_cursorIndexOfActPictureType)) {
              _item.setActPictureType(null);
            } else {
              _item.setActPictureType(_cursor.getString(_cursorIndexOfActPictureType));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a setter throws
          // partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is finalized, because the Maybe
        // may run the same query again on each subscription.
        _statement.release();
      }
    });
  }

  // Same read path as getActivityReportDrafts, mapping the eleven beneficiary columns into
  // BeneficiaryDraft objects, largest recId first; an empty table yields an empty list.
  @Override
  public Maybe<List<BeneficiaryDraft>> getBeneficiaryDrafts() {
    final String _sql = "Select * FROM beneficiary_module_draft ORDER BY recId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<BeneficiaryDraft>>() {
      @Override
      public List<BeneficiaryDraft> call() throws Exception {
        // Runs the query at subscription time; the cursor rows are read in the ORDER BY recId DESC
        // order given above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups throw if the beneficiary table lacks any of these eleven columns, so the
          // table and this mapping must match.
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBenName = CursorUtil.getColumnIndexOrThrow(_cursor, "benName");
          final int _cursorIndexOfRegdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "regdNo");
          final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
          final int _cursorIndexOfConstructionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionLevel");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
          final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "captureDate");
          final List<BeneficiaryDraft> _result = new ArrayList<BeneficiaryDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BeneficiaryDraft _item;
            _item = new BeneficiaryDraft();
            // recId is read with getInt, the same int type the beneficiary delete takes.
            _item.setRecId(_cursor.getInt(_cursorIndexOfRecId));
            // NULL columns stay null in the entity, mirroring how the beneficiary insert adapter
            // bound nulls.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.setLat(null);
            } else {
              _item.setLat(_cursor.getString(_cursorIndexOfLat));
            }
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _item.setLng(null);
            } else {
              _item.setLng(_cursor.getString(_cursorIndexOfLng));
            }
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _item.setImage(null);
            } else {
              _item.setImage(_cursor.getString(_cursorIndexOfImage));
            }
            if (_cursor.isNull(_cursorIndexOfBenName)) {
              _item.setBenName(null);
            } else {
              _item.setBenName(_cursor.getString(_cursorIndexOfBenName));
            }
            if (_cursor.isNull(_cursorIndexOfRegdNo)) {
              _item.setRegdNo(null);
            } else {
              _item.setRegdNo(_cursor.getString(_cursorIndexOfRegdNo));
            }
            if (_cursor.isNull(_cursorIndexOfSlNo)) {
              _item.setSlNo(null);
            } else {
              _item.setSlNo(_cursor.getString(_cursorIndexOfSlNo));
            }
            if (_cursor.isNull(_cursorIndexOfConstructionLevel)) {
              _item.setConstructionLevel(null);
            } else {
              _item.setConstructionLevel(_cursor.getString(_cursorIndexOfConstructionLevel));
            }
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _item.setDistrictName(null);
            } else {
              _item.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
            }
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _item.setBlockName(null);
            } else {
              _item.setBlockName(_cursor.getString(_cursorIndexOfBlockName));
            }
            if (_cursor.isNull(_cursorIndexOfCaptureDate)) {
              _item.setCaptureDate(null);
            } else {
              _item.setCaptureDate(_cursor.getString(_cursorIndexOfCaptureDate));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released whether the mapping finishes or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this callable is finalized, since the Maybe may be
        // subscribed more than once.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every value here is bound as a long or a string and read back
  // with getInt or getString, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
