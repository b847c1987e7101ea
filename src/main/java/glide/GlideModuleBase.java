package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base Glide module; registers no components by default.
 */
public abstract class GlideModuleBase {
    /**
     * Registers components on the {@link Glide} instance using the provided {@link Registry}.
     *
     * @param context The application context.
     * @param glide The Glide instance.
     * @param registry The Registry associated with the Glide instance.
     */
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Default empty impl.
    }
}
