/*
 * Draws a background from three resource slices stretched to the full width. The top and bottom
 * strips are each width/20 tall, and the center slice fills the rest of the height. All three
 * bitmaps are scaled once at construction, and draw stacks them from the given left/top origin.
 */
package app.ui.draw

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.ui.R

/**
 * 背景画像を分割して表示するクラス
 * 横幅いっぱいに引き伸ばされるように表示される
 */
class BitmapBackground(res: Resources, width: Int, height: Int, private val left: Int, private val top: Int) : Layer() {
	private val topHeight = width / 20
	/**
	 * For example, width 400 and height 600 give strips 20 high and a center 560 high; height must
	 * exceed twice the strip height, or the center bitmap cannot be created.
	 */
	private val centerHeight = height - topHeight * 2
	private val slices = arrayOf(
			Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.cbg_top), width, topHeight, true),
			Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.cbg_center), width, centerHeight, true),
			Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.cbg_bottom), width, topHeight, true)
	)

	override fun draw(canvas: Canvas) {
		canvas.drawBitmap(slices[0], left.toFloat(), top.toFloat(), null)
		canvas.drawBitmap(slices[1], left.toFloat(), (top + topHeight).toFloat(), null)
		canvas.drawBitmap(slices[2], left.toFloat(), (top + topHeight + centerHeight).toFloat(), null)
	}

}
