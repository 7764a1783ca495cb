/*
 * Draws only the inner lines of a columns×rows board, leaving out the outer border, as filled
 * rectangles about 2 px thick.
 */
package app.ui.draw

import android.graphics.Canvas
import android.graphics.Paint

class GridLines(private val columns: Int, private val rows: Int, private val cellSize: Int, private val offsetX: Int, private val offsetY: Int) : Layer() {
	private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

	init {
		paint.style = Paint.Style.FILL
		paint.color = 0xff173c4e.toInt()
		paint.isAntiAlias = true
		paint.isDither = true
	}

	override fun draw(canvas: Canvas) {
		// Each vertical line straddles an inner column boundary and is inset 1 px at both ends;
		// for example, 3 columns of 50 give x spans 49–51 and 99–101 from offsetX.
		for (i in 1 until columns) {
			canvas.drawRect(
					(offsetX + i * cellSize - 1).toFloat(),
					(offsetY + 1).toFloat(),
					(offsetX + i * cellSize + 1).toFloat(),
					(offsetY + rows * cellSize - 1).toFloat(),
					paint
			)
		}
		// Horizontal lines mirror this across the rows and span the board's full width.
		for (i in 1 until rows) {
			canvas.drawRect(
					(offsetX + 1).toFloat(),
					(offsetY + i * cellSize - 1).toFloat(),
					(offsetX + columns * cellSize - 1).toFloat(),
					(offsetY + i * cellSize + 1).toFloat(),
					paint
			)
		}
	}
}
