/*
 * Stand-in for the Toasty library (es.dmoral.toasty.Toasty), with only the calls the app makes. Each call
 * returns a plain Toast that carries the text. Its view is a rounded label coloured by kind: red for error,
 * green for success, amber for warning, blue for info. Unless the call says false, the kind's symbol comes first.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

public final class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private static final int ERROR = 0xFFD32F2F, SUCCESS = 0xFF388E3C, WARNING = 0xFFFFA000, INFO = 0xFF1976D2;

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        // Real Toasty shows the kind's icon as an image beside the text. This stub puts a text
        // symbol before the message instead.
        return make(context, message, duration, withIcon ? "\u2716 " : "", ERROR);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? "\u2714 " : "", SUCCESS);
    }

    public static Toast warning(Context context, @StringRes int message, int duration) {
        return warning(context, context.getString(message), duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? "\u26A0 " : "", WARNING);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return info(context, message, duration, true);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? "\u2139 " : "", INFO);
    }

    /** A text toast (its text stays readable through the Toast) shown through a label in the kind's colour. */
    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int duration, String icon, int colour) {
        Toast toast = Toast.makeText(context, message, duration);
        float dp = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(colour);
        background.setCornerRadius(24 * dp);
        TextView label = new TextView(context);
        label.setText(TextUtils.concat(icon, message == null ? "" : message));
        label.setTextColor(Color.WHITE);
        label.setBackground(background);
        label.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
        toast.setView(label);
        return toast;
    }
}
