package glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide module base that can also adjust the {@link GlideBuilder}.
 */
public abstract class GlideAppModule extends GlideModuleBase {
    /**
     * Hook for changing the builder options; does nothing by default.
     *
     * @param context The application context.
     * @param builder The builder Glide will use.
     */
    public void applyOptions(Context context, GlideBuilder builder) { }


    /**
     * <p> Default: {@code true}. </p>
     * @return whether manifest parsing is enabled.
     */
    public boolean isManifestParsingEnabled() {
        // Subclasses override this to turn manifest parsing off; the base keeps it on.
        return true;
    }
}
