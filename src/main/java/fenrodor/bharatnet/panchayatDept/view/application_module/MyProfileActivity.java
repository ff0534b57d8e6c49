/*
 * Shows a profile built from values in the private "MyPrefs" shared preferences: name,
 * designation, phone number, registration id, and the district, block and GP values. It also shows
 * a fixed version label and a connectivity status from Utility. All the work happens once in
 * onCreate, where a chain of checks on the three administrative values decides which location rows
 * are visible. Back navigation opens HomePageActivity and finishes this screen.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;

public class MyProfileActivity extends AppCompatActivity {

    Utility utils;

    @Override
    public void onBackPressed() {
        // Opens HomePageActivity explicitly and finishes this screen instead of returning to
        // whatever was below it.
        Intent intent = new Intent(MyProfileActivity.this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are read once here, so values changed while the screen is open appear only
        // when it is created again.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        utils = new Utility(MyProfileActivity.this);

        setContentView(R.layout.application_profile_activity);
        TextView name = findViewById(R.id.name);
        TextView designation = findViewById(R.id.designation);
        TextView mobno = findViewById(R.id.mobno);
        LinearLayout district = findViewById(R.id.dist);
        TextView disttxt = findViewById(R.id.disttxt);
        LinearLayout block = findViewById(R.id.block);
        TextView blocktxt = findViewById(R.id.blocktxt);
        LinearLayout gp = findViewById(R.id.gp);
        TextView gptxt = findViewById(R.id.gptxt);
        TextView reg_idt = findViewById(R.id.regidt);
        TextView versiontv = findViewById(R.id.versiontv);
        TextView internetstatus = findViewById(R.id.internet_status);

        // getString falls back to null for a missing key, and String.valueOf turns that null into
        // the visible text "null" rather than a blank.
        String nametxtstr = sharedPreferences.getString("name", null);
        name.setText(String.valueOf(nametxtstr));
        String designationtxtstr = sharedPreferences.getString("designation", null);
        designation.setText(String.valueOf(designationtxtstr));
        String mobnotxtstr = sharedPreferences.getString("phone_no", null);
        mobno.setText(String.valueOf(mobnotxtstr));
        String dist = sharedPreferences.getString("district", null);
        String blok = sharedPreferences.getString("block", null);
        String gram = sharedPreferences.getString("gp", null);
        String regidt = sharedPreferences.getString("reg_idt", null);
        reg_idt.setText(String.valueOf(regidt));
        // The version label is a literal string, not read from the installed package.
        String verid = "9.6";
        versiontv.setText(verid);
        // Connectivity is checked once at creation, so the label does not change if the network
        // state changes while the screen is open.
        if (utils.isConnectingToInternet()) {
            internetstatus.setText("Connected");
        } else {
            internetstatus.setText("Disconnected");
        }
        disttxt.setText(String.valueOf(dist));
        blocktxt.setText(String.valueOf(blok));
        gptxt.setText(String.valueOf(gram));

        // Show only the administrative levels that are set (non-"0")
        if (Objects.equals(sharedPreferences.getString("district", null), "0") && Objects.equals(sharedPreferences.getString("block", null), "0") && Objects.equals(sharedPreferences.getString("gp", null), "0")) {
            // All three values are exactly "0", so every location row and its text are hidden;
            // Objects.equals treats a missing (null) value as different from "0", so null counts
            // as a set level in these checks.
            district.setVisibility(View.GONE);
            disttxt.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
            blocktxt.setVisibility(View.GONE);
            gp.setVisibility(View.GONE);
            gptxt.setVisibility(View.GONE);
        } else if (!Objects.equals(sharedPreferences.getString("district", null), "0") && Objects.equals(sharedPreferences.getString("block", null), "0") && Objects.equals(sharedPreferences.getString("gp", null), "0")) {
            // District is set while block and GP are "0", for example district "12", block "0", GP
            // "0", so only the district row is shown.
            district.setVisibility(View.VISIBLE);
            disttxt.setVisibility(View.VISIBLE);
            block.setVisibility(View.GONE);
            blocktxt.setVisibility(View.GONE);
            gp.setVisibility(View.GONE);
            gptxt.setVisibility(View.GONE);
        } else if (!Objects.equals(sharedPreferences.getString("district", null), "0") && !Objects.equals(sharedPreferences.getString("block", null), "0") && Objects.equals(sharedPreferences.getString("gp", null), "0")) {

            // District and block are set while GP is "0", so the district and block rows are shown
            // and the GP row is hidden.
            district.setVisibility(View.VISIBLE);
            disttxt.setVisibility(View.VISIBLE);
            block.setVisibility(View.VISIBLE);
            blocktxt.setVisibility(View.VISIBLE);
            gp.setVisibility(View.GONE);
            gptxt.setVisibility(View.GONE);
        } else if (!Objects.equals(sharedPreferences.getString("district", null), "0") && !Objects.equals(sharedPreferences.getString("block", null), "0") && !Objects.equals(sharedPreferences.getString("gp", null), "0")) {
            district.setVisibility(View.VISIBLE);
            disttxt.setVisibility(View.VISIBLE);
            block.setVisibility(View.VISIBLE);
            blocktxt.setVisibility(View.VISIBLE);
            gp.setVisibility(View.VISIBLE);
            gptxt.setVisibility(View.VISIBLE);
        }
    }
}
