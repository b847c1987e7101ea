package app.grid.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.grid.cell.CellValue;
import app.grid.column.CellSizer;
import app.grid.config.TableContext;
import app.grid.util.ResourceUtils;
import app.grid.util.TextUtil;

/**
 * Renderer that wraps cell text with Android's StaticLayout at a fixed width given in dp. Width is
 * that fixed value, height is the wrapped layout's height, and draw lays the text out inside
 * padded bounds and centers it vertically.
 */
public class StaticLayoutRenderer<T> extends TextCellRenderer<T> {
	private TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
	private int wrapWidth;

	public StaticLayoutRenderer(Context context, int width) {
		// Converted from dp to pixels once here; measureWidth returns this value for every column.
		wrapWidth = ResourceUtils.dpToPx(context, width);
	}

	@Override
	public int measureWidth(CellSizer<T> sizer, int colNum, TableContext tableContext) {
		return wrapWidth;
	}

	@Override
	public void draw(Canvas canvas, Rect bounds, CellValue<T> cellValue, TableContext tableContext) {
		applyStyle(tableContext, cellValue, textPaint);
		if (cellValue.model.getTextAlign() != null) {
			textPaint.setTextAlign(cellValue.model.getTextAlign());
		}
		// Padding is scaled by zoom and taken from both sides. For example, bounds 200 wide with
		// padding 10 at zoom 1.5 give padding 15 and a wrap width of 170.
		int padding = (int) (tableContext.getHorizontalPadding() * tableContext.getZoom());
		int width = bounds.width() - padding * 2;
		StaticLayout textLayout = new StaticLayout(cellValue.model.format(cellValue.row), textPaint, width, Alignment.ALIGN_NORMAL, 1f, 0f, false);
		int height = textLayout.getHeight();
		canvas.save();
		// Vertical centering: bounds 100 high with a layout 40 high place the text 30 pixels below
		// bounds.top.
		canvas.translate(TextUtil.getTextX(bounds.left + padding, bounds.right - padding, textPaint), bounds.top + (bounds.height() - height) / 2);
		textLayout.draw(canvas);
		canvas.restore();
	}

	@Override
	public int measureHeight(CellSizer<T> sizer, int rowNum, TableContext tableContext) {
		// Measures with the content style alone, wrapping at wrapWidth, without the zoom and
		// padding that draw applies.
		tableContext.getContentStyle().fillPaint(textPaint);
		StaticLayout textLayout = new StaticLayout(sizer.format(rowNum), textPaint, wrapWidth, Alignment.ALIGN_NORMAL, 1f, 0f, false);
		return textLayout.getHeight();
	}
}
