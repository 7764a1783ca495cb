/*
 * Draws one letter, upper-cased and centered in a square cell of the given size at (x, y). The
 * centering offsets are computed once in init from the paint's text bounds, so later changes to
 * the paint's size or typeface are not reflected. Setting highlighted only swaps the color for
 * each draw.
 */
package app.ui.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * 文字のレイヤー
 * 文字を内部に持ち、文字自身が描画の責任を持っている
 */
class LetterDrawable(private val x: Float, private val y: Float, size: Int, @JvmField val letter: String, private val textPaint: Paint) : Layer() {
	private val textOffsetX: Float
	private val textOffsetY: Float
	@JvmField var highlighted = false

	override fun draw(canvas: Canvas) {
		if (highlighted) {
			val color = textPaint.color
			// The paint's previous color is restored right after drawing, so the paint passed in
			// keeps its color for later draws.
			textPaint.color = -0xb13662
			canvas.drawText(letter.toUpperCase(), x + textOffsetX, y + textOffsetY, textPaint)
			textPaint.color = color
		} else {
			canvas.drawText(letter.toUpperCase(), x + textOffsetX, y + textOffsetY, textPaint)
		}
	}

	override fun toString(): String {
		return letter
	}

	init {
		val bounds = Rect(x.toInt(), y.toInt(), x.toInt() + size, y.toInt() + size)
		val height = bounds.height()
		val width = bounds.width()
		// This sets left alignment on the passed paint itself, and the offsets below assume it.
		textPaint.textAlign = Paint.Align.LEFT
		val shown = letter.toUpperCase()
		// getTextBounds overwrites bounds with the glyph box relative to the baseline origin,
		// which is why the cell's width and height are saved first.
		textPaint.getTextBounds(shown, 0, shown.length, bounds)
		textOffsetX = width / 2.0f - bounds.width() / 2.0f - bounds.left
		// For example, size 60 with glyph top -40 and bottom 0 gives 30+20-0=50, so the glyph
		// spans y+10 to y+50 and is centered in the cell.
		textOffsetY = height / 2.0f + bounds.height() / 2.0f - bounds.bottom

	}
}
