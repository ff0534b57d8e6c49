/*
 * Keeps one process-wide Room database named incentive_db and registers the migrations that bring
 * older files up to the current schema. getInstance builds it on the first call with the
 * application context, so later callers share the same instance and no activity context is held.
 * Each migration drops the completed_beneficiary table and creates pending_incentive_list with a
 * unique index on compId.
 */
package fenrodor.bharatnet.panchayatDept.room_database.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import fenrodor.bharatnet.panchayatDept.room_database.dao.IncentiveDao;

public abstract class IncentiveDatabase extends RoomDatabase {

   /**
    * Shared instance; only read and written inside the synchronized getInstance.
    */
   private static IncentiveDatabase instance;

    public abstract IncentiveDao incentiveDao();


    /**
     * Synchronized on the class, so two threads calling at once cannot build two databases.
     */
    public static synchronized IncentiveDatabase getInstance(Context context) {
        if (instance == null) {
            // When several migrations start at the same version, Room picks the one that reaches
            // furthest without passing the target, so a version 1 file going to 3 runs
            // migration_1_3 in one step instead of migration_1_2 followed by migration_2_3.
            instance = Room.databaseBuilder(context.getApplicationContext(), IncentiveDatabase.class, "incentive_db")
                    .addMigrations(migration_1_2,migration_1_3,migration_2_3)
                    .build();
        }
        return instance;
    }

    /**
     * The new table's columns other than recId are nullable, and since SQLite treats nulls as
     * distinct, the unique index on compId still allows several rows whose compId is null.
     */
    private static final Migration migration_1_2=new Migration(1,2){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
// DROP  old table

            database.execSQL("DROP TABLE completed_beneficiary");


            //create pending incentive list table
            database.execSQL("CREATE TABLE IF NOT EXISTS `pending_incentive_list` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fatherName` TEXT, `districtName` TEXT, `panchayatName` TEXT, `compId` TEXT, `blockName` TEXT, `sanctionYear` TEXT, `schemeName` TEXT, `regdNo` TEXT, `benName` TEXT, `villageName` TEXT, `mobile_number` TEXT)");
            //create index
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_incentive_list_compId` ON `pending_incentive_list` (`compId`)");

        }
    };
    private static final Migration migration_1_3=new Migration(1,3){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
// DROP  old table

            database.execSQL("DROP TABLE completed_beneficiary");


            //create pending incentive list table
            database.execSQL("CREATE TABLE IF NOT EXISTS `pending_incentive_list` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fatherName` TEXT, `districtName` TEXT, `panchayatName` TEXT, `compId` TEXT, `blockName` TEXT, `sanctionYear` TEXT, `schemeName` TEXT, `regdNo` TEXT, `benName` TEXT, `villageName` TEXT, `mobile_number` TEXT)");
            //create index
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_incentive_list_compId` ON `pending_incentive_list` (`compId`)");

        }
    };
    /**
     * IF EXISTS lets this step succeed whether or not completed_beneficiary is still present, and
     * the IF NOT EXISTS clauses let it run on a file that already has the new table and index.
     */
    private static final Migration migration_2_3=new Migration(2,3){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
// DROP  old table

            database.execSQL("DROP TABLE IF EXISTS completed_beneficiary");


            //create pending incentive list table
            database.execSQL("CREATE TABLE IF NOT EXISTS `pending_incentive_list` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fatherName` TEXT, `districtName` TEXT, `panchayatName` TEXT, `compId` TEXT, `blockName` TEXT, `sanctionYear` TEXT, `schemeName` TEXT, `regdNo` TEXT, `benName` TEXT, `villageName` TEXT, `mobile_number` TEXT)");
            //create index
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_incentive_list_compId` ON `pending_incentive_list` (`compId`)");

        }
    };


}
