package com.dj.map.plugin.compass;

import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dj.map.R;

/**
 * The compass shown over the map. It turns with the map's north and fades out while north is up;
 * a tap asks the owner (CompassLocationLayer) to turn the map back to north.
 */
public class CompassViewPlugin {

    private ImageView compassView;
    private int marginLeft;
    private int marginTop;
    private float compassRotation;
    private boolean resumed;
    private Runnable onResetNorth;

    /**
     * A square compass image, compass_view_size dp scaled by pixelRatio, at the top left of the
     * parent.
     */
    public View createView(ViewGroup parent, AttributeSet attrs, float pixelRatio) {
        ImageView view = new ImageView(parent.getContext());
        int size = (int) (parent.getResources().getDimensionPixelSize(R.dimen.compass_view_size) * pixelRatio);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
        view.setLayoutParams(params);
        view.setImageResource(R.drawable.compass);
        view.setContentDescription(parent.getResources().getString(R.string.vtm_compassContentDescription));
        return view;
    }

    public void bindView(View view) {
        compassView = (ImageView) view;
        compassView.setOnClickListener(v -> {
            if (onResetNorth != null) {
                onResetNorth.run();
            }
        });
        applyMargins();
    }

    public void start() {
        resumed = true;
        update(compassRotation);
    }

    public void onResume() {
        resumed = true;
        update(compassRotation);
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        onResetNorth = null;
        compassView = null;
    }

    /**
     * Left margin in pixels.
     */
    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        applyMargins();
    }

    /**
     * Top margin in pixels.
     */
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        applyMargins();
    }

    /**
     * True while the compass is not shown: no view yet, or north is up so it has faded out.
     */
    public boolean isHidden() {
        return compassView == null || compassView.getVisibility() != View.VISIBLE;
    }

    /**
     * Turns the compass to the given rotation in degrees (where north is on screen); it hides
     * while that is 0.
     */
    public void update(float rotation) {
        compassRotation = rotation;
        if (compassView == null || !resumed) {
            return;
        }
        compassView.setRotation(rotation);
        boolean northUp = Math.abs(rotation % 360) < 0.5f;
        compassView.setVisibility(northUp ? View.GONE : View.VISIBLE);
    }

    public void setOnResetNorth(Runnable onResetNorth) {
        this.onResetNorth = onResetNorth;
    }

    private void applyMargins() {
        if (compassView == null || !(compassView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) compassView.getLayoutParams();
        params.leftMargin = marginLeft;
        params.topMargin = marginTop;
        compassView.setLayoutParams(params);
    }
}
