/*
 * Attendance punch screen that records an IN or OUT punch with the user's on-duty type and current
 * location. On creation it inflates the view binding, gets the attendance and location view models
 * and starts observing location updates. Each update fills a single shared LocationDto and the
 * address label. It then asks the attendance view model for today's in and out records under the
 * stored phone number, so buttons already used show their time and stop taking clicks. A check-in
 * or check-out tap needs an on-duty choice first, then opens a confirmation dialog; confirming
 * builds an AttendanceDto from the dialog's captured time, the shared location, the on-duty
 * heading and the phone number, and passes it to the view model. Two expandable sections behave as
 * an accordion, so opening one closes the other.
 */
package fenrodor.bharatnet.panchayatDept.view.attendance_module;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import fenrodor.bharatnet.bn2o.databinding.AttendanceHomeActivityBinding;
import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.model.application_model.LocationResponse;
import fenrodor.bharatnet.panchayatDept.model.attendance.AttendanceResponse;
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity;
import fenrodor.bharatnet.panchayatDept.viewmodel.AttendanceViewModel;
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel;

public class AttendanceHomeActivity extends AppCompatActivity {
    /**
     * Platform line separator, used to split button labels and dialog text onto separate lines.
     */
    private static final String NEWLINE = System.getProperty("line.separator");
    private fenrodor.bharatnet.bn2o.databinding.AttendanceHomeActivityBinding binding;
    CardView cardView;
    ImageView arrow, arrow2;
    /**
     * The two hidden views are the accordion sections, and the other-location layout is shown only
     * for the "other location" choice.
     */
    LinearLayout hiddenView, hiddenView2,otherLocationLinearLayout;
    private RadioGroup ondutyRadioGroup;
    private SharedPreferences sharedpreferences;
    /**
     * Copied into the other-location text view when the "other" option is chosen.
     */
    private String gpsLocation;
    private Geocoder geoLocation;
    private LocationViewModel locationViewModel = null;
    private AttendanceViewModel viewModel = null;
    private TextView addressTextView;
    private TextView otherLocationTextView;
    private TextView tvOnDutyHeading;
    /**
     * One instance for the activity's lifetime; the location observer updates it in place, and a
     * confirmed punch attaches this same object to its AttendanceDto.
     */
    private LocationDto location = new LocationDto();

    /**
     * Starts the home page instead of calling the superclass, so the default back action of
     * finishing this activity does not run.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AttendanceHomeActivity.this, HomePageActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = fenrodor.bharatnet.bn2o.databinding.AttendanceHomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);

        // Private preferences; the "phone_no" entry identifies the user for the attendance lookups
        // and for each submitted punch.
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        cardView = binding.baseCardview;
        arrow = binding.arrowButton;
        arrow2 = binding.arrowButton2;
        hiddenView = binding.hiddenView;
        hiddenView2 = binding.hiddenView2;
        ondutyRadioGroup = binding.rgOnDuty;
        otherLocationLinearLayout = binding.llOtherLocation;
        otherLocationTextView = binding.tvOtherLocation;
        addressTextView = binding.locationAddress;
        tvOnDutyHeading = binding.onDutyHeading;

         locationViewModel = new ViewModelProvider(this)
                .get(LocationViewModel.class);

        geoLocation = new Geocoder(getBaseContext());

        // Starts observing location before the listeners are wired, with a progress dialog that
        // stays up until the first location arrives.
        startLocationUpdate();

        // The heading text set here becomes the punch's onDutyType, and the confirm handler
        // compares it with "At Other Location". If these strings change, both places must change
        // together.
        ondutyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(checkedId == binding.rbother.getId()){
                    tvOnDutyHeading.setText("At Other Location");
                    otherLocationTextView.setText(gpsLocation);
                    otherLocationLinearLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == binding.rbOffice.getId()) {
                    tvOnDutyHeading.setText("In Office");
                    otherLocationLinearLayout.setVisibility(View.GONE);
                } else if (checkedId == binding.rbWFH.getId()) {
                    tvOnDutyHeading.setText("Working from Home");
                    otherLocationLinearLayout.setVisibility(View.GONE);
                }

            }
        });

        // Each arrow opens or closes its own section and passes the other section so that section
        // can be closed.
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleView(hiddenView, arrow, hiddenView2, arrow2);
            }
        });

        arrow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleView(hiddenView2, arrow2, hiddenView, arrow);
            }
        });

        binding.checkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RadioGroup returns -1 when no button is checked, so a punch is blocked until an
                // on-duty type is chosen.
                if ( -1 == ondutyRadioGroup.getCheckedRadioButtonId()) {
                    Toast.makeText(getApplicationContext(), "Please select one of the options under \"On Duty\" section!", Toast.LENGTH_LONG).show();
                } else {
                    showConfirmationDialog("IN");
                }

            }
        });

        binding.checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( -1 == ondutyRadioGroup.getCheckedRadioButtonId()) {
                    Toast.makeText(getApplicationContext(), "Please select one of the options under \"On Duty\" section!", Toast.LENGTH_LONG).show();
                } else {
                    showConfirmationDialog("OUT");
                }
            }
        });


        // If "phone_no" is missing, String.valueOf turns the null into the literal text "null",
        // and that text is used for the lookups.
        checkInOutTime(String.valueOf(sharedpreferences.getString("phone_no",null)));
    }

    /**
     * For each direction, a record with a non-null dateTime means the user has already punched
     * today. The matching button then shows that time and stops taking clicks.
     */
    private void checkInOutTime(String phone_no) {
        Date date = new Date();
        AttendanceDto dto = viewModel.getInTime(phone_no,new Date());
        if(dto.getDateTime() != null){
            binding.checkin.setText("IN Time "+NEWLINE+
                    AttendanceResponse.DataTable.sdfTime.format(dto.getDateTime()));
            binding.checkin.setClickable(false);
        }
        dto = viewModel.getOutTime(phone_no,new Date());
        if(dto.getDateTime() != null){
            binding.checkout.setText("OUT Time "+NEWLINE+
                    AttendanceResponse.DataTable.sdfTime.format(dto.getDateTime()));
            binding.checkout.setClickable(false);
        }
    }

    /**
     * The timestamp is taken once, when the dialog is built, and the same Date goes into the DTO.
     * The submitted time therefore matches the one shown, however long the user waits before
     * confirming.
     */
    private void showConfirmationDialog(final String inout) {
        SpannableStringBuilder str = new SpannableStringBuilder();

        SimpleDateFormat sdf = AttendanceResponse.DataTable.sdfTime;
        final Date date = new Date();
        final String time = sdf.format(date);


        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);

        str.append("Your punch "+inout+" time is : ")
                .append(time);
        // The bold span covers only the time just appended. For example, after the 24-character
        // prefix "Your punch IN time is : " and an 8-character time, it spans offsets 24 to 32.
        str.setSpan(new StyleSpan(Typeface.BOLD),
                str.length() - time.length(),
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.append(NEWLINE).append("You are ").append(tvOnDutyHeading.getText());
        // The same tail-offset trick bolds only the on-duty heading text just appended.
        str.setSpan(new StyleSpan(Typeface.BOLD),
                str.length() - tvOnDutyHeading.getText().length(),
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.append(NEWLINE).append("And your current location captured is..");

        // Start is taken before the newline, so the blue span covers the line break and the
        // address text.
        int start = str.length();
        str.append(NEWLINE).append(addressTextView.getText());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLUE);
        str.setSpan(fcs, start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.append(NEWLINE).append(NEWLINE);

        // Reuses the red span made earlier, so only the closing question is shown in red.
        fcs = foregroundColorSpan;
        int startSpan = str.length();
        str.append("Are you sure you want to submit above details for today's punch "+inout+" ? ");
        str.setSpan(fcs, startSpan, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The title resource is chosen by direction; any value other than "IN", ignoring case, is
        // treated as a check-out.
        new AlertDialog.Builder(this)
                .setTitle(inout.equalsIgnoreCase("IN")? getResources().getString(R.string.checkInTitle) :
                        getResources().getString(R.string.checkOutTitle))
                .setMessage(str)
                .setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The button label and clickability change on the screen before the data
                        // is submitted.
                        if(inout.equalsIgnoreCase("IN")) {
                            binding.checkin.setText("IN time " + NEWLINE + time);
                            binding.checkin.setClickable(false);
                        } else {
                            binding.checkout.setText("OUT time " + NEWLINE + time);
                            binding.checkout.setClickable(false);
                        }

                        AttendanceDto attendanceDto = new AttendanceDto();
                        attendanceDto.setDateTime(date);
                        attendanceDto.setInout(inout);
                        attendanceDto.setLocation(location);
                        attendanceDto.setOnDutyType(tvOnDutyHeading.getText().toString());
                        attendanceDto.setUser(String.valueOf(sharedpreferences.getString("phone_no",null)));

                        // Off-site remarks are copied only when the heading equals "At Other
                        // Location", ignoring case; for other duty types they stay null.
                        if(attendanceDto.getOnDutyType().equalsIgnoreCase("At Other Location")){
                            attendanceDto.setOtherLocationComments(binding.tvOtherLocation.getText().toString());
                        }

                        // The punch is handed to the view model, which does the saving.
                        submitPunchData(attendanceDto);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
            // do nothing
                    }
                })
                .show();
    }

    private void submitPunchData(AttendanceDto dto) {
        viewModel.saveAttendance(dto);
    }

    /**
     * Accordion toggle. If myView is open, it is collapsed and its arrow set to "expand more".
     * Otherwise otherView is collapsed if it was open, then myView is expanded with an "expand
     * less" arrow. beginDelayedTransition is called before the visibility changes, so
     * AutoTransition animates them inside the card.
     */
    private void toggleView(LinearLayout myView, ImageView myArrow, LinearLayout otherView, ImageView otherArrow) {

        if (myView.getVisibility() == View.VISIBLE) {

            // The transition of the hiddenView is carried out
            //  by the TransitionManager class.
            // Here we use an object of the AutoTransition
            // Class to create a default transition.
            TransitionManager.beginDelayedTransition(cardView,
                    new AutoTransition());
            myView.setVisibility(View.GONE);

            // Changing the drop-down indicator
            myArrow.setImageResource(
                    R.drawable.ic_expand_more);
        } else {
            TransitionManager.beginDelayedTransition(cardView,
                    new AutoTransition());
            if(otherView.getVisibility() == View.VISIBLE){
                otherView.setVisibility(View.GONE);
                otherArrow.setImageResource(
                        R.drawable.ic_expand_more);
            }
            myView.setVisibility(View.VISIBLE);
            myArrow.setImageResource(R.drawable.ic_expand_less);
        }
    }


    /**
     * The progress dialog is not cancelable and is dismissed at the end of each observed update.
     * The observer stays registered for the activity's lifecycle, so each new emission overwrites
     * the shared location and the address label.
     */
    private void startLocationUpdate() {

        final ProgressDialog progressDialog = ProgressDialog.show(this,"",
                "Fetching current location...", true);

        locationViewModel.startLocationData().observe(
                this,
                new Observer<LocationResponse>() {
                    @Override
                    public void onChanged(final LocationResponse locationResponse) {

                        // The response carries accuracy, latitude and longitude as strings, which
                        // are parsed into the shared LocationDto.
                        location.setAccuracy(Float.parseFloat(locationResponse.getAccuracyString()));

                        location.setLatitude(Double.parseDouble(locationResponse.getLatitudeString()));

                        location.setLongitude(Double.parseDouble(locationResponse.getLongitudeString()));

                        try {
                            // Reverse-geocodes at most one result; only its first address line,
                            // trimmed, is kept as the address.
                            List<Address> gpsAddress = geoLocation.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            if(gpsAddress != null && gpsAddress.size() > 0){
                                Address gpsAdd = gpsAddress.get(0);
                                gpsAdd.getAddressLine(0);
                                location.setAddress(gpsAdd.getAddressLine(0).trim());
                            }
                        } catch (IOException io) {
                            // If the lookup fails, the address keeps its previous value and the
                            // finally block still updates the label.
                            Log.e("Location", "Unable to get the location address.");
                            io.printStackTrace();
                        } finally {
                            // Runs whether or not the geocoder succeeded, showing the address with
                            // the accuracy in metres; the confirmation dialog reads this label as
                            // the captured location.
                            addressTextView.setText(location.getAddress()+ " (accuracy "+location.getAccuracy()+" mtrs)");
                        }
                        progressDialog.dismiss();

                    }
                });

    }

}
