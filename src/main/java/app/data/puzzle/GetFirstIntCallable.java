/*
 * Runs a prepared Room query and returns the first column of its first row as an Integer. It
 * returns null when there is no row or that value is SQL NULL, and it frees the cursor and query
 * afterwards.
 */
package app.data.puzzle;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class GetFirstIntCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final PuzzleStoreImpl store;

    public GetFirstIntCallable(PuzzleStoreImpl store, RoomSQLiteQuery query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public Integer call() throws Exception {
        Cursor cur = DBUtil.query(store.db, this.query, false, null);
        try {
            final Integer result;
            if (cur.moveToFirst()) {
                // Checked before getInt so that a stored NULL comes back as null rather than as a
                // number.
                if (cur.isNull(0)) {
                    result = null;
                } else {
                    result = cur.getInt(0);
                }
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
