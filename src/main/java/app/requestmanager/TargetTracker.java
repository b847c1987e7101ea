/*
 * Keeps a weakly held set of GlideTargets and forwards each start, stop and destroy event to every
 * target still in it. The event loops and getAll read the set through Util.getSnapshot rather than
 * iterating the live set.
 */
package app.requestmanager;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import target.GlideTarget;
import util.Util;

/**
 * Holds targets weakly and forwards lifecycle events to them.
 */
public final class TargetTracker implements LifecycleListener {
  /**
   * Backed by a WeakHashMap, so this tracker alone does not keep a target reachable, and a
   * collected target drops out of the set.
   */
  private final Set<GlideTarget<?>> targets = Collections.newSetFromMap(new WeakHashMap<GlideTarget<?>, Boolean>());

  @Override
  public void onStart() {
    for (GlideTarget<?> target : Util.getSnapshot(targets)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (GlideTarget<?> target : Util.getSnapshot(targets)) {
      target.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (GlideTarget<?> target : Util.getSnapshot(targets)) {
      target.onDestroy();
    }
  }

  public void addTarget(@NonNull GlideTarget<?> target) {
    targets.add(target);
  }

  public void removeTarget(@NonNull GlideTarget<?> target) {
    targets.remove(target);
  }

  /**
   * Only forgets the targets; they receive no event.
   */
  public void clear() {
    targets.clear();
  }

  @NonNull
  public List<GlideTarget<?>> getAll() {
    return Util.getSnapshot(targets);
  }
}
