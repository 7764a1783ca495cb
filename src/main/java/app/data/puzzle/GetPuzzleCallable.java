package app.data.puzzle;

import android.database.Cursor;

import com.belnodex.searchword.data.model.Puzzle;

import i.b.k.n_2;
import i.t.k_2;
import i.t.q.b;

import java.util.concurrent.Callable;

public class GetPuzzleCallable implements Callable {
    public final k_2 query;
    public final PuzzleStoreImpl store;

    public GetPuzzleCallable(PuzzleStoreImpl store, k_2 fmt) {
        this.store = store;
        this.query = fmt;
    }

    @Override
    public Object call() throws Exception {
        Cursor cur = b.c(store.db, this.query, false, null);
        try {
            final int columnNum = n_2.f.D(cur, "num");
            final int columnImgId = n_2.f.D(cur, "imgId");
            final int columnRows = n_2.f.D(cur, "rows");
            final int columnColumns = n_2.f.D(cur, "columns");
            final int columnLetters = n_2.f.D(cur, "letters");
            final int columnAnswers = n_2.f.D(cur, "answers");
            final int columnState = n_2.f.D(cur, "state");
            final Puzzle result;
            // Only the first row is read and any further rows are ignored. An empty result returns
            // null rather than throwing.
            if (cur.moveToFirst()) {
                int numVal = cur.getInt(columnNum);
                String imgIdVal = cur.getString(columnImgId);
                int rowsVal = cur.getInt(columnRows);
                int columnsVal = cur.getInt(columnColumns);
                String lettersVal = cur.getString(columnLetters);
                String answersVal = cur.getString(columnAnswers);
                String stateVal = cur.getString(columnState);
                result = new Puzzle(numVal, imgIdVal, rowsVal, columnsVal, lettersVal, answersVal, stateVal);
            } else {
                result = null;
            }
            return result;
        } finally {
            // The cursor is closed and the query released on every path, including when a column
            // read throws.
            cur.close();
            query.release();
        }
    }
}
