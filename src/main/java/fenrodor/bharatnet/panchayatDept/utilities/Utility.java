/*
 * Gathers helpers an activity uses: random codes, network and location-setting checks, camera
 * image loading and mobile-number checks. It must be built with an Activity, because the
 * constructor casts the context and the image, toast and settings-dialog paths go through it.
 * Image loading resolves a content Uri to a file path through MediaStore, decodes a downsampled
 * bitmap, then corrects its orientation from that file's EXIF tag before returning it or a Base64
 * JPEG.
 */
package fenrodor.bharatnet.panchayatDept.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.util.Objects;
import java.util.Random;

public class Utility {

    private final Context mContext;
    private final Activity mActivity;

    /**
     * A context that is not an Activity throws ClassCastException here rather than later.
     */
    public Utility(Context inContext)
    {
        mContext = inContext;
        mActivity = (Activity) inContext;

    }

    /**
     * Builds a six-character code from a 33-symbol alphabet that leaves out I, O and 0.
     */
    public String getCaptchaString()
    {
        StringBuilder captchaStringbBuilder = new StringBuilder();
        String SALTCHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ123456789";
        Random rnd = new Random();
        while (captchaStringbBuilder.length() < 6)
        { // length of the random string.
            // nextFloat lies in [0,1), so the index stays below the alphabet length; for example
            // 0.999 * 33 truncates to 32, the last symbol.
            int index = (int)(rnd.nextFloat() * SALTCHARS.length());
            captchaStringbBuilder.append(SALTCHARS.charAt(index));
        }

        return captchaStringbBuilder.toString();
    }

    /**
     * Returns 32 characters drawn from 70 symbols: both letter cases, eight punctuation marks and
     * ten digits.
     */
    public String getSaltString()
    {
        StringBuilder saltStringBuilder = new StringBuilder();
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "abcdefghijklmnopqrstuvwxyz" +
                "!@#$%^&*" +
                "1234567890";
        Random rnd = new Random();
        while (saltStringBuilder.length() < 32)
        { // length of the random string.
            int index = (int)(rnd.nextFloat() * SALTCHARS.length());
            saltStringBuilder.append(SALTCHARS.charAt(index));
        }

        return saltStringBuilder.toString();
    }

    /**
     * On Android Q and later the active network must use a cellular, Wi-Fi or Ethernet transport;
     * earlier versions rely on NetworkInfo.isConnected. Neither branch contacts a host, and a
     * missing service, no active network or any exception in the old branch yields false.
     */
    public boolean isConnectingToInternet(){

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ) {
                android.net.Network nw = cm.getActiveNetwork();
                NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
                if (actNw != null) {
                    if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            }
            else
                {
                try {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        if (activeNetwork.isConnected()) {
                            return true;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return false;
    }

    public boolean checkLocationStatus()
    {
        boolean locationEnableStatusBoolean = false;
        try {
            // If LOCATION_MODE is absent the exception is swallowed and the method returns false,
            // so an unknown state counts as disabled.
            int locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);

            if(locationMode != Settings.Secure.LOCATION_MODE_OFF){
                locationEnableStatusBoolean = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            // Ignore exception
        }

        return locationEnableStatusBoolean;
    }

    /**
     * inSampleSize 4 decodes at a quarter of each side, so a 4000x3000 photo becomes 1000x750,
     * which is then compressed to JPEG at quality 60 and Base64-encoded with line breaks. The Uri
     * must resolve through MediaStore to a readable file path.
     */
    public String getImageAsString(Uri inCaptureImageUri){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        String imagePath = getRealPathFromURI(inCaptureImageUri);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        bitmap = imageRotation(bitmap,inCaptureImageUri);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60 , byteArrayOutputStream);
        byte[] byteArrayImage = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    /**
     * Reads the EXIF orientation of the same file and returns a transformed copy for the matched
     * cases, or the input bitmap for any other value. If reading EXIF fails, an error toast is
     * shown and the bitmap comes back unchanged.
     */
    private Bitmap imageRotation(Bitmap inBitmap, Uri inCaptureImageUri){
        Bitmap rotatedBitmap = inBitmap;
        String imagePath = getRealPathFromURI(inCaptureImageUri);
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int imageOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (imageOrientation){
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    rotatedBitmap = rotateImage(inBitmap,2);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = rotateImage(inBitmap,180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotatedBitmap = rotateImage(inBitmap,4);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = rotateImage(inBitmap,90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = rotateImage(inBitmap,270);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            Toasty.error(mActivity.getApplicationContext(),
                    "Image rotation exception: "+String.valueOf(e),Toasty.LENGTH_LONG).show();
        }

        return rotatedBitmap;
    }

    /**
     * postRotate turns about the origin, but createBitmap shifts the result back into positive
     * coordinates, so rotating a 400x300 bitmap by 90 gives 300x400; true enables bilinear
     * filtering.
     */
    private Bitmap rotateImage(Bitmap inBitmap, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(inBitmap, 0, 0,
                inBitmap.getWidth(), inBitmap.getHeight(), matrix, true);
    }

    /**
     * Returns the DATA column of the first row for the Uri, or null when the cursor has no row. A
     * null cursor makes requireNonNull throw NullPointerException instead of returning.
     */
    private String getRealPathFromURI(Uri inCaptureImageUri)
    {
        String filePath = null;

        String projection[] = {MediaStore.Images.Media.DATA};
        String column = MediaStore.Images.Media.DATA;

        Cursor cursor  = mActivity.getContentResolver().query(inCaptureImageUri, projection, null, null, null);
        if(Objects.requireNonNull(cursor).moveToFirst()){
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();

        return filePath;
    }

    /**
     * Same decode and orientation steps as getImageAsString but with inSampleSize 8, one eighth
     * per side, returning the Bitmap instead of encoding it.
     */
    public Bitmap getImageViewBitmap(Uri inCaptureImageUri)
    {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 8;
        String imagePath = getRealPathFromURI(inCaptureImageUri);
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        bitmap = imageRotation(bitmap,inCaptureImageUri);

        return bitmap;
    }

    /**
     * Accepts exactly ten characters whose first one is not 0 through 5; for example 9876543210
     * passes while 5876543210 and 987654321 fail. Only the length and first character are tested,
     * and a null argument throws.
     */
    public boolean isNumberValid(String mobileNumberString)
    {
        boolean isValid = false;
        if(mobileNumberString.length() == 10) {
            if(mobileNumberString.startsWith("5") || mobileNumberString.startsWith("4") || mobileNumberString.startsWith("3")){
                // Do nothing
            }else if (mobileNumberString.startsWith("2") || mobileNumberString.startsWith("1") || mobileNumberString.startsWith("0")){
                // Do nothing
            }else {
                isValid = true;
            }
        }

        return isValid;
    }

    /**
     * Maps each character to its offset from '0', so "905" becomes {9, 0, 5}; non-digit characters
     * give values outside 0 to 9, e.g. 'a' gives 49.
     */
    public static int[] stringToIntArray(String mobileNumberString)
    {
        int returnIntArray[] = new int[mobileNumberString.length()];
        for(int i=0;i<mobileNumberString.length();i++){
            returnIntArray[i] = mobileNumberString.charAt(i) - '0';
        }

        return returnIntArray;
    }

    /**
     * Asks the Play services settings client whether a high-accuracy request can be met. When it
     * cannot and the failure is resolvable, the system dialog opens with request code 51, whose
     * outcome arrives in the activity's onActivityResult; success and other failures do nothing.
     */
    public void showGPSSettings()
    {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(mContext).
                checkLocationSettings(builder.build());

        task.addOnSuccessListener((Activity) mContext, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse)
            {
            }
        });

        task.addOnFailureListener((Activity) mContext, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e)
            {
                if(e instanceof ResolvableApiException){
                    //Location settings are not satisfied,but this can be fixed
                    //by prompting the user
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult((Activity) mContext,51);
                    } catch (IntentSender.SendIntentException sendEx) {
                        Toasty.error(mContext,
                                "Exception"+String.valueOf(e),Toasty.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

}
