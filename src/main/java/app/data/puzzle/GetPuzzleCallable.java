/*
 * Runs a prepared Room query against the puzzle table and maps its first row to a Puzzle, or
 * returns null when the query yields no rows. Column positions are found by name before any row is
 * read. The cursor and query are released on every path, including a throw.
 */
package app.data.puzzle;

import android.database.Cursor;

import com.belnodex.searchword.data.model.Puzzle;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class GetPuzzleCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PuzzleStoreImpl store;

    public GetPuzzleCallable(PuzzleStoreImpl store, RoomSQLiteQuery query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cur = DBUtil.query(store.db, this.query, false, null);
        try {
            // Each lookup throws if the column is absent from the result, so the query must select
            // all seven columns even when it returns no rows.
            final int columnNum = CursorUtil.getColumnIndexOrThrow(cur, "num");
            final int columnImgId = CursorUtil.getColumnIndexOrThrow(cur, "imgId");
            final int columnRows = CursorUtil.getColumnIndexOrThrow(cur, "rows");
            final int columnColumns = CursorUtil.getColumnIndexOrThrow(cur, "columns");
            final int columnLetters = CursorUtil.getColumnIndexOrThrow(cur, "letters");
            final int columnAnswers = CursorUtil.getColumnIndexOrThrow(cur, "answers");
            final int columnState = CursorUtil.getColumnIndexOrThrow(cur, "state");
            final Puzzle result;
            if (cur.moveToFirst()) {
                // Only the first row is used; any further rows are ignored.
                result = new Puzzle(cur.getInt(columnNum), cur.getString(columnImgId), cur.getInt(columnRows),
                        cur.getInt(columnColumns), cur.getString(columnLetters), cur.getString(columnAnswers),
                        cur.getString(columnState));
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            query.release();
        }
    }
}
