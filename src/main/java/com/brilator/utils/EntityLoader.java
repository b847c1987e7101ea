/*
 * Static helpers for the app's UI and display formatting: hiding the soft keyboard, detecting
 * device brand and screen size, making windows full screen, attaching compound drawables,
 * converting drawables to bitmaps and showing a date picker. Speed, distance and coordinate
 * formatters read the unit choice from AppSettings on every call, so a unit change shows up on the
 * next format with no cached state to reset. These formatters pass their numbers through
 * truncateToScale, which cuts digits rather than rounding. Other helpers parse colour strings,
 * alpha strings, degree-minute-second strings and a JSON file of records into a list the caller
 * supplies. The class's own mutable state is the public currentUser and a lazily cached HarmonyOS
 * flag.
 */
package com.brilator.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.brilator.app.BaseApplication;
import com.brilator.beans.LocationType;
import com.brilator.beans.SpeedType;
import com.brilator.entities.User;
import com.brilator.views.sanhu.R;
import com.example.commonmodul.utile.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.garsarel.map.EfbLatLngPoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 此类主要是对应的UI操作和数据类型的转换
 */

public class EntityLoader {
    /**
     * One shared, publicly writable user object; any code may replace or mutate it, and every
     * reader sees the same instance.
     */
    public static User currentUser = new User();

    /**
     * Fixed subdirectory paths under AppSettings.MAP_DIR, built once when the class loads.
     */
    private static final String terrainDir = AppSettings.MAP_DIR + "/terrain";
    private static final String satelliteDir = AppSettings.MAP_DIR + "/satellite";
    private static final String mvtDir = AppSettings.MAP_DIR + "/mvt";

    /**
     * 隐藏键盘
     * @param fragment Fragment
     */
    public static void hideSoftInputFragment(Fragment fragment) {
        try {
            // requireActivity throws if the fragment is not attached; the catch below turns that
            // into a logged no-op.
            Activity activity = fragment.requireActivity();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // With nothing focused, the decor view's window token is used instead, so the keyboard
            // can still be dismissed.
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Clearing focus stops the field from reopening the keyboard;
                // hideSoftInputFragmentKeepFocus skips this step so the cursor stays in the field.
                view.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     * @param fragment Fragment
     */
    public static void hideSoftInputFragmentKeepFocus(Fragment fragment) {
        try {
            Activity activity = fragment.requireActivity();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            if (view != null) {
                // Same as hideSoftInputFragment except focus is left on the view.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断应用是否已安装
     * @param context 上下文
     * @param packageName 包名
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks for basic package info only, which is enough to compare names.
            List<PackageInfo> pakageInfoList = packageManager.getInstalledPackages(0);

            if (pakageInfoList != null) {
                for (int i = 0; i < pakageInfoList.size(); i++) {
                    // The comparison ignores case, so "com.Example" matches "com.example".
                    if (pakageInfoList.get(i).packageName.equalsIgnoreCase(packageName))
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Three states: null means not yet probed, then true or false is cached for the life of the
     * process.
     */
    private static Boolean harmonyOsFlag = null;

    public static boolean isHarmonyOs() {
        try {
            if (harmonyOsFlag != null) {
                return harmonyOsFlag;
            }
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // The static getOsBrand method is called by reflection, so the class only needs to
            // exist at run time; on devices without it, Class.forName throws and the catch below
            // caches false.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            if (osBrand == null) {
                harmonyOsFlag = false;
                return false;
            }
            harmonyOsFlag = "harmony".equalsIgnoreCase(osBrand.toString());
            return harmonyOsFlag;
        } catch (Throwable e) {
            harmonyOsFlag = false;
            return false;
        }
    }

    public static boolean isHuaweiBrand() {
        String brand = Build.BRAND;
        if (brand == null) {
            return false;
        }
        // Both brand strings count, so an "HONOR" device also returns true.
        return ((brand.toLowerCase().equals("huawei")) || (brand.toLowerCase().equals("honor")));
    }

    public static boolean isLetvBrand() {
        String brand = Build.BRAND;
        return (brand != null) && (brand.toLowerCase().equals("letv"));
    }

    public static boolean isMeizuBrand() {
        String brand = Build.BRAND;
        return (brand != null) && (brand.toLowerCase().equals("meizu"));
    }

    public static boolean isOppoBrand() {
        String brand = Build.BRAND;
        return (brand != null) && (brand.toLowerCase().equals("oppo"));
    }

    public static boolean isSamsungBrand() {
        String brand = Build.BRAND;
        return (brand != null) && (brand.toLowerCase().equals("samsung"));
    }

    public static boolean isSmartisanBrand() {
        String brand = Build.BRAND;
        return (brand != null) && (brand.toLowerCase().equals("smartisan"));
    }

    public static boolean isLargeScreen(Context c) {
        // The mask keeps only the size bits; LARGE and XLARGE both pass the >= test.
        return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isVivoBrand() {
        String brand = Build.BRAND;
        return (brand != null) && (brand.toLowerCase().equals("vivo"));
    }

    public static boolean isXiaomiBrand() {
        String brand = Build.BRAND;
        return (brand != null) && (brand.toLowerCase().equals("xiaomi"));
    }

    /**
     * 获取TextView的文字
     */
    public static String getTextTrimmed(TextView view) {
        // A null view yields the four-character text "null", not an empty string or null, so
        // callers comparing against "" will not match it.
        if (view == null) return "null";
        return view.getText().toString().trim();
    }

    /**
     * "0x0000ffff"类型数据转换为int
     * @param hexColor "0x0000ffff"或"#0000ffff"类型数据
     */
    public static Integer parseColor(String hexColor) {
        try {
            if (TextUtils.isEmpty(hexColor)) {
                return Color.BLUE;
            }
            // "0x0000ffff" becomes "#0000ffff"; Color.parseColor accepts only #RRGGBB or
            // #AARRGGBB, so other lengths throw and fall back to Color.BLUE.
            if (hexColor.contains("0x")) {
                return Color.parseColor(hexColor.replace("0x", "#"));
            }
            else if (hexColor.contains("#")) {
                return Color.parseColor(hexColor);
            }
            else {
                // Strings with neither prefix are read as a signed decimal int, e.g. "-16776961"
                // is the int value of Color.BLUE.
                return Integer.parseInt(hexColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.BLUE;
    }

    /**
     * 返回当前调用者的方法名
     */
    public static String getCallerTag(Class<?> clazz) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Index 3 is a fixed depth from the top of the current stack, so calling this through an
        // extra wrapper method shifts which method name is reported.
        String callerMethod = stack[3].getMethodName();
        return clazz.getSimpleName() + ": " + callerMethod;
    }

    /**
     * 旋转图片
     * @param source  源图
     * @param degrees 旋转角度
     */
    public static Bitmap rotateBitmap(Bitmap source, float degrees) {
        if (source == null) return null;

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The last argument enables filtering for smoother rotation; for angles that are not
        // multiples of 90 the result is larger than the source to hold the rotated corners.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * 主线程运行
     * @param task 执行的任务
     */
    public static void runOnMainThread(Runnable task) {
        // On the main thread the task runs synchronously before this returns; from other threads
        // it is posted and runs later, so callers must not rely on it having finished.
        if (CommonUtils.isMainThread()) {
            task.run();
        } else {
            getMainHandler().post(task);
        }
    }

    /**
     * 按钮添加图片 四个方向
     * @param button Button
     * @param scale  边界
     * @param resId  图片
     * @param pos    方向
     */
    public static void setButtonDrawable(Button button, int[] scale, Drawable resId, String pos) {
        // scale holds left, top, right, bottom; these are set even if pos matches no case, in
        // which case the button is left unchanged.
        resId.setBounds(scale[0], scale[1], scale[2], scale[3]);
        // pos is upper-cased first, so "left" and "Left" both work; a null pos throws
        // NullPointerException.
        switch (pos.toUpperCase()) {
            case "DOWN":
                button.setCompoundDrawables(null, null, null, resId);
                break;
            case "LEFT":
                button.setCompoundDrawables(resId, null, null, null);
                break;
            case "RIGHT":
                button.setCompoundDrawables(null, null, resId, null);
                break;
            case "UP":
                button.setCompoundDrawables(null, resId, null, null);
                break;
        }
    }

    /**
     * Checkbox添加图片，支持四个方向
     * @param checkbox CheckBox
     * @param scale    边界
     * @param resId    图片
     * @param pos      方向
     */
    public static void setCheckBoxDrawable(CheckBox checkbox, int[] scale, Drawable resId, String pos) {
        // Same bounds and direction rules as setButtonDrawable, applied to a CheckBox.
        resId.setBounds(scale[0], scale[1], scale[2], scale[3]);
        switch (pos.toUpperCase()) {
            case "DOWN":
                checkbox.setCompoundDrawables(null, null, null, resId);
                break;
            case "LEFT":
                checkbox.setCompoundDrawables(resId, null, null, null);
                break;
            case "RIGHT":
                checkbox.setCompoundDrawables(null, null, resId, null);
                break;
            case "UP":
                checkbox.setCompoundDrawables(null, resId, null, null);
                break;
        }
    }

    /**
     * Checkbox添加图片 图标在上面
     * @param checkbox    CheckBox
     * @param resId       资源图片
     * @param rxrheight   希望大小 宽等比缩放
     * @param marginRight 边距
     */
    public static void setCheckBoxDrawableSized(CheckBox checkbox, Drawable resId, int rxrheight, int marginRight) {
        try {
            int iconHeight = rxrheight;
            // Width keeps the drawable's aspect ratio with integer division: a 100x50 drawable
            // asked for height 48 gets width 48*100/50 = 96. A zero intrinsic height throws
            // ArithmeticException, which is caught and logged.
            int iconWidth = iconHeight * resId.getIntrinsicWidth() / resId.getIntrinsicHeight();
            // marginRight moves the top edge down and pulls the right edge in by the same amount;
            // with 96x48 and margin 4 the bounds are (0, 4, 92, 48).
            resId.setBounds(0, marginRight, iconWidth - marginRight, iconHeight);
            // All padding is cleared so only the drawable bounds decide the icon's placement.
            checkbox.setPadding(0, 0, 0, 0);
            checkbox.setCompoundDrawables(null, resId, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity全屏显示
     * @param activity Activity
     */
    public static void setFullScreen(Activity activity) {
        try {
            ScreenUtils.setFullScreen(activity);
            Window window = activity.getWindow();
            // The legacy system UI flags are still applied on every API level; STICKY lets a swipe
            // show the bars briefly before they hide again.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // From API 30 the insets controller is used as well; setDecorFitsSystemWindows(false)
            // lets content draw under the hidden status bar area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
                WindowInsetsController controller = window.getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 速度显示
     */
    public static String formatSpeed(double speed) {
        // Speed is taken in metres per second: 10 m/s gives "19.4" kn, "22.3" mph or "36" km/h
        // after truncation to one decimal.
        if (AppSettings.speedUnit == SpeedType.KN) { //节
            return truncateToScale(speed * 1.943844, 1);
        } else if (AppSettings.speedUnit == SpeedType.MILES_H) { //英里每小时
            return truncateToScale(speed * 2.236936, 1);
        } else {
            return truncateToScale(speed * 3.6, 1);
        }
    }

    /**
     * Int类型颜色值转换为16进制颜色字符串 0xRRGGBB
     * @param color int值 如Color.BLUE颜色
     */
    public static String colorToHex(int color) {
        // The alpha byte is dropped: Color.BLUE (0xFF0000FF) becomes "0x0000ff". Each channel is
        // padded to two lowercase hex digits.
        StringBuffer sb = new StringBuffer();
        String redString = Integer.toHexString(android.graphics.Color.red(color));
        String greenString = Integer.toHexString(android.graphics.Color.green(color));
        String blueString = Integer.toHexString(android.graphics.Color.blue(color));
        if (redString.length() == 1) redString = "0" + redString;
        if (greenString.length() == 1) greenString = "0" + greenString;
        if (blueString.length() == 1) blueString = "0" + blueString;
        sb.append("0x").append(redString).append(greenString).append(blueString);
        return sb.toString();
    }

    public static double roundToOneDecimal(double value) {
        // Locale.US keeps '.' as the decimal separator so parseDouble can read the text back.
        // DecimalFormat rounds half-even, so 3.14159 gives 3.1.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(value)); // 解析为 double 类型
    }

    /**
     * 日期选择
     * @param tv 当前文本框
     */
    public static void showDatePicker(final TextView tv, Context c) {
        // The dialog opens on today's date taken from this Calendar, which the listener then
        // reuses for the chosen date.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(c, R.style.myDatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker and Calendar both use zero-based months, so the value is
                        // passed through with no +1.
                        calendar.set(year, month, dayOfMonth); //设置选择的日期
                        CharSequence data = DateFormat.format("yyyy-MM-dd", calendar);
                        tv.setText(data);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        mDatePickerDialog.show();
    }

    public static Drawable createBitmapDrawable(Resources resources, Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * double转String,最多保留小数点后7位
     * @param num 数值
     */
    public static String formatDecimal(double num) {
        // At most seven fraction digits, with no trailing zeros: 1.50 gives "1.5" and 2.0 gives
        // "2". Unlike roundToOneDecimal, this pattern uses the default locale's symbols.
        DecimalFormat df = new DecimalFormat("#.#######");
        return df.format(num);
    }

    public static String formatPlainNumber(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            // Trailing zeros are removed and no exponent is shown: "1.500" gives "1.5" and "1E+3"
            // gives "1000". Text that is not a number is returned unchanged.
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap object, not a copy, so changes to the result
        // also change the drawable.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as plain colours that report -1, are drawn
        // into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable itself, so its later bounds match the bitmap size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToOpaqueBitmap(Drawable drawable) {
        // The drawable must report a positive intrinsic width and height. Opaque drawables use
        // RGB_565, which has no alpha channel and half the memory per pixel of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 使用BigDecimal去截断
     * @param value 原始值
     * @param decimalPlaces 保留的小数点后几位
     */
    public static String truncateToScale(double value, int decimalPlaces) {
        try {
            // BigDecimal.valueOf(double) takes the shortest decimal text of the double. RoundingMode.DOWN
            // truncates toward zero, so -1.25 gives "-1.2". stripTrailingZeros turns 19.0 into
            // "19". NaN and infinity throw, so the result is "".
            BigDecimal bd = BigDecimal.valueOf(value);
            BigDecimal truncatedBd = bd.setScale(decimalPlaces,
                    RoundingMode.DOWN);
            return truncatedBd.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取透明度颜色
     * @param color Color
     * @param alpha 0~1.0
     */
    public static int applyAlpha(int color, float alpha) {
        // The argument is inverted: alpha 0.25 gives (1 - 0.25) * 255 = 191 (0xBF), so 0 means
        // fully opaque and 1 fully transparent. Values outside 0..1 are clamped.
        int alphaValue = (int) ((1 - alpha) * 255);
        alphaValue = Math.min(255, Math.max(0, alphaValue));
        alphaValue <<= 24;
        // The colour's own alpha byte is masked off; adding the shifted byte equals OR here
        // because the low 24 bits of alphaValue are zero.
        return alphaValue + (color & 0x00FFFFFF);
    }

    /**
     * Date日期型转换为字符串输出"yyyy-MM-dd HH:mm:ss"型
     */
    public static String formatDateTime(Date date) {
        if (date == null) {
            return "";
        }
        // HH gives a 24-hour clock; a null date is handled above and returns "".
        return (String) android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", date); // 直接格式化日期
    }

    /**
     * 获得距离单位
     */
    @SuppressLint("NonConstantResourceId")
    public static String getDistanceUnit() {
        // distanceUnitId holds a radio-button resource id; any id other than the two below,
        // including an unset one, means kilometres.
        switch (AppSettings.distanceUnitId) {
            case R.id.rb_unit_distance_mi:
                return "mi";
            case R.id.rb_unit_distance_nm:
                return "nm";
            default:
                return "km";
        }
    }

    public static String getMimeType(String fileExt) {
        if (TextUtils.isEmpty(fileExt))
            return "";
        String type = "";
        // Matching is case-sensitive except for "PDF", so "JPG" or "Docx" yield "".
        switch (fileExt) {
            case "pdf":
            case "PDF":
                type = "application/pdf";
                break;
            case "doc":
                type = "application/msword";
                break;
            case "docx":
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "xls":
                type = "application/vnd.ms-excel";
                break;
            case "xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "ppt":
                type = "application/vnd.ms-powerpoint";
                break;
            case "pptx":
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case "epub":
                type = "application/epub+zip";
                break;
            case "htm":
            case "html":
                type = "text/html";
                break;

            case "wps":
                type = "application/vnd.ms-works";
                break;
            case "txt":
                type = "text/plain";
                break;
            case "mpg4":
            case "mp4":
                type = "video/mp4";
                break;
            case "jpg":
            case "jpeg":
                type = "image/jpeg";
                break;
            case "gif":
                type = "image/gif";
                break;
            case "png":
                type = "image/png";
                break;
            case "zip":
                type = "application/x-zip-compressed";
                break;
        }
        return type;
    }

    /**
     * 获取文件的后缀名（扩展名）
     * @param abFileName 文件不管是否包含路径
     */
    public static String getFileExtension(String abFileName) {
        try {
            if (TextUtils.isEmpty(abFileName))
                return "";
            // Only the last dot counts: "a.tar.gz" gives "gz" and "file." gives "". A dot in a
            // folder name is also taken, so "dir.v2/file" gives "v2/file".
            int index = abFileName.lastIndexOf(".");
            if (index <= -1) {
                return "";
            }
            return abFileName.substring(index + 1);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String convertDistance(double value) {
        String result;
        // The input is in kilometres: 100 gives "62.1" mi, "53.9" nm or "100" km, truncated to one
        // decimal.
        switch (AppSettings.distanceUnitId) {
            case R.id.rb_unit_distance_mi:
                result = truncateToScale(value * 0.6213712, 1);
                break;
            case R.id.rb_unit_distance_nm:
                result = truncateToScale(value * 0.5399568, 1);
                break;
            default:
                result = truncateToScale(value, 1);
                break;
        }
        return result;
    }

    public static String parseDistanceOrDefault(String value, String defaultValue) {
        try {
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            } else {
                // Text that does not parse as a double throws and falls through to defaultValue.
                return convertDistance(Double.parseDouble(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 获得经纬度显示字符串
     */
    public static String formatCoordinate(double coord, String defaultNone) {
        try {
            String result;
            // Degree-minute-second and degree-minute text come from CoordinateUtils; any other
            // unit shows decimal degrees truncated to four places.
            if (AppSettings.locationUnit == LocationType.DEGRESS_AND_SECONDS) { //度 分 秒
                result = CoordinateUtils.formatDms(coord);
            }
            else if (AppSettings.locationUnit == LocationType.DEGRESS) { //度 分
                result = CoordinateUtils.formatDegMin(coord);
            }
            else {
                result = truncateToScale(coord, 4);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultNone;
    }

    public static String formatLatLng(EfbLatLngPoint pt, LocationType type) {
        // A null pt or a formatter failure is caught and returns "--".
        try {
            String strLatLon = "";
            if (type == LocationType.DEGRESS_AND_SECONDS) { //度 分 秒
                strLatLon = CoordinateUtils.formatDms(pt.lat) + "," + CoordinateUtils.formatDms(pt.lng);
            }
            else if (type == LocationType.DEGRESS) { //度 分
                strLatLon = CoordinateUtils.formatDegMin(pt.lat) + "," + CoordinateUtils.formatDegMin(pt.lng);
            }
            else {
                strLatLon = truncateToScale(pt.lat, 4) + "," + truncateToScale(pt.lng, 4);
            }
            return strLatLon;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "--";
    }

    public static Handler getMainHandler() {
        return BaseApplication.getHandler();
    }

    /**
     * 以位数为长度解析经纬度字符串转换成double
     * @param valueStr 经纬度字符串
     * @param len      度数的位数
     */
    public static double parseDms(String valueStr, int len) {
        try {
            if (TextUtils.isEmpty(valueStr))
                return 0;
            // S and W are checked before the letters are stripped below.
            boolean negative = valueStr.contains("S") || valueStr.contains("W");
            valueStr = valueStr.replace("N", "");
            valueStr = valueStr.replace("S", "");
            valueStr = valueStr.replace("E", "");
            valueStr = valueStr.replace("W", "");
            // The degree field is len digits, followed by two digits of minutes and two of
            // seconds. Example: "N301530" with len 2 is 30 + 15/60 + 30/3600 = 30.2583. With len
            // 3, "E1142030" is 114.3417. Characters past len + 4 are ignored. A shorter string
            // throws and returns 0. S and W make the result negative.
            double degree = Double.parseDouble(valueStr.substring(0, len));
            double minute = Double.parseDouble(valueStr.substring(len, len + 2)) / 60;
            double second = Double.parseDouble(valueStr.substring(len + 2, len + 4)) / 3600;
            return negative ? -(degree + minute + second) : degree + minute + second;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前SIM卡的信号强度信号
     * @param context Context
     */
    @SuppressLint("NewApi")
    public static int getCellSignalStrength2(Context context) {
        // Stays -1 when the cell list is null or empty, or when no entry is one of the four
        // handled types.
        int asu = -1;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        List<CellInfo> infos = telephonyManager.getAllCellInfo();
        if (infos != null) {
            // Each recognised entry overwrites the value, so the last matching cell in the list
            // wins; the value is in dBm.
            for (final CellInfo info : infos) {
                if (info instanceof CellInfoGsm) {
                    final CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                    asu = gsm.getDbm();
                } else if (info instanceof CellInfoCdma) {
                    final CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
                    asu = cdma.getDbm();
                } else if (info instanceof CellInfoWcdma) {
                    final CellSignalStrengthWcdma wcdma = ((CellInfoWcdma) info).getCellSignalStrength();
                    asu = wcdma.getDbm();
                } else if (info instanceof CellInfoLte) {
                    final CellSignalStrengthLte lte = ((CellInfoLte) info).getCellSignalStrength();
                    asu = lte.getDbm();
                }
            }
        }
        return asu;
    }

    /**
     * 从Json文件中加载记录列表
     * @param records  记录列表
     * @param t        Class<T>
     * @param filePath 文件路径
     */
    public static void loadRecordsFromJson(ArrayList records, Class t, String filePath) throws Exception {
        // filePath is appended to ROOT_DIR as is, so it needs its own leading separator if
        // ROOT_DIR lacks a trailing one.
        String path = AppSettings.ROOT_DIR + filePath;
        File file = new File(AppSettings.ROOT_DIR);
        // The root directory is created if missing, but the JSON file itself must already exist or
        // FileNotFoundException is thrown.
        if (!file.exists()) {
            file.mkdirs();
        }
        File jsonFile = new File(path);
        if (!jsonFile.exists()) {
            throw new FileNotFoundException("文件不存在: " + path);
        }

        try (InputStream is = new FileInputStream(path);
             InputStreamReader reader = new InputStreamReader(is, "UTF-8");
             JsonReader jsonReader = new JsonReader(reader)) {
            Gson gson = new Gson();

            // Expects a top-level object; only the "RECORDS" key is read as an array, and every
            // other key's value is skipped whole.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("RECORDS")) {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each element is bound by Gson to class t and appended; the list is not
                        // cleared first, so on a later failure the records already read stay in
                        // it.
                        Object student = gson.fromJson(jsonReader, t);
                        records.add(student);
                    }
                    jsonReader.endArray();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            jsonReader.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.info("alice数据转换异常=" + e + "----path=" + filePath);
            // The exception is logged, then rethrown so the caller still sees the failure.
            throw e;
        }
    }

    public static float hexToAlpha(String hexAlpha) {
        try {
            // "0xBF..." and "#BF..." both reduce to "BF", the first two hex digits after the
            // prefix. Input with neither prefix leaves three characters that never match, so it
            // returns 0.
            String sHexAlpha = hexAlpha.replace("0x", "#");
            sHexAlpha = sHexAlpha.substring(0, 3);
            sHexAlpha = sHexAlpha.replace("#", "");
            sHexAlpha = sHexAlpha.toUpperCase();
            // Tries alpha from 1.00 down to 0.00 and compares round(255 - alpha*255) in hex. For
            // "BF" (191) the match is alpha 0.25, and 1 - 0.25 = 0.75 is returned. No match
            // returns 0.
            for (int i = 100; i >= 0; i--) {
                double alpha = i / 100.0;
                String hexA = Integer.toHexString((int) Math.round(255.0 - alpha * 255.0));
                hexA = hexA.toUpperCase();
                if (hexA.length() == 1) {
                    hexA = "0" + hexA;
                }
                if (sHexAlpha.equals(hexA)) {
                    return (float) (1.0 - alpha);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * 速度单位
     */
    private static final String[] speedUnits = {"kn", "mph", "km/h"};

    /**
     * 获得当前速度单位
     */
    public static String getSpeedUnitLabel() {
        if (AppSettings.speedUnit == SpeedType.KN) { //节
            return speedUnits[0];
        } else if (AppSettings.speedUnit == SpeedType.MILES_H) { //英里每小时
            return speedUnits[1];
        } else {
            return speedUnits[2];
        }
    }

    /**
     * Null or whitespace-only text becomes "无"; anything else is returned unchanged, including its
     * surrounding spaces.
     */
    public static String valueOrNone(String value){
        if (value == null){
            return "无";
        }
        if (value.trim().isEmpty()) {
            return "无";
        }
        return value;
    }

    /**
     * Returns the current label when currentUnit already equals it or when value is exactly "0";
     * in every other case currentUnit is kept.
     */
    public static String resolveSpeedUnit(String currentUnit, String value) {
        String unitLabel = getSpeedUnitLabel();
        if (Objects.equals(currentUnit, unitLabel)) return unitLabel;
        if (Objects.equals(value, "0")) return unitLabel;
        return currentUnit;
    }

    /**
     * 隐藏键盘
     * @param activity Activity
     */
    public static void hideSoftInputActivity(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                // With nothing focused, the decor view's token is used so the keyboard can still
                // be hidden.
                view = activity.getWindow().getDecorView();
            }
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                view.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     * @param dialog 对话框
     */
    public static void hideSoftInputDialog(Dialog dialog) {
        if (dialog == null) return;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Unlike the activity and fragment versions, there is no decor-view fallback: if
            // nothing in the dialog is focused, nothing happens.
            View view = dialog.getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                view.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
