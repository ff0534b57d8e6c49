/*
 * Acts as the PIA home screen: it shows a version label, opens PiaProgressActivity from a card,
 * and offers a logout menu item. Back press asks for confirmation before finishing. Logout wipes
 * the "MyPrefs" preferences and returns to LoginSelectionActivity. The preferences field is set in
 * onCreate, which runs before any menu selection can reach the handler.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import dev.shreyaspatil.MaterialDialog.MaterialDialog

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.LoginSelectionActivity

class PiaHomePageActivity : AppCompatActivity() {
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Because the dialog is not cancelable, it closes only through its two buttons, and only Exit
     * finishes the activity.
     */
    override fun onBackPressed() {
        MaterialDialog.Builder(this)
            .setTitle("Are you sure?")
            .setCancelable(false)
            .setPositiveButton("Exit") { dialogInterface, _ ->
                dialogInterface.dismiss()
                finish()
            }
            .setNegativeButton("Cancel") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mason_homepage_activity)

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        findViewById<MaterialTextView>(fenrodor.bharatnet.bn2o.R.id.appVersionText).text =
            getString(R.string.application_version_new, "9.6")

        // Finishes after launching, so this page is not left underneath PiaProgressActivity.
        findViewById<MaterialCardView>(fenrodor.bharatnet.bn2o.R.id.todayProgressCard).setOnClickListener {
            startActivity(Intent(this, PiaProgressActivity::class.java))
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.logout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> {
                // clear() removes every key in MyPrefs, not just login data, and apply() writes
                // the change asynchronously.
                sharedPreferences.edit().apply {
                    clear()
                    apply()
                }

                val intent = Intent(this, LoginSelectionActivity::class.java)
                // With CLEAR_TOP, activities above an existing LoginSelectionActivity in the task
                // are removed; if none exists, a new one is started.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
        // Returns true for every item, unknown ones included, marking each selection as handled.
        return true
    }
}
