package app.grid.render;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.grid.cell.CellValue;
import app.grid.column.CellSizer;
import app.grid.config.TableContext;

/**
 * Contract for table cell renderers. They measure a column's width or a row's height through a
 * CellSizer and the TableContext, and draw a CellValue into given bounds on a Canvas.
 */
public interface CellRenderer<T> {
	int measureWidth(CellSizer<T> sizer, int colNum, TableContext context);

	int measureHeight(CellSizer<T> sizer, int rowNum, TableContext context);

	void draw(Canvas canvas, Rect bounds, CellValue<T> cellValue, TableContext tableContext);
}
