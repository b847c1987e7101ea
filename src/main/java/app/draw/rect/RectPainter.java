/*
 * Declares the drawing hooks for rectangles: plain, per item, per cell, per line index, selected
 * and highlighted. An implementation can style each kind differently.
 */
package app.draw.rect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.grid.cell.CellValue;
import app.grid.sizing.CellSizer;

public interface RectPainter {

  //给定矩形内绘制方式
  void drawRect(Canvas canvas, Rect rect, Paint paint);

  void drawItemRect(Canvas canvas, Rect rect, CellSizer cellSizer, int line, Paint paint);

  //绘制单个单元格
  void drawCellRect(Canvas canvas, int fromX, int toX, Rect rect, CellValue cellValue, Paint paint);

  //左，上，右，下画
  void drawRectCoords(Canvas canvas, int left, int top, int right, int bottom, Paint paint);

  void drawIndexedRect(Canvas canvas, int line, Rect rect, CellSizer cellSizer, Paint paint);

  /**
   * Selected and highlight take the same arguments, so an implementation can tell them apart only
   * by which method is called.
   */
  void drawSelectedRect(Canvas canvas, int line, Rect rect, Paint paint);

  void drawHighlightRect(Canvas canvas, int line, Rect rect, Paint paint);
}
