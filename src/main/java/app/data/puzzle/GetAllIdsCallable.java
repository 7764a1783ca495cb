/*
 * Runs a prepared Room query on the store's database and collects the first column of each row, as
 * strings, into a list in cursor order. The cursor and the pooled query are both freed when it
 * finishes, so each instance runs only once.
 */
package app.data.puzzle;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetAllIdsCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PuzzleStoreImpl store;

    public GetAllIdsCallable(PuzzleStoreImpl store, RoomSQLiteQuery query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cur = DBUtil.query(store.db, this.query, false, null);
        try {
            List<String> result = new ArrayList<>(cur.getCount());
            while (cur.moveToNext()) {
                result.add(cur.getString(0));
            }
            return result;
        } finally {
            cur.close();
            query.release();
        }
    }
}
