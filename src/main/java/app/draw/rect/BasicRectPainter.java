/*
 * Implements RectPainter by having every method draw the given rectangle with the given paint.
 * Whether it is filled or outlined depends on the paint's style. The line index, sizer, cell value
 * and x range arguments are ignored, so any visual difference between methods comes only from the
 * paint or rectangle the caller passes.
 */
package app.draw.rect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.grid.cell.CellValue;
import app.grid.sizing.CellSizer;

public class BasicRectPainter implements RectPainter {
  @Override public void drawRect(Canvas canvas, Rect rect, Paint paint) {
    canvas.drawRect(rect, paint);
  }

  /**
   * The sizer and line are unused, so this draws exactly like drawRect.
   */
  @Override public void drawItemRect(Canvas canvas, Rect rect, CellSizer cellSizer, int line,
      Paint paint) {
    canvas.drawRect(rect, paint);
  }

  /**
   * fromX and toX do not clip the drawing; the whole rect is drawn.
   */
  @Override public void drawCellRect(Canvas canvas, int fromX, int toX, Rect rect, CellValue cellValue, Paint paint) {
    canvas.drawRect(rect, paint);
  }

  @Override public void drawRectCoords(Canvas canvas, int left, int top, int right, int bottom, Paint paint) {
    canvas.drawRect(left, top, right, bottom, paint);
  }

  @Override public void drawIndexedRect(Canvas canvas, int line, Rect rect, CellSizer cellSizer,
      Paint paint) {
    canvas.drawRect(rect, paint);
  }

  /**
   * Selected and highlighted rectangles are drawn identically here; only the paint supplied by the
   * caller can tell them apart.
   */
  @Override public void drawSelectedRect(Canvas canvas, int line, Rect topBounds, Paint selectPaint) {
    canvas.drawRect(topBounds, selectPaint);
  }

  @Override public void drawHighlightRect(Canvas canvas, int line, Rect topBounds, Paint selectPaint) {
    canvas.drawRect(topBounds, selectPaint);
  }
}
