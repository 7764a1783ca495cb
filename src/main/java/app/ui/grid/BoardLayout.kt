/*
 * Fits a columns×rows grid of square cells into a width×height area and maps coordinates to cells.
 * The cell size is the smaller of the two per-axis fits, and the leftover space is split evenly so
 * the grid is centered.
 */
package app.ui.grid

class BoardLayout(width: Int, height: Int, val columns: Int, val rows: Int) {
	@JvmField val cellSize: Int      // グリッドのマスのサイズ
	@JvmField val offsetX: Int        // グリッドのx方向のずれ
	@JvmField val offsetY: Int        // グリッドのy方向のずれ

	init {
		// 横と縦で画面に入るマスの小さい方に合わせる
		val cellByWidth = width / columns       //横幅からマスの大きさを算出
		val cellByHeight = height / rows        //縦幅からマスの大きさを算出
		// For example, 1080×1500 with 9 columns and 12 rows gives 120 by width and 125 by height,
		// so the cell is 120, offsetX is 0 and offsetY is (1500-1440)/2 = 30.
		cellSize =
			if (cellByWidth > cellByHeight) { //小さい方を採用
				cellByHeight
			} else {
				cellByWidth
			}
		offsetX = (width - columns * cellSize) / 2      //横が余った場合、片方にずれるのを修正
		offsetY = (height - cellSize * rows) / 2        //縦が余った場合、片方にずれるのを修正

	}


	/**
	 * 渡した座標がどの列かを返す
	 */
	fun columnAt(x: Float):Int {
		// Flooring instead of truncating makes points left of offsetX give negative columns; for
		// example, offsetX-5 gives -1, which isOutOfBounds then rejects.
		return Math.floor(((x - offsetX) / cellSize).toDouble()).toInt()
	}

	/**
	 * 渡した座標がどの行かを返す
	 */
	fun rowAt(y:Float):Int {
		return Math.floor(((y - offsetY) / cellSize).toDouble()).toInt()
	}

	/**
	 * 渡した座標がグリッド外だったらtrueを返す
	 */
	fun isOutOfBounds(column:Int, row:Int): Boolean {
		return column < 0 || column > columns - 1 || row < 0 || row > rows -1
	}

}
