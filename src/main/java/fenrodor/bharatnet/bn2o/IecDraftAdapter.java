/*
 * Screen that, when created, shows the activity_iec_draft_adapter layout and keeps no other state
 * or behaviour.
 */
package fenrodor.bharatnet.bn2o;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class IecDraftAdapter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iec_draft_adapter);
    }
}
