/*
 * Builds and caches one Glide signature key per package name from the installed package's
 * versionCode, so cached images keyed with it stop matching once the version code changes. get
 * checks the shared concurrent map first. Only on a miss does it call createSignature, which asks
 * the package manager for the package info and wraps its version code in an ObjectKey.
 */
package app.cache.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    /**
     * Shared by all callers and threads; nothing removes entries, so a key lasts for the whole
     * process.
     */
    private static final ConcurrentMap<String, Key> signatureCache =
            new ConcurrentHashMap<>();

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), /*flags=*/ 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    private static String getVersionString(PackageInfo packageInfo) {
        if (packageInfo != null) {
            return String.valueOf(packageInfo.versionCode);
        }
        // Without package info the version is a random UUID, so the key matches nothing cached by
        // another process.
        return UUID.randomUUID().toString();
    }

    public static Key get(Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads can both miss and both build a key; putIfAbsent keeps whichever was
            // stored first and the losing caller switches to it, so callers share one instance per
            // package.
            Key currentResult = signatureCache.putIfAbsent(packageName, result);
            if (currentResult != null) {
                result = currentResult;
            }
        }
        return result;
    }

    private static Key createSignature(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionCode = getVersionString(packageInfo);
        return new ObjectKey(versionCode);
    }
}
