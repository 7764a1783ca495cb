package app.data.puzzle;

import com.belnodex.searchword.data.model.Puzzle;

import i.v.a.f.f;

import java.util.concurrent.Callable;

import l.m_2;

public class InsertPuzzlesCallable implements Callable {

    public final Puzzle[] puzzles;
    public final PuzzleStoreImpl store;

    public InsertPuzzlesCallable(PuzzleStoreImpl puzzleStore, Puzzle[] puzzles) {
        this.store = puzzleStore;
        this.puzzles = puzzles;
    }

    @Override
    public Object call() throws Exception {
        // All puzzles share one statement. db.l() is reached only when every insert succeeded,
        // while db.g() runs on every path. An empty array inserts nothing.
        store.db.c();
        try {
            f stmt = store.insertAdapter.a();
            try {
                for (Puzzle puzzle : puzzles) {
                    store.insertAdapter.d(stmt, puzzle);
                    stmt.b.executeInsert();
                }
            } finally {
                store.insertAdapter.c(stmt);
            }
            store.db.l();
            return m_2.a;
        } finally {
            store.db.g();
        }
    }
}
