package app.requestmanager;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.Request;

import util.Util;

/**
 * A class for tracking, canceling, and restarting requests.
 */
public class RequestTracker {
  private static final String TAG = "RequestTracker";

  // Tracked requests are held weakly.
  private final Set<Request> requests =
      Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
  // Requests that were paused or delayed.
  private final Set<Request> pendingRequests = new HashSet<>();
  /**
   * While true, runRequest and restartRequests queue requests in pendingRequests instead of
   * calling f(). Only resumeRequests sets it back to false.
   */
  private boolean isPaused;

  /**
   * Starts tracking the given request.
   */
  public void runRequest(@NonNull Request request) {
    requests.add(request);
    if (!isPaused) {
      request.f();
    } else {
      // Cleared before queueing, so a request delayed by the pause holds no resources until it is
      // started.
      request.clear();
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "Paused, delaying request");
      }
      pendingRequests.add(request);
    }
  }

  /**
   * Stops tracking the given request and clears it. Returns {@code true} if the request was
   * tracked or pending and {@code false} otherwise.
   */
  public boolean removeRequest(@Nullable Request request) {
    if (request == null) {
      // A null request counts as removed.
      return true;
    }
    // A request may sit in both sets. Both removals must run, and clear is called once if it was
    // in either.
    boolean isOwnedByUs = requests.remove(request);
    // Avoid short circuiting.
    isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
    if (isOwnedByUs) {
      request.clear();
    }
    return isOwnedByUs;
  }

  /**
   * Cancels all requests and clears their resources.
   */
  public void clearRequests() {
    // Loops over a snapshot because removeRequest removes entries from requests during the loop.
    for (Request request : Util.getSnapshot(requests)) {
      removeRequest(request);
    }
    pendingRequests.clear();
  }

  /**
   * Pauses all requests and clears their resources.
   */
  public void clearAndPauseRequests() {
    isPaused = true;
    for (Request request : Util.getSnapshot(requests)) {
      // Unlike pauseRequests, requests that are running or h() are cleared rather than paused.
      if (request.isRunning() || request.h()) {
        request.clear();
        pendingRequests.add(request);
      }
    }
  }

  /**
   * Pauses tracking any outstanding in progress requests.
   */
  public void pauseRequests() {
    isPaused = true;
    for (Request request : Util.getSnapshot(requests)) {
      // Only running requests are paused and queued. Others are left as they are.
      if (request.isRunning()) {
        request.pause();
        pendingRequests.add(request);
      }
    }
  }

  /**
   * Clears and restarts tracked requests, queueing them while paused.
   */
  public void restartRequests() {
    for (Request request : Util.getSnapshot(requests)) {
      // Requests where h() or d() holds are skipped. The rest are cleared, then started or queued
      // depending on isPaused.
      if (!request.h() && !request.d()) {
        request.clear();
        if (!isPaused) {
          request.f();
        } else {
          // Re-queue the Request.
          pendingRequests.add(request);
        }
      }
    }
  }

  /**
   * Unpauses the tracker, restarts idle requests and drops the pending ones.
   */
  public void resumeRequests() {
    // Every pending request was also added to requests, so this loop reaches it before
    // pendingRequests is emptied.
    isPaused = false;
    for (Request request : Util.getSnapshot(requests)) {
      if (!request.h() && !request.isRunning()) {
        request.f();
      }
    }
    pendingRequests.clear();
  }

  @Override
  public String toString() {
    return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
  }
}
