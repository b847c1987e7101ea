/*
 * Picks the connectivity monitor for a listener by whether the app holds ACCESS_NETWORK_STATE.
 * With the permission it returns a LifecycleConnectivityMonitor that registers the listener while
 * started; without it, a NoOpConnectivityMonitor. The permission is checked on each build call, so
 * a later grant only affects monitors built after it.
 */
package app.requestmanager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements ConnectivityMonitorProvider {
  private static final String TAG = "ConnectivityMonitor";

  @NonNull
  @Override
  public ConnectivityMonitor build(
      @NonNull Context context, @NonNull ConnectivityMonitor.RecordActionListener listener) {
    final boolean hasPermission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            == PackageManager.PERMISSION_GRANTED;
    // The message is built and logged only when debug logging is enabled for this tag.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(
          TAG,
          hasPermission
              ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
              : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
    }
    return hasPermission
        ? new LifecycleConnectivityMonitor(context, listener)
        : new NoOpConnectivityMonitor();
  }
}
