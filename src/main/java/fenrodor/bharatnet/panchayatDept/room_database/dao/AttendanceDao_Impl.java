/*
 * Reads and writes the attendance table for the attendance DAO. saveAttendance inserts one punch
 * through a prepared insert inside its own transaction. getInTime and getOutTime run the same
 * lookup, differing only in the 'IN' or 'OUT' literal: they bind user and date, then map at most
 * one row back into a DataTable field by field. All three block the calling thread. Column
 * positions are found by name on every call, and a null string column comes back as null, never as
 * an empty string.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenrodor.bharatnet.panchayatDept.model.attendance.AttendanceResponse;

/**
 * Room access for the attendance punches, written out by hand in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDao_Impl implements AttendanceDao {
  // Every statement in this class runs against this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insert, so the INSERT text is compiled only
  // once per adapter.
  private final EntityInsertionAdapter<AttendanceResponse.DataTable> __insertionAdapterOfAttendanceResponseDataTable;

  public AttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendanceResponseDataTable = new EntityInsertionAdapter<AttendanceResponse.DataTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Example: id 0
        // gives a new row, while id 4 writes row 4. OR ABORT means that if row 4 already exists,
        // the statement fails with a constraint error and nothing is written.
        return "INSERT OR ABORT INTO `attendance` (`id`,`userPhone`,`inout`,`logDate`,`logTime`,`latitute`,`longitude`,`accuracy`,`address`,`onDutyType`,`otherComments`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendanceResponse.DataTable value) {
        // id is an int, so it needs no null branch; 0 here is what requests a new id through
        // nullif.
        stmt.bindLong(1, value.getId());
        // The platform statement rejects a null string in bindString, so each nullable field goes
        // through bindNull instead.
        if (value.getUserPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserPhone());
        }
        if (value.getInout() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInout());
        }
        if (value.getLogDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogDate());
        }
        if (value.getLogTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogTime());
        }
        if (value.getLatitute() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitute());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongitude());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccuracy());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getOnDutyType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOnDutyType());
        }
        if (value.getOtherComments() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOtherComments());
        }
      }
    };
  }

  @Override
  public void saveAttendance(final AttendanceResponse.DataTable value) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction
    // on another thread.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendanceResponseDataTable.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AttendanceResponse.DataTable getInTime(final String user, final String date) {
    // ORDER BY id LIMIT 1 picks the lowest id among the matches. Example: IN punches with ids 3
    // and 7 for the same user and date return id 3.
    final String _sql = "SELECT * FROM attendance WHERE userPhone = ? AND logDate = ? AND inout = 'IN' ORDER BY id LIMIT 1";
    // Takes a pooled query with two bind slots; it must be handed back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // user and date are non-null Kotlin parameters, so they are bound directly as strings.
    _statement.bindString(_argIndex, user);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    // false reads the cursor in place without copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking indices up by name makes the column order of SELECT * irrelevant; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfLatitute = CursorUtil.getColumnIndexOrThrow(_cursor, "latitute");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOnDutyType = CursorUtil.getColumnIndexOrThrow(_cursor, "onDutyType");
      final int _cursorIndexOfOtherComments = CursorUtil.getColumnIndexOrThrow(_cursor, "otherComments");
      final AttendanceResponse.DataTable _result;
      // With no matching row, moveToFirst is false and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new AttendanceResponse.DataTable();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // A NULL column is kept as null on the object, not turned into an empty string.
        if (_cursor.isNull(_cursorIndexOfUserPhone)) {
          _result.setUserPhone(null);
        } else {
          _result.setUserPhone(_cursor.getString(_cursorIndexOfUserPhone));
        }
        if (_cursor.isNull(_cursorIndexOfInout)) {
          _result.setInout(null);
        } else {
          _result.setInout(_cursor.getString(_cursorIndexOfInout));
        }
        if (_cursor.isNull(_cursorIndexOfLogDate)) {
          _result.setLogDate(null);
        } else {
          _result.setLogDate(_cursor.getString(_cursorIndexOfLogDate));
        }
        if (_cursor.isNull(_cursorIndexOfLogTime)) {
          _result.setLogTime(null);
        } else {
          _result.setLogTime(_cursor.getString(_cursorIndexOfLogTime));
        }
        if (_cursor.isNull(_cursorIndexOfLatitute)) {
          _result.setLatitute(null);
        } else {
          _result.setLatitute(_cursor.getString(_cursorIndexOfLatitute));
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.setLongitude(null);
        } else {
          _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        }
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _result.setAccuracy(null);
        } else {
          _result.setAccuracy(_cursor.getString(_cursorIndexOfAccuracy));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.setAddress(null);
        } else {
          _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfOnDutyType)) {
          _result.setOnDutyType(null);
        } else {
          _result.setOnDutyType(_cursor.getString(_cursorIndexOfOnDutyType));
        }
        if (_cursor.isNull(_cursorIndexOfOtherComments)) {
          _result.setOtherComments(null);
        } else {
          _result.setOtherComments(_cursor.getString(_cursorIndexOfOtherComments));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AttendanceResponse.DataTable getOutTime(final String user, final String date) {
    // Same as getInTime apart from the 'OUT' literal, so a change to the lookup or mapping should
    // be made in both methods.
    final String _sql = "SELECT * FROM attendance WHERE userPhone = ? AND logDate = ? AND inout = 'OUT' ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, user);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfLatitute = CursorUtil.getColumnIndexOrThrow(_cursor, "latitute");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOnDutyType = CursorUtil.getColumnIndexOrThrow(_cursor, "onDutyType");
      final int _cursorIndexOfOtherComments = CursorUtil.getColumnIndexOrThrow(_cursor, "otherComments");
      final AttendanceResponse.DataTable _result;
      // The first row by lowest id is the only one read; any later OUT rows for that date are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new AttendanceResponse.DataTable();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfUserPhone)) {
          _result.setUserPhone(null);
        } else {
          _result.setUserPhone(_cursor.getString(_cursorIndexOfUserPhone));
        }
        if (_cursor.isNull(_cursorIndexOfInout)) {
          _result.setInout(null);
        } else {
          _result.setInout(_cursor.getString(_cursorIndexOfInout));
        }
        if (_cursor.isNull(_cursorIndexOfLogDate)) {
          _result.setLogDate(null);
        } else {
          _result.setLogDate(_cursor.getString(_cursorIndexOfLogDate));
        }
        if (_cursor.isNull(_cursorIndexOfLogTime)) {
          _result.setLogTime(null);
        } else {
          _result.setLogTime(_cursor.getString(_cursorIndexOfLogTime));
        }
        if (_cursor.isNull(_cursorIndexOfLatitute)) {
          _result.setLatitute(null);
        } else {
          _result.setLatitute(_cursor.getString(_cursorIndexOfLatitute));
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.setLongitude(null);
        } else {
          _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        }
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _result.setAccuracy(null);
        } else {
          _result.setAccuracy(_cursor.getString(_cursorIndexOfAccuracy));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.setAddress(null);
        } else {
          _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfOnDutyType)) {
          _result.setOnDutyType(null);
        } else {
          _result.setOnDutyType(_cursor.getString(_cursorIndexOfOnDutyType));
        }
        if (_cursor.isNull(_cursorIndexOfOtherComments)) {
          _result.setOtherComments(null);
        } else {
          _result.setOtherComments(_cursor.getString(_cursorIndexOfOtherComments));
        }
      } else {
        // No OUT punch for that user and date yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in the same order as getInTime.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every mapped field is an int or a String, which SQLite stores without a
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
