package app.ui.draw

import android.content.Context
import android.graphics.Canvas

/**
 * VIEWに描画するレイヤークラス
 * 文字や背景、ラインはそれぞれ一つのレイヤー
 */
abstract class Layer {
	/**
	 * Draws onto the view's canvas at the position each subclass stores.
	 */
	abstract fun draw(canvas: Canvas)

	class Settings2(val context: Context, val columns: Int, val rows: Int, val cellSize: Int)

	/**
	 * Where the board's layers lie: the size of a cell and the grid's offsets in the view.
	 */
	class Settings(@JvmField val context: Context, @JvmField val cellSize: Int, @JvmField val offsetX: Int, @JvmField val offsetY: Int)
}
