package app.ui.draw

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A line over a word's cells, from the centre of its start cell to the centre of its end cell.
 * An answer of the puzzle reads "startColumn:startRow:endColumn:endRow" in cells, so "0:0:2:0"
 * covers columns 0 to 2 of the first row.
 */
class AnswerLine(
	@JvmField var startColumn: Int, @JvmField var startRow: Int, @JvmField var endColumn: Int, @JvmField var endRow: Int,
	private val cellSize: Int, var color: Int, private val offsetX: Int, private val offsetY: Int
) : Layer() {
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

	constructor(answer: String, cellSize: Int, offsetX: Int, offsetY: Int) :
			this(answer.split(":").map { it.toInt() }, cellSize, offsetX, offsetY)

	private constructor(cells: List<Int>, cellSize: Int, offsetX: Int, offsetY: Int) :
			this(cells[0], cells[1], cells[2], cells[3], cellSize, 0, offsetX, offsetY)

	/**
	 * A drag's line: it starts and ends in the touched cell until extendTo moves its end.
	 */
	constructor(column: Int, row: Int, cellSize: Int, color: Int, offsetX: Int, offsetY: Int) :
			this(column, row, column, row, cellSize, color, offsetX, offsetY)

	init {
		paint.style = Paint.Style.STROKE
		paint.strokeCap = Paint.Cap.ROUND
		paint.strokeWidth = cellSize * 0.8f
		paint.isDither = true
	}

	fun extendTo(column: Int, row: Int) {
		endColumn = column
		endRow = row
	}

	override fun draw(canvas: Canvas) {
		paint.color = color
		canvas.drawLine(centre(offsetX, startColumn), centre(offsetY, startRow),
				centre(offsetX, endColumn), centre(offsetY, endRow), paint)
	}

	private fun centre(offset: Int, cell: Int) = offset + (cell + 0.5f) * cellSize

	/**
	 * Lines are equal when they cover the same cells, read either way.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is AnswerLine) return false
		return (startColumn == other.startColumn && startRow == other.startRow && endColumn == other.endColumn && endRow == other.endRow) ||
				(startColumn == other.endColumn && startRow == other.endRow && endColumn == other.startColumn && endRow == other.startRow)
	}

	override fun hashCode(): Int = (startColumn + endColumn) * 31 + startRow + endRow
}
