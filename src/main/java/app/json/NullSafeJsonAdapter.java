/*
 * Wraps a Moshi adapter so that JSON null passes straight through as Java null in both directions,
 * and only non-null values reach the delegate.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Converts {@code null} to {@code null} and non-null values to the result of invoking a delegate.
 */
public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Nullable @Override public T fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null token and returns null, which moves the reader past this
            // value.
            return reader.nextNull();
        }
        return delegate.fromJson(reader);
    }

    @Override public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null) {
            // Writes a literal null without calling the delegate, so the delegate never receives a
            // null value.
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override public String toString() {
        return delegate + ".nullSafe()";
    }
}
