package app.data.puzzle;

import android.database.Cursor;

import i.t.k_2;
import i.t.q.b;

import java.util.concurrent.Callable;

public class GetFirstIntCallable implements Callable {
    public final k_2 query;
    public final PuzzleStoreImpl store;

    public GetFirstIntCallable(PuzzleStoreImpl store, k_2 fmt) {
        this.store = store;
        this.query = fmt;
    }

    @Override
    public Object call() throws Exception {
        Cursor cur = b.c(store.db, this.query, false, null);
        try {
            final Integer result;
            // Returns null both for no row and for a NULL first column. isNull is checked before
            // getInt so NULL is never read as a number.
            if (cur.moveToFirst()) {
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
