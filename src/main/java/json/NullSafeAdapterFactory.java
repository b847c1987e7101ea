package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import app.json.NullSafeJsonAdapter;

/**
 * Wraps every adapter Moshi would otherwise pick in a {@link NullSafeJsonAdapter}, so a JSON
 * null reads as null and a null value writes as JSON null at every level of a converted column.
 */
public final class NullSafeAdapterFactory implements JsonAdapter.Factory {

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        JsonAdapter<Object> delegate = moshi.nextAdapter(this, type, annotations);
        return new NullSafeJsonAdapter<>(delegate);
    }
}
