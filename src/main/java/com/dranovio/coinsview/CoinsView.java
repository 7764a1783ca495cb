/*
 * Custom view that draws a coin counter: a rounded background strip, the count centred in a text
 * slot, a coin image at the strip's left end and a plus image at its right end. onMeasure derives
 * every position, both paints and both scaled bitmaps from the measured size, and onDraw only
 * reads those fields, so a measure pass must come before the first draw.
 */
package com.dranovio.coinsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public class CoinsView extends View {
    public int width;
    public int top;
    public int left;
    public int right;
    public int rectBottom;
    public int rectTop;

    /**
     * Side of the square coin bitmap and full height of the drawing; the strip is inset from it by
     * padding above and below.
     */
    public int radius;
    public int padding;
    public int textLeft;

    public Paint textPaint;
    public Paint backgroundPaint;

    public Bitmap coinBitmap;
    public Bitmap plusBitmap;

    public int count = 0;

    public CoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //drawing background
        RectF rect = new RectF(left + radius / 2,
                rectTop,
                left + width,
                rectBottom);
        // The strip starts half a coin in from left, so the coin drawn afterwards covers its
        // rounded left end.
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);

        //drawing text
        String text = count + "";
        Rect textBounds = new Rect(textLeft, rectTop, right, rectBottom);
        // Width and height are read before getTextBounds overwrites textBounds with the text's own
        // bounds.
        int slotHeight = textBounds.height();
        int slotWidth = textBounds.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the glyphs horizontally in the slot: half the slot width, minus half the text
        // width, minus the bounds' left bearing.
        float textX = (slotWidth / 2f)
                - textBounds.width() / 2f
                - textBounds.left;
        // Puts the text's middle at the slot's middle; subtracting bounds.bottom turns that into a
        // baseline, since drawText positions text by its baseline.
        float textY = (slotHeight / 2f)
                + (textBounds.height() / 2f)
                - textBounds.bottom;

        canvas.drawText(text, textLeft + textX, rectTop + textY, textPaint);

        //drawing coin
        canvas.drawBitmap(coinBitmap, left, top, null);

        //drawing plus symbol
        canvas.drawBitmap(plusBitmap, right, rectTop, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both raw specs zero means an unspecified pass with no size, so the fields keep their
        // earlier values.
        if(widthMeasureSpec==0 && heightMeasureSpec == 0){
            return;
        }

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        width = measuredWidth;
        int height = MeasureSpec.getSize(heightMeasureSpec);

        radius = height;

        // Keeps a 0.36 height-to-width ratio: a taller view caps radius at 0.36 of the width,
        // while a wider one shrinks width to fit the height. For example, 360 by 100 gives ratio
        // 0.28, so width becomes 277, radius 100 and left 41; 200 by 100 gives radius 72.
        if (height * 1f / width > 0.36f) {
            radius = (int) (width * 0.36f);
        } else {
            width = (int) (height / 0.36f);
        }

        left = (measuredWidth - width) / 2;
        top = (height - radius) / 2;

        textLeft = (int) (left + width * 0.36f);
        right = (int) (left + width - width * 0.2f);

        // A sixth of radius, so radius 100 gives padding 16 and a strip from top + 16 to top + 84.
        padding = (int) (radius * 0.1666f);
        rectTop = top + padding;
        rectBottom = top + radius - padding;

        int textSize = radius / 6;
        Context context = getContext();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize * context.getResources().getDisplayMetrics().density);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.main_font));
        paint.setColor(Color.WHITE);
        textPaint = paint;

        int backgroundColor = ContextCompat.getColor(getContext(), R.color.background_958);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);

        coinBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_coin_958), radius, radius, true);

        plusBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_plus_958),
                left + width - right,
                radius - padding * 2,
                true);
    }
}
