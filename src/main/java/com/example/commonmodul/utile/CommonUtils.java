/*
 * Static helpers for Android UI code: underlined HTML text, screen size and tablet checks,
 * night-mode and main-thread checks, status bar flags and Glide image loading. It also holds two
 * public lookup tables that a static initializer fills once. The helpers get the application
 * context, the screen height and the main thread id from AppGlobals.
 */
package com.example.commonmodul.utile;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Process;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.commonmodul.base.AppGlobals;

import java.util.HashMap;
import java.util.Map;

public class CommonUtils {
    /**
     * 将字符串转换为 Html格式的数据(下划线类型)
     */
    public static Spanned toUnderlinedHtml(String html) {
        // Markup inside html is not escaped, so any tags it contains are parsed along with the
        // wrapping underline tag.
        String htmlString = "<u>" + html + "<u/>";
        return Html.fromHtml(htmlString);
    }
    /**
     * Keys are single chars: '0'–'9' map to their digit value and lowercase letters map to values
     * 1–9. 'i', 'o', uppercase letters and any other char have no entry, so get returns null for
     * them.
     */
    public static Map<Character, Integer> charValues = new HashMap<>();
    /**
     * Keys are 1–8 and 10–17; 9 has no entry, so get(9) returns null.
     */
    public static Map<Integer, Integer> pairValues = new HashMap<>();

    static {
        for (int i = 0; i < 10; i++) {
            // String.valueOf(i).charAt(0) yields the char '0'..'9', so each digit char maps to its
            // numeric value.
            charValues.put(String.valueOf(i).charAt(0), i);
        }

        charValues.put('a', 1);
        charValues.put('b', 2);
        charValues.put('c', 3);
        charValues.put('d', 4);
        charValues.put('e', 5);
        charValues.put('f', 6);
        charValues.put('g', 7);
        charValues.put('h', 8);
        // 'i' is excluded
        charValues.put('j', 1);
        charValues.put('k', 2);
        charValues.put('l', 3);
        charValues.put('m', 4);
        charValues.put('n', 5);
        // 'o' is excluded
        charValues.put('p', 7);
        charValues.put('q', 8);
        charValues.put('r', 9);
        charValues.put('s', 2);
        charValues.put('t', 3);
        charValues.put('u', 4);
        charValues.put('v', 5);
        charValues.put('w', 6);
        charValues.put('x', 7);
        charValues.put('y', 8);
        charValues.put('z', 9);

        pairValues.put(1, 8);
        pairValues.put(2, 7);
        pairValues.put(3, 6);
        pairValues.put(4, 5);
        pairValues.put(5, 4);
        pairValues.put(6, 3);
        pairValues.put(7, 2);
        pairValues.put(8, 10);
        pairValues.put(10, 9);
        pairValues.put(11, 8);
        pairValues.put(12, 7);
        pairValues.put(13, 6);
        pairValues.put(14, 5);
        pairValues.put(15, 4);
        pairValues.put(16, 3);
        pairValues.put(17, 2);
    }

    public static Context getAppContext() {
        return AppGlobals.getContext();
    }

    public static int getScreenWidth() {
        // The value is in physical pixels, not dp.
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
    public static int getScreenHeight() {
        return AppGlobals.getScreenHeight();
    }

    public static boolean isDarkMode() {
        // 2 is AppCompatDelegate.MODE_NIGHT_YES. Only the app-wide default set through
        // setDefaultNightMode is read, so MODE_NIGHT_FOLLOW_SYSTEM gives false even when the
        // system is in night mode.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        return nightMode == 2;
    }

    public static boolean isMainThread() {
        // Compares kernel thread ids: Process.myTid() of the caller against the id AppGlobals
        // reports for the main thread.
        int currentThreadId = Process.myTid();
        int mainThreadId = AppGlobals.getMainThreadId();
        if (currentThreadId == mainThreadId) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isTablet(Context context) {
        // 获取屏幕尺寸信息
        int screenSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The mask keeps only the size bits. LARGE and XLARGE count as tablet, while SMALL, NORMAL
        // and UNDEFINED (0) give false.
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void applyStatusBarStyle(Window window) {
        if (isDarkMode()) {
            // Night mode keeps a stable full-screen layout with the default light icons, and
            // content draws behind the status bar in both branches. setSystemUiVisibility replaces
            // all earlier flags rather than adding to them.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            // Dark status bar icons outside night mode
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void loadImage(Context context,
                                 Object imgUrl, int defaultImg, ImageView img) {
        try {
            RequestOptions options = new RequestOptions()
                    .error(defaultImg);
            // Lets the ImageView resize its bounds to keep the loaded image's aspect ratio.
            img.setAdjustViewBounds(true);
            // imgUrl goes straight to Glide, so any model Glide accepts works, such as a URL
            // string, Uri, File or resource id.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(img);
        } catch (Exception e) {
            // Errors thrown at once, such as Glide.with on a destroyed Activity, are only logged.
            // Errors during the asynchronous load show the error drawable instead.
            e.printStackTrace();
        }
    }

}
