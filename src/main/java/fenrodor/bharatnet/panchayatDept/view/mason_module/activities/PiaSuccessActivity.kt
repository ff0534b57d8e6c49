package fenrodor.bharatnet.panchayatDept.view.mason_module.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fenrodor.bharatnet.bn2o.databinding.MasonSuccessActivityBinding
import fenrodor.bharatnet.panchayatDept.R

/**
 * Confirms the mason-training records just sent for one beneficiary; Done (or back) returns to the
 * progress screen for the next entry.
 */
class PiaSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MasonSuccessActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All three values come from extras; the sender must supply record_count, ben_name and
        // ben_reg.
        binding.successText.text = getString(R.string.mason_success_text, intent.getStringExtra("record_count"),
            intent.getStringExtra("ben_name"), intent.getStringExtra("ben_reg"))
        // Done behaves exactly like back.
        binding.doneButton.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // A fresh progress screen is started and this one finishes, so back from progress cannot
        // return here.
        startActivity(Intent(this, PiaProgressActivity::class.java))
        finish()
    }
}
