/*
 * Word search board drawn on a SurfaceView by a background thread, where finger drags become
 * straight selections checked against the puzzle's answers. setup, run from the constructor,
 * stores the puzzle, a shuffled palette and the letter paint. onMeasure then builds the layer
 * stack, the cell table and the answer lines, and replays saved progress, so it must run before
 * any touch arrives. Touches, hint and confirmLine change the layers and the state string, while
 * run repaints every layer about every 24 ms between resume and pause.
 */
package com.dranovio.wsv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.draw.AnswerLine;
import app.ui.draw.BitmapBackground;
import app.ui.draw.GridLines;
import app.ui.draw.Layer;
import app.ui.draw.LetterDrawable;
import app.ui.grid.BoardLayout;
import app.ui.grid.Comparisons;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class WordSearchView extends SurfaceView implements Runnable, LifecycleObserver {

    /**
     * Callbacks to the host. onRestoring is true while onMeasure replays saved progress, and the
     * final confirm reports onAllFound instead of onLineRemoved.
     */
    public interface Listener {
        void onAllFound(WordSearchView wordSearchView);

        void onLineRemoved(WordSearchView wordSearchView, boolean onRestoring);

        void onHint(WordSearchView wordSearchView, boolean onRestoring);

        void onSelectionChanged(WordSearchView wordSearchView, String currentWord);
    }

    //gameData
    public String currentWord;
    public LetterDrawable[][] cells;
    /**
     * Answers not yet found. confirmLine removes from this list, and because state records list
     * positions, later indices shift after each removal.
     */
    public List<AnswerLine> answerLines;

    //rendering
    public Thread thread = null;
    /**
     * Written by the UI thread and read by the render loop in run.
     */
    public volatile boolean running;
    public SurfaceHolder holder;

    public TextPaint textPaint;
    public WordSearchPuzzle puzzle;

    public String savedState;
    /**
     * Progress as comma-terminated tokens, a line index for each confirm and "h" for each
     * highlight, as in "h,0,"; savedState holds what the next measure pass replays.
     */
    public String state;
    public ArrayList<Integer> colors;
    /**
     * Layers are drawn in insertion order, so later pushes paint on top; the render thread holds
     * this stack's lock while iterating over it.
     */
    public Stack<Layer> drawables;

    public BoardLayout grid;
    public Layer.Settings layout;
    public Listener listener;
    public AnswerLine currentLine;
    /**
     * Cell where the current drag began; when it lies outside the grid, move and up events are
     * ignored.
     */
    public int startColumn;
    public int startRow;
    public boolean restoring = false;

    /**
     * A translucent format plus top Z order let the cleared surface show what lies beneath; the
     * render thread only starts in resume.
     */
    public WordSearchView(Context context) {
        super(context);
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        running = true;
        setup(new WordSearchPuzzle());
    }

    // highlights the first not yet highlighted letter of the first remaining answer,
    // or confirms that answer when all of its letters are already highlighted
    public void hint() {
        if (answerLines.size() == 0) {
            return;
        }
        AnswerLine hintLine = answerLines.get(0);
        int i = 0;

        while (true) {
            // Steps from start to end, the larger of the two spans, so the line covers length + 1
            // cells.
            int length = Math.max(Math.abs(hintLine.endColumn - hintLine.startColumn),
                    Math.abs(hintLine.endRow - hintLine.startRow));
            int col = hintLine.startColumn;
            int row = hintLine.startRow;
            int columnStep = Comparisons.compare(hintLine.endColumn, hintLine.startColumn);
            int rowStep = Comparisons.compare(hintLine.endRow, hintLine.startRow);
            int count = 0;
            int[] cell;
            // Walks to the i-th cell, or yields null once i is past the end: for a line from (2,3)
            // to (5,3), i = 3 gives (5,3) and i = 4 gives null.
            while (true) {
                if (count >= i) {
                    cell = new int[]{col, row};
                    break;
                }
                if (count == length) {
                    cell = null;
                    break;
                }
                col += columnStep;
                row += rowStep;
                count += 1;
            }

            // The first unhighlighted cell gets highlighted; when every cell already is, the
            // answer is confirmed, which fires confirmLine's own callback before onHint.
            if (cell == null || !cells[cell[0]][cell[1]].highlighted) {
                // A confirm is saved as its line index, so only a highlight is saved as "h".
                if (cell == null) {
                    confirmLine(0);
                } else {
                    cells[cell[0]][cell[1]].highlighted = true;
                    this.state += "h" + ",";
                }

                if (this.listener != null) {
                    this.listener.onHint(this, restoring);
                }
                return;
            }
            i += 1;
        }
    }

    /**
     * Picks a palette entry by the count of unfound answers, using the total when the list is
     * still null before onMeasure. With 5 answers and 4 colours, the next line gets colors[1] and
     * the one after it colors[0].
     */
    public int getColor() {
        if (answerLines == null) {
            // init
            return colors.get(puzzle.getAnswers().size() % colors.size());
        }
        return colors.get(answerLines.size() % colors.size());
    }

    public String getState() {
        return state;
    }

    /**
     * Moves the answer at index i into the drawn layers and records i. Colour is taken before
     * removal, so it matches what the drag line showed.
     */
    public void confirmLine(int i) {

        if (answerLines.size() == 0) {
            return;
        }

        int color = this.getColor();
        AnswerLine line = answerLines.remove(i);
        line.setColor(color);
        drawables.push(line);
        this.state += i + ",";

        if (this.listener != null) {
            if (answerLines.size() == 0) {
                this.listener.onAllFound(this);
            } else {
                this.listener.onLineRemoved(this, restoring);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both specs zero carry no size, so the previous board is kept.
        if (widthMeasureSpec == 0 && heightMeasureSpec == 0) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int rows = puzzle.getRows();
        int cols = puzzle.getColumns();

        grid = new BoardLayout(width, height, cols, rows);
        int cellSize = grid.cellSize;
        int offsetX = grid.offsetX;
        int offsetY = grid.offsetY;

        this.layout = new Layer.Settings(getContext(), cellSize, offsetX, offsetY);

        // Everything is rebuilt on each pass, so earlier highlights and found lines are gone until
        // the replay below restores them.
        drawables = new Stack<>();
        drawables.push(new BitmapBackground(layout.context.getResources(), width - offsetX * 2, height - offsetY * 2, layout.offsetX, layout.offsetY));

        drawables.push(new GridLines(cols, rows, layout.cellSize, layout.offsetX, layout.offsetY));

        cells = new LetterDrawable[cols][rows];
        for (int i = 0; i < cols; i++) {
            for (int j = 0; j < rows; j++) {

                // Letters are row-major: with 5 columns, cell (2,1) reads letter 7.
                int pos = (j * cols) + i;
                String letter;
                if (pos < puzzle.getLetters().size()) {
                    letter = puzzle.getLetters().get(pos);
                } else {
                    throw new RuntimeException("number of letters is less than number of cases, check setup function parameters");
                }

                LetterDrawable letterDrawable = new LetterDrawable(i * layout.cellSize + layout.offsetX,
                        j * layout.cellSize + layout.offsetY, layout.cellSize, letter, textPaint);

                drawables.push(letterDrawable);
                cells[i][j] = letterDrawable;
            }
        }

        answerLines = new LinkedList<>();
        for (String answer : puzzle.getAnswers()) {
            answerLines.add(new AnswerLine(answer, layout.cellSize, layout.offsetX, layout.offsetY));
        }

        // A later pass, such as a resized window makes, replays what was found since setup too.
        if (state != null) {
            savedState = state;
        }
        // Cleared so that replaying through hint and confirmLine appends the same tokens again and
        // rebuilds the string.
        this.state = "";

        if (!TextUtils.isEmpty(savedState)) {
            // split drops the trailing empty token, so "h,0," yields "h" and "0".
            String[] savedStateArr = savedState.split(",");

            this.restoring = true;

            // Order matters: indices were recorded against the shrinking list, so tokens must run
            // exactly as saved.
            for (String token : savedStateArr) {
                if (token.equals("h")) {
                    this.hint();
                } else {
                    this.confirmLine(Integer.parseInt(token));
                }
            }
            this.restoring = false;

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i;
        switch (event.getAction()) {
            // An out-of-bounds press returns before the listener is called and leaves the start
            // outside the grid, so the move and up branches bail out too.
            case MotionEvent.ACTION_DOWN:
                this.startColumn = grid.columnAt(event.getX());
                this.startRow = grid.rowAt(event.getY());

                if (grid.isOutOfBounds(startColumn, startRow)) {
                    return true;
                }

                // Temporary line in the colour the next confirm would get, pushed on top of the
                // board.
                this.currentLine = new AnswerLine(startColumn, startRow, layout.cellSize, getColor(), layout.offsetX, layout.offsetY);
                drawables.push(currentLine);
                this.currentWord = cells[startColumn][startRow].letter;
                break;
            case MotionEvent.ACTION_MOVE:
                if (grid.isOutOfBounds(this.startColumn, this.startRow)) {
                    return true;
                }

                int touchingColumn = grid.columnAt(event.getX());
                int touchingRow = grid.rowAt(event.getY());

                if (grid.isOutOfBounds(touchingColumn, touchingRow)) {
                    return true;
                }

                // Only horizontal, vertical or exact 45-degree targets extend the line: from
                // (1,1), (3,3) is accepted and (3,2) is ignored.
                if (!((startColumn == touchingColumn || startRow == touchingRow) ||
                        (Math.abs(touchingColumn - startColumn) == Math.abs(touchingRow - startRow)))) {
                    return true;
                }

                currentLine.extendTo(touchingColumn, touchingRow);
                // Plus one because this counts cells, not steps; the word is then read along the
                // line with the same step walk hint uses.
                int length = Math.max(Math.abs(currentLine.endColumn - currentLine.startColumn),
                        Math.abs(currentLine.endRow - currentLine.startRow)) + 1;
                int col = currentLine.startColumn;
                int row = currentLine.startRow;
                int columnStep = Comparisons.compare(currentLine.endColumn, currentLine.startColumn);
                int rowStep = Comparisons.compare(currentLine.endRow, currentLine.startRow);
                String word = "";
                for (int idx = 0; idx < length; idx++) {
                    word += cells[col][row].toString();
                    col += columnStep;
                    row += rowStep;
                }
                currentWord = word;
                break;
            case MotionEvent.ACTION_UP:

                if (grid.isOutOfBounds(this.startColumn, this.startRow)) {
                    return true;
                }

                // Finds the first unfound answer equal to the drawn line; -1 means no match.
                i = -1;
                for (int idx = 0; idx < answerLines.size(); idx++) {
                    AnswerLine answer = answerLines.get(idx);
                    if (currentLine.equals(answer)) {
                        i = idx;
                        break;
                    }
                }
                if (i != -1) {
                    confirmLine(i);
                }
                drawables.pop();
                currentLine = null;
                currentWord = null;
        }

        // Reports the word after down and move, and null after up, which ends the selection.
        if (listener != null) {
            listener.onSelectionChanged(this, currentWord);

        }

        return true;
    }

    /**
     * Stops the loop, then waits for the render thread to finish its frame before returning.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        running = false;
        try {
            thread.join();
        } catch (Exception e) {
            Log.e("Error:", "joining thread");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        while (running) {
            long time = System.currentTimeMillis();

            if (holder.getSurface().isValid()) {
                Canvas canvas = holder.lockCanvas();

                // A null canvas ends run itself, so drawing stops until the next resume starts a
                // new thread.
                if (canvas == null) {
                    return;
                }
                synchronized (canvas) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    synchronized (drawables) {
                        for (Layer drawable : drawables) {
                            drawable.draw(canvas);
                        }
                    }
                }

                holder.unlockCanvasAndPost(canvas);
            }

            // Sleeps whatever remains of a 24 ms frame: a 10 ms frame sleeps 14 ms, and a 30 ms
            // frame sleeps 0.
            time = Math.max(24 - (System.currentTimeMillis() - time), 0);
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallBacks(Listener listener) {
        this.listener = listener;
    }

    /**
     * Stores the puzzle and its saved progress, then builds the palette and paint; layout and
     * layers wait for onMeasure.
     */
    public void setup(WordSearchPuzzle puzzle) {

        this.puzzle = puzzle;
        savedState = puzzle.getState();

        colors = new ArrayList<>();
        int[] colorInts = getContext().getResources().getIntArray(R.array.colors);
        int size = colorInts.length;

        // palette order is shuffled deterministically, seeded by the first answer
        String key = puzzle.getAnswers().get(0);
        // Start and stride of the swaps come from the key's hash: a hash of 100 with 8 colours
        // gives start 4 and stride 4, so the swaps hit 4, 0, 4, 0 in turn.
        int nextIndex = Math.abs(key.hashCode()) % size;
        int step = Math.abs(key.hashCode()) / size % size;
        int[] map = new int[size];

        for (int i = 0; i < size; i++) {
            map[i] = i;
        }
        for (int i = 0; i < size; i++) {
            int swapIndex = (nextIndex + (step * i)) % size;
            // Math.abs(Integer.MIN_VALUE) is still negative, so swapIndex can fall below zero;
            // adding size brings it back into range.
            if (swapIndex < 0) {
                while (swapIndex < 0) {
                    swapIndex += size;
                }
                swapIndex = swapIndex % size;
            }

            int tmp = map[swapIndex];
            map[swapIndex] = map[i];
            map[i] = tmp;
        }

        for (int index : map) {
            colors.add(colorInts[index]);
        }

        int defaultTextSize = 120;
        // Integer math: 10 rows give 12 + 3 = 15, which is then scaled by screen density.
        int textSize = defaultTextSize / puzzle.getRows() + puzzle.getRows() / 3;
        Context context = getContext();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize * context.getResources().getDisplayMetrics().density);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.main_font));
        paint.setColor(0xffDDDDDD);
        textPaint = paint;
    }

}
