package app.data.puzzle;

import android.database.Cursor;

import i.t.k_2;
import i.t.q.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetAllIdsCallable implements Callable {
    public final k_2 query;
    public final PuzzleStoreImpl store;

    public GetAllIdsCallable(PuzzleStoreImpl store, k_2 fmt) {
        this.store = store;
        this.query = fmt;
    }

    @Override
    public Object call() throws Exception {
        Cursor cur = b.c(store.db, this.query, false, null);
        try {
            // Collects column 0 of every row as a string, in cursor order. No rows gives an empty
            // list, never null.
            List<String> result = new ArrayList<>(cur.getCount());
            while (cur.moveToNext()) {
                final String item;
                item = cur.getString(0);
                result.add(item);
            }
            return result;
        } finally {
            // Cursor closed and query released even if reading throws.
            cur.close();
            query.release();
        }
    }
}
