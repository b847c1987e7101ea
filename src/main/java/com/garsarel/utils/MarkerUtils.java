/*
 * Renders map marker images: icon symbols with a title and optional tags, boxed airway labels,
 * route-leg info labels, a three-row info card, a plain text chip and a drone distance tag. Each
 * builder measures its strings with a Paint, sizes a bitmap from those measurements plus dp-based
 * margins, draws onto a canvas, and returns either a MarkerSymbol anchored at its centre or a
 * bitmap. Some builders draw with CanvasAdapter's vtm canvas; others draw with android.graphics
 * into an ARGB_8888 bitmap and then wrap or re-decode it. The builders share no mutable state, and
 * most print a caught exception and return null. getDroneDistanceMarkerOptions combines the
 * distance, formatting and bitmap helpers into a rotated label placed at the midpoint of two
 * points.
 */
package com.garsarel.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerPoint;
import com.garsarel.map.vtm.EfbMarkerEx;
import com.garsarel.org.oscim.map.model.MarkerOptions;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.oscim.android.canvas.AndroidBitmap;
import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.canvas.Bitmap;
import org.oscim.backend.canvas.Canvas;
import org.oscim.backend.canvas.Paint;
import org.oscim.backend.canvas.Paint.FontFamily;
import org.oscim.backend.canvas.Paint.FontStyle;
import org.oscim.backend.canvas.Paint.Style;
import org.oscim.layers.marker.MarkerItem;
import org.oscim.layers.marker.MarkerSymbol;

public class MarkerUtils {
    /**
     * Used only by createAdvancedSymbol(MarkerItem, Bitmap), as the fill behind its title and
     * hashtag strips; FG_COLOR is that method's text colour.
     */
    private static final int BG_COLOR = 0x80FF69B4;
    private static final int FG_COLOR = Color.BLACK;

    /**
     * Multiplies by the system display density and truncates toward zero, so at density 2.75, 1dp
     * gives 2px and 14dp gives 38px.
     */
    public static int dpToPx(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Same as dpToPx but uses scaledDensity, which also carries the user's font scale: 14sp at
     * scaledDensity 3.3 gives 46px.
     */
    public static int spToPx(float spValue) {
        float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale);
    }

    /**
     * Stacks three parts into one symbol: the item title on a background strip at the top, the
     * caller's bubble in the middle and, when the description starts with '#', a hashtag strip at
     * the bottom. There is no try block or null check, so item.title and item.description must be
     * non-null, or a NullPointerException reaches the caller.
     */
    public static MarkerSymbol createAdvancedSymbol(MarkerItem item, Bitmap bubble) {
        Paint fg = CanvasAdapter.newPaint();
        fg.setStyle(Style.FILL);
        fg.setColor(FG_COLOR);
        fg.setTextSize(40.0f);
        Paint bg = CanvasAdapter.newPaint();
        bg.setStyle(Style.FILL);
        bg.setColor(BG_COLOR);

        // Each measured text size gets 6 px of padding (3 px per side), and the strip bitmaps
        // below are 9 px larger than the text, so text drawn at x=3 has room on its right and
        // bottom.
        int titleWidth = (int) fg.getTextWidth(item.title);
        int rightWidth = titleWidth + 6;
        int titleHeight = (int) fg.getTextHeight(item.title);
        int rightHeight = titleHeight + 6;
        int bitmapWidth = bubble.getWidth();
        int describeWidth = 0;
        int describeHeight = 0;
        String hashTag = "";
        boolean needDescribe = false;
        // A hashtag is produced only for a description longer than one character that starts with
        // '#'. The hashtag is the text after the '#' up to the first line break; \R matches any
        // line-break sequence, and limit 2 splits at most once. So "#GATE7\nmore" gives "GATE7",
        // and a lone "#" is skipped.
        if (item.description.length() > 1 && item.description.startsWith("#")) {
            String description = item.description.substring(1);
            String[] split = description.split("\\R", 2);
            hashTag = split[0];
            describeWidth = (int) fg.getTextWidth(hashTag) + 6;
            describeHeight = (int) fg.getTextHeight(hashTag) + 6;
            needDescribe = true;
        }
        // The symbol width is the widest of the title strip, the hashtag strip and the bubble. The
        // height adds the title strip, the bubble's width and 60 px. For a 100x30 title and a 64
        // px bubble, this gives 106 wide and 36+64+60 = 160 tall.
        int bitmapX = Math.max(Math.max(rightWidth, describeWidth), bitmapWidth);
        int bitmapY = rightHeight + bitmapWidth + 60;
        Bitmap markerSymbol = CanvasAdapter.newBitmap(bitmapX, bitmapY, 0);
        Canvas canvas = CanvasAdapter.newCanvas();
        canvas.setBitmap(markerSymbol);
        Bitmap rightSymbol = CanvasAdapter.newBitmap(titleWidth + 9, titleHeight + 9, 0);
        Canvas rightCanvas = CanvasAdapter.newCanvas();
        rightCanvas.setBitmap(rightSymbol);
        // The circle is centred on the strip's top-left corner, with a radius of at least twice
        // the strip's width. For text wider than it is tall, it reaches the far corners, so it
        // fills the whole strip with the background before the title is drawn.
        rightCanvas.drawCircle(0.0f, 0.0f, bitmapX * 2, bg);
        rightCanvas.drawText(item.title, 3, titleHeight + 3, fg);
        if (needDescribe) {
            Bitmap describeSymbol = CanvasAdapter.newBitmap(describeWidth + 3, describeHeight + 3, 0);
            Canvas describeCanvas = CanvasAdapter.newCanvas();
            describeCanvas.setBitmap(describeSymbol);
            describeCanvas.drawCircle(0.0f, 0.0f, bitmapX * 2, bg);
            describeCanvas.drawText(hashTag, 3, titleHeight + 3, fg);
            // The hashtag strip is bottom-anchored: its top is bitmapY minus its own height.
            // Horizontally it is centred on the symbol's midline.
            canvas.drawBitmap(describeSymbol, bitmapX * 0.5f - describeWidth * 0.5f,
                    bitmapY - (describeHeight + 3));
        }

        canvas.drawBitmap(rightSymbol, bitmapX * 0.5f - rightWidth * 0.5f, 0.0f);
        // The bubble is centred horizontally. Vertically, its width stands in for its height, so
        // only a square bubble ends up with its centre on the symbol centre, which
        // HotspotPlace.CENTER anchors to the map point.
        canvas.drawBitmap(bubble, bitmapX * 0.5f - bitmapWidth * 0.5f, bitmapY * 0.5f - bitmapWidth * 0.5f);
        return new MarkerSymbol(markerSymbol, MarkerSymbol.HotspotPlace.CENTER, true);
    }

    /**
     * Marker-driven variant. The bubble comes from marker.icon, rotated by marker.rotate when that
     * is non-zero, or else is a filled circle of defaultIconSize in symbolColor. The title gets a
     * white outline instead of a background strip, and an optional iconDescription label is laid
     * over the icon. An IOException from decoding is printed, and null is returned.
     */
    @Deprecated
    public static MarkerSymbol createAdvancedSymbol(EfbMarker marker) {
        try {
            Paint fg = CanvasAdapter.newPaint();
            fg.setStyle(Style.FILL);
            fg.setColor(marker.textColor);
            fg.setTextSize(EfbMarker.textSize);
            // The stroke paint gets the same text size as the fill paint, so the 4 px white
            // outline traces exactly the glyphs the fill paint draws.
            Paint bg = CanvasAdapter.newPaint();
            bg.setStyle(Style.STROKE);
            bg.setColor(Color.WHITE);
            bg.setStrokeWidth(4);
            bg.setTextSize(EfbMarker.textSize);

            int titleWidth = (int) fg.getTextWidth(marker.title);
            int rightWidth = titleWidth + 6;
            int titleHeight = (int) fg.getTextHeight(marker.title);
            int rightHeight = titleHeight + 6;

            Bitmap bubble = null;
            if (marker.icon != null) {
                // Only an exact 0 skips rotation; any other value, however small, sends the icon
                // through rotateBitmap.
                if (marker.rotate == 0f) {
                    // The drawable is rasterised to an Android bitmap, turned into a stream and
                    // decoded by CanvasAdapter into a vtm Bitmap. When requested, rotation happens
                    // on the Android bitmap before it is streamed.
                    bubble = CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(ConvertUtils.drawableToBitmap(marker.icon)));
                } else {
                    bubble = CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(ConvertUtils
                            .rotateBitmap(ConvertUtils.drawableToBitmap(marker.icon), marker.rotate)));
                }
            } else {
                Paint paint = CanvasAdapter.newPaint();
                paint.setStyle(Style.FILL);
                paint.setColor(marker.symbolColor);
                // With no icon, the bubble is a circle centred at half the size with radius half
                // the size, filling a square bitmap of side defaultIconSize.
                bubble = CanvasAdapter.newBitmap(marker.defaultIconSize, marker.defaultIconSize, 0);
                Canvas canvas = CanvasAdapter.newCanvas();
                canvas.setBitmap(bubble);
                canvas.drawCircle(marker.defaultIconSize * 0.5f, marker.defaultIconSize * 0.5f, marker.defaultIconSize * 0.5f, paint);
            }
            int bitmapWidth = bubble.getWidth();
            int bitmapHeight = bubble.getHeight();

            String hashTag = "";
            boolean needDescribe = false;
            int describeWidth = 0;
            int describeHeight = 0;
            // TextUtils.isEmpty also returns true for null, so unlike the MarkerItem variant, a
            // null description is accepted here and simply skips the hashtag.
            if (!TextUtils.isEmpty(marker.description)) {
                if (marker.description.length() > 1 && marker.description.startsWith("#")) {
                    String description = marker.description.substring(1);
                    String[] split = description.split("\\R", 2);
                    hashTag = split[0];
                    describeWidth = (int) fg.getTextWidth(hashTag) + 6;
                    describeHeight = (int) fg.getTextHeight(hashTag) + 6;
                    needDescribe = true;
                }
            }
            // Same sizing as the MarkerItem variant. The height still adds the bubble's width, not
            // its height, to the title strip and 60 px.
            int bitmapX = Math.max(Math.max(rightWidth, describeWidth), bitmapWidth);
            int bitmapY = rightHeight + bitmapWidth + 60;
            Bitmap markerSymbol = CanvasAdapter.newBitmap(bitmapX, bitmapY, 0);
            Canvas canvas = CanvasAdapter.newCanvas();
            canvas.setBitmap(markerSymbol);
            Bitmap rightSymbol = CanvasAdapter.newBitmap(titleWidth + 9, titleHeight + 9, 0);
            Canvas rightCanvas = CanvasAdapter.newCanvas();
            rightCanvas.setBitmap(rightSymbol);
            // The title is drawn with both the fill paint and the white stroke paint, which gives
            // it a white outline instead of a filled strip behind it.
            rightCanvas.drawText(marker.title, 3, titleHeight + 3, fg, bg);
            if (needDescribe) {
                Bitmap describeSymbol = CanvasAdapter.newBitmap(describeWidth + 3, describeHeight + 3, 0);
                Canvas describeCanvas = CanvasAdapter.newCanvas();
                describeCanvas.setBitmap(describeSymbol);
                describeCanvas.drawText(hashTag, 3, titleHeight + 3, fg);
                canvas.drawBitmap(describeSymbol, bitmapX * 0.5f - describeWidth * 0.5f, bitmapY - (describeHeight + 3));
            }
            canvas.drawBitmap(rightSymbol, (bitmapX - rightWidth) / 2f, 0.0f);
            // Unlike the MarkerItem variant, vertical centring uses the bubble's real height. The
            // bubble centre therefore sits at the symbol centre for any aspect ratio, matching the
            // CENTER hotspot.
            canvas.drawBitmap(bubble, (bitmapX - bitmapWidth) / 2f, (bitmapY - bitmapHeight) / 2f);

            // iconDescription uses a bold face at three quarters of EfbMarker.textSize, with a 3
            // px white outline. Its bitmap is exactly as tall as the measured text, and the
            // baseline sits at that bottom edge.
            if (!TextUtils.isEmpty(marker.iconDescription)) {
                Paint descriptionFg = CanvasAdapter.newPaint();
                descriptionFg.setStyle(Style.FILL);
                descriptionFg.setColor(Color.parseColor("#333333"));
                descriptionFg.setTextSize(EfbMarker.textSize * 0.75f);
                descriptionFg.setTypeface(FontFamily.DEFAULT, FontStyle.BOLD);
                Paint descriptionBg = CanvasAdapter.newPaint();
                descriptionBg.setStyle(Style.STROKE);
                descriptionBg.setColor(Color.WHITE);
                descriptionBg.setStrokeWidth(3);
                descriptionBg.setTextSize(EfbMarker.textSize * 0.75f);
                descriptionBg.setTypeface(FontFamily.DEFAULT, FontStyle.BOLD);
                int descriptionWidth = (int) descriptionFg.getTextWidth(marker.iconDescription) + 6;
                int descriptionHeight = (int) descriptionFg.getTextHeight(marker.iconDescription);
                Bitmap describeSymbol = CanvasAdapter.newBitmap(descriptionWidth, descriptionHeight, 0);
                Canvas describeCanvas = CanvasAdapter.newCanvas();
                describeCanvas.setBitmap(describeSymbol);
                describeCanvas.drawText(marker.iconDescription, 3, descriptionHeight, descriptionFg, descriptionBg);
                // The label bitmap's top is placed at (bitmapY - bitmapHeight +
                // descriptionHeight)/2, which is the bubble's top edge plus half the label height.
                // With bitmapY 200, bitmapHeight 80 and descriptionHeight 20, the bubble top is 60
                // and the label covers 70..90, over the upper part of the icon.
                canvas.drawBitmap(describeSymbol, (bitmapX - descriptionWidth) / 2f, (bitmapY - bitmapHeight + descriptionHeight) / 2f);
            }

            return new MarkerSymbol(markerSymbol, MarkerSymbol.HotspotPlace.CENTER, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the title above a white box with a symbolColor border that holds the description, all
     * in one square Android bitmap. The bitmap is rotated by marker.rotate when that is non-zero,
     * then re-decoded into the vtm symbol. Any exception is printed, and null is returned.
     */
    @Deprecated
    public static MarkerSymbol createAirwayMarkerSymbol(EfbMarker marker) {
        try {
            int margin = ConvertUtils.dip(5);
            android.graphics.Paint textPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(marker.textColor);
            textPaint.setTextSize(EfbMarker.textSize);
            // The title paint fills and strokes at width 3, so titles are measured and drawn
            // heavier than the description. The description paint keeps the default fill style.
            textPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(3);

            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setColor(marker.textColor);
            paint.setTextSize(EfbMarker.textSize);

            int topSpace = 0;
            int topWidth = 0;
            if (!TextUtils.isEmpty(marker.title)) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(marker.title, 0, marker.title.length(), bounds);
                topWidth = bounds.width();
                // topSpace is the title height plus a margin above and below. Everything under the
                // title is offset by it, so an empty title leaves it 0 and moves the box up toward
                // the top edge.
                topSpace = bounds.height() + margin * 2;
            }
            int bottomWidth = 0;
            int bottomHeight = 0;
            if (!TextUtils.isEmpty(marker.description)) {
                Rect bounds = new Rect();
                paint.getTextBounds(marker.description, 0, marker.description.length(), bounds);
                bottomWidth = bounds.width();
                bottomHeight = bounds.height();
            }

            // The square's side comes from heights only: the description height, the title band
            // counted twice, and two margins. With margin 15, a title 30 high and a description 25
            // high, topSpace is 60, descriptionBottom is 85 and size is 175.
            int descriptionBottom = bottomHeight + topSpace;
            int size = descriptionBottom + topSpace + margin * 2;
            Bitmap markerSymbol = CanvasAdapter.newBitmap(size, size, 0);
            Canvas markerCanvas = CanvasAdapter.newCanvas();
            markerCanvas.setBitmap(markerSymbol);

            android.graphics.Bitmap textBitmap = android.graphics.Bitmap.createBitmap(size, size,
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(textBitmap);

            if (!TextUtils.isEmpty(marker.title)) {
                // The title is centred horizontally, with its baseline half a margin above the
                // bottom of the title band.
                canvas.drawText(marker.title, (size - topWidth) / 2, topSpace - margin / 2, textPaint);
            }

            android.graphics.Paint backPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            backPaint.setColor(Color.WHITE);
            backPaint.setStyle(android.graphics.Paint.Style.FILL);

            android.graphics.Paint borderPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(marker.symbolColor);
            borderPaint.setStrokeWidth(ConvertUtils.dip(1));
            borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
            int maxWidth = Math.max(topWidth, bottomWidth);
            // The box is centred on size/2 and is as wide as the widest text plus one margin.
            // Vertically it runs from half a margin below the title band to 1.5 margins below
            // descriptionBottom. Continuing the example with widest text 80, the box is left 40,
            // top 67, right 135, bottom 107.
            Rect rect = new Rect((size - maxWidth - margin) / 2, topSpace + margin / 2, (maxWidth + size + margin) / 2, descriptionBottom + margin * 3 / 2);
            // The fill is drawn before the border, so the white fill cannot paint over the stroked
            // edge.
            canvas.drawRect(rect, backPaint);
            canvas.drawRect(rect, borderPaint);

            if (!TextUtils.isEmpty(marker.description)) {
                // The description baseline is one margin below descriptionBottom, which keeps the
                // text inside the box drawn just before it.
                canvas.drawText(marker.description, (size - bottomWidth) / 2, descriptionBottom + margin, paint);
            }

            float rotate = marker.rotate;
            // The Android drawing is compressed to a stream and decoded by CanvasAdapter, after
            // rotation when rotate is non-zero. The result is copied to the origin of the square
            // markerSymbol.
            markerCanvas.drawBitmap(rotate == 0f
                    ? CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(textBitmap, 25))
                    : CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(ConvertUtils.rotateBitmap(textBitmap, rotate), 25)),
                    0, 0);
            return new MarkerSymbol(markerSymbol, MarkerSymbol.HotspotPlace.CENTER, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Places up to three strings from markerEx.efbMarkerPoint around the centre of a square
     * bitmap. rightTop sits above and rightBottom below a short horizontal line to the right of
     * centre, and leftTop ends just left of centre. The bitmap is rotated by info.angle when that
     * is non-zero, then decoded into the symbol. Exceptions are printed, and null is returned.
     */
    @Deprecated
    public static MarkerSymbol createRouteInfoSymbol(EfbMarkerEx markerEx) {
        try {
            EfbMarkerPoint info = markerEx.efbMarkerPoint;
            // Both spacings are doubled dp values; at density 2, margin is 20 px and space is 12
            // px.
            int margin = ConvertUtils.dip(5) * 2;
            int space = ConvertUtils.dip(3) * 2;
            android.graphics.Paint textPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(info.textColor);
            textPaint.setTextSize(info.textSize);
            textPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(3);

            String leftTop = info.leftTopContent;
            int leftTopWidth = 0;
            int leftTopHeight = 0;
            if (!TextUtils.isEmpty(leftTop)) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(leftTop, 0, leftTop.length(), bounds);
                leftTopWidth = bounds.width();
                leftTopHeight = bounds.height();
            }
            int rightTopWidth = 0;
            int rightTopHeight = 0;
            if (!TextUtils.isEmpty(info.rightTopContent)) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(info.rightTopContent, 0, info.rightTopContent.length(), bounds);
                rightTopWidth = bounds.width();
                rightTopHeight = bounds.height();
            }
            int rightBottomWidth = 0;
            int rightBottomHeight = 0;
            if (!TextUtils.isEmpty(info.rightBottomContent)) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(info.rightBottomContent, 0, info.rightBottomContent.length(), bounds);
                rightBottomWidth = bounds.width();
                rightBottomHeight = bounds.height();
            }

            // A single text height, the tallest of the three strings, is used for every vertical
            // offset, so all rows share one spacing.
            int textHeight = Math.max(leftTopHeight, Math.max(rightTopHeight, rightBottomHeight));
            // The side is twice the larger of the horizontal and vertical half-extents, so content
            // placed relative to size/2 fits on either side. With widest text 100, height 24,
            // margin 20 and space 12, it is max(264, 112) = 264.
            int size = Math.max((Math.max(leftTopWidth, Math.max(rightBottomWidth, rightTopWidth)) + margin + space) * 2,
                    (margin + textHeight + space) * 2);
            Bitmap markerSymbol = CanvasAdapter.newBitmap(size, size, 0);
            markerSymbol.eraseColor(Color.TRANSPARENT);
            Canvas markerCanvas = CanvasAdapter.newCanvas();
            markerCanvas.setBitmap(markerSymbol);

            android.graphics.Bitmap textBitmap = android.graphics.Bitmap.createBitmap(size, size,
                    android.graphics.Bitmap.Config.ARGB_8888);
            textBitmap.eraseColor(Color.TRANSPARENT);
            android.graphics.Canvas canvas = new android.graphics.Canvas(textBitmap);

            if (!TextUtils.isEmpty(info.rightTopContent)) {
                // The rightTop baseline is one text height above the centre, starting space px
                // right of it.
                canvas.drawText(info.rightTopContent, size / 2 + space, size / 2 - textHeight, textPaint);
            }

            android.graphics.Paint linePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(info.textColor);
            linePaint.setStrokeWidth(3);
            float lineStartX = size / 2 + space;
            // The line lies at (size - textHeight)/2, half a text height above the centre. It runs
            // from space px right of centre to the end of the wider right-hand string. In the
            // example, it is at y 120 and starts at x 144.
            int lineBase = size - textHeight;
            canvas.drawLine(lineStartX, lineBase / 2, size / 2 + Math.max(rightTopWidth, rightBottomWidth) + space, lineBase / 2, linePaint);

            if (!TextUtils.isEmpty(info.rightBottomContent)) {
                // The rightBottom baseline is one text height below the centre, mirroring
                // rightTop.
                canvas.drawText(info.rightBottomContent, size / 2 + space, size / 2 + textHeight, textPaint);
            }
            if (!TextUtils.isEmpty(leftTop)) {
                // leftTop is right-aligned against the centre: it starts leftTopWidth plus space
                // px left of size/2, with its baseline on the centre line.
                canvas.drawText(leftTop, size / 2 - leftTopWidth - space, size / 2, textPaint);
            }

            // An angle of exactly 0 skips rotateBitmap; otherwise the whole square is rotated
            // before it is decoded.
            float angle = info.angle;
            markerCanvas.drawBitmap(angle == 0f
                    ? CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(textBitmap, 30))
                    : CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(ConvertUtils.rotateBitmap(textBitmap, angle), 30)),
                    0, 0);
            return new MarkerSymbol(markerSymbol, MarkerSymbol.HotspotPlace.CENTER, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same layout as the deprecated createAdvancedSymbol(EfbMarker), but it reads from
     * MarkerOptions and returns the composed vtm Bitmap instead of a MarkerSymbol, so no hotspot
     * is set here. An IOException is printed, and null is returned.
     */
    public static Bitmap getDefaultBitmap(MarkerOptions marker) {
        try {
            Paint fg = CanvasAdapter.newPaint();
            fg.setStyle(Style.FILL);
            fg.setColor(marker.getTextColor());
            fg.setTextSize(marker.getTextSize());
            Paint bg = CanvasAdapter.newPaint();
            bg.setStyle(Style.STROKE);
            bg.setColor(Color.WHITE);
            // The outline width comes from the shared EfbMarker.strokeWidth, while text size and
            // colour come from the options.
            bg.setStrokeWidth(EfbMarker.strokeWidth);
            bg.setTextSize(marker.getTextSize());

            int titleWidth = (int) fg.getTextWidth(marker.getTitle());
            int rightWidth = titleWidth + 6;
            int titleHeight = (int) fg.getTextHeight(marker.getTitle());
            int rightHeight = titleHeight + 6;

            Bitmap bubble;
            // The bubble source is chosen in order: the icon drawable (rotated by getRotation when
            // non-zero), then the options' Android bitmap wrapped in AndroidBitmap, then a filled
            // circle of defaultIconSize in the symbol colour.
            if (marker.icon != null) {
                if (marker.getRotation() == 0f) {
                    bubble = CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(ConvertUtils.drawableToBitmap(marker.icon)));
                } else {
                    bubble = CanvasAdapter.decodeBitmap(ConvertUtils.bitmapToInputStream(ConvertUtils
                            .rotateBitmap(ConvertUtils.drawableToBitmap(marker.icon), marker.getRotation())));
                }
            } else if (marker.getBitmap() != null) {
                bubble = new AndroidBitmap(marker.getBitmap());
            } else {
                Paint paint = CanvasAdapter.newPaint();
                paint.setStyle(Style.FILL);
                paint.setColor(marker.getSymbolColor());
                bubble = CanvasAdapter.newBitmap(marker.defaultIconSize, marker.defaultIconSize, 0);
                Canvas canvas = CanvasAdapter.newCanvas();
                canvas.setBitmap(bubble);
                canvas.drawCircle(marker.defaultIconSize * 0.5f, marker.defaultIconSize * 0.5f, marker.defaultIconSize * 0.5f, paint);
            }
            // The sizes are clamped to at least 1, so an empty bubble counts as 1x1 in the sizing
            // and centring below.
            int bitmapWidth = Math.max(1, bubble.getWidth());
            int bitmapHeight = Math.max(1, bubble.getHeight());

            String hashTag = "";
            boolean needDescribe = false;
            int describeWidth = 0;
            int describeHeight = 0;
            // A null or empty description skips the hashtag strip; otherwise the same '#' and
            // first-line rule as the other variants applies.
            if (!TextUtils.isEmpty(marker.getDescription()) && marker.getDescription().length() > 1 && marker.getDescription().startsWith("#")) {
                String description = marker.getDescription().substring(1);
                String[] split = description.split("\\R", 2);
                hashTag = split[0];
                describeWidth = (int) fg.getTextWidth(hashTag) + 6;
                describeHeight = (int) fg.getTextHeight(hashTag) + 6;
                needDescribe = true;
            }
            // bitmapY still adds the bubble's width rather than its height, matching the other
            // variants, while the bubble itself is centred using its real height.
            int bitmapX = Math.max(Math.max(rightWidth, describeWidth), bitmapWidth);
            int bitmapY = rightHeight + bitmapWidth + 60;
            Bitmap markerSymbol = CanvasAdapter.newBitmap(bitmapX, bitmapY, 0);
            Canvas canvas = CanvasAdapter.newCanvas();
            canvas.setBitmap(markerSymbol);
            Bitmap rightSymbol = CanvasAdapter.newBitmap(titleWidth + 9, titleHeight + 9, 0);
            Canvas rightCanvas = CanvasAdapter.newCanvas();
            rightCanvas.setBitmap(rightSymbol);
            rightCanvas.drawText(marker.getTitle(), 3, titleHeight + 3, fg, bg);
            if (needDescribe) {
                Bitmap describeSymbol = CanvasAdapter.newBitmap(describeWidth + 3, describeHeight + 3, 0);
                Canvas describeCanvas = CanvasAdapter.newCanvas();
                describeCanvas.setBitmap(describeSymbol);
                describeCanvas.drawText(hashTag, 3, titleHeight + 3, fg);
                canvas.drawBitmap(describeSymbol, bitmapX * 0.5f - describeWidth * 0.5f, bitmapY - (describeHeight + 3));
            }
            canvas.drawBitmap(rightSymbol, (bitmapX - rightWidth) / 2f, 0.0f);
            canvas.drawBitmap(bubble, (bitmapX - bitmapWidth) / 2f, (bitmapY - bitmapHeight) / 2f);

            if (!TextUtils.isEmpty(marker.iconDescription)) {
                Paint descriptionFg = CanvasAdapter.newPaint();
                descriptionFg.setStyle(Style.FILL);
                descriptionFg.setColor(Color.parseColor("#333333"));
                descriptionFg.setTextSize(marker.getTextSize() * 0.75f);
                descriptionFg.setTypeface(FontFamily.DEFAULT, FontStyle.BOLD);
                Paint descriptionBg = CanvasAdapter.newPaint();
                descriptionBg.setStyle(Style.STROKE);
                descriptionBg.setColor(Color.WHITE);
                descriptionBg.setStrokeWidth(3);
                descriptionBg.setTextSize(marker.getTextSize() * 0.75f);
                descriptionBg.setTypeface(FontFamily.DEFAULT, FontStyle.BOLD);
                int descriptionWidth = (int) descriptionFg.getTextWidth(marker.iconDescription) + 6;
                int descriptionHeight = (int) descriptionFg.getTextHeight(marker.iconDescription);
                // The label width is at least 6 because of its padding, so in practice this guard
                // skips the label only when the measured height is zero, which would otherwise
                // request an empty bitmap.
                if (descriptionWidth > 0 && descriptionHeight > 0) {
                    Bitmap describeSymbol = CanvasAdapter.newBitmap(descriptionWidth, descriptionHeight, 0);
                    Canvas describeCanvas = CanvasAdapter.newCanvas();
                    describeCanvas.setBitmap(describeSymbol);
                    describeCanvas.drawText(marker.iconDescription, 3, descriptionHeight, descriptionFg, descriptionBg);
                    // Same placement as in createAdvancedSymbol(EfbMarker): the label's top edge
                    // sits at the bubble's top plus half the label's height.
                    canvas.drawBitmap(describeSymbol, (bitmapX - descriptionWidth) / 2f, (bitmapY - bitmapHeight + descriptionHeight) / 2f);
                }
            }

            return markerSymbol;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws up to four strings from markerOptions.markerPoint in two columns on either side of the
     * bitmap's vertical centre line. Each column holds either a top and a bottom string split by a
     * white line, or a single vertically centred string. Text is bold and centred on its x, filled
     * in info.textColor over a 6 px white outline, with a drop shadow of radius 6 offset 4 px
     * right and down.
     */
    public static Bitmap getRouteInfoBitmap(MarkerOptions markerOptions) {
        try {
            EfbMarkerPoint info = markerOptions.markerPoint;

            float textSize1 = ConvertUtils.sp(13);
            float textSize2 = ConvertUtils.sp(15);

            android.graphics.Paint textPaint = new android.graphics.Paint();
            textPaint.setColor(info.textColor);
            textPaint.setAntiAlias(true);
            textPaint.setFakeBoldText(true);
            textPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
            textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            textPaint.setShadowLayer(6, 4, 4, Color.parseColor("#66000000"));

            android.graphics.Paint border = new android.graphics.Paint();
            border.setColor(Color.WHITE);
            border.setAntiAlias(true);
            border.setFakeBoldText(true);
            border.setStyle(android.graphics.Paint.Style.STROKE);
            border.setStrokeWidth(6);
            border.setTextAlign(android.graphics.Paint.Align.CENTER);

            int margin = ConvertUtils.dip(6);

            // hasX means the column has any text, and xDouble means it has both rows; these flags
            // choose the text size and which drawing branch runs below.
            boolean hasLeft = info.hasLeftTop() || info.hasLeftBottom();
            boolean hasRight = info.hasRightTop() || info.hasRightBottom();
            boolean leftDouble = info.hasLeftTop() && info.hasLeftBottom();
            boolean rightDouble = info.hasRightTop() && info.hasRightBottom();

            // A column with both rows uses the smaller 13sp size, and a single-row column uses
            // 15sp, so the two columns may differ in size.
            float textSize1Left = leftDouble ? textSize1 : textSize2;
            float textSize1Right = rightDouble ? textSize1 : textSize2;

            String leftTop = "";
            String leftBottom = "";
            if (info.hasLeftTop()) {
                leftTop = info.leftTopContent;
            }
            if (info.hasLeftBottom()) {
                leftBottom = info.leftBottomContent;
            }
            String rightTop = "";
            String rightBottom = "";
            if (info.hasRightTop()) {
                rightTop = info.rightTopContent;
            }
            if (info.hasRightBottom()) {
                rightBottom = info.rightBottomContent;
            }

            int leftTopWidth = 0;
            int leftTopHeight = 0;
            int leftBottomWidth = 0;
            int leftBottomHeight = 0;
            // textPaint is shared, so its size must be set before each column is measured and set
            // again before that column is drawn.
            textPaint.setTextSize(textSize1Left);
            if (info.hasLeftTop()) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(leftTop, 0, leftTop.length(), bounds);
                leftTopWidth = bounds.width();
                leftTopHeight = bounds.height();
            }
            if (info.hasLeftBottom()) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(leftBottom, 0, leftBottom.length(), bounds);
                leftBottomWidth = bounds.width();
                leftBottomHeight = bounds.height();
            }

            int rightTopWidth = 0;
            int rightTopHeight = 0;
            int rightBottomWidth = 0;
            int rightBottomHeight = 0;
            textPaint.setTextSize(textSize1Right);
            if (info.hasRightTop()) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(rightTop, 0, rightTop.length(), bounds);
                rightTopWidth = bounds.width();
                rightTopHeight = bounds.height();
            }
            if (info.hasRightBottom()) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(rightBottom, 0, rightBottom.length(), bounds);
                rightBottomWidth = bounds.width();
                rightBottomHeight = bounds.height();
            }

            int rightWidth = Math.max(rightTopWidth, rightBottomWidth);
            int leftWidth = Math.max(leftTopWidth, leftBottomWidth);
            // Both columns are given the width of the wider one, and both rows the height of the
            // tallest string, which keeps the centre line in the middle. For example, at margin
            // 18, widths 100 and 70 and height 40 give a 254 x 134 bitmap, centerX 127 and half
            // 67.
            int height = Math.max(Math.max(leftTopHeight, leftBottomHeight), Math.max(rightTopHeight, rightBottomHeight));
            int width = Math.max(leftWidth, rightWidth);

            int bitmapWidth = width * 2 + margin * 3;
            int bitmapHeight = height * 2 + margin * 3;
            int centerX = bitmapWidth >> 1;
            Bitmap markerSymbol = CanvasAdapter.newBitmap(bitmapWidth, bitmapHeight, 0);
            Canvas markerCanvas = CanvasAdapter.newCanvas();
            markerCanvas.setBitmap(markerSymbol);

            android.graphics.Bitmap textBitmap = android.graphics.Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(textBitmap);

            android.graphics.Paint linePaint = new android.graphics.Paint();
            linePaint.setColor(Color.WHITE);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(2);
            linePaint.setShadowLayer(2, 1, 1, Color.parseColor("#66000000"));

            int half = bitmapHeight >> 1;
            int lineY = half + 2;

            // Top baselines sit half a margin above the middle. Bottom baselines sit one text
            // height plus half a margin below it. In the example these are 58 and 116, and the
            // separating line lies 2 px below the middle at 69.
            int leftTopY = half - margin / 2;
            int leftBottomY = half + height + margin / 2;
            if (hasLeft) {
                textPaint.setTextSize(textSize1Left);
                border.setTextSize(textSize1Left);
                // With centred alignment, x is the column's centre, so the left column ends one
                // margin left of centerX. In the example, nextWidth is 50 and x is 59, so the text
                // spans 9 to 109.
                int nextWidth = leftWidth >> 1;
                int x = centerX - margin - nextWidth;
                if (leftDouble) {
                    // Each string is drawn with the outline first and the fill second, so the
                    // coloured glyphs sit on top of the white stroke.
                    canvas.drawText(leftTop, x, leftTopY, border);
                    canvas.drawText(leftTop, x, leftTopY, textPaint);
                    canvas.drawText(leftBottom, x, leftBottomY, border);
                    canvas.drawText(leftBottom, x, leftBottomY, textPaint);
                    // The line runs from the left edge of the wider left string to the centre
                    // line, where it meets the right column's line.
                    canvas.drawLine(x - nextWidth, lineY, centerX, lineY, linePaint);
                } else {
                    // A single string is centred vertically: its baseline is half its height below
                    // the middle. A string 40 high in a 134 px bitmap gets its baseline at 87.
                    float y = (bitmapHeight + (info.hasLeftTop() ? leftTopHeight : leftBottomHeight)) / 2f;
                    String s = info.hasLeftTop() ? leftTop : leftBottom;
                    canvas.drawText(s, x, y, border);
                    canvas.drawText(s, x, y, textPaint);
                }
            }

            if (hasRight) {
                textPaint.setTextSize(textSize1Right);
                border.setTextSize(textSize1Right);
                int nextWidth = rightWidth >> 1;
                // This mirrors the left column: the right column starts one margin right of
                // centerX. With rightWidth 70 and margin 18, x is 127 + 18 + 35 = 180.
                int x = margin + centerX + nextWidth;
                if (rightDouble) {
                    // The right rows reuse the left column's baselines, so the two columns line up
                    // even when only one column is double.
                    canvas.drawText(rightTop, x, leftTopY, border);
                    canvas.drawText(rightTop, x, leftTopY, textPaint);
                    canvas.drawText(rightBottom, x, leftBottomY, border);
                    canvas.drawText(rightBottom, x, leftBottomY, textPaint);
                    canvas.drawLine(centerX, lineY, x + nextWidth, lineY, linePaint);
                } else {
                    float y = (bitmapHeight + (info.hasRightTop() ? rightTopHeight : rightBottomHeight)) / 2f;
                    String s = info.hasRightTop() ? rightTop : rightBottom;
                    canvas.drawText(s, x, y, border);
                    canvas.drawText(s, x, y, textPaint);
                }
            }

            // The value returned is the AndroidBitmap wrapping the Android drawing; the copy drawn
            // into markerSymbol is not what the caller receives.
            Bitmap symbol = new AndroidBitmap(textBitmap);
            markerCanvas.drawBitmap(symbol, 0, 0);
            return symbol;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws a three-row card on a dark rounded rectangle. Each row is a fixed prefix in textColor
     * followed by a value in white, taken in order from info.leftTopContent, info.rightTopContent
     * and info.rightBottomContent. Each row is measured with its prefix and value together, and
     * text size follows markerOptions.textSize converted from sp.
     */
    public static Bitmap getMiveNiaBitmap(MarkerOptions markerOptions) {
        try {
            EfbMarkerPoint info = markerOptions.markerPoint;

            int space = ConvertUtils.dip(3);

            int textColor = Color.parseColor("#66FFFFFF");
            android.graphics.Paint textPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(textColor);
            textPaint.setTextSize(ConvertUtils.sp(markerOptions.textSize));
            textPaint.setAntiAlias(true);
            textPaint.setFakeBoldText(true);
            textPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
            textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);

            String leftTopStr = "航向: " + info.leftTopContent;
            Rect leftTopRect = new Rect();
            textPaint.getTextBounds(leftTopStr, 0, leftTopStr.length(), leftTopRect);
            int leftTopWidth = leftTopRect.width();
            int leftTopHeight = leftTopRect.height();

            String rightTopStr = "距离:" + info.rightTopContent;
            Rect rightTopRect = new Rect();
            textPaint.getTextBounds(rightTopStr, 0, rightTopStr.length(), rightTopRect);
            int rightTopWidth = rightTopRect.width();
            int rightTopHeight = rightTopRect.height();

            String leftBottomStr = "预达时间: " + info.rightBottomContent;
            Rect leftBottomRect = new Rect();
            textPaint.getTextBounds(leftBottomStr, 0, leftBottomStr.length(), leftBottomRect);
            int leftBottomWidth = leftBottomRect.width();
            int leftBottomHeight = leftBottomRect.height();


            int padding = ConvertUtils.dip(13);
            int margin = ConvertUtils.dip(8);

            // The width is the widest full row plus two paddings and one margin; the margin covers
            // the gap inserted between prefix and value when drawing. At density 3 (padding 39,
            // margin 24), a widest row of 300 gives 402. Three rows 40 high give 120 + 156 = 276
            // for the height.
            int bitmapWidth = Math.max(leftTopWidth, Math.max(rightTopWidth, leftBottomWidth)) + 2 * padding + margin;
            int bitmapHeight = leftTopHeight + rightTopHeight + leftBottomHeight + 4 * padding;
            Bitmap markerSymbol = CanvasAdapter.newBitmap(bitmapWidth, bitmapHeight, 0);
            Canvas markerCanvas = CanvasAdapter.newCanvas();
            markerCanvas.setBitmap(markerSymbol);

            android.graphics.Bitmap textBitmap = android.graphics.Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(textBitmap);

            //绘制背景圆角矩形
            android.graphics.Paint backgroundPaint = new android.graphics.Paint();
            backgroundPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStrokeWidth(space);
            backgroundPaint.setColor(Color.parseColor("#cc1F2126"));
            // The rounded rectangle is inset by space on every side and stroked at width space.
            // Half of that stroke falls outside the rectangle, so the shape stays inside the
            // bitmap.
            canvas.drawRoundRect(new RectF(space, space, bitmapWidth - space, bitmapHeight - space),
                    ConvertUtils.dip(5), ConvertUtils.dip(5), backgroundPaint);

            textPaint.setColor(textColor);
            int x1 = padding;
            // The first baseline sits at its row height plus one padding, the second one padding
            // and its own height lower, and the third one padding above the bottom. In the example
            // these are 79, 158 and 237.
            int y1 = leftTopHeight + padding;
            canvas.drawText("航向: ", x1, y1, textPaint);

            // The colour switches on the shared paint between prefix and value. Colour does not
            // affect getTextBounds, so the measurements stay valid.
            textPaint.setColor(Color.WHITE);
            Rect rect1 = new Rect();
            // The character counts 4, 3 and 6 equal each prefix literal's full length, so each
            // value starts after the whole measured prefix plus margin.
            textPaint.getTextBounds("航向: ", 0, 4, rect1);
            int width = rect1.width();
            canvas.drawText(info.leftTopContent, x1 + width + margin, y1, textPaint);

            textPaint.setColor(textColor);
            int x2 = padding;
            int y2 = 2 * padding + leftTopHeight + rightTopHeight;
            canvas.drawText("距离:", x2, y2, textPaint);

            textPaint.setColor(Color.WHITE);
            Rect rect2 = new Rect();
            textPaint.getTextBounds("距离:", 0, 3, rect2);
            int width2 = rect2.width();
            // The value's baseline, y1 + padding + rightTopHeight, works out equal to y2, so it
            // shares the prefix's baseline.
            canvas.drawText(info.rightTopContent, x2 + width2 + margin, y1 + padding + rightTopHeight, textPaint);

            textPaint.setColor(textColor);
            int x3 = padding;
            int y3 = bitmapHeight - padding;
            canvas.drawText("预达时间: ", x3, y3, textPaint);

            textPaint.setColor(Color.WHITE);
            Rect rect3 = new Rect();
            textPaint.getTextBounds("预达时间: ", 0, 6, rect3);
            int width3 = rect3.width();
            canvas.drawText(info.rightBottomContent, x3 + width3 + margin, y3, textPaint);

            Bitmap symbol = new AndroidBitmap(textBitmap);
            markerCanvas.drawBitmap(symbol, 0, 0);
            return symbol;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws marker.title in white on a dark rounded rectangle padded 12dp horizontally and 10dp
     * vertically. A null title throws inside the try, so the method returns null.
     */
    public static Bitmap getTxtBitmap(MarkerOptions marker) {
        try {
            android.graphics.Paint fg = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            fg.setColor(Color.WHITE);
            fg.setTextSize(ConvertUtils.dip(15));
            Rect rect = new Rect();
            fg.getTextBounds(marker.title, 0, marker.title.length(), rect);
            int textWidth = rect.width();
            int textHeight = rect.height();

            int paddingX = ConvertUtils.dip(12);
            int paddingY = ConvertUtils.dip(10);
            int radius = ConvertUtils.dip(6);

            int bitmapWidth = textWidth + 2 * paddingX;
            int bitmapHeight = textHeight + 2 * paddingY;
            Bitmap markerSymbol = CanvasAdapter.newBitmap(bitmapWidth, bitmapHeight, 0);
            Canvas markerCanvas = CanvasAdapter.newCanvas();
            markerCanvas.setBitmap(markerSymbol);

            android.graphics.Bitmap textBitmap = android.graphics.Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(textBitmap);
            android.graphics.Paint backgroundPaint = new android.graphics.Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(Color.parseColor("#cc272727"));
            RectF rect1 = new RectF(0, 0, bitmapWidth, bitmapHeight);
            canvas.drawRoundRect(rect1, radius, radius, backgroundPaint);
            // The baseline sits one vertical padding above the bottom, and the text starts at the
            // horizontal padding. At density 3, a 200x40 title gives a 272x100 bitmap with the
            // baseline at 70.
            canvas.drawText(marker.title, paddingX, bitmapHeight - paddingY, fg);

            Bitmap symbol = new AndroidBitmap(textBitmap);
            markerCanvas.drawBitmap(symbol, 0, 0);
            return symbol;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counterpart of createAirwayMarkerSymbol that returns a vtm Bitmap. The bitmap is sized to
     * the text width instead of a square, is not rotated, and uses a 1dp title stroke and a 3 px
     * border.
     */
    public static Bitmap getAirwayBitmap(MarkerOptions marker) {
        try {
            int margin = ConvertUtils.dip(4);
            android.graphics.Paint textPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(marker.textColor);
            textPaint.setTextSize(marker.textSize);
            textPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(ConvertUtils.dip(1));

            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setColor(marker.textColor);
            paint.setTextSize(marker.textSize);


            int topSpace = 0;
            int topWidth = 0;
            int topHeight = 0;
            if (!TextUtils.isEmpty(marker.title)) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(marker.title, 0, marker.title.length(), bounds);
                topWidth = bounds.width();
                topHeight = bounds.height();
                topSpace = topHeight + margin * 2;
            }
            int bottomWidth = 0;
            int bottomHeight = 0;
            if (!TextUtils.isEmpty(marker.description)) {
                Rect bounds = new Rect();
                paint.getTextBounds(marker.description, 0, marker.description.length(), bounds);
                bottomWidth = bounds.width();
                bottomHeight = bounds.height();
            }

            // The width is the wider text plus a margin on each side. The height counts the title
            // band twice, like the square variant. At margin 12, a 60x30 title and an 80x20
            // description give topSpace 54, width 104 and height 20+54+54+24 = 152.
            int width = Math.max(topWidth, bottomWidth) + margin * 2;
            int height = bottomHeight + topSpace + topSpace + margin * 2;
            Bitmap markerSymbol = CanvasAdapter.newBitmap(width, height, 0);
            Canvas markerCanvas = CanvasAdapter.newCanvas();
            markerCanvas.setBitmap(markerSymbol);

            android.graphics.Bitmap textBitmap = android.graphics.Bitmap.createBitmap(width, height,
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(textBitmap);

            if (!TextUtils.isEmpty(marker.title)) {
                // The title is centred, with its baseline half a margin above the title band's
                // bottom: x 22, y 48 in the example.
                canvas.drawText(marker.title, (width - topWidth) / 2, topSpace - margin / 2, textPaint);
            }


            android.graphics.Paint backPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            backPaint.setColor(Color.WHITE);
            backPaint.setStyle(android.graphics.Paint.Style.FILL);

            android.graphics.Paint borderPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(marker.symbolColor);
            borderPaint.setStrokeWidth(3);
            borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
            int maxWidth = Math.max(topWidth, bottomWidth);
            // The box is centred and as wide as the widest text plus one margin. It runs from half
            // a margin below the title band to 1.5 margins below the description: 6, 60, 98, 92 in
            // the example. The fill is drawn before the border so the border stays visible.
            Rect rect = new Rect((width - maxWidth - margin) / 2, topSpace + margin / 2, (width + maxWidth + margin) / 2, topSpace + bottomHeight + margin * 3 / 2);
            canvas.drawRect(rect, backPaint);
            canvas.drawRect(rect, borderPaint);


            if (!TextUtils.isEmpty(marker.description)) {
                // The description is drawn after the box so it sits on the white fill, with its
                // baseline one margin below topSpace plus its height: x 12, y 86 in the example.
                canvas.drawText(marker.description, (width - bottomWidth) / 2, topSpace + bottomHeight + margin, paint);
            }

            Bitmap symbol = new AndroidBitmap(textBitmap);
            markerCanvas.drawBitmap(symbol, 0, 0);
            return symbol;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Measures the distance with TopoUtils.distance, then applies the threshold overload.
     */
    public static int getDroneDistanceBgColor(EfbLatLngPoint latLngPoint1, EfbLatLngPoint latLngPoint2, int near, int mid, int nearColor, int midColor, int farColor) {
        double distance = TopoUtils.distance(latLngPoint1, latLngPoint2);
        return getDroneDistanceBgColor(distance, near, mid, nearColor, midColor, farColor);
    }

    /**
     * Thresholds are inclusive and checked in order: with near 100 and mid 500, a distance of 100
     * gives nearColor, up to 500 gives midColor, and above that gives farColor. If mid is not
     * above near, midColor is never returned, and a NaN distance falls through to farColor.
     */
    public static int getDroneDistanceBgColor(double distance, int near, int mid, int nearColor, int midColor, int farColor) {
        if (distance <= near) {
            return nearColor;
        } else if (distance <= mid) {
            return midColor;
        } else {
            return farColor;
        }
    }

    /**
     * Builds a marker at the plain average of the two points' latitudes and longitudes, carrying a
     * distance tag whose rotation is derived from the bearing from point2 to point1.
     */
    public static MarkerOptions getDroneDistanceMarkerOptions(EfbLatLngPoint point1, EfbLatLngPoint point2, int color) {
        float initialBearing = (float) TopoUtils.angleOfNorth(point2, point1);
        // Subtracting 90, or 270 above 180, maps bearings from 0 to 360 into -90..90. Bearing 90
        // gives 0, 0 gives -90, 200 gives -70, and 270 gives 0.
        float rotation = initialBearing - (initialBearing > 180 ? 270 : 90);
        double centerLatitude = (point2.lat + point1.lat) / 2;
        double centerLongitude = (point2.lng + point1.lng) / 2;
        EfbLatLngPoint latLngPoint = new EfbLatLngPoint(centerLatitude, centerLongitude);

        double distance = TopoUtils.distance(point1, point2);
        String distanceStr = "";
        // Only distances above 1000 switch to km, truncated to one decimal by formatDouble: 1580
        // gives "1.5km", 1000 gives "1000m", and 999.9 gives "999m" through the int cast. An
        // infinite distance gives just "km", because formatDouble then returns "".
        if (distance > 1000) {
            distanceStr = formatDouble(distance / 1000, 1) + "km";
        } else {
            distanceStr = ((int) distance) + "m";
        }

        // The Android bitmap and rotation go straight to MarkerOptions.bitmap; if the bitmap build
        // failed, the null is passed on as it is.
        android.graphics.Bitmap bitmap = getDroneDistanceBitmap(distanceStr, color);
        return new MarkerOptions().bitmap(bitmap, rotation).position(latLngPoint);
    }

    /**
     * Renders white 14sp text, thickened by a 1dp stroke, on a rounded rectangle of the given
     * colour with 4dp corners. The text has 6dp margins left and right and 8dp above and below.
     * Unlike the other builders, it returns an Android bitmap, not a vtm one.
     */
    private static android.graphics.Bitmap getDroneDistanceBitmap(String text, int backgroundColor) {
        try {
            int textSizeSp = 14;
            int borderWidthDp = 1;

            // 将 sp 转换为像素
            float textSizePx = spToPx(textSizeSp);
            float borderWidthPx = dpToPx(borderWidthDp);
            android.graphics.Paint textPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(textSizePx);
            textPaint.setAntiAlias(true);
            textPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
            // FILL_AND_STROKE with the 1dp width draws each glyph's outline as well as its
            // interior, making the text heavier than plain fill.
            textPaint.setStrokeWidth(borderWidthPx);

            // 计算文字的宽度和高度
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            int textHeight = textBounds.height();
            int textWidth = textBounds.width();

            // 设置文字区域的边距
            int marginX = ConvertUtils.dip(6); // 左右各加6dp边距
            int marginY = ConvertUtils.dip(8); // 上下各加8dp边距

            // 计算位图的宽度和高度
            int bitmapWidth = textWidth + 2 * marginX;
            int bitmapHeight = marginY * 2 + textHeight;

            // 创建位图和画布
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            // The draw filter adds anti-aliasing and bitmap filtering to every draw on this
            // canvas, regardless of each paint's own flags.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    android.graphics.Paint.ANTI_ALIAS_FLAG | android.graphics.Paint.FILTER_BITMAP_FLAG));
            // 绘制背景
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColor(backgroundColor);
            paint.setAntiAlias(true);
            paint.setStyle(android.graphics.Paint.Style.FILL);
            canvas.drawRoundRect(0, 0, bitmapWidth, bitmapHeight, ConvertUtils.dip(4f), ConvertUtils.dip(4f), paint);
            // 绘制文字
            int x = marginX; // 左右边距
            // The baseline sits one vertical margin plus the text height below the top. At density
            // 3, marginX is 18 and marginY is 24, so 90x30 text gives a 126x78 bitmap with the
            // baseline at 54.
            int y = marginY + textHeight; // 上下边距
            canvas.drawText(text, x, y, textPaint);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 将 double 类型的值转换为字符串格式
     *
     * @param value    要转换的 double 值
     * @param newScale 要保留的小数位数
     * @return 格式化后的字符串表示
     */
    public static String formatDouble(double value, int newScale) {
        try {
            // BigDecimal.valueOf(double) takes the double's shortest decimal text, and DOWN
            // truncates toward zero. stripTrailingZeros drops zeros, and toPlainString avoids exponent
            // notation. Examples: 2.99 at scale 1 gives "2.9", 3.0 gives "3", 10.0 gives "10"
            // rather than "1E+1", and -1.25 gives "-1.2". NaN or infinity makes the constructor
            // throw, and "" is returned.
            return BigDecimal.valueOf(value).setScale(newScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only when formatting throws, for example for NaN or infinity.
        return "";
    }

}
