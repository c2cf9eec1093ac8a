/*
 * Stateless static helpers used across the app, from toasts and preferences to request signing,
 * layout fixes, image loading, decimal arithmetic, time and cache clearing. Every preference read
 * and write goes through sha, so all keys live in the one private file named by Constants.SHA_KEY,
 * and clearSHA wipes them all at once. fillParams builds a request's sign value from its other
 * parameters. getNetTime blocks on the network, and clearAllCache needs MyApplication.instance to
 * be set.
 */
package com.bramevia.malls.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.entity.Classify;
import com.bramevia.malls.business.entity.GetReceiverAddress;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Util {

    private static final String NO_MAC = "000000000000";

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context) {
        Toast.makeText(context, "网络或服务器异常，请稍后重试！", Toast.LENGTH_SHORT).show();
    }

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences sha(Context context) {
        return context.getSharedPreferences(Constants.SHA_KEY, Context.MODE_PRIVATE);
    }

    public static String readFromSHA(Context context, String key, String defValue) {
        return sha(context).getString(key, defValue);
    }

    public static Long readFromSHA(Context context, String key, long defValue) {
        return sha(context).getLong(key, defValue);
    }

    /**
     * keys[i] gets values[i].
     */
    public static void writeToSHA(Context context, String[] keys, String[] values) {
        // One editor for all pairs, so they are applied together; values must be at least as long
        // as keys, and any extra values are ignored.
        SharedPreferences.Editor editor = sha(context).edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], values[i]);
        }
        // apply writes to disk in the background and returns at once; a read straight afterwards
        // already sees the new values in memory.
        editor.apply();
    }

    public static void writeToSHA(Context context, String key, long value) {
        sha(context).edit().putLong(key, value).apply();
    }

    public static void clearSHA(Context context) {
        sha(context).edit().clear().apply();
    }

    /**
     * The request signature: every parameter but sign, sorted by key, as key=value joined by "&"
     * (several values joined by ","), then "&key=" + SIGN_KEY; MD5 of that, lower-case hex.
     */
    public static String fillParams(Map<String, List<String>> urlParamsMap) {
        // The key set is copied before sorting, so the caller's map stays unchanged, and dropping
        // sign keeps an earlier signature out of the new one.
        List<String> keys = new ArrayList<>(urlParamsMap.keySet());
        keys.remove("sign");
        // Natural String order compares char codes, so "B" sorts before "a".
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        // For {b=[2], a=[1,3]} the text becomes "a=1,3&b=2&key=" followed by SIGN_KEY, and the
        // signature is the MD5 of that text.
        for (String key : keys) {
            // The separator goes only between entries; with an empty map the text is just "&key="
            // plus SIGN_KEY.
            if (text.length() > 0) {
                text.append("&");
            }
            text.append(key).append("=");
            List<String> values = urlParamsMap.get(key);
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    text.append(",");
                }
                text.append(values.get(i));
            }
        }
        text.append("&key=").append(Constants.SIGN_KEY);
        try {
            // The text is encoded as UTF-8, so non-ASCII values give the same bytes on every
            // device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0–255 and %02x pads it, so -1 gives "ff" and 10
                // gives "0a"; the 16-byte digest always becomes 32 hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static int getStatusHeight(Context context) {
        // The height is looked up by name among the platform dimensions; when the resource is
        // missing the result is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves a title bar below the translucent status bar.
     */
    public static void setTitleMarginLL(Activity activity, LinearLayout title) {
        setTitleMargin(activity, title);
    }

    public static void setTitleMarginRL(Activity activity, View title) {
        setTitleMargin(activity, title);
    }

    private static void setTitleMargin(Activity activity, View title) {
        // The cast requires the title's parent to use margin layout params; topMargin is replaced
        // rather than added to, so a second call does not double it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        params.topMargin = getStatusHeight(activity);
        // Setting the params back makes the view lay out again with the new margin.
        title.setLayoutParams(params);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Only the focused view's window token is used here; with nothing focused the keyboard is
        // left alone.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Context context, List<View> views) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every listed view's token is tried, so the keyboard closes whichever of these views owns
        // it.
        for (View view : views) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // This fallback, and the 0 below, are reached only when the app's own package cannot
            // be found.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * MAC of the Wi-Fi interface as 12 hex digits, or "000000000000" when there is none.
     */
    public static String getWifiMac2(Context context) {
        try {
            // Only the interface named wlan0 is read; any other name yields NO_MAC.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return NO_MAC;
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                // Upper-case with no separators: bytes 0x0A, 0x1B, 0x2C, ... give "0A1B2C...".
                text.append(String.format("%02X", b & 0xff));
            }
            return text.toString();
        } catch (Exception e) {
            // Any exception also returns NO_MAC, so callers get a 12-digit string and no error.
            return NO_MAC;
        }
    }

    public static void glideInList(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void glideInListVip(Context context, ImageView imageView, String url) {
        // Circle-cropped, like glideInUser.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void glideInUser(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Labels of a picker list, in the same order: store name, category name or address.
     */
    public static List<String> items(List<?> list) {
        List<String> labels = new ArrayList<>();
        for (Object item : list) {
            // Known entity types give their display field; anything else falls back to toString,
            // and a null item gives "null".
            if (item instanceof StoreMainEntity) {
                labels.add(((StoreMainEntity) item).getStore_name());
            } else if (item instanceof Classify) {
                labels.add(((Classify) item).getName());
            } else if (item instanceof GetReceiverAddress) {
                labels.add(((GetReceiverAddress) item).getAddress());
            } else {
                labels.add(String.valueOf(item));
            }
        }
        return labels;
    }

    public static double div(double a, double b, int scale) {
        // HALF_UP at the given scale: div(10, 3, 2) gives 3.33 and div(2, 3, 2) gives 0.67; a b of
        // 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double div(double a, double b) {
        // Ten decimal places: div(1, 3) gives 0.3333333333.
        return div(a, b, 10);
    }

    public static double mul(double a, double b) {
        // BigDecimal.valueOf takes each double's shortest decimal form, so mul(0.1, 3) gives 0.3,
        // whereas 0.1 * 3 gives 0.30000000000000004.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static String doubleSave2Count(double value) {
        // Always two decimals as text: 2.005 gives "2.01", because valueOf reads it as 2.005, and
        // 3 gives "3.00".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Now moved by dayOffset days, as epoch milliseconds.
     */
    public static String getOldDate(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over months and years, so -1 on the first of a month gives
        // the last day of the previous month, at the same time of day.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * The time of day ("HH:mm:ss") from the Date header of url; the device clock when the server
     * gives none. Blocks: call it off the main thread.
     */
    public static String getNetTime(Context context, String url) {
        long time = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and reading, so an unreachable server can delay the
            // fallback by that much per phase.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            // getDate returns 0 when the response has no Date header; that 0, like any exception,
            // makes the code use the device clock below.
            time = connection.getDate();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        // Formatted in the device's default time zone, and only the time of day is kept.
        return new SimpleDateFormat("HH:mm:ss").format(time);
    }

    public static void clearAllCache() {
        // Both the internal and the external cache folders are emptied, but the folders themselves
        // stay.
        deleteContents(MyApplication.instance.getCacheDir());
        deleteContents(MyApplication.instance.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir gives null when external storage is unavailable; that, and a folder
        // that cannot be listed, are skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first, because File.delete fails on a folder that is not
                // empty; failed deletes are ignored.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
