package app.data.puzzle;

import com.belnodex.searchword.data.model.Puzzle;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertPuzzlesCallable implements Callable {

    public final Puzzle[] puzzles;
    public final PuzzleStoreImpl store;

    public InsertPuzzlesCallable(PuzzleStoreImpl puzzleStore, Puzzle[] puzzles) {
        this.store = puzzleStore;
        this.puzzles = puzzles;
    }

    @Override
    public Object call() throws Exception {
        // All puzzles share one statement. setTransactionSuccessful() is reached only when every
        // insert succeeded, while endTransaction() runs on every path. An empty array inserts nothing.
        store.db.beginTransaction();
        try {
            // Binds and runs the adapter's one statement for each puzzle, then releases it.
            store.insertAdapter.insert(puzzles);
            store.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            store.db.endTransaction();
        }
    }
}
