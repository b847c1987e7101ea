package app.grid.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.grid.column.CellSizer;
import app.grid.config.TableContext;
import app.grid.util.TextUtil;

/**
 * Text renderer that caches its measurements. Width is re-measured only when a longer string
 * appears, height is measured once, and text is drawn as a single line.
 */
public class LongestTextRenderer<T> extends TextCellRenderer<T> {
	/**
	 * Length in characters of the longest text measured so far. A longer text with narrower glyphs
	 * still replaces the cached width.
	 */
	private int maxLength;
	private int cachedWidth, cachedHeight;

	@Override
	public int measureWidth(CellSizer<T> sizer, int colNum, TableContext tableContext) {
		String value = sizer.format(colNum);
		// For example, measuring "ab" then "abc" measures twice, and a later "xy" returns the
		// width cached for "abc".
		if (value.length() > maxLength) { // only re-measure when a longer text appears
			maxLength = value.length();
			Paint paint = tableContext.getPaint();
			tableContext.getContentStyle().fillPaint(paint);
			cachedWidth = (int) paint.measureText(value);
		}
		return cachedWidth;
	}

	@Override
	public int measureHeight(CellSizer<T> sizer, int rowNum, TableContext tableContext) {
		// 0 stands for not yet measured, so the height from the content style is measured once and
		// reused for every row.
		if (cachedHeight == 0) {
			Paint paint = tableContext.getPaint();
			tableContext.getContentStyle().fillPaint(paint);
			cachedHeight = TextUtil.getTextHeight(paint);
		}
		return cachedHeight;
	}

	@Override
	protected void drawText(Canvas canvas, String text, Rect bounds, Paint paint) {
		TextUtil.drawSingleText(canvas, paint, bounds, text);
	}
}
