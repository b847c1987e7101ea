/*
 * Typed base binding for the activity_splash layout, exposing its root, logo, version text and
 * slogan; inflate builds it with no parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvSlogan;

    protected SplashActivityBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clRoot, ImageView ivLogo, TextView tvVersion, TextView tvSlogan) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.ivLogo = ivLogo;
        this.tvVersion = tvVersion;
        this.tvSlogan = tvSlogan;
    }

    /**
     * Takes no parent: the layout is inflated detached, so the caller attaches the root, for
     * example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the root's layout_ attributes are not
        // resolved against any parent during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }
}
