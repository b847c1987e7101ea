/*
 * Maps data classes to encoders, where the first registered entry whose class is the requested
 * class or one of its supertypes wins. All methods synchronize on the registry instance.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.options.Encoder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "TypeParameterHidesVisibleType"})
public class EncoderRegistry {
  private final List<Entry2<?>> entries = new ArrayList<>();

  public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
    entries.add(new Entry2<>(dataClass, encoder));
  }

  @Nullable
  public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
    Encoder<T> result = null;
    // Order decides ties: if Object is registered before String, a request for String returns the
    // Object encoder.
    for (Entry2<?> entry : entries) {
      if (entry.handles(dataClass)) {
        result = (Encoder<T>) entry.encoder;
        break;
      }
    }
    // Null when no entry matches, including when nothing is registered.
    return result;
  }

  private static final class Entry2<T> {
    private final Class<T> dataClass;
    final Encoder<T> encoder;

    Entry2(@NonNull Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
