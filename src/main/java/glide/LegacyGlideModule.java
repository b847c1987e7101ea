package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Deprecated. It declares the same two hooks as GlideModuleBase and GlideAppModule, but as
 * required methods with no default bodies.
 */
@Deprecated
public interface LegacyGlideModule {
    /**
     * Registers components on the {@link Glide} instance using the provided {@link Registry}.
     *
     * @param context  The application context.
     * @param glide    The Glide instance.
     * @param registry The Registry associated with the Glide instance.
     */
    void registerComponents(Context context, Glide glide, Registry registry);

    /**
     * Hook for changing the builder options.
     *
     * @param context The application context.
     * @param builder The builder Glide will use.
     */
    void applyOptions(Context context, GlideBuilder builder);
}
