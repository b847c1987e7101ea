package com.garsarel.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.org.oscim.custom.NAIPBitmap;
import com.garsarel.org.oscim.custom.NAIPText;
import com.garsarel.org.oscim.map.model.MarkerOptions;

import java.util.List;

import org.oscim.android.canvas.AndroidBitmap;
import org.oscim.backend.canvas.Bitmap;

/**
 * Draws the aeronautical (NAIP) labels: navaid and airport labels with their symbol, and the
 * names on both sides of an airspace border.
 */
public class NAIPUtil {

    public static final int vorColor = Color.parseColor("#1E7B34");
    public static final int ndbColor = Color.parseColor("#8E3A8E");

    /**
     * The symbol on the left, the label's SPLIT_TAG segments as lines on its right (empty
     * segments are skipped). The hotspot is the symbol's center as fractions of the whole bitmap,
     * so the symbol sits on the point; without a symbol it is the bitmap's center.
     */
    public static NAIPBitmap getNAIPBitmap(NAIPText text) {
        android.graphics.Bitmap prefix = text.getPrefixBitmap();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.getTextColor());
        paint.setTextSize(ConvertUtils.sp(11));
        String[] lines = text.getFinalString().split(java.util.regex.Pattern.quote(NAIPText.SPLIT_TAG));

        int space = ConvertUtils.dip(3);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int textWidth = 0;
        int lineCount = 0;
        for (String line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            textWidth = Math.max(textWidth, (int) Math.ceil(paint.measureText(line)));
            lineCount++;
        }
        int textHeight = lineCount * lineHeight;
        int prefixWidth = prefix == null ? 0 : prefix.getWidth();
        int prefixHeight = prefix == null ? 0 : prefix.getHeight();
        int width = Math.max(1, prefixWidth + (textWidth > 0 ? space + textWidth : 0));
        int height = Math.max(1, Math.max(prefixHeight, textHeight));

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (prefix != null) {
            canvas.drawBitmap(prefix, 0, (height - prefixHeight) / 2f, null);
        }
        float x = prefixWidth + (prefixWidth > 0 ? space : 0);
        float y = (height - textHeight) / 2f - fm.ascent;
        for (String line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        PointF hotspot = prefix == null ? new PointF(0.5f, 0.5f) : new PointF(prefixWidth / 2f / width, 0.5f);
        return new NAIPBitmap(bitmap, hotspot);
    }

    /**
     * Rotation for text laid along the border from the first to the second point, turned so that
     * it never reads upside down: the border's bearing minus 90, folded into (-90, 90].
     */
    public static float getAirspaceRotationAngle(List<EfbLatLngPoint> border) {
        double angle = TopoUtils.angleOfNorth(border.get(0), border.get(border.size() - 1)) - 90;
        while (angle > 90) {
            angle -= 180;
        }
        while (angle <= -90) {
            angle += 180;
        }
        return (float) angle;
    }

    /**
     * The title above a short border line and the description below it, in the marker's text
     * color and size, turned by the marker's rotation.
     */
    public static Bitmap getAirspaceBitmap(MarkerOptions marker) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(marker.getTextColor());
        paint.setTextSize(ConvertUtils.sp(marker.getTextSize()));
        int margin = ConvertUtils.dip(3);
        String title = marker.getTitle() == null ? "" : marker.getTitle();
        String description = marker.getDescription() == null ? "" : marker.getDescription();
        Rect top = new Rect();
        paint.getTextBounds(title, 0, title.length(), top);
        Rect bottom = new Rect();
        paint.getTextBounds(description, 0, description.length(), bottom);
        int half = Math.max(top.height(), bottom.height()) + margin * 2;
        int width = Math.max(top.width(), bottom.width()) + margin * 2;

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, width), half * 2, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(title, (width - top.width()) / 2f, half - margin, paint);
        canvas.drawText(description, (width - bottom.width()) / 2f, half + margin + bottom.height(), paint);
        if (marker.getRotation() != 0f) {
            Matrix matrix = new Matrix();
            matrix.postRotate(marker.getRotation());
            bitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return new AndroidBitmap(bitmap);
    }
}
