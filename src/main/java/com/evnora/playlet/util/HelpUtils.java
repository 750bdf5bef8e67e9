/*
 * Static helpers for an Android app: they read asset text, format dates, durations, counts and
 * store prices, convert between dp and px, style text spans, pad views by system-bar insets, and
 * query device state such as picture-in-picture permission and the WebView package. Price text
 * flows from priceConversion, which reads the formatted price and micros from XBillingClient,
 * through formatNumberWithCommas and into replacePrice. Most stored values live in the default
 * MMKV instance under the caller's key joined with the current user ID, so each writer and its
 * reader must use the same key string.
 */
package com.evnora.playlet.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;

import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.common.QYDramaListPlayer;
import com.evnora.playlet.debug.DebugConfig;
import com.evnora.playlet.module.AccountModule;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseApplication;

public class HelpUtils {

    /**
     * Accepts a local part of letters, digits and ._%+-, one @, a domain of letters, digits, dots
     * or hyphens, and a final dot followed by at least two letters.
     */
    private static final String EMAIL_REGEX = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";
    /**
     * Compiled once and reused by isValidEmail; the local variables named pattern in other methods
     * shadow this field.
     */
    private static final Pattern pattern = Pattern.compile(EMAIL_REGEX);

    /**
     * Lines are appended without separators, so the newlines are dropped. If an IOException
     * occurs, it returns whatever was read before the failure, which may be an empty string.
     */
    public static String loadJSONFromAsset(Context context,String assetName) {
        StringBuilder sb = new StringBuilder();
        try (InputStream is = context.getAssets().open(assetName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * A longer text keeps maxLength - 1 characters plus "...", so the result is two characters
     * longer than maxLength: ("abcdefgh", 5) gives "abcd...". When the text is longer, maxLength
     * must be at least 1 or substring throws.
     */
    public static String trimText(String text, int maxLength) {
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength - 1) + "...";
    }

    /**
     * Wraps the text in U+202A (left-to-right embedding) and U+202C (pop directional formatting),
     * so it renders left to right inside right-to-left text.
     */
    public static String setStringLTR(String origin){
        String ltrString = "\u202A%s\u202C";
        return String.format(Locale.ENGLISH, ltrString, origin);
    }

    public static String timestampToTime(long timestamp, int outputType) {
        // A zero timestamp means no value and yields an empty string. Any outputType other than 1
        // or 2 falls back to the date-only pattern.
        if (timestamp == 0) return "";
        String pattern;
        if (outputType == 1) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (outputType == 2) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            pattern = "yyyy-MM-dd";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date(timestamp));
    }

    public static void setTraceId(QYDramaListPlayer listPlayer) {
        if (listPlayer == null) {return;}
        String uid = String.valueOf(AccountModule.getInstance().getUserID());
        // A user ID that prints as "-1" leaves the player's trace ID unchanged.
        if (uid.equals("-1")) {return;}
        listPlayer.setTraceId(uid);
    }

    /**
     * Scales dollarProvided by the ratio of the store price to the USD price, then writes the
     * result into the store's formatted price string. For example, with store micros 9,990,000,
     * usdPrice "4.99" and dollarProvided "2", the ratio is about 2.002 and the result is about
     * 4.004.
     */
    public static String priceConversion(String usdPrice, String skuCurrency, String dollarProvided) {
        String priceStr = XBillingClient.getInstance().GetFormatPrice(skuCurrency);
        // dollarProvided is parsed without a catch, so it must be numeric. Zero, negative values
        // and NaN all return "".
        if (!(Double.parseDouble(dollarProvided) > 0)) {
            return "";
        }
        long dollarProduct = XBillingClient.getInstance().GetPriceAmountMicros(skuCurrency);
        double dollarProduce = dollarProduct != 0 ? dollarProduct / 1000000.0 : 0;
        double usdPriceNumber = 0;
        try{ usdPriceNumber = Double.parseDouble(usdPrice);}catch (NumberFormatException ignore){}
        // Zero micros make the factor 0, so the converted amount becomes 0.
        double dollarAfterCalc = Double.parseDouble(dollarProvided) * (dollarProduce != 0 ? dollarProduce / usdPriceNumber : 0);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        symbols.setZeroDigit('0');
        // English symbols keep '.' as the separator and ASCII digits, so the string can be parsed
        // back. The round trip rounds the amount to cents: 4.004 becomes "4.00" and then 4.0.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", symbols);
        String convertedPrice = decimalFormat.format(dollarAfterCalc);
        double convertedPriceDollar = 0;
        try {
            convertedPriceDollar = Double.parseDouble(convertedPrice);
        } catch (NumberFormatException ignore) {
        }
        // The store string keeps its currency symbol and layout, and only its digit runs are
        // swapped for the new amount.
        return replacePrice(priceStr, HelpUtils.formatNumberWithCommas(convertedPriceDollar));
    }

    /**
     * The regex matches a digit run with optional 3-digit groups and an optional decimal tail.
     * Every match is replaced, so "US$1,234.56" with "4" gives "US$4". replaceAll treats $ and \
     * in replaceBy as special characters.
     */
    public static String replacePrice(String provided, String replaceBy) {
        String regex = "\\d{1,3}([.,]\\d{3})*([.,]\\d+)?";
        return provided.replaceAll(regex, replaceBy);
    }

    /**
     * The currency comes from XBillingClient, not from a parameter. For USD, the ICU English
     * formatter adds grouping: 1234.5 gives "1,234.5". For any other currency, the value is
     * rounded up to a whole number: 4.01 gives "5".
     */
    public static String formatNumberWithCommas(double number) {
        String skuCurrency = XBillingClient.getInstance().priceCurrencyCode;
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        if ("USD".equals(skuCurrency)) {
            return formatter.format(number);
        }
        return String.valueOf((int) Math.ceil(number));
    }

    /**
     * Strings without '.' or ',' are returned unchanged. Otherwise the leading non-digit symbol is
     * kept, and trailing decimal zeros are trimmed.
     */
    public static String formatPrice(String price) {
        if (price.contains(".") || price.contains(",")) {
            int index = 0;
            // The scan stops at the first digit, so the price must contain one or charAt throws.
            while (!Character.isDigit(price.charAt(index))) {index++;}
            String symbol = price.substring(0, index);
            String value = price.substring(index);
            int lastDecimal = value.length() - 1;
            int lastSeparator = Math.max(value.lastIndexOf('.'), value.lastIndexOf(','));
            // Exactly three digits after the last separator are treated as thousands grouping and
            // left alone, for example "$1,000".
            if (lastDecimal - lastSeparator == 3) {return symbol + value;}
            // For "$12.50", lastDecimal moves from 4 to 3 ('5'). For "$12.00", it moves to 2
            // ('.').
            while (value.charAt(lastDecimal) == '0') {lastDecimal -= 1;}
            // A separator left as the last character is dropped too, so "$12.00" ends at index 1.
            lastDecimal += Character.isDigit(value.charAt(lastDecimal)) ? 0 : -1;
            // Cuts after lastDecimal: "12.50" becomes "12.5" and "12.00" becomes "12". Values such
            // as "12.5" keep their full length.
            if (lastDecimal != value.length() - 1) { lastDecimal+=1; value = value.substring(0, lastDecimal); }
            return symbol + value;
        }
        return price;
    }

    /**
     * Minutes are not wrapped into hours: 3725 seconds gives "62:05". A negative input gives
     * "00:00".
     */
    public static String formatDuration(int duration) {
        if (duration < 0) {return "00:00";}
        Duration durationResult = Duration.ofSeconds(duration);
        long minutes = durationResult.toMinutes();
        long seconds = durationResult.minusMinutes(minutes).getSeconds();
        return String.format("%02d:%02d", minutes, seconds);
    }


    public static int dpToPx(Context context, float dp) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up: 10 dp at density 2.625 is 26.25 + 0.5,
        // which gives 26 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Uses the same half-up rounding as dpToPx. The results are only approximate inverses because
     * of rounding.
     */
    public static int pxToDp(Context context, float px) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * @param text text to format
     * @param reg Regex used to find the parts of the string to style
     * @param size size to apply in absolute
     * @param color color to apply
     * @return modified text
     */
    public static SpannableStringBuilder applyStylesToMatches(Context context, String text, String reg, int size, int color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // size is treated as dp and converted to px, because the int AbsoluteSizeSpan
            // constructor takes pixels. Both spans cover the same match range.
            spannable.setSpan(new AbsoluteSizeSpan(HelpUtils.dpToPx(context, size)), matcher.start(), matcher.end(), 0);
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), 0);
        }
        return spannable;
    }

    /**
     * Bolds each optionally signed integer run: "+50 coins, 3.5" bolds "+50", "3" and "5".
     */
    public static SpannableStringBuilder applyBoldToMatches(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile("[+-]?\\d+");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), 0);
        }
        return spannable;
    }

    /**
     * Stores today's local date under key plus the integer user ID, so "sign" for user 42 becomes
     * "sign42". This pairs with shouldExecuteToday.
     */
    public static void updateExecutionDate(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(key + AccountModule.getInstance().getUserID().intValue(), getCurrentDate());
    }

    /**
     * Writing "" instead of removing the key makes shouldExecuteToday return true on the next
     * check.
     */
    public static void clearData(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(key + AccountModule.getInstance().getUserID().intValue(), "");
    }

    public static boolean shouldExecuteToday(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        String storedDate = mmkv.decodeString(key + AccountModule.getInstance().getUserID().intValue(), "");
        // A missing key reads as "", which never equals a date, so a first check returns true.
        return !getCurrentDate().equals(storedDate);
    }

    /**
     * The stored value is compared with today's date in UTC formatted as yyyy-MM-dd, so the result
     * changes at UTC midnight rather than local midnight.
     */
    public static boolean shouldExecuteTodayUTC(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        String storedDate = mmkv.decodeString(key + AccountModule.getInstance().getUserID().intValue(), "");
        // Check if the current UTC date differs from the stored date
        return !getCurrentDateUTC().equals(storedDate);
    }

    // Local date shifted by the given number of days
    public static String getRelativeDate(int daysOffset) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_YEAR arithmetic rolls across years: an offset of -1 on January 1 gives December
        // 31 of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, daysOffset);
        return sdf.format(calendar.getTime());
    }

    /**
     * Uses the local time zone and the English locale, so the digits are ASCII. This is the string
     * shouldExecuteToday compares and updateExecutionDate stores.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sdf.format(new Date());
    }

    public static String getString(int id) {
        return ContextCompat.getString(BaseApplication.getInstance(), id);
    }

    /**
     * getTime() returns an instant that does not depend on the Calendar's zone, so the UTC wall
     * time comes only from the formatter's zone.
     */
    public static String getCurrentUtcTime() {
        // Get the current time in UTC TimeZone
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Create a SimpleDateFormat object with the desired format
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Set the TimeZone for the SimpleDateFormat object to UTC
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Format the current time in UTC TimeZone
        return format.format(calendar.getTime());
    }

    public static String getCurrentDateUTC() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Null or empty input returns null, while input with no numbers returns an empty list.
     */
    public static List<Double> extractNumbers(String input) {
        if (input == null || input.isEmpty()) {
            return null;
        }
        List<Double> numbers = new ArrayList<>();
        // Regex pattern to match numbers with dots or commas as separators
        String regex = "\\d{1,3}([.,]\\d{3})*([.,]\\d+)?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            String match = matcher.group();
            double number;
            // A comma after the last dot marks the comma as the decimal point: "1.234,56" becomes
            // 1234.56 and "12,5" becomes 12.5. "1,234" also takes this branch and becomes 1.234.
            if (match.contains(",") && match.lastIndexOf(',') > match.lastIndexOf('.')) {
                // If comma is used as decimal separator, replace it with a dot
                match = match.replace(".", "").replace(",", ".");
                number = Double.parseDouble(match);
            } else {
                // Commas are treated as grouping: "1,234.56" becomes 1234.56.
                match = match.replace(",", "");
                number = Double.parseDouble(match);
            }
            numbers.add(number);
        }
        return numbers;
    }

    /**
     * 1500 gives "1.5K" and 2,500,000 gives "2.5M". Rounding to one decimal can show 999,999 as
     * "1000.0K". Negative numbers are returned unchanged.
     */
    public static String formatNumber(int number) {
        if (number >= 1000000) {
            // Format as millions (M) if the number is 1 million or greater
            return String.format(Locale.ENGLISH, "%.1fM", number / 1000000.0);
        } else if (number >= 1000) {
            // Format as thousands (K) if the number is 1 thousand or greater
            return String.format(Locale.ENGLISH, "%.1fK", number / 1000.0);
        } else {
            // Otherwise, return the number as is
            return Integer.toString(number);
        }
    }

    /**
     * Uses the height stored in ScreenHandler when its isXScreen check passes; otherwise it
     * computes the normal height from the context.
     */
    public static int getStatusBarHeight(Context context) {
        if(ScreenHandler.getInstance().isXScreen()) {
            return ScreenHandler.getInstance().getStatusBarHeight();
        }
        return ScreenHandler.getNormalStatusBarHeight(context);
    }
    /**
     * Pads left, right and bottom only; the top padding is set to 0.
     */
    public static void setOnApplyWindowInsetsListener(View root){
        setOnApplyWindowInsetsListener(root, false);
    }

    /**
     * A null view is ignored. ViewCompat keeps a single insets listener per view, so this replaces
     * any earlier listener.
     */
    public static void setOnApplyWindowInsetsListener(View view, boolean useInsetTop) {
        if (view == null) {
            return;
        }
        // Pad the view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Overwrites all four padding values, discarding any padding set in the layout.
                // The top is 0 unless useInsetTop is true.
                view.setPadding(barInsets.left, useInsetTop ? barInsets.top : 0, barInsets.right, barInsets.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });
    }

    /**
     * CLEAR_TOP finishes the activities above an existing instance of clazz. REORDER_TO_FRONT
     * moves an existing instance forward and leaves the others in place.
     */
    public static void backToActivity(Context context, Class<? extends Activity> clazz, boolean clearTop) {
        Intent i = new Intent(context, clazz);
        i.addFlags(clearTop
                ? Intent.FLAG_ACTIVITY_CLEAR_TOP
                : Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
    }

    public static boolean isLayoutRTL(Context context) {
        return View.LAYOUT_DIRECTION_RTL == context.getResources().getConfiguration().getLayoutDirection();
    }

    /**
     * Any non-debug build returns true. A debug build returns true only when the stored "capture"
     * flag is false; the flag defaults to true.
     */
    public static boolean disableCaptureScreen() {
        MMKV kv = MMKV.defaultMMKV();
        boolean isDebug = DebugConfig.isDebug();
        boolean disableCapture = kv.getBoolean("capture", true);
        return !isDebug || !disableCapture;
    }

    /**
     * Taking the absolute value first makes repeated calls stable: the image is mirrored in RTL
     * layouts and unmirrored otherwise, and its scale magnitude is kept.
     */
    public static void setImageAutoMirrored(ImageView imageView) {
        imageView.setScaleX(Math.abs(imageView.getScaleX()) * (isLayoutRTL(imageView.getContext()) ? -1f : 1f));
    }

    public static boolean isPictureInPictureModeOpened(Context context) {
        boolean isEnable = false;
        AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
        int currentVersion = Build.VERSION.SDK_INT;
        // Below Android O, picture-in-picture is reported as disabled.
        if (currentVersion >= Build.VERSION_CODES.O) {
            // From Android Q the unsafeCheckOpNoThrow variant is used. Only MODE_ALLOWED counts as
            // enabled, so MODE_DEFAULT and the other modes return false.
            isEnable = appOpsManager != null &&
                    (currentVersion >= Build.VERSION_CODES.Q ?
                            AppOpsManager.MODE_ALLOWED == appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), context.getPackageName()) :
                            AppOpsManager.MODE_ALLOWED == appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), context.getPackageName()));
        }
        return isEnable;
    }

    /**
     * Sizes are in sp, and auto-sizing steps by 1 sp between minTextSize and maxTextSize.
     */
    public static void autoSizeTextView(TextView textView, int minTextSize, int maxTextSize){
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                minTextSize,
                maxTextSize,
                1,
                TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Combines fake-bold paint, a stroke width and the bold typeface, then invalidates the view so
     * it redraws with the new paint.
     */
    public static void adjustTextBold(@NonNull TextView textView, float size) {
        Paint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        paint.setStrokeWidth(size);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.invalidate();
    }

    /**
     * Like the other deprecated helpers, this stores the value under key plus the integer user ID,
     * so values are kept separately for each account.
     */
    @Deprecated
    public static void saveMMkvValue(String key, String value) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode(key + AccountModule.getInstance().getUserID().intValue(), value);
        }
    }

    @Deprecated
    public static void saveMMkvValue(String key, int value) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode(key + AccountModule.getInstance().getUserID().intValue(), value);
        }
    }

    @Deprecated
    public static int getMMkvValue(String key, int defaultValue) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            return mmkv.decodeInt(key + AccountModule.getInstance().getUserID().intValue(), defaultValue);
        }
        return -1;
    }

    @Deprecated
    public static void saveMMkvValue(String key, long value) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode(key + AccountModule.getInstance().getUserID().intValue(), value);
        }
    }

    @Deprecated
    public static long getMMkvValue(String key, long defaultValue) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            return mmkv.decodeLong(key + AccountModule.getInstance().getUserID().intValue(), defaultValue);
        }
        return defaultValue;
    }

    @Deprecated
    public static String getMMkvValue(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            return mmkv.decodeString(key + AccountModule.getInstance().getUserID().intValue(), "");
        }
        return "";
    }

    /**
     * Writes only in debug builds. Release builds leave the flag untouched.
     */
    public static void setOpenQuickPolarisUpload(boolean isOpen) {
        boolean isDebuggable = com.evnora.playlet.debug.DebugConfig.isDebug();
        if (!isDebuggable) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("quick_polaris_upload", isOpen);
    }

    /**
     * Also gated on the debug build, so release builds always return false, even if a value was
     * stored.
     */
    public static boolean isOpenQuickPolarisUpload() {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isDebuggable = com.evnora.playlet.debug.DebugConfig.isDebug();
        return isDebuggable && mmkv.decodeBool("quick_polaris_upload", false);
    }

    /**
     * Unlike most values here, this one is global and not gated on the debug build, and it
     * defaults to false.
     */
    public static boolean isOpenSoftwareDecoding() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeBool("software_decoding", false);
    }

    public static boolean isValidEmail(String email) {
        if (email == null || email.isEmpty()) {
            return false;
        }
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static PackageInfo getSystemWebPackageInfo(Context context) {
        try {
            String packageName = "com.android.webview";
            // From Android O, the active WebView provider replaces the default package name when
            // one is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PackageInfo webViewPackageInfo = WebView.getCurrentWebViewPackage();
                if (webViewPackageInfo != null) {
                    packageName = webViewPackageInfo.packageName;
                }
            }
            // Android 13 and later use the PackageInfoFlags overload. Both branches request flags
            // 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            }
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignore) {

        }
        // Returns null when the package is not installed.
        return null;
    }

    public static String extractBaseUrl(String url) {
        try {
            URL parsedUrl = new URL(url);
            String protocol = parsedUrl.getProtocol();
            String host = parsedUrl.getHost();
            int port = parsedUrl.getPort();
            String path = parsedUrl.getPath();
            // getPort() returns -1 when the URL names no port, so the port is written only when it
            // appears in the input.
            if (port != -1) {
                return String.format("%s://%s:%d%s", protocol, host, port, path);
            } else {
                return String.format("%s://%s%s", protocol, host, path);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
