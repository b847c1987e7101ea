/*
 * Wraps a Moshi adapter so that a JSON null fails with a JsonDataException naming the current
 * path, both when reading and when writing, instead of reaching the delegate.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/** Rejects {@code null} values with a {@link JsonDataException}, otherwise invokes a delegate. */
public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Nullable @Override public T fromJson(JsonReader reader) throws IOException {
        // peek only inspects the next token, so the reader is still positioned on the value when
        // the delegate reads it.
        if (reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override public String toString() {
        // Appends .nonNull() to the delegate's own text, so the wrapping is visible when the
        // adapter is printed.
        return delegate + ".nonNull()";
    }
}
