/*
 * Works out axis label positions and holds the paints for axis drawing. computeRange takes a value
 * range, replaces it with the values visible at the content's top and bottom when the Y axis is
 * zoomed, and hands it to computeAxisValues. That method writes the label values, their count, the
 * decimals to show and the centered positions into the shared axis object, so each call rewrites
 * them.
 */
package chart.render;

import android.graphics.Color;
import android.graphics.Paint;

import utils.MPPointD;
import utils.Transformer;
import utils.Utils2;
import utils.ViewPortHandler;
import components.AxisBase;

public abstract class AxisRenderer extends Renderer {
    protected Transformer transformer;
    protected AxisBase axis;
    protected Paint labelPaint;
    protected Paint gridPaint;
    protected Paint axisLinePaint;
    protected Paint limitPaint;
    /**
     * Paints are created only when a viewport handler is given; otherwise every paint field, and
     * so getLabelPaint, stays null. Grid lines default to gray at alpha 90 of 255 with a 1 px
     * stroke.
     */
    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.transformer = trans;
        this.axis = axis;
        if (this.viewPortHandler != null) {
            this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.gridPaint = new Paint();
            this.gridPaint.setColor(Color.GRAY);
            this.gridPaint.setStrokeWidth(1.0F);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            this.gridPaint.setAlpha(90);
            this.axisLinePaint = new Paint();
            this.axisLinePaint.setColor(Color.BLACK);
            this.axisLinePaint.setStrokeWidth(1.0F);
            this.axisLinePaint.setStyle(Paint.Style.STROKE);
            this.limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.limitPaint.setStyle(Paint.Style.STROKE);
        }
    }
    public void computeRange(float min, float max, boolean inverted) {
        // Only when the content is wider than 10 px and Y is zoomed in are min and max replaced by
        // the values under the content's top and bottom edges; otherwise the given range is used
        // as is.
        if (this.viewPortHandler != null && this.viewPortHandler.contentWidth() > 10.0F && !this.viewPortHandler.isFullyZoomedOutY()) {
            MPPointD minPix = this.transformer.getValuesByTouchPoint(this.viewPortHandler.contentLeft(), this.viewPortHandler.contentTop());
            MPPointD maxPix = this.transformer.getValuesByTouchPoint(this.viewPortHandler.contentLeft(), this.viewPortHandler.contentBottom());
            // Without inversion the bottom edge gives the smaller value, so min comes from maxPix;
            // inverted axes take min from the top edge instead.
            if (!inverted) {
                min = (float)maxPix.y;
                max = (float)minPix.y;
            } else {
                min = (float)minPix.y;
                max = (float)maxPix.y;
            }

            // The points go back to their pool only after their y values have been copied out.
            MPPointD.recycleInstance(minPix);
            MPPointD.recycleInstance(maxPix);
        }
        this.computeAxisValues(min, max);
    }
    protected void computeAxisValues(float min, float max) {
        int labelCount = this.axis.getLabelCount();
        double range = Math.abs(max - min);
        // Zero labels, a zero or negative range, or an infinite range skip all of this and clear
        // the entries in the else branch below.
        if (labelCount != 0 && !(range <= 0.0D) && !Double.isInfinite(range)) {
                // The raw step is the range over the label count, rounded by Utils2, then raised
                // to the granularity when that is enabled and the step falls below it.
                double interval = Utils2.roundToNextSignificant(range / (double)labelCount);
                if (this.axis.isGranularityEnabled() && interval < (double)this.axis.getGranularity()) {
                    interval = this.axis.getGranularity();
                }

                // The step's power of ten comes from its integer log. A leading digit above 5
                // raises the step to the next power: a step of 7 at magnitude 1 becomes 10, while
                // 5 stays 5.
                double intervalMagnitude = Utils2.roundToNextSignificant(Math.pow(10.0D, (double)((int)Math.log10(interval))));
                int intervalSigDigit = (int)(interval / intervalMagnitude);
                if (intervalSigDigit > 5) {
                    interval = Math.floor(10.0D * intervalMagnitude);
                }

                // n starts at 1 with centered labels to count the extra slot that first -=
                // interval adds below the range.
                int n = this.axis.isCenterAxisLabelsEnabled() ? 1 : 0;
                if (this.axis.isForceLabelsEnabled()) {
                    // Forced labels ignore the rounded step and split the range evenly: a range of
                    // 100 with 5 labels gives a step of 25 and entries min, min+25, ..., min+100,
                    // so both ends get labels.
                    interval = (double)((float)range / (float)(labelCount - 1));
                    this.axis.entryCount = labelCount;
                    // Arrays only grow and are never shrunk; entryCount, not entries.length, says
                    // how many slots are valid.
                    if (this.axis.entries.length < labelCount) {
                        this.axis.entries = new float[labelCount];
                    }

                    for(int i = 0; i < labelCount; ++i) {
                        this.axis.entries[i] = min;
                        min = (float)((double)min + interval);
                    }
                } else {
                    // first is the smallest multiple of the step at or above min, and last the
                    // largest at or below max. With min 3, max 47 and step 10 these are 10 and 40,
                    // and the loop counts 4 entries.
                    double first = interval == 0.0D ? 0.0D : Math.ceil((double)min / interval) * interval;
                    if (this.axis.isCenterAxisLabelsEnabled()) {
                        first -= interval;
                    }

                    double last = interval == 0.0D ? 0.0D : Utils2.nextUp(Math.floor((double)max / interval) * interval);
                    if (interval != 0.0D) {
                        for(double f = first; f <= last; f += interval) {
                            ++n;
                        }
                    }

                    this.axis.entryCount = n;
                    if (this.axis.entries.length < n) {
                        this.axis.entries = new float[n];
                    }

                    for(int i = 0; i < n; ++i) {
                        // replaces -0.0 with 0.0
                        if (first == 0.0D) {
                            first = 0.0D;
                        }

                        this.axis.entries[i] = (float)first;
                        first += interval;
                    }
                    // labelCount now holds the real entry count, so the centered loop covers every
                    // entry.
                    labelCount = n;
                }


            // Decimals follow the step: a step of 0.05 gives ceil(1.30) = 2, and any step of 1 or
            // more gives 0.
            if (interval < 1.0D) {
                this.axis.decimals = (int)Math.ceil(-Math.log10(interval));
            } else {
                this.axis.decimals = 0;
            }

            if (this.axis.isCenterAxisLabelsEnabled()) {
                if (this.axis.centeredEntries.length < labelCount) {
                    this.axis.centeredEntries = new float[labelCount];
                }

                // Centered labels sit half a step after each entry.
                float offset = (float)interval / 2.0F;

                for(int i = 0; i < labelCount; ++i) {
                    this.axis.centeredEntries[i] = this.axis.entries[i] + offset;
                }
            }

        } else {
            this.axis.entries = new float[0];
            this.axis.centeredEntries = new float[0];
            this.axis.entryCount = 0;
        }
    }
    public Paint getLabelPaint() {
        return labelPaint;
    }
}
