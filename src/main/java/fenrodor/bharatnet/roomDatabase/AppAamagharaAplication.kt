/*
 * Opens the app's Room database at startup and shares it through a companion field.
 */
package fenrodor.bharatnet.roomDatabase

import android.app.Application
import androidx.room.Room

class AppAamagharaAplication: Application() {

    companion object {
        /**
         * Stays null until onCreate has run.
         */
        var database: AamaGharaDatabase? = null
    }

    override fun onCreate() {
        super.onCreate()

        // Missing migrations wipe data, and main-thread queries are permitted, so the blocking DAO
        // calls may run on the UI thread.
        database = Room.databaseBuilder(
            applicationContext,  AamaGharaDatabase::class.java, "ama_ghara_db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }
}
