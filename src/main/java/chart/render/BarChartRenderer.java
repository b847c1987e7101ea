/*
 * Draws a bar chart onto a Canvas: shadows, bars with optional borders, value labels with icons,
 * and highlight overlays. initBuffers makes one BarBuffer per data set and has to run before
 * drawing, because drawDataSet and drawValues read buffers by set index. drawDataSet feeds each
 * visible set into its buffer, converts the four-float rectangles to pixels in place and paints
 * them. drawValues then reads those same pixel rectangles to place labels above or below each bar,
 * walking stacked entries segment by segment. drawHighlighted rebuilds one bar rectangle per
 * highlight in the reused barRect and stores its top center on the Highlight.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import utils.MPPointF;
import utils.Transformer;
import utils.Utils2;
import utils.ViewPortHandler;
import animation.Animator2;
import buffer.BarBuffer;
import data.BarData;
import formatter.ValueFormatter;
import highlight.Highlight;
import highlight.Range;
import provider.BarDataProvider;
import datasets.IBarDataSet;

public class BarChartRenderer extends DataRenderer {
    /**
     * Holds one buffer per data set, at the same index as the set in BarData; initBuffers replaces
     * the whole array.
     */
    protected BarBuffer[] buffers;
    /**
     * Reused for every highlight, so it is only valid until the next prepareBarRect call.
     */
    protected RectF barRect = new RectF();
    /**
     * Scratch rectangle reused for each shadow bar in drawDataSet; its top and bottom are set to
     * the content edges for each bar.
     */
    private RectF highlightRect = new RectF();
    protected BarDataProvider dataProvider;
    protected Paint shadowPaint;
    protected Paint outlinePaint;

    /**
     * The highlight paint starts black at alpha 120, but drawHighlighted overwrites its color and
     * alpha from each set. The outline paint strokes the bar borders.
     */
    public BarChartRenderer(BarDataProvider chart, Animator2 animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.dataProvider = chart;
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(Color.rgb(0, 0, 0));
        this.highlightPaint.setAlpha(120);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
    }
    @Override
    public void initBuffers() {
        BarData barData = this.dataProvider.getBarData();
        // Needs four floats per bar rectangle, times the stack size for stacked sets: 10 entries
        // with 3 stack values need 120 floats, and 10 unstacked entries need 40. Sizes come from
        // the data present at call time.
        this.buffers = new BarBuffer[barData.getDataSetCount()];
        for(int i = 0; i < this.buffers.length; ++i) {
            IBarDataSet set = (IBarDataSet)barData.getDataSetByIndex(i);
            int size = set.isStacked() ? set.getStackSize() : 1;
            size *= set.getEntryCount();
            this.buffers[i] = new BarBuffer(size * 4, barData.getDataSetCount(),  set.isStacked());
        }
    }
    @Override
    public void drawData(Canvas c) {
        BarData barData = this.dataProvider.getBarData();
        for(int i = 0; i < barData.getDataSetCount(); ++i) {
            IBarDataSet set = (IBarDataSet)barData.getDataSetByIndex(i);
            // Hidden sets are skipped, so their buffers keep whatever they were last fed.
            if (set.isVisible()) {
                this.drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = this.dataProvider.getTransformer(dataSet.getAxisDependency());
        this.outlinePaint.setColor(dataSet.getBarBorderColor());
        // The border width is given in dp and converted to pixels; a width of 0 turns borders off
        // through drawBorder.
        this.outlinePaint.setStrokeWidth(Utils2.convertDpToPixel(dataSet.getBarBorderWidth()));
        boolean drawBorder = dataSet.getBarBorderWidth() > 0.0F;
        float phaseX = this.animator.getPhaseX();
        float phaseY = this.animator.getPhaseY();
        BarBuffer buffer;
        int j;
        // Shadows fill the full content height behind each bar and are drawn first, so the bars
        // paint over them.
        if (this.dataProvider.isDrawBarShadowEnabled()) {
            this.shadowPaint.setColor(dataSet.getBarShadowColor());
            float barWidth = this.dataProvider.getBarData().getBarWidth() / 2.0F;
            // Only the animated share of entries gets a shadow: 10 entries at phaseX 0.35 give
            // ceil(3.5) = 4, and min keeps the rounding from passing the count.
            j = (int)Math.ceil((double)((float)dataSet.getEntryCount() * phaseX));
            j = Math.min(j, dataSet.getEntryCount());

            for(int i = 0; i < j; ++i) {
                float x = dataSet.getEntryForIndex(i).f();
                this.highlightRect.left = x - barWidth;
                this.highlightRect.right = x + barWidth;
                // Only left and right go through the transformer; top and bottom are then set
                // directly in pixels to the content edges.
                trans.rectValueToPixel(this.highlightRect);
                // Bars wholly left of the viewport are skipped, and the first bar starting past
                // the right edge ends the loop, which relies on x rising with index.
                if (this.viewPortHandler.isInBoundsLeft(this.highlightRect.right)) {
                    if (!this.viewPortHandler.isInBoundsRight(this.highlightRect.left)) {
                        break;
                    }

                    this.highlightRect.top = this.viewPortHandler.contentTop();//top;
                    this.highlightRect.bottom = this.viewPortHandler.contentBottom();//bottom;
                    c.drawRect(this.highlightRect, this.shadowPaint);
                }
            }
        }

        buffer = this.buffers[index];
        // The buffer is set up with the current phases, inversion and bar width and then fed from
        // the set; pointValuesToPixel converts the filled floats to pixels in place.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.dataProvider.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.dataProvider.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        // With one color the paint is set once; otherwise each bar j/4 takes its own color from
        // the set.
        boolean isSingleColor = dataSet.getColors().size() == 1;
        if (isSingleColor) {
            this.renderPaint.setColor(dataSet.getColor());
        }

        // Each bar is four floats (left, top, right, bottom), matching drawRect's argument order;
        // the loop runs up to buffer.size().
        for(j = 0; j < buffer.size(); j += 4) {
            // Same culling as the shadows: skip bars ending left of the viewport and stop at the
            // first one starting right of it.
            if (!this.viewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }

            if (!this.viewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }

            if (!isSingleColor) {
                this.renderPaint.setColor(dataSet.getColor(j / 4));
            }

            dataSet.getGradientColor();
            if (dataSet.getGradientColors() != null) {
                float left = buffer.buffer[j];
                float bottom = buffer.buffer[j + 3];
                float top = buffer.buffer[j + 1];
                dataSet.getGradientColor(j / 4);
                // gradient bars cannot be drawn here and fail with a NullPointerException
                throw null;
            }

            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], this.renderPaint);
            // The border is stroked over the fill on the same rectangle, so half the stroke width
            // falls inside the bar.
            if (drawBorder) {
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], this.outlinePaint);
            }
        }
    }
    @Override
    public void drawValues(Canvas c) {
        if (this.isDrawingValuesAllowed(this.dataProvider)) {
            List<IBarDataSet> dataSets = this.dataProvider.getBarData().getDataSets();
            // Labels sit 4.5 dp from the bar edge, and the height of "8" serves as the text height
            // when a label hangs below an edge.
            float valueOffsetPlus = Utils2.convertDpToPixel(4.5F);
            boolean drawValueAboveBar = this.dataProvider.isDrawValueAboveBarEnabled();
            for(int i = 0; i < this.dataProvider.getBarData().getDataSetCount(); ++i) {
                IBarDataSet dataSet = dataSets.get(i);
                if (this.shouldDrawValues(dataSet)) {
                    this.applyValueTextStyle(dataSet);
                    boolean isInverted = this.dataProvider.isInverted(dataSet.getAxisDependency());
                    float valueTextHeight = Utils2.calcTextHeight(this.valuePaint, "8");
                    float posOffset;
                    // Canvas y grows downward. In above-bar mode, positive labels move up from the
                    // top edge and negative labels move text height plus offset down from the
                    // bottom edge; inside mode reverses both.
                    if (drawValueAboveBar) {
                        posOffset = -valueOffsetPlus;
                    } else {
                        posOffset = valueTextHeight + valueOffsetPlus;
                    }
                    float negOffset;
                    if (drawValueAboveBar) {
                        negOffset = valueTextHeight + valueOffsetPlus;
                    } else {
                        negOffset = -valueOffsetPlus;
                    }
                    // Inverted axes negate each offset and subtract the text height: with text
                    // height 20 and offset 10 in above-bar mode, pos stays -10 and neg goes from
                    // 30 to -50.
                    if (isInverted) {
                        posOffset = -posOffset - valueTextHeight;
                        negOffset = -negOffset - valueTextHeight;
                    }
                    BarBuffer buffer = this.buffers[i];
                    float phaseY = this.animator.getPhaseY();
                    ValueFormatter formatter = dataSet.getValueFormatter();
                    // A pooled copy of the set's icon offset is converted to pixels here and
                    // recycled once the set is done.
                    MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                    iconsOffset.x = Utils2.convertDpToPixel(iconsOffset.x);
                    iconsOffset.y = Utils2.convertDpToPixel(iconsOffset.y);
                    if (!dataSet.isStacked()) {
                        // The limit scales the buffer's whole length by phaseX, so during X
                        // animation only the first share of bars gets labels.
                        for(int j = 0; j < buffer.buffer.length * this.animator.getPhaseX(); j += 4) {
                            // Labels are centered horizontally on the bar's pixel rectangle.
                            float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2.0F;
                            if (!this.viewPortHandler.isInBoundsRight(x)) {
                                break;
                            }
                            if (this.viewPortHandler.isInBoundsY(buffer.buffer[j + 1]) && this.viewPortHandler.isInBoundsLeft(x)) {
                                BarEntry entry = dataSet.getEntryForIndex(j / 4);
                                float val = entry.c();
                                if (dataSet.isDrawValuesEnabled()) {
                                    // The sign of val picks the anchor: the top edge plus
                                    // posOffset for zero or positive values, the bottom edge plus
                                    // negOffset for negative ones.
                                    this.drawValue(c, formatter.getBarLabel(entry), x,
                                            val >= 0.0F ? buffer.buffer[j + 1] + posOffset : buffer.buffer[j + 3] + negOffset,
                                            dataSet.getValueTextColor(j / 4));
                                }
                                // Icons use the label's anchor shifted by the icon offset and are
                                // drawn at the drawable's intrinsic size.
                                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                    Drawable icon = entry.getIcon();
                                    float y = val >= 0.0F ? buffer.buffer[j + 1] + posOffset : buffer.buffer[j + 3] + negOffset;
                                    Utils2.drawImage(c, icon, (int)(x + iconsOffset.x), (int)(y + iconsOffset.y),
                                            icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                }
                            }
                        }
                    } else {
                        // index walks entries and bufferIndex walks floats, so they advance at
                        // different rates: 4 floats for an entry without stack values, 4 per stack
                        // value otherwise.
                        Transformer trans = this.dataProvider.getTransformer(dataSet.getAxisDependency());
                        int index = 0;
                        int bufferIndex = 0;
                        while (index < dataSet.getEntryCount() * this.animator.getPhaseX()) {
                            BarEntry entry = dataSet.getEntryForIndex(index);
                            float[] vals = entry.l();
                            float x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2.0F;
                            int color = dataSet.getValueTextColor(index);
                            if (vals != null) {
                                // transformed holds x,y pairs, but only the y slots are filled,
                                // because x comes from the bar center computed above.
                                float[] transformed = new float[vals.length * 2];
                                float posY = 0.0F;
                                // Label heights are running totals: positives stack up from 0 in
                                // posY, and negatives are placed from negY, which starts at the
                                // negation of i(). With vals {2, 3} the labels sit at y 2 and 5
                                // before phaseY scaling.
                                float negY = -entry.i();
                                for(int k = 0, idx = 0; k < transformed.length; k += 2, ++idx) {
                                    float value = vals[idx];
                                    float y;
                                    // a zero value stays on the baseline
                                    if (value == 0.0F && (posY == 0.0F || negY == 0.0F)) {
                                        y = value;
                                    } else if (value >= 0.0F) {
                                        posY += value;
                                        y = posY;
                                    } else {
                                        // A negative label takes negY before the update, and then
                                        // negY grows by the value's magnitude.
                                        y = negY;
                                        negY -= value;
                                    }
                                    // Scaling by phaseY makes the labels move with the bar
                                    // animation.
                                    transformed[k + 1] = y * phaseY;
                                }
                                trans.pointValuesToPixel(transformed);
                                for(int k = 0; k < transformed.length; k += 2) {
                                    float val = vals[k / 2];
                                    // Uses the final posY and negY: a zero counts as negative only
                                    // when the negative total ended at 0 and the positive total is
                                    // above 0, and every value below 0 counts as negative.
                                    boolean isNegative = val == 0.0F && negY == 0.0F && posY > 0.0F || val < 0.0F;
                                    float y = transformed[k + 1] + (isNegative ? negOffset : posOffset);
                                    if (!this.viewPortHandler.isInBoundsRight(x)) {
                                        // This break only leaves the segment loop; the outer loop
                                        // goes on to the next entry.
                                        break;
                                    }
                                    if (this.viewPortHandler.isInBoundsY(y) && this.viewPortHandler.isInBoundsLeft(x)) {
                                        if (dataSet.isDrawValuesEnabled()) {
                                            this.drawValue(c, formatter.getBarStackedLabel(val, entry), x, y, color);
                                        }
                                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                            Drawable icon = entry.getIcon();
                                            Utils2.drawImage(c, icon, (int)(x + iconsOffset.x), (int)(y + iconsOffset.y),
                                                    icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                        }
                                    }
                                }
                            } else {
                                if (!this.viewPortHandler.isInBoundsRight(x)) {
                                    // Here break leaves the whole entry loop, so no later entry of
                                    // this set gets a label.
                                    break;
                                }
                                if (this.viewPortHandler.isInBoundsY(buffer.buffer[bufferIndex + 1]) && this.viewPortHandler.isInBoundsLeft(x)) {
                                    if (dataSet.isDrawValuesEnabled()) {
                                        this.drawValue(c, formatter.getBarLabel(entry), x,
                                                buffer.buffer[bufferIndex + 1] + (entry.c() >= 0.0F ? posOffset : negOffset), color);
                                    }
                                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                        Drawable icon = entry.getIcon();
                                        float y = buffer.buffer[bufferIndex + 1] + (entry.c() >= 0.0F ? posOffset : negOffset);
                                        Utils2.drawImage(c, icon, (int)(iconsOffset.x + x), (int)(y + iconsOffset.y),
                                                icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                    }
                                }
                            }
                            if (vals == null) {
                                bufferIndex += 4;
                            } else {
                                bufferIndex += vals.length * 4;
                            }
                            ++index;
                        }
                    }
                    MPPointF.recycleInstance(iconsOffset);
                }
            }
        }
    }

    /**
     * Sets the color on the shared valuePaint for every call, so each label gets its own color.
     */
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        this.valuePaint.setColor(color);
        c.drawText(valueText, x, y, this.valuePaint);
    }
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = this.dataProvider.getBarData();
        Highlight[] highlights = indices;
        int count = indices.length;
        for(int n = 0; n < count; ++n) {
            Highlight high = highlights[n];
            // Highlights whose set index finds no set, or whose set has highlighting turned off,
            // are skipped.
            IBarDataSet set = (IBarDataSet) barData.getDataSetByIndex(high.getDataSetIndex());
            if (set != null && set.isHighlightEnabled()) {
                // The entry is looked up by both the x and y of the highlight, then checked with
                // isInBoundsX before anything is drawn.
                BarEntry e = (BarEntry)((BarEntry)set.getEntryForXValue(high.getX(), high.getY()));
                if (this.isInBoundsX(e, set)) {
                    Transformer trans = this.dataProvider.getTransformer(set.getAxisDependency());
                    // Color and alpha come from the set each time, replacing the constructor's
                    // defaults.
                    this.highlightPaint.setColor(set.getHighLightColor());
                    this.highlightPaint.setAlpha(set.getHighLightAlpha());
                    float top;
                    float bottom;
                    // With a stack index and m() true, full-bar highlighting runs from j() down to
                    // the negation of i(); otherwise the rectangle runs from c() to the 0
                    // baseline.
                    if (high.getStackIndex() >= 0 && e.m()) {
                        if (!this.dataProvider.isHighlightFullBarEnabled()) {
                            Range range = e.k()[high.getStackIndex()];
                            // single stack ranges cannot be highlighted here and fail with a NullPointerException
                            throw null;
                        }
                        top = e.j();
                        bottom = -e.i();
                    } else {
                        top = e.c();
                        bottom = 0.0F;
                    }

                    // Half the shared bar width goes on each side of f(); prepareBarRect leaves
                    // the pixel rectangle in barRect for the next two calls.
                    this.prepareBarRect(e.f(), top, bottom, barData.getBarWidth() / 2.0F, trans);
                    this.setHighlightRect(high,barRect);
                    c.drawRect(barRect, this.highlightPaint);
                }
            }
        }
    }
    /**
     * Builds the rectangle in value units with y1 as top and y2 as bottom, then converts it to
     * pixels scaled by the current phaseY, so highlights follow the bar animation.
     */
    protected void prepareBarRect(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        this.barRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        trans.rectToPixelPhase(this.barRect, this.animator.getPhaseY());
    }

    protected void setHighlightRect(Highlight high,RectF barRect) {
        // Stores the rectangle's horizontal center and top pixel on the Highlight.
        high.setDraw(barRect.centerX(), barRect.top);
    }


    /**
     * This renderer draws no grid lines; the override does nothing.
     */
    @Override
    public void drawGridLines(Canvas c) {
    }
}
