package app.grid.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.grid.cell.CellValue;
import app.grid.column.CellSizer;
import app.grid.config.TableContext;
import app.grid.format.ColorProvider;
import app.grid.util.TextUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * CellRenderer that draws cell text line by line. The split lines of each text are cached
 * per instance through soft references.
 */
public class TextCellRenderer<T> implements CellRenderer<T> {
	/**
	 * Maps each text to its split lines through soft references, so the arrays can be reclaimed
	 * under memory pressure and are then split again on the next lookup.
	 */
	private Map<String, SoftReference<String[]>> lineCache = new HashMap<String, SoftReference<String[]>>();

	@Override
	public int measureWidth(CellSizer<T> sizer, int colNum, TableContext tableContext) {
		Paint textPaint = tableContext.getPaint();
		tableContext.getContentStyle().fillPaint(textPaint);
		// Width comes from the content style and the text split at newlines, so a multi-line text
		// is measured line by line rather than as one string.
		return TextUtil.getMultiTextWidth(textPaint, splitLines(sizer.format(colNum)));
	}

	@Override
	public void draw(Canvas canvas, Rect bounds, CellValue<T> cellValue, TableContext tableContext) {
		Paint textPaint = tableContext.getPaint();
		// Style is applied before the alignment override, so a model's own text alignment wins
		// over the style.
		applyStyle(tableContext, cellValue, textPaint);
		if (cellValue.model.getTextAlign() != null) {
			textPaint.setTextAlign(cellValue.model.getTextAlign());
		}
		// Draws the cell's label, while measuring formats through the sizer; both go through
		// splitLines.
		drawText(canvas, cellValue.label, bounds, textPaint);
	}

	@Override
	public int measureHeight(CellSizer<T> sizer, int rowNum, TableContext tableContext) {
		Paint textPaint = tableContext.getPaint();
		tableContext.getContentStyle().fillPaint(textPaint);
		return TextUtil.getMultiTextHeight(textPaint, splitLines(sizer.format(rowNum)));
	}

	protected void drawText(Canvas canvas, String label, Rect bounds, Paint paint) {
		TextUtil.drawMultiText(canvas, paint, bounds, splitLines(label));
	}

	/**
	 * Splits at "\n" and caches the result. String.split drops trailing empty strings, so "a\nb"
	 * gives ["a","b"] and "a\n" gives ["a"]. A null value fails at split with a
	 * NullPointerException.
	 */
	protected String[] splitLines(String value) {
		String[] lines = null;
		// A soft reference whose array was cleared returns null, which falls through to a fresh
		// split.
		if (lineCache.get(value) != null) {
			lines = lineCache.get(value).get();
		}
		if (lines == null) {
			lines = value.split("\n");
			lineCache.put(value, new SoftReference<String[]>(lines));
		}
		return lines;
	}

	/**
	 * Colour comes from the text color provider only when it returns a nonzero value; otherwise
	 * the style's colour stays.
	 */
	public void applyStyle(TableContext tableContext, CellValue<T> cellValue, Paint paint) {
		tableContext.getContentStyle().fillPaint(paint);
		ColorProvider<CellValue> cp = tableContext.getTextColorProvider();
		if (cp != null && cp.getTextColor(cellValue) != 0) {
			paint.setColor(cp.getTextColor(cellValue));
		}
		// Zoom multiplies the size left by fillPaint; for example, a size of 14 at zoom 2 becomes
		// 28.
		paint.setTextSize(paint.getTextSize() * tableContext.getZoom());
	}
}
