package app.data.puzzle;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateStateCallable implements Callable {

    public final int num;
    public final String state;
    public final PuzzleStoreImpl store;

    public UpdateStateCallable(PuzzleStoreImpl puzzleStore, String state, int num) {
        this.store = puzzleStore;
        this.state = state;
        this.num = num;
    }

    @Override
    public Object call() throws Exception {
        // Both parameters are bound before stmt.executeUpdateDelete() runs; a null state is written as SQL NULL.
        SupportSQLiteStatement stmt = store.updateStateAdapter.acquire();
        if (state == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, state);
        }
        stmt.bindLong(2, num);
        store.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Reached only if executeUpdateDelete() did not throw; endTransaction() in the finally block runs either way.
            store.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            store.db.endTransaction();
            // hand the shared statement back if it is the cached one
            store.updateStateAdapter.release(stmt);
        }
    }
}
