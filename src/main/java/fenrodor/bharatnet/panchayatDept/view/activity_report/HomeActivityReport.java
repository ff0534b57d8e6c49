/*
 * Home screen for activity reports, with cards that open the new-report screen or the drafts list.
 * A third card is hidden, but it still has a click handler. Every card navigation finishes this
 * activity, and Back always goes to HomePageActivity. On creation it calls showGPSSettings when
 * location is off. Any cancelled result returned to this activity shows a blocking alert that
 * closes the screen.
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity;

public class HomeActivityReport extends AppCompatActivity {
    Utility utils;
    @Override
    public void onBackPressed() {
        // Back always opens HomePageActivity and finishes this screen, instead of returning to
        // whatever lies beneath it in the back stack.
        startActivity(new Intent(this,
                HomePageActivity.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new Utility(this);
        setContentView(R.layout.report_home_activity);
        CardView generateReportCard = findViewById(R.id.generateReportCard);
        CardView viewDraftsCard = findViewById(R.id.viewDraftsCard);
        CardView hitadhikariSamCard = findViewById(R.id.hitadhikariSamCard);

        // Hidden, so the HitadhikariReport listener below cannot be triggered from the UI.
        hitadhikariSamCard.setVisibility(View.GONE);

        generateReportCard.setOnClickListener(v -> {
            Intent in = new Intent(HomeActivityReport.this, RecordDataActivityReport.class);
            // CLEAR_TOP together with finish() keeps at most one copy of the report screens on the
            // stack.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();
        });

        hitadhikariSamCard.setOnClickListener(v -> {
            Intent in = new Intent(HomeActivityReport.this,HitadhikariReport.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();

        });

        viewDraftsCard.setOnClickListener(v -> {
            Intent in = new Intent(HomeActivityReport.this, ViewDraftActivityReport.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();
        });


        // Checked after the layout is set, so the settings prompt appears over the loaded screen.
        if (!utils.checkLocationStatus()) {
            utils.showGPSSettings();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is examined and requestCode is ignored, so any cancelled result triggers
        // the GPS alert. Its OK button finishes the activity.
        switch (resultCode) {

            case Activity.RESULT_CANCELED:
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Uh-oh, GPS is turned off!")
                        .setMessage("This application cannot work without GPS Location Service. Please Turn on GPS and start the app again.")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                (dialog, which) -> finish()).show();
                break;
            default:
                break;
        }
    }

}
