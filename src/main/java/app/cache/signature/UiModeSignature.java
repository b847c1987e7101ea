/*
 * Combines the app-version key from AppVersionSignature with the current night-mode bits, so
 * images cached under day and night configurations get separate entries. create reads both from
 * the context. updateDiskCacheKey feeds the wrapped key's bytes and then the mode, and equals and
 * hashCode compare both parts.
 */
package app.cache.signature;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeSignature implements Key {
    private final int uiMode;
    private final Key wrappedKey;

    private UiModeSignature(int uiMode, Key wrappedKey) {
        this.uiMode = uiMode;
        this.wrappedKey = wrappedKey;
    }

    public static Key create(Context context) {
        Key wrappedKey = AppVersionSignature.get(context);
        // Night mode gives 0x20 and day mode gives 0x10.
        int uiMode = Configuration.UI_MODE_NIGHT_MASK & context.getResources().getConfiguration().uiMode;
        return new UiModeSignature(uiMode, wrappedKey);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrappedKey.updateDiskCacheKey(messageDigest);
        ByteBuffer byteBuffer =
                ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(uiMode);
        messageDigest.update(byteBuffer.array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && wrappedKey.equals(other.wrappedKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(wrappedKey, uiMode);
    }
}
