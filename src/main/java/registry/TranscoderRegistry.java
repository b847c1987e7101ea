/*
 * Keeps transcoders in named buckets and answers queries by walking bucket names in priority
 * order, then each bucket's entries in registration order. A bucket is created on first
 * registration and its name is appended at the lowest priority. setBucketPriorityList reorders the
 * names without dropping any. getTranscoders returns every matching transcoder, and
 * getResourceClasses returns each matching resource class once, in the same order.
 */
package registry;

import androidx.annotation.NonNull;

import app.cache.options.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranscoderRegistry {
  /**
   * The HashMap has no order, so this list alone fixes bucket priority.
   */
  private final List<String> bucketNames = new ArrayList<>();
  private final Map<String, List<TranscoderEntry<?, ?>>> buckets = new HashMap<>();

  /**
   * Called from the synchronized register, so taking the same lock again here is reentrant and
   * does not block.
   */
  private synchronized List<TranscoderEntry<?, ?>> getOrCreateBucket(@NonNull String bucketName) {
    if (!bucketNames.contains(bucketName)) {
      bucketNames.add(bucketName);
    }
    List<TranscoderEntry<?, ?>> bucket = buckets.get(bucketName);
    if (bucket == null) {
      bucket = new ArrayList<>();
      buckets.put(bucketName, bucket);
    }
    return bucket;
  }

  @SuppressWarnings("unchecked")
  public synchronized <T, R> void register(@NonNull String bucket, @NonNull ResourceDecoder<T, R> transcoder,
                      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    getOrCreateBucket(bucket).add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<ResourceDecoder<T, R>> getTranscoders(@NonNull Class<T> dataClass,
                          @NonNull Class<R> resourceClass) {
    List<ResourceDecoder<T, R>> result = new ArrayList<>();
    for (String bucketName : bucketNames) {
      List<TranscoderEntry<?, ?>> entries = buckets.get(bucketName);
      // A name added by setBucketPriorityList but never registered has no list and is skipped.
      if (entries == null) {
        continue;
      }

      for (TranscoderEntry<?, ?> entry : entries) {
        if (entry.handles(dataClass, resourceClass)) {
          result.add((ResourceDecoder<T, R>) entry.transcoder);
        }
      }
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<Class<R>> getResourceClasses(
    @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucketName : bucketNames) {
      List<TranscoderEntry<?, ?>> entries = buckets.get(bucketName);
      if (entries == null) {
        continue;
      }

      for (TranscoderEntry<?, ?> entry : entries) {
        // contains keeps the first occurrence, so a class matched in a higher-priority bucket
        // stays in that earlier position.
        if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
          result.add((Class<R>) entry.resourceClass);
        }
      }
    }
    return result;
  }

  /**
   * Listed names come first, followed by the previous names that were not listed, in their old
   * order. For example, old [a, b, c] with priority [c, x] gives [c, x, a, b].
   */
  public synchronized void setBucketPriorityList(@NonNull List<String> bucketPriorityList) {
    List<String> previousBuckets = new ArrayList<>(bucketNames);
    bucketNames.clear();
    for (String bucketName : bucketPriorityList) {
      bucketNames.add(bucketName);
    }
    for (String previousBucket : previousBuckets) {
      if (!bucketPriorityList.contains(previousBucket)) {
        bucketNames.add(previousBucket);
      }
    }
  }

  private static class TranscoderEntry<T, R> {
    private final Class<T> dataClass;
    final Class<R> resourceClass;
    final ResourceDecoder<T, R> transcoder;

    public TranscoderEntry(@NonNull Class<T> dataClass,
                @NonNull Class<R> resourceClass,
                @NonNull ResourceDecoder<T, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    /**
     * The entry's data class must be the requested data class or one of its supertypes, while the
     * entry's resource class must be the requested resource class or one of its subtypes. So an
     * entry for (Object, String) matches a query for (Integer, CharSequence).
     */
    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
            && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
