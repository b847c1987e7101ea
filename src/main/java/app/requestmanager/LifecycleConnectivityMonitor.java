/*
 * Ties a listener's ConnectivityRegistry registration to start and stop events: onStart registers
 * it and onStop unregisters it. onDestroy does nothing, so only a stop removes the listener.
 */
package app.requestmanager;

import android.content.Context;

import androidx.annotation.NonNull;

final class LifecycleConnectivityMonitor implements ConnectivityMonitor {
  private final Context appContext;
  final ConnectivityMonitor.RecordActionListener listener;

  LifecycleConnectivityMonitor(@NonNull Context context, @NonNull ConnectivityMonitor.RecordActionListener recordActionListener) {
    // Keeps the application context rather than the caller's, so this monitor holds no
    // shorter-lived context.
    appContext = context.getApplicationContext();
    listener = recordActionListener;
  }

  private void registerListener() {
    ConnectivityRegistry.get(appContext).register(listener);
  }

  private void unregisterListener() {
    ConnectivityRegistry.get(appContext).unregister(listener);
  }

  @Override
  public void onStart() {
    registerListener();
  }

  @Override
  public void onStop() {
    unregisterListener();
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
