/*
 * Static helpers with no shared state; currentTimestamp is formatDate with one fixed day-first
 * pattern, and addOverlay draws whatever three strings it is given, such as a currentTimestamp
 * value, on a mutable copy of the photo.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The connectivity check and the photo helpers (scaling, time stamps, the location overlay).
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The current time in the given pattern. */
    public static String formatDate(String pattern) {
        // Locale.US keeps digits and month names the same whatever the device language, and a new
        // formatter per call avoids sharing a SimpleDateFormat, which isn't thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static String currentTimestamp() {
        return formatDate("dd/MM/yyyy HH:mm:ss");
    }

    /** A copy of the photo with the latitude, longitude and time written in its lower left. */
    public static Bitmap addOverlay(Bitmap bitmap, String latitude, String longitude, String time) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        // Text size follows the photo's height: a 1000-pixel-high photo gets 40-pixel text and
        // 48-pixel lines.
        paint.setTextSize(result.getHeight() / 25f);
        float line = paint.getTextSize() * 1.2f;
        // the last baseline stands half a line above the bottom edge, so the descenders show
        float y = result.getHeight() - 3.5f * line;
        for (String text : new String[]{latitude, longitude, time}) {
            // y moves down one line before each draw, so on that photo it starts at 832 and the
            // baselines fall at 880, 928 and 976, each 24 pixels in from the left edge.
            canvas.drawText(text, line / 2, y += line, paint);
        }
        return result;
    }
}
