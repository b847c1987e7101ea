/*
 * Draws a fixed 220-pixel circular four-way control with a ring split into four arcs, an icon on
 * each arc, an inner gray circle and a curved text label, plus a highlighted arc for the chosen
 * direction. onMeasure computes the shared geometry (center, radius, inner radius) and attaches
 * the touch listener, so drawing depends on it having run first. onDraw paints the base layers
 * through drawContent, then the highlight for the direction field. A touch is mapped to a
 * direction by the diagonals through the center, stored, and followed by invalidate so the next
 * draw shows it. All drawing shares one Paint, and each step sets the attributes it needs.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brilator.views.sanhu.R;

public class CircleView extends View {

    /**
     * Fixed side length in pixels; onMeasure applies it whatever the parent offers, and all the
     * geometry below is derived from it.
     */
    public final int size = 220;
    /**
     * Ring thickness; with size 220 the radius is 80, so the stroke spans 50 to 110 from the
     * center and its outer edge meets the view bounds.
     */
    private int strokeWidth = 60;
    private int arcColor = getResources().getColor(R.color.colorThemeTranslucent);
    private int backgroundColor = getResources().getColor(R.color.transparent);
    private Paint paint = new Paint();
    /**
     * Set in onMeasure and zero until then, like radius and innerRadius.
     */
    int center = 0;
    int radius = 0;
    int innerRadius = 0;
    private float halfStrokeWidth = 0;
    /**
     * Segment to highlight on the next draw; the touch listener writes it, and it starts as UP, so
     * the top arc is highlighted before any touch.
     */
    public Dir direction = Dir.UP;
    private int highlightColor = getResources().getColor(R.color.colorBlueSky);
    private String text = "测试点1";

    public enum Dir {
        UP, DOWN, LEFT, RIGHT, CENTER, UNDEFINE
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(backgroundColor);
    }

    /**
     * Each icon is decoded and scaled from resources on every call, so this work repeats on every
     * frame.
     */
    private void drawButtons(Canvas canvas) {

        // 画圆的四个部分
        drawTopIcon(canvas, R.mipmap.end, 30, 36);
        drawLeftIcon(canvas, R.mipmap.modify, 33, 33);
        drawBottomIcon(canvas, R.mipmap.detail, 33, 33);
        drawRightIcon(canvas, R.mipmap.delete, 33, 33);
    }

    private void drawRing(Canvas canvas) {

        paint.setColor(arcColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        // Android measures angles clockwise from three o'clock, so 225 starts the top quadrant, 45
        // the bottom, 135 the left and -45 the right. A sweep of 89 rather than 90 leaves a
        // one-degree gap between neighbouring segments.
        canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), 225, 89, false, paint);
        canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), 45, 89, false, paint);
        canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), 135, 89, false, paint);
        canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), -45, 89, false, paint);
    }

    private void drawTopIcon(Canvas canvas, int img, int width, int height) {

        Bitmap src = BitmapFactory.decodeResource(getResources(), img);

        Bitmap target = Bitmap.createScaledBitmap(src, width, height, true);

        int left = 0;
        int top = 0;
        int right = target.getWidth();
        int bottom = target.getHeight();
        Rect srcRect = new Rect(left, top, right, bottom);

        // Centered horizontally, 8 pixels below the top edge; with center 110 and a 30 by 36 icon
        // this gives left 95, top 8, right 125, bottom 44.
        Rect targetRect = new Rect(center - (target.getWidth() / 2), 8, center + (target.getWidth() / 2), target.getHeight() + 8);
        canvas.drawBitmap(target, srcRect, targetRect, paint);
    }

    private void drawBottomIcon(Canvas canvas, int img, int width, int height) {
        Bitmap src = BitmapFactory.decodeResource(getResources(), img);

        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;
        Rect srcRect = new Rect(left, top, right, bottom);

        Bitmap target = Bitmap.createScaledBitmap(src, width, height, true);

        // Mirror of the top icon: its bottom edge sits 8 pixels above the view's bottom, at center
        // * 2 - 8 = 212.
        Rect targetRect = new Rect(center - (target.getWidth() / 2), center * 2 - 8 - target.getHeight(), center + (target.getWidth() / 2), center * 2 - 8);
        canvas.drawBitmap(target, srcRect, targetRect, paint);
    }

    private void drawRightIcon(Canvas canvas, int img, int width, int height) {
        Bitmap src = BitmapFactory.decodeResource(getResources(), img);

        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;
        Rect srcRect = new Rect(left, top, right, bottom);

        Bitmap target = Bitmap.createScaledBitmap(src, width, height, true);

        // Placed 8 pixels from the right edge and centered vertically; the horizontal span uses
        // the icon height and the vertical span its width, which match for the square sizes passed
        // in.
        Rect targetRect = new Rect(center * 2 - 8 - target.getHeight(), center - (target.getWidth() / 2), center * 2 - 8, center + (target.getWidth() / 2));
        canvas.drawBitmap(target, srcRect, targetRect, paint);
    }

    private void drawLeftIcon(Canvas canvas, int img, int width, int height) {

        Bitmap src = BitmapFactory.decodeResource(getResources(), img);

        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;
        Rect srcRect = new Rect(left, top, right, bottom);

        Bitmap target = Bitmap.createScaledBitmap(src, width, height, true);

        // Placed 8 pixels from the left edge and centered vertically, with the same
        // height-for-width swap as the right icon.
        Rect targetRect = new Rect(8, center - (target.getWidth() / 2), target.getHeight() + 8, center + (target.getWidth() / 2));
        canvas.drawBitmap(target, srcRect, targetRect, paint);
    }

    private void drawInnerCircle(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.colorGrayTranslucent));

        paint.setStyle(Paint.Style.STROKE);

        // halfStrokeWidth is 30 and innerRadius 35, so this gray band covers 20 to 50 from the
        // center and meets the ring's inner edge at 50.
        paint.setStrokeWidth(halfStrokeWidth);

        canvas.drawCircle(center, center, innerRadius, paint);
    }

    /**
     * UNDEFINE has no case and draws nothing.
     */
    private void drawDirection(Canvas canvas, Dir direction) {
        switch (direction) {
            case UP:
                drawHighlight(canvas, Dir.UP);
                break;
            case DOWN:
                drawHighlight(canvas, Dir.DOWN);
                break;
            case LEFT:
                drawHighlight(canvas, Dir.LEFT);
                break;
            case RIGHT:
                drawHighlight(canvas, Dir.RIGHT);
                break;
            case CENTER:
                // CENTER draws no highlight and requests another draw from inside onDraw, so the
                // view keeps redrawing while the field stays CENTER.
                invalidate();
                break;
        }

    }

    /**
     * 当用户定位了不同的方向后，为对应方向的ring填充色彩
     * @param canvas
     * @param dir
     */
    private void drawHighlight(Canvas canvas, Dir dir) {

        // Repaints one arc at the same angles as drawRing and redraws its icon a few pixels larger
        // over the base icon, so the chosen segment stands out in both color and size.
        paint.setColor(highlightColor);

        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(strokeWidth);

        switch (dir) {
            case UP:
                canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), 225, 89, false, paint);
                drawTopIcon(canvas, R.mipmap.end, 32, 38);
                break;
            case DOWN:
                canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), 45, 89, false, paint);
                drawBottomIcon(canvas, R.mipmap.detail, 35, 35);
                break;
            case LEFT:
                canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), 135, 89, false, paint);
                drawLeftIcon(canvas, R.mipmap.modify, 35, 35);
                break;
            case RIGHT:
                canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), -45, 89, false, paint);
                drawRightIcon(canvas, R.mipmap.delete, 35, 35);
                break;
        }

        // Leaves the paint in FILL; the next drawRing sets STROKE again before any ring is drawn.
        paint.setStyle(Paint.Style.FILL);

    }

    private void drawLabel(Canvas canvas) {

        Path path = new Path();
        // Bounds 73 to 146 give a circle centered at 109.5 with radius 36.5; starting at 180 and
        // sweeping 180 degrees traces its top half from left to right, so the text arcs over the
        // center.
        path.addArc(new RectF(73, 73, 150 - 4, 150 - 4), 180, 180);

        paint.setColor(Color.GRAY);
        // The style is still STROKE from drawInnerCircle at this point, so the glyphs are drawn as
        // outlines two pixels wide.
        paint.setStrokeWidth(2);
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.CENTER);

        /**
         * void drawTextOnPath (String text, Path path, float hOffset,
         * float vOffset, Paint paint)
         * 四个参数：
         * 要绘制的文本，绘制的路径，路径起点距离字符串起点的偏移值，字符串与路径的垂直偏移量
         */
        canvas.drawTextOnPath(text, path, 0, 0, paint);
    }

    /**
     * Later layers cover earlier ones, and each step resets the shared paint attributes it uses,
     * so changing this order changes both the layering and the paint state.
     */
    private void drawContent(Canvas canvas) {
        drawBackground(canvas);
        drawRing(canvas);
        drawButtons(canvas);
        drawInnerCircle(canvas);
        drawLabel(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawContent(canvas);
        // Drawn last so the highlighted arc and its larger icon cover the base ring and icons.
        drawDirection(canvas, direction);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's result is overridden at once by the fixed size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //大圆的直径为size
        setMeasuredDimension(size, size);
        center = size / 2;
        // With size 220: center 110, radius 110 - 30 = 80, halfStrokeWidth 30 by integer division,
        // innerRadius 80 - 30 - 15 = 35.
        radius = size / 2 - strokeWidth / 2;
        halfStrokeWidth = strokeWidth / 2 ;
        innerRadius = radius - strokeWidth / 2 - (int) halfStrokeWidth / 2;
        // Runs on every measure pass, each time replacing the listener with the same object.
        setOnTouchListener(touchListener);
    }

    OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            Dir direction = Dir.UP;

            // Every event type, moves included, passes through here, so dragging across segments
            // updates the highlight as the finger moves.
            Dir pointerDirection = resolveDirection(event.getX(), event.getY());
            // 如果用户的点击位置在三角形里，触发方向键的按钮
            if (pointerDirection != Dir.UNDEFINE) {
                direction = pointerDirection;
                CircleView.this.direction = direction;

                // Only a resolved direction changes state and triggers a redraw; UNDEFINE keeps
                // the current highlight.
                CircleView.this.invalidate();
            }
            // Returning true consumes the gesture, so the later move and up events keep arriving.
            return true;
        }

        private Dir resolveDirection(float x, float y) {

            // A touch within halfStrokeWidth (30) of the center is CENTER first; otherwise the
            // diagonals y = x and x + y = 2 * center split the square into four triangles. With
            // center 110, (110, 20) has y < x and sum 130 < 220, giving UP, while (200, 110) has y
            // < x and sum 310, giving RIGHT. A point exactly on a diagonal matches no branch and
            // stays UNDEFINE.
            Dir result = Dir.UNDEFINE;
            // 坐标系中y值越大，越靠近底部
            if (Math.sqrt(Math.pow(y - center, 2) + Math.pow(x - center, 2)) < halfStrokeWidth) {
                result = Dir.CENTER;
                System.out.println("----中央");
            }else if (y < x && y + x < 2 * center) {
                result = Dir.UP;
                System.out.println("----向上");
            } else if (y < x && y + x > 2 * center) {
                result = Dir.RIGHT;
                System.out.println("----向右");
            } else if (y > x && y + x < 2 * center) {
                result = Dir.LEFT;
                System.out.println("----向左");
            } else if (y > x && y + x > 2 * center) {
                result = Dir.DOWN;
                System.out.println("----向下");
            }

            return result;
        }
    };
}
