/*
 * Draws alphabetical section headers over a RecyclerView of NaipAdHp items, grouping consecutive
 * items by their getLetters() value. getItemOffsets reserves a band of headerHeight pixels above
 * the first item of each group. onDraw paints a background and the group letters into that band.
 * onDrawOver paints the first visible item's letters pinned at the top of the list, and pushes
 * them up as the next group arrives. Items lettered "#" or "$" get no band and no pinned header,
 * and all three callbacks read the same items list and share one Paint and Rect.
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

import com.brilator.entities.NaipAdHp;
import com.brilator.utils.LogUtil2;
import com.brilator.views.sanhu.R;

import java.util.List;

public class NaipAdHpSectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Static, so every instance shares it; each constructor overwrites it with 16sp converted to
     * pixels for its own display.
     */
    private static int textSize;
    private static int lightGrayColor = Color.parseColor("#FFDFDFDF");
    private static int blackColor = Color.parseColor("#FF000000");
    /**
     * Band height in pixels: 30dp converted and truncated, e.g. 90 at a density of 3.
     */
    private int headerHeight;
    private Paint paint;
    /**
     * Scratch bounds filled by getTextBounds before each text draw and read to centre the letters
     * vertically.
     */
    private Rect textBounds;
    private int transparentColor;
    private int headerTextColor;
    private int headerBgColor;
    /**
     * Held by reference, not copied, so changes made later to the caller's list show up on the
     * next layout or draw; layout positions index straight into it.
     */
    private List<NaipAdHp> items;


    public NaipAdHpSectionDecoration(Context context, List<NaipAdHp> items) {
        this.items = items;
        // Logs the item count; items must be non-null here or size() throws.
        LogUtil2.error("xiaoming  民航机场数据"+items.size());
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
     * Fills the band that getItemOffsets reserved above child, spanning left to right and ending
     * at the child's top minus its top margin, then writes the letters of items[position] into it.
     * The baseline sits headerHeight/2 - textHeight/2 above the band's bottom: with headerHeight
     * 90 and text height 40 it lands 25px up, leaving about 25px above the glyphs as well, so the
     * text is centred. Corner radii of 0 give a plain rectangle.
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(headerBgColor);
        c.drawRoundRect(//标题背景
                new RectF(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params
                        .topMargin), 0, 0, paint);
        paint.setColor(headerTextColor);
        paint.getTextBounds(items.get(position).getLetters(), 0, items.get(position).getLetters().length(), textBounds);//测量要显示的文字
        c.drawText(items.get(position).getLetters(), child.getPaddingLeft(), child.getTop() - params.topMargin - (headerHeight / 2 - textBounds
                .height() / 2), paint);//填写头部文字
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Layout position matches the item as laid out in this pass.
        int position = params.getViewLayoutPosition();


        // Positions outside the list reserve no band.
        if (position < 0 || position >= items.size()) {
            outRect.set(0, 0, 0, 0);
            return;
        }


        String letters = items.get(position).getLetters();


        // "#" and "$" items never open a section, so they take no band.
        if ("#".equals(letters) || "$".equals(letters)) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            String preLetter = items.get(position - 1).getLetters();

            boolean abnormalpre = "#".equals(preLetter) || "$".equals(preLetter);
            boolean normal = letters.equals(preLetter);

            // A band is reserved only where a group starts. For letters A, A, B, bands go at
            // positions 0 and 2. After a "#" or "$" item a band is added even when the letters
            // match.
            if (abnormalpre == false && normal) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, headerHeight, 0, 0);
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
        // Walks the attached children and repeats the getItemOffsets rules, so a header is drawn
        // exactly where a band was reserved. The two decisions must stay in step, or text will
        // overlap items or bands will stay blank.
        for (int i = 0; i < childCount; i++) {

            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();


            if (position < 0 || position >= items.size()) {
                continue;
            }

            String letters = items.get(position).getLetters();

            if ("#".equals(letters) || "$".equals(letters)) {//跳过"#"和"$"分组
                continue;
            }

            if (position == 0) {
                drawHeader(c, left, right, view, params, position);
            } else {
                String preLetter = items.get(position - 1).getLetters();// 上一个item的字母

                boolean abnormalpre = "#".equals(preLetter) || "$".equals(preLetter);
                boolean normal = letters.equals(preLetter);

                if (abnormalpre == false && normal) {
                    continue;
                } else {
                    drawHeader(c, left, right, view, params, position);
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

        // The first visible item's letters name the group whose header is pinned.
        String tag = items.get(position).getLetters();
        if ("#".equals(tag) || "$".equals(tag)) {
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
        View child = holder.itemView;
        boolean flag = false;

        // When the first visible item is the last of its group and its bottom is above
        // headerHeight, the canvas shifts up by the gap, so the next group's band seems to push
        // the pinned header out. With headerHeight 90 and the child's bottom at 60, it moves up
        // 30px.
        int nextPosition = position + 1;
        if (nextPosition < items.size()) {
            if (tag != null && !tag.equals(items.get(nextPosition).getLetters()) && child.getHeight() + child.getTop() < headerHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - headerHeight);//根据当前的view的高度，来调整头部头部重新开始绘制的x,y轴
            }
        }


        // The pinned band is filled with the transparent color resource, uses 20px corner radii,
        // and starts at the parent's top padding.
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
