package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import app.json.NullSafeJsonAdapter;

/**
 * Wraps every adapter Moshi would otherwise pick in a {@link NullSafeJsonAdapter}, so a JSON
 * null reads as null and a null value writes as JSON null at every level of a converted column.
 * The converted columns hold Kotlin data classes: those are read and written through their Kotlin
 * properties (Moshi's own class adapter refuses Kotlin classes).
 */
public final class NullSafeAdapterFactory implements JsonAdapter.Factory {

    private final KotlinJsonAdapterFactory kotlin = new KotlinJsonAdapterFactory();

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        JsonAdapter<?> kotlinAdapter = kotlin.create(type, annotations, moshi);
        JsonAdapter<?> delegate = kotlinAdapter != null ? kotlinAdapter : moshi.nextAdapter(this, type, annotations);
        return new NullSafeJsonAdapter<>(delegate);
    }
}
