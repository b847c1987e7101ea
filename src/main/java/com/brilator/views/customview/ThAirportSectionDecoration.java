/*
 * Gives a RecyclerView of ThAirport items alphabetical section headers, using the same band, draw
 * and pinned-header scheme as NaipAdHpSectionDecoration. getItemOffsets reserves headerHeight
 * above each item that begins a run of equal getLetters() values. onDraw fills that band with the
 * letters, and onDrawOver pins the first visible group's letters at the top, pushing them up as
 * the next group reaches the top. Items lettered "#" or "$" get neither a band nor a pinned
 * header. Unlike that class, drawHeader skips the text when position falls outside items, and the
 * offset and draw rules use a longer branch chain that, for non-null letters, gives the same
 * result.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.airport.ThAirport;
import com.brilator.views.sanhu.R;

import java.util.List;

public class ThAirportSectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Static, so all instances share it; each constructor overwrites it with 16sp converted to
     * pixels.
     */
    private static int textSize;
    private static int lightGrayColor = Color.parseColor("#FFDFDFDF");
    private static int blackColor = Color.parseColor("#FF000000");
    /**
     * Band height in pixels: 30dp converted and truncated, e.g. 90 at a density of 3.
     */
    private int headerHeight;
    private Paint paint;
    private Rect textBounds;
    private int transparentColor;
    private int headerTextColor;
    private int headerBgColor;
    /**
     * Held by reference, not copied, so the caller's later edits are seen on the next layout or
     * draw; layout positions index straight into it.
     */
    private List<ThAirport> items;


    public ThAirportSectionDecoration(Context context, List<ThAirport> items) {
        this.items = items;
        paint = new Paint();
        textBounds = new Rect();
        transparentColor = context.getResources().getColor(R.color.transparent);
        headerBgColor = context.getResources().getColor(R.color.colorBgAirportTitle);
        headerTextColor = context.getResources().getColor(R.color.common_title_text);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources()
                .getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources()
                .getDisplayMetrics());

        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

    }

    /**
     * Paints the background band ending at the child's top minus its top margin. It writes the
     * letters only when position indexes into items; otherwise just the background is drawn. The
     * baseline sits headerHeight/2 - textHeight/2 above the band's bottom, so 90 and 40 put it
     * 25px up and centre the text.
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(headerBgColor);
        c.drawRoundRect(//标题背景
                new RectF(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params
                        .topMargin), 0, 0, paint);
        paint.setColor(headerTextColor);
        if (items != null && !items.isEmpty() && position < items.size()) {
            paint.getTextBounds(items.get(position).getLetters(), 0, items.get(position).getLetters().length(), textBounds);//测量要显示的文字
            c.drawText(items.get(position).getLetters(), child.getPaddingLeft(), child.getTop() - params.topMargin - (headerHeight / 2 - textBounds
                    .height() / 2), paint);//填写头部文字
        }


    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // Negative positions such as NO_POSITION keep the offsets super set.
        if (position > -1) {
            String letters = items.get(position).getLetters();
            // "#" and "$" items never open a section and take no band.
            if ("#".equals(letters) || "$".equals(letters)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // Position 0 with ordinary letters always opens a section.
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {

                if (items == null || items.isEmpty()) {
                    return;
                }

                String preLetter = items.get(position - 1).getLetters();

                boolean abnormalpre = "#".equals(preLetter) || "$".equals(preLetter);
                // Here normal is true when the letters differ from the previous item's, the
                // reverse of the flag with the same name in onDraw. Null letters count as no
                // change.
                boolean normal = letters != null && !letters.equals(preLetter);


                // Because "#" and "$" items returned above and position is at least 1 here, this
                // chain reserves a band when the previous item is "#" or "$" or when the letters
                // change, and none when they repeat. For letters #, A, A, B, bands go at positions
                // 1 and 3.
                if (abnormalpre == true && (letters.equals("#") || letters.equals("$")) || position <= 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (abnormalpre == true && !letters.equals("#") && !letters.equals("$") && position > 0) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    if (normal) {
                        outRect.set(0, headerHeight, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                }
            }
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Bands span the parent's width inside its horizontal padding.
        int left = parent.getPaddingLeft();//padding的距离
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Visits the attached children and applies the same rules as getItemOffsets, so headers
        // land exactly in the reserved bands. Changes to one method must be mirrored in the other.
        for (int i = 0; i < childCount; i++) {

            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1) {
                // Positions past the end of items get no header.
                if (position >= items.size()) {
                    continue;
                }
                String letters = items.get(position).getLetters();
                if ("#".equals(letters) || "$".equals(letters)) {
                    continue;
                }
                if (position == 0) {
                    drawHeader(c, left, right, view, params, position);
                } else {

                    String preLetter = items.get(position - 1).getLetters();

                    boolean abnormalpre = "#".equals(preLetter) || "$".equals(preLetter);
                    // Here normal means the letters repeat the previous item's, so a header is
                    // drawn only when this is false or the previous item is "#" or "$".
                    boolean normal = letters.equals(preLetter);


                    if (abnormalpre == true && (letters.equals("#") || letters.equals("$")) || position <= 0) {
                        continue;
                    } else if (abnormalpre == true && !letters.equals("#") && !letters.equals("$") && position > 0) {
                        drawHeader(c, left, right, view, params, position);
                    } else {
                        if (normal == true) {
                            continue;
                        } else {
                            drawHeader(c, left, right, view, params, position);
                        }
                    }


                }
            }

        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        // No visible item means nothing to pin.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (items == null || items.isEmpty() || position >= items.size()) {
            return;
        }

        // The first visible item's letters name the pinned group.
        String tag = items.get(position).getLetters();

        if ("#".equals(tag) || "$".equals(tag)) {//跳过"#"和"$"分组
            return;
        }

        if (items == null || items.isEmpty() || position >= items.size()) {
            return;
        }

        // The holder gives the first visible view's on-screen position, which the push-up below
        // needs.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;//可见条目的视图
        boolean flag = false;

        int nextPosition = position + 1;
        // When the next item starts a new group and the first visible view's bottom is above
        // headerHeight, the canvas shifts up by the gap. With headerHeight 90 and the bottom at
        // 60, the pinned header moves up 30px as the next band arrives.
        if (nextPosition < items.size()) {
            if (tag != null && !tag.equals(items.get(nextPosition).getLetters()) && child.getHeight() + child.getTop() < headerHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - headerHeight);//根据当前的view的高度，来调整头部头部重新开始绘制的x,y轴
            }
        }


        // The pinned band uses the transparent color resource with 20px corner radii, starting at
        // the parent's top padding.
        paint.setColor(transparentColor);
        c.drawRoundRect(new RectF(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent
                .getPaddingRight(), parent.getPaddingTop() + headerHeight), 20, 20, paint);

        paint.setColor(headerTextColor);
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        // Uses the same centring as drawHeader, measured from the bottom of the pinned band.
        c.drawText(tag, child.getPaddingLeft(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds
                .height() / 2), paint);// 第二个参数是x轴开始绘制的起点。第三个是y轴开始绘制的起点


        // Restores only when save ran, keeping the canvas save stack balanced.
        if (flag) {
            c.restore();
        }

    }


}
