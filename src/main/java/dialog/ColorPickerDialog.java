/*
 * Shows a modal colour picker built from an inflated layout: a vertical hue strip, a
 * saturation/value plate and an optional vertical alpha strip, each with a cursor image placed
 * through layout margins. The chosen colour lives in the shared hsv array plus the separate alpha
 * int. Each touch handler writes these, moves its cursor, repaints the preview view and reports
 * onColorChanged to the listener. Cursors can only be placed once views are measured, so a
 * one-shot global layout listener places them after the first layout. The positive button reports
 * the combined ARGB value through onColorConfirmed.
 */
package dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.brilator.views.customview.ColorPlateView;
import com.brilator.views.sanhu.R;

public class ColorPickerDialog {
    private final boolean alphaEnabled;
    private AlertDialog dialog;
    private final View overlayView;
    private final View hueImage;
    private final ColorPlateView plateView;
    private final ImageView alphaCursor;
    private final ImageView plateCursor;
    private final ViewGroup container;
    private final ImageView hueCursor;
    private final ImageView alphaImage;
    private final View newColorView;
    private final ColorChangeListener listener;
    /**
     * Kept apart from hsv because Color.colorToHSV ignores alpha; getColorValue puts it back into
     * the top byte.
     */
    private int alpha;//０－２５５
    /**
     * Index 0 is hue in degrees [0, 360), 1 is saturation and 2 is value, both 0 to 1, as
     * Color.HSVToColor expects.
     */
    private final float[] hsv = new float[3];

    /**
     * Delegates with alpha enabled, so the alpha strip, its overlay and its cursor are shown.
     */
    public ColorPickerDialog(final Context context, int color, ColorChangeListener listener) {
        this(context, color, true, listener);
    }

    public ColorPickerDialog(final Context context, int color, boolean alphaEnabled, ColorChangeListener listener) {
        this.alphaEnabled = alphaEnabled;
        this.listener = listener;

        if (!alphaEnabled) color = color | 0xff000000; // Set alpha to 100% if we don't need it.

        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        // A starting alpha of 0 is replaced by 55, so an input of 0x00FF0000 makes getColorValue
        // return 0x37FF0000.
        if (alpha == 0) {
            alpha = 55;
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null);

        hueImage = view.findViewById(R.id.img_hue);
        plateView = view.findViewById(R.id.color_plate);
        hueCursor = view.findViewById(R.id.hue_cursor);
        newColorView = view.findViewById(R.id.view_new_color);
        plateCursor = view.findViewById(R.id.plate_cursor);
        container = view.findViewById(R.id.container);
        overlayView = view.findViewById(R.id.view_overlay);
        alphaCursor = view.findViewById(R.id.alpha_Cursor);
        alphaImage = view.findViewById(R.id.img_alpha_bottom);

        // With alpha off, the strip, overlay and cursor are GONE, and setupTouchListeners attaches
        // no listener to the strip.
        alphaImage.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        overlayView.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        alphaCursor.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);

        // The plate draws its saturation/value field for the starting hue.
        plateView.setHue((getHue()));

        newColorView.setBackgroundColor(0xFF000000);//默认是黑色

        // Both listener setups use the view fields assigned above; the layout callback fires only
        // once the view is measured inside the shown dialog.
        setupTouchListeners();
        createDialog(context, view);
        setupLayoutListener(view);
    }

    private void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    private void setHue2(float hue) {
        hsv[0] = hue;
    }

    private void setSaturation(float saturation) {
        hsv[1] = saturation;
    }

    private void setValue(float value) {
        hsv[2] = value;
    }

    /**
     * Paints the overlay with a top-to-bottom gradient from the current HSV colour, which
     * HSVToColor returns fully opaque, down to transparent 0; the alpha field plays no part in it.
     */
    private void refreshOverlay() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.HSVToColor(hsv), 0});

        overlayView.setBackgroundDrawable(drawable);
    }

    private int getAlpha() {
        return alpha;
    }

    /**
     * Keeps the RGB bits of the HSV colour and puts alpha in the top byte: hsv {0, 1, 1} gives
     * 0xFFFF0000, masked to 0x00FF0000, and alpha 128 makes 0x80FF0000. Shift binds tighter than
     * &, which binds tighter than |, so no brackets are needed.
     */
    private int getColorValue() {
        return Color.HSVToColor(hsv) & 0x00FFFFFF | alpha << 24;
    }

    private float getHue() {
        return hsv[0];
    }

    private float getSaturation() {
        return hsv[1];
    }

    private float getValue() {
        return hsv[2];
    }

    /**
     * Creates the AlertDialog with a title and a single positive button. A click sends the current
     * ARGB colour to onColorConfirmed when a listener was given; the AlertDialog then dismisses
     * itself as its buttons do.
     */
    private void createDialog(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.setTitle(context.getResources().getString(R.string.dialog_title));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                context.getResources().getString(R.string.dialog_positive),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface,
                                        int which) {
                        if (getListener(ColorPickerDialog.this) != null) {
                            getListener(ColorPickerDialog.this).onColorConfirmed(ColorPickerDialog.this,
                                    getColor(ColorPickerDialog.this));
                        }
                    }
                });

        // Zero spacing lets the inflated layout fill the dialog's content area.
        dialog.setView(view, 0, 0, 0, 0);
    }

    /**
     * Cursor margins depend on measured sizes and positions, which are 0 before the first layout
     * pass, so placement waits for this callback.
     */
    private void setupLayoutListener(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @TargetApi(16)
                    public void onGlobalLayout() {
                        layoutHueCursor(ColorPickerDialog.this);
                        layoutPlateCursor(ColorPickerDialog.this);
                        if (isAlphaEnabled(ColorPickerDialog.this)) {
                            layoutAlphaCursor(ColorPickerDialog.this);
                            refreshOverlayOf(ColorPickerDialog.this);
                        }

                        // Removed after the first pass so later layouts, including those triggered
                        // by setLayoutParams on the cursors, don't run it again.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    private void setupTouchListeners() {
        hueImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View touchedView, MotionEvent event) {
                // Only down, move and up are handled; any other action, such as cancel, returns
                // false and leaves the colour unchanged.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        return false;
                }

                float y = event.getY();
                // Clamps y into the strip, with the lower edge just inside it. On a 360 px strip,
                // y 90 gives hue 270, y 0 gives 360, which wraps to 0, and a touch below the strip
                // clamps to 359.999 px, a hue just above 0.
                if (y < 0.0F) y = 0.0F;
                if (y > getHueImage(ColorPickerDialog.this).getMeasuredHeight()) {
                    y = getHueImage(ColorPickerDialog.this).getMeasuredHeight() - 0.001F;
                }
                float hue = 360.0F - 360.0F / getHueImage(ColorPickerDialog.this).getMeasuredHeight() * y;
                // Keeps hue in [0, 360), where 360 and 0 are the same red.
                if (hue == 360.0F) {
                    hue = 0.0F;
                }
                setHueValue(ColorPickerDialog.this, hue);
                getPlateView(ColorPickerDialog.this).setHue((getHue()));
                layoutHueCursor(ColorPickerDialog.this);
                getNewColorView(ColorPickerDialog.this).setBackgroundColor(getColor(ColorPickerDialog.this));

                if (getListener(ColorPickerDialog.this) != null) {
                    getListener(ColorPickerDialog.this).onColorChanged(ColorPickerDialog.this, getColor(ColorPickerDialog.this));
                }
                // Runs even with alpha off; the overlay is then GONE, so the repaint is not seen.
                refreshOverlayOf(ColorPickerDialog.this);
                return true;
            }
        });

        if (alphaEnabled) {
            // Top of the strip is opaque and bottom transparent.
            alphaImage.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View touchedView,
                                       MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                            break;
                        default:
                            return false;
                    }
                    float y = event.getY();
                    if (y < 0.0F) y = 0.0F;
                    if (y > getHueImage(ColorPickerDialog.this).getMeasuredHeight()) {
                        y = getHueImage(ColorPickerDialog.this).getMeasuredHeight() - 0.001F;
                    }
                    // On a 255 px strip, y 0 gives 255, y 127.5 gives Math.round(127.5) = 128 and
                    // y 255 gives 0.
                    int newAlpha = Math.round(255.0F - 255.0F / getAlphaImage(ColorPickerDialog.this).getMeasuredHeight() * y);
                    setAlphaValue(ColorPickerDialog.this, newAlpha);
                    layoutAlphaCursor(ColorPickerDialog.this);
                    // newAlpha is reused to hold the full ARGB preview colour: RGB from getColor,
                    // alpha from the strip. No overlay repaint follows, because the gradient uses
                    // hue, saturation and value only.
                    newAlpha = getColor(ColorPickerDialog.this) & 0x00FFFFFF | newAlpha << 24;
                    getNewColorView(ColorPickerDialog.this).setBackgroundColor(newAlpha);
                    if (getListener(ColorPickerDialog.this) != null) {
                        getListener(ColorPickerDialog.this).onColorChanged(ColorPickerDialog.this, getColor(ColorPickerDialog.this));
                    }
                    return true;
                }
            });
        }
        // Maps the touch point, clamped to the plate, to saturation from left 0 to right 1 and
        // value from top 1 to bottom 0; on a 200 × 200 plate, (50, 150) gives saturation 0.25 and
        // value 0.25.
        plateView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View touchedView, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        return false;
                }
                float x = event.getX();
                float y = event.getY();
                if (x < 0.0F) x = 0.0F;
                if (x > getPlateView(ColorPickerDialog.this).getMeasuredWidth()) {
                    x = getPlateView(ColorPickerDialog.this).getMeasuredWidth();
                }
                if (y < 0.0F) y = 0.0F;
                if (y > getPlateView(ColorPickerDialog.this).getMeasuredHeight()) {
                    y = getPlateView(ColorPickerDialog.this).getMeasuredHeight();
                }
                setSaturationValue(ColorPickerDialog.this, 1.0F / getPlateView(ColorPickerDialog.this).getMeasuredWidth() * x);
                setValueValue(ColorPickerDialog.this, 1.0F - 1.0F / getPlateView(ColorPickerDialog.this).getMeasuredHeight() * y);
                layoutPlateCursor(ColorPickerDialog.this);
                getNewColorView(ColorPickerDialog.this).setBackgroundColor(getColor(ColorPickerDialog.this));
                // Saturation and value feed the gradient colour, so the overlay is repainted.
                refreshOverlayOf(ColorPickerDialog.this);
                if (getListener(ColorPickerDialog.this) != null) {
                    getListener(ColorPickerDialog.this).onColorChanged(ColorPickerDialog.this, getColor(ColorPickerDialog.this));
                }
                return true;
            }
        });
    }

    /**
     * Inverts the alpha touch mapping: alpha 255 puts y at the top and alpha 0 at the strip's
     * height. Margins are measured from the container's padded area, hence the padding is
     * subtracted; the cursor is shifted left by a third of its width and up by half its height so
     * its middle sits on y. The cast needs the cursor's parent to be a RelativeLayout.
     */
    private void updateAlphaCursor() {
        float y = -getAlpha() * alphaImage.getMeasuredHeight() / 255.0F + alphaImage.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) alphaCursor.getLayoutParams();
        layoutParams.leftMargin = ((int) (alphaImage.getLeft() - Math.floor(alphaCursor.getMeasuredWidth() / 3) - container.getPaddingLeft()));
        layoutParams.topMargin = ((int) (alphaImage.getTop() + y - Math.floor(alphaCursor.getMeasuredHeight() / 2) - container.getPaddingTop()));
        alphaCursor.setLayoutParams(layoutParams);
    }

    private void updateHueCursor() {
        // Inverts the hue touch mapping: hue 270 on a 360 px strip gives y 90. Hue 0 would land on
        // the strip's height, so it is moved to the top, matching the touch handler's wrap.
        float y = hueImage.getMeasuredHeight() - getHue() * hueImage.getMeasuredHeight() / 360.0F;
        if (y == hueImage.getMeasuredHeight()) {
            y = 0.0F;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
        layoutParams.leftMargin = ((int) (hueImage.getLeft() - Math.floor(hueCursor.getMeasuredWidth() / 3) - container.getPaddingLeft()));
        layoutParams.topMargin = ((int) (hueImage.getTop() + y - Math.floor(hueCursor.getMeasuredHeight() / 2) - container.getPaddingTop()));
        hueCursor.setLayoutParams(layoutParams);
    }

    private void updatePlateCursor() {
        // Scales saturation and value back to pixels; unlike the strip cursors, this one is
        // centred on both axes.
        float x = getSaturation() * plateView.getMeasuredWidth();
        float y = (1.0F - getValue()) * plateView.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) plateCursor.getLayoutParams();
        layoutParams.leftMargin = ((int) (plateView.getLeft() + x - Math.floor(plateCursor.getMeasuredWidth() / 2) - container.getPaddingLeft()));
        layoutParams.topMargin = ((int) (plateView.getTop() + y - Math.floor(plateCursor.getMeasuredHeight() / 2) - container.getPaddingTop()));

        plateCursor.setLayoutParams(layoutParams);
    }

    /**
     * Returns this so construction and show can be chained.
     */
    public ColorPickerDialog show() {
        dialog.show();
        return this;
    }

    /**
     * onColorChanged fires on each handled touch on the hue strip, alpha strip or plate, and
     * onColorConfirmed fires from the positive button; both receive ARGB ints.
     */
    public interface ColorChangeListener {

        void onColorChanged(ColorPickerDialog colorPickerDialog, int color);

        void onColorConfirmed(ColorPickerDialog colorPickerDialog, int color);
    }

    /**
     * Static accessors let the anonymous listeners reach private state; each forwards to a field
     * or an instance method.
     */
    static boolean isAlphaEnabled(ColorPickerDialog colorPickerDialog) {
        return colorPickerDialog.alphaEnabled;
    }

    static ColorChangeListener getListener(ColorPickerDialog colorPickerDialog) {
        return colorPickerDialog.listener;
    }

    static ImageView getAlphaImage(ColorPickerDialog colorPickerDialog) {
        return colorPickerDialog.alphaImage;
    }

    static View getHueImage(ColorPickerDialog colorPickerDialog) {
        return colorPickerDialog.hueImage;
    }

    static View getNewColorView(ColorPickerDialog colorPickerDialog) {
        return colorPickerDialog.newColorView;
    }

    static ColorPlateView getPlateView(ColorPickerDialog colorPickerDialog) {
        return colorPickerDialog.plateView;
    }

    static int getColor(ColorPickerDialog colorPickerDialog) {
        return colorPickerDialog.getColorValue();
    }

    static void layoutAlphaCursor(ColorPickerDialog colorPickerDialog) {
        colorPickerDialog.updateAlphaCursor();
    }

    static void layoutHueCursor(ColorPickerDialog colorPickerDialog) {
        colorPickerDialog.updateHueCursor();
    }

    static void layoutPlateCursor(ColorPickerDialog colorPickerDialog) {
        colorPickerDialog.updatePlateCursor();
    }

    static void setAlphaValue(ColorPickerDialog colorPickerDialog, int alpha) {
        colorPickerDialog.setAlpha(alpha);
    }

    static void setHueValue(ColorPickerDialog colorPickerDialog, float hue) {
        colorPickerDialog.setHue2(hue);
    }

    static void setSaturationValue(ColorPickerDialog colorPickerDialog, float saturation) {
        colorPickerDialog.setSaturation(saturation);
    }

    static void setValueValue(ColorPickerDialog colorPickerDialog, float value) {
        colorPickerDialog.setValue(value);
    }

    static void refreshOverlayOf(ColorPickerDialog colorPickerDialog) {
        colorPickerDialog.refreshOverlay();
    }
}
