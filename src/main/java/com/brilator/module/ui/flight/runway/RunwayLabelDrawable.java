/*
 * A Drawable that renders a text label in bold 17sp as outlined text: a filled pass, then a 1dp
 * stroke pass at the same position. For TextType.RunwayType the label is white with a dark grey
 * outline and centered on the bounds. Every other type is black with a white outline and
 * left-aligned, starting 15px right of center. The intrinsic size is computed once in the
 * constructor, so layouts that query it get padding around the text. Alpha from setAlpha is kept
 * across draw's colour changes.
 */
package com.brilator.module.ui.flight.runway;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.brilator.module.common.ProgressHelper;
import com.brilator.utils.TextType;
import com.garsarel.utils.ConvertUtils;

public class RunwayLabelDrawable extends Drawable {

    private final Paint paint;
    private final String text;
    private final TextType textType;
    private final int width;
    private final int height;

    public RunwayLabelDrawable(Resources resources, String text, TextType textType) {
        this.text = text;
        this.textType = textType;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (textType == TextType.RunwayType){
            this.paint.setColor(Color.WHITE);
            this.paint.setTextAlign(Paint.Align.CENTER);
        }else {
            this.paint.setColor(Color.BLACK);
            this.paint.setTextAlign(Paint.Align.LEFT);
        }
        this.paint.setAntiAlias(true);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                17, resources.getDisplayMetrics()));
        // Intrinsic width is the measured text width plus 40dp of padding; for example, text
        // measuring 100px at density 2 gives 100 + 80 = 180px.
        this.width = (int) this.paint.measureText(text, 0, text.length()) + ProgressHelper.instance.dpToPxInt(40);
        // getFontMetricsInt(null) returns the font's recommended line spacing, so the height is
        // one text line plus 4dp.
        this.height = this.paint.getFontMetricsInt(null) + ProgressHelper.instance.dpToPxInt(4);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // setColor also overwrites alpha, so the current alpha is saved here and reapplied after
        // each colour change; without this, setAlpha calls would be lost.
        int alpha = this.paint.getAlpha();
        // Style is reset to FILL because the previous draw ended with the paint in STROKE style.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(textType == TextType.RunwayType ? Color.WHITE : Color.BLACK);
        this.paint.setAlpha(alpha);

        // Tight glyph bounds, used only to place the baseline vertically; for example, a bounds
        // height of 50 and a text height of 30 give a baseline y of 30 + 10 = 40.
        Rect rect = new Rect();
        if (textType == TextType.RunwayType){
            this.paint.getTextBounds(text, 0, text.length(), rect);
        }else {
            this.paint.getTextBounds(text, 0, text.length(), rect);
        }


        if (textType == TextType.RunwayType){

            canvas.drawText(text, bounds.centerX(),
                    rect.height() + ((bounds.height() - rect.height()) / 2f), this.paint);
        }else {
            canvas.drawText(text, bounds.centerX()+15,
                    rect.height() + ((bounds.height() - rect.height()) / 2f), this.paint);
        }

        // Second pass: the same text at the same position, drawn as a 1dp outline on top of the
        // fill so the label stays readable on both light and dark backgrounds.
        this.paint.setStrokeWidth(ConvertUtils.dip(1));
        this.paint.setStyle(Paint.Style.STROKE);
        if (textType == TextType.RunwayType){
            this.paint.setColor(Color.parseColor("#4E4E4E"));
            this.paint.setAlpha(alpha);

            canvas.drawText(text, bounds.centerX(),
                    rect.height() + ((bounds.height() - rect.height()) / 2f), this.paint);
        }else {
            this.paint.setColor(Color.WHITE);
            this.paint.setAlpha(alpha);
            canvas.drawText(text, bounds.centerX()+15,
                    rect.height() + ((bounds.height() - rect.height()) / 2f), this.paint);
        }
    }

    @Override
    public void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * Reported as translucent because the area around the glyphs is transparent and alpha can
     * vary.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }
}
