package com.dranovio.wsv;

import java.util.Collections;
import java.util.List;

/**
 * What WordSearchView sets up: the letters row by row, the answers as
 * "startColumn:startRow:endColumn:endRow" and the saved state (see WordSearchView.savedState).
 */
public class WordSearchPuzzle {
    private final int rows;
    private final int columns;
    private final List<String> letters;
    private final List<String> answers;
    private final String state;

    /**
     * One empty cell with one answer over it, until a real puzzle is set up.
     */
    public WordSearchPuzzle() {
        this(1, 1, Collections.singletonList(""), Collections.singletonList("0:0:0:0"), "");
    }

    public WordSearchPuzzle(int rows, int columns, List<String> letters, List<String> answers, String state) {
        this.rows = rows;
        this.columns = columns;
        this.letters = letters;
        this.answers = answers;
        this.state = state;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public List<String> getLetters() {
        return letters;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getState() {
        return state;
    }
}
