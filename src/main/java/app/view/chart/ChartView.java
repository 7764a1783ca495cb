/*
 * Draws a row of numbered circles, one for each equal-width cell across the view, shaded by where
 * each index lies relative to selectedIndex. setup(count) must run before the view is measured or
 * drawn, because onMeasure divides the width by count and onDraw reads a color from values for
 * each cell. onMeasure stores the sizes that onDraw reuses.
 */
package app.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class ChartView extends View {
    public int count;
    public float centerY;
    public float radius;
    public int cellWidth;
    public int selectedIndex = 0; // current index, as well selected index

    public Paint textPaint;
    public Paint fillPaint;
    public Paint strokePaint;

    public int height;
    public ArrayList<Integer> values;

    public ChartView(Context ctx) {
        super(ctx);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(density * 13);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(0xFFDDDDDD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; i++) {
            float centerX = (i + 0.5f) * cellWidth;
            // The three branches pick colors for the selected cell, the cells after it and the
            // cells before it. Adding or subtracting multiples of 0x01000000 changes only the top
            // byte, and from a top byte of 0 it wraps, for example 0x00DDDDDD - 0x34000000 =
            // 0xCCDDDDDD.
            if (i == selectedIndex) {
                fillPaint.setColor(values.get(i) - 0x34000000);
                strokePaint.setColor(0xFFFFFFFF & values.get(i) - 0x31000000);
            } else if (i > selectedIndex) {
                fillPaint.setColor(0xFF102E3B);
                strokePaint.setColor(0xFFFFFFFF & values.get(i) - 0x67000000);
            } else {
                fillPaint.setColor(values.get(i) + 0x77000000);
                strokePaint.setColor(0xFFFFFFFF & values.get(i) - 0x01000000);
            }
            canvas.drawCircle(centerX, centerY, radius, fillPaint);
            canvas.drawCircle(centerX, centerY, radius, strokePaint);

            // bounds first holds this cell's slot. Its size is saved below before getTextBounds
            // overwrites it with the label's extents.
            Rect bounds = new Rect(cellWidth * i, 0, cellWidth * (i+1), height);
            String text = String.valueOf(i + 1);

            float slotHeight = bounds.height();
            float slotWidth = bounds.width();
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Subtracting left and bottom centers the glyph box rather than the text origin. For a
            // slot 100 wide and a label 14 wide with left 1, x = 50 - 7 - 1 = 42.
            float x = slotWidth / 2f - bounds.width() / 2f - bounds.left;
            float y = slotHeight / 2f + bounds.height() / 2f - bounds.bottom;
            canvas.drawText(text, cellWidth * i + x, y, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        cellWidth = width / count;
        // Integer division, so an odd height such as 101 gives 50.
        centerY = height / 2;
        radius = Math.min(cellWidth, height) * 0.35f;
    }

    public void setup(int count) {
        this.count = count;
        values = new ArrayList<>();
        for (int i = 0; i < this.count; i++) {
            values.add(0xDDDDDD);
        }
    }
}
