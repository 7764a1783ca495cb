package app.data.puzzle;

import i.v.a.f.f;

import java.util.concurrent.Callable;

import l.m_2;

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
        // Both parameters are bound before stmt.c() runs; a null state is written as SQL NULL.
        f stmt = store.updateStateAdapter.a();
        if (state == null) {
            stmt.a.bindNull(1);
        } else {
            stmt.a.bindString(1, state);
        }
        long numVal = num;
        stmt.a.bindLong(2, numVal);
        store.db.c();
        try {
            stmt.c();
            // Reached only if stmt.c() did not throw; db.g() in the finally block runs either way.
            store.db.l();
            return m_2.a;
        } finally {
            store.db.g();
            // hand the shared statement back if it is the cached one
            if (stmt == store.updateStateAdapter.c) {
                store.updateStateAdapter.a.set(false);
            }
        }
    }
}
