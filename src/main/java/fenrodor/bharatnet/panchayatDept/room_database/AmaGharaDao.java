/*
 * Room DAO with RxJava return types for two draft tables, beneficiary_draft and
 * activity_report_draft. Each table has an insert, a read of all rows and a delete by id. Room
 * runs these calls when the returned Single, Maybe or Completable is subscribed, not when the
 * method is called.
 */
package fenrodor.bharatnet.panchayatDept.room_database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import fenrodor.bharatnet.panchayatDept.room_database.entities.ActivityReportDraft;
import fenrodor.bharatnet.panchayatDept.room_database.entities.BeneficiaryDraft;

@Dao
public interface AmaGharaDao {

    /**
     * The Single emits the row id Room assigns to the inserted draft.
     */
    @Insert
    Single<Long> insertBeneficiaryDraft(BeneficiaryDraft draft);

    @Query("SELECT * FROM beneficiary_draft")
    Maybe<List<BeneficiaryDraft>> getBeneficiaryDrafts();

    /**
     * Completes even when no row has that id, because a DELETE that matches nothing is not an
     * error.
     */
    @Query("DELETE FROM beneficiary_draft WHERE id=:recId")
    Completable delBeneficiaryDraftById(int recId);

    @Insert
    Single<Long> insertActivityDraft(ActivityReportDraft draft);

    @Query("SELECT * FROM activity_report_draft")
    Maybe<List<ActivityReportDraft>> getActivityReportDrafts();

    @Query("DELETE FROM activity_report_draft WHERE id=:recId")
    Completable delActivityReportDraftById(int recId);

}
